/*
 * Links BY_PListActivity to the loader service. On connect it stores the LoaderBinder, asks it to
 * fetch the list for the activity, then passes the binder to onServiceBound; on disconnect it
 * clears the reference.
 */
package lxy.liying.hdtvneu;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import lxy.liying.hdtvneu.service.LoaderBinder;

class BYPlaylistServiceConnection implements ServiceConnection {

    final BY_PListActivity activity;

    BYPlaylistServiceConnection(BY_PListActivity by_pListActivity) {
        activity = by_pListActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.loaderBinder = (LoaderBinder) service;
        activity.loaderBinder.fetchList(activity);
        activity.onServiceBound(activity.loaderBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.loaderBinder = null;
    }
}
