/*
 * Background task tied to a LoaderBinder and run when the service is destroyed. It returns the
 * state holder unchanged and acts on no result.
 */
package lxy.liying.hdtvneu.service;

import lxy.liying.hdtvneu.task.BackgroundTask;
import lxy.liying.hdtvneu.task.StateHolder;

class ServiceTask extends BackgroundTask {
    final LoaderBinder binder;

    ServiceTask(LoaderBinder binder) {
        this.binder = binder;
    }

    @Override
    protected StateHolder doInBackground(StateHolder stateHolder) {
        return stateHolder;
    }

    @Override
    protected void onPostExecute(StateHolder stateHolder) {

    } 
}
