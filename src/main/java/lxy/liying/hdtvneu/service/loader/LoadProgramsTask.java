/*
 * Reads the program list from the bundled asset through AssetProgramReader in doInBackground. It
 * then passes the list to the ListConsumer in onPostExecute.
 */
package lxy.liying.hdtvneu.service.loader;

import android.content.Context;

import java.util.List;

import lxy.liying.hdtvneu.service.ListConsumer;
import lxy.liying.hdtvneu.task.BackgroundTask;
import lxy.liying.hdtvneu.task.StateHolder;

public class LoadProgramsTask extends BackgroundTask {

    /**
     * Context used only to open the asset; LoaderBinder supplies the application object here.
     */
    private Context context;
    private ListConsumer callback;

    public LoadProgramsTask(Context context, ListConsumer callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected StateHolder doInBackground(StateHolder stateHolder) {
        stateHolder.setData(new AssetProgramReader().loadPrograms(context));
        return stateHolder;
    }

    @Override
    protected void onPostExecute(StateHolder stateHolder) {
        callback.onPrograms((List) stateHolder.getData());
    }
}
