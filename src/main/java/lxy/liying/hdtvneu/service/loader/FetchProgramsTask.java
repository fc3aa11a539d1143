/*
 * Runs the network program fetch for the chosen load mode in doInBackground. It then hands the
 * resulting list to the ListReceiver in onPostExecute.
 */
package lxy.liying.hdtvneu.service.loader;

import java.util.List;

import lxy.liying.hdtvneu.service.ListReceiver;
import lxy.liying.hdtvneu.task.BackgroundTask;
import lxy.liying.hdtvneu.task.LoadMode;
import lxy.liying.hdtvneu.task.StateHolder;

public class FetchProgramsTask extends BackgroundTask {

    private LoadMode mode;
    private ListReceiver callback;

    public FetchProgramsTask(LoadMode mode, ListReceiver callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    protected StateHolder doInBackground(StateHolder stateHolder) {
        stateHolder.setData(new HtmlProgramFetcher().fetch(mode));
        return stateHolder;
    }

    @Override
    protected void onPostExecute(StateHolder stateHolder) {
        // The data set in doInBackground is always a List, so this cast holds. A failed download
        // arrives here as an empty list.
        callback.onPrograms((List) stateHolder.getData());
    }
}
