/*
 * Binder that gives bound clients one entry point per data source. Each public method builds a
 * fresh background task with the caller's callback and executes it, so calls share no state apart
 * from the application object kept for asset loading.
 */
package lxy.liying.hdtvneu.service;

import android.os.Binder;

import lxy.liying.hdtvneu.app.MyApp;
import lxy.liying.hdtvneu.service.loader.FetchProgramsTask;
import lxy.liying.hdtvneu.service.loader.FetchTimeTask;
import lxy.liying.hdtvneu.service.loader.ListCallbackTask;
import lxy.liying.hdtvneu.service.loader.LoadProgramsTask;
import lxy.liying.hdtvneu.task.LoadMode;

public class LoaderBinder extends Binder {

    private MyApp app;

    public LoaderBinder(MyApp app) {
        this.app = app;
    }

    void runTask() {
        new ServiceTask(this).execute();
    }

    public void fetchTime(String selector, StringCallback callback) {
        new FetchTimeTask(selector, callback).execute();
    }

    public void fetchPrograms(LoadMode mode, ListReceiver callback) {
        new FetchProgramsTask(mode, callback).execute();
    }

    public void fetchList(ListCallback callback) {
        new ListCallbackTask(callback).execute();
    }

    /**
     * The stored application object is the Context the asset reader uses to open its file.
     */
    public void loadPrograms(ListConsumer callback) {
        new LoadProgramsTask(app, callback).execute();
    }
}
