/*
 * Connects NEU_PListActivity to the loader service. On connect it stores the LoaderBinder,
 * requests programs in LoadMode.ONLINE for the activity, then passes the binder to onServiceBound;
 * on disconnect it clears the reference.
 */
package lxy.liying.hdtvneu;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import lxy.liying.hdtvneu.task.LoadMode;
import lxy.liying.hdtvneu.service.LoaderBinder;

final class NeuPlaylistServiceConnection implements ServiceConnection {
    final NEU_PListActivity activity;

    NeuPlaylistServiceConnection(NEU_PListActivity neu_pListActivity) {
        activity = neu_pListActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.loaderBinder = (LoaderBinder) service;
        activity.loaderBinder.fetchPrograms(LoadMode.ONLINE, activity);
        activity.onServiceBound(activity.loaderBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.loaderBinder = null;
    }
}
