/*
 * Gets the program list from a DefaultProgramSource in doInBackground and delivers it to the
 * ListCallback in onPostExecute. The cast there needs getPrograms to return a List or null.
 */
package lxy.liying.hdtvneu.service.loader;

import java.util.List;

import lxy.liying.hdtvneu.service.ListCallback;
import lxy.liying.hdtvneu.task.BackgroundTask;
import lxy.liying.hdtvneu.task.StateHolder;

public class ListCallbackTask extends BackgroundTask {

    private ListCallback callback;

    public ListCallbackTask(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected StateHolder doInBackground(StateHolder stateHolder) {
        stateHolder.setData(new DefaultProgramSource().getPrograms());
        return stateHolder;
    }

    @Override
    protected void onPostExecute(StateHolder stateHolder) {
        callback.onPrograms((List) stateHolder.getData());
    }
}
