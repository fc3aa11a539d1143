/*
 * Connects NEU_ReviewListActivity to the loader service. On connect it stores the LoaderBinder and
 * fetches programs in the activity's loadMode as read at that moment, then calls onServiceBound;
 * on disconnect it clears the reference.
 */
package lxy.liying.hdtvneu;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import lxy.liying.hdtvneu.service.LoaderBinder;

final class NeuReviewServiceConnection implements ServiceConnection {
    final NEU_ReviewListActivity activity;

    NeuReviewServiceConnection(NEU_ReviewListActivity neu_reviewListActivity) {
        activity = neu_reviewListActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.loaderBinder = (LoaderBinder) service;
        activity.loaderBinder.fetchPrograms(activity.loadMode, activity);
        activity.onServiceBound(activity.loaderBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.loaderBinder = null;
    }
}
