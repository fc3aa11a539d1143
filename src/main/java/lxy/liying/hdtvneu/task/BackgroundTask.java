/*
 * Each execute call starts a new thread, which passes a fresh StateHolder to doInBackground. The
 * holder it returns is posted to the main looper, so onPostExecute can update views.
 */
package lxy.liying.hdtvneu.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground on a new thread, then hands its result to onPostExecute on the main thread.
 */
public abstract class BackgroundTask {

    protected abstract StateHolder doInBackground(StateHolder stateHolder);

    protected abstract void onPostExecute(StateHolder stateHolder);

    public void execute() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An exception thrown here ends the thread before the post, so onPostExecute is
                // then not called.
                final StateHolder result = doInBackground(new StateHolder());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        }).start();
    }
}
