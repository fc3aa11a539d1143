/*
 * Fetches the time-selection page for a selector in doInBackground. It then passes the page text,
 * or the fetcher's error message, to the StringCallback in onPostExecute.
 */
package lxy.liying.hdtvneu.service.loader;

import lxy.liying.hdtvneu.service.StringCallback;
import lxy.liying.hdtvneu.task.BackgroundTask;
import lxy.liying.hdtvneu.task.StateHolder;

/**
 * Background task which fetches a time data of a URI.
 */
public class FetchTimeTask extends BackgroundTask {

    private String selector;
    private StringCallback callback;

    public FetchTimeTask(String selector, StringCallback callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    protected StateHolder doInBackground(StateHolder stateHolder) {
        // The selector is passed through unchanged and becomes the page's query value.
        stateHolder.setData(new TimeSelectFetcher().fetchTime(selector));
        return stateHolder;
    }

    @Override
    protected void onPostExecute(StateHolder stateHolder) {
        callback.onTime((String) stateHolder.getData());
    }
}
