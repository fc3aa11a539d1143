/*
 * Bound service whose only client-facing state is one LoaderBinder. The binder is created in
 * onCreate and returned to every client by onBind. Start requests with a non-null intent go to
 * handleIntent, and destruction makes the binder run its service task.
 */
package lxy.liying.hdtvneu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lxy.liying.hdtvneu.app.MyApp;

/**
 * Service handing out a binder that loads the TV program data.
 */
public class MainService extends Service {

    private LoaderBinder binder;

    private void handleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast succeeds only when the application context is a MyApp instance.
        binder = new LoaderBinder((MyApp) getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.runTask();
    }
}
