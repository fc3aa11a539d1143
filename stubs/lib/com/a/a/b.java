// Stand-in for the analytics library: each call only writes a log line.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class b {
    private static final String TAG = "analytics";

    /** Turns the analytics on or off. */
    public static void a(boolean enabled) {
        Log.d(TAG, "enabled " + enabled);
    }

    /** A screen is paused. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    /** A screen is resumed. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    /** An event by name. */
    public static void a(Context context, String event) {
        Log.d(TAG, "event " + event);
    }
}
