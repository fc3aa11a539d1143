/*
 * Holds process-wide state: the Application instance set in onCreate and static fields through
 * which the screens and the player pass lists and the current stream to each other. It also offers
 * a short-toast helper and string settings stored in the private "hdtvneu" preferences file.
 */
package lxy.liying.hdtvneu.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.List;

/**
 * The application: settings, toasts and the lists that the player's switch list is built from.
 */
public class MyApp extends Application {
    public static long lastTapTime;
    /** The recorded programmes of the day shown last (code "2"). */
    public static List recentItems;
    /** The code of the stream playing: "1", "2" or "3". */
    public static String selectedChannel;
    /** The channel page URL of the recorded programmes. */
    public static String currentUrl;
    /** The list of the list screen the player is opened from. */
    public static List cachedItems;

    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until the framework has created the Application and this line
        // has run.
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("hdtvneu", MODE_PRIVATE);
    }

    public String getPref(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putPref(String key, String value) {
        // apply writes to disk in the background, but getPref sees the new value at once.
        prefs().edit().putString(key, value).apply();
    }
}
