/*
 * Shows the splash layout and, one second later, runs SplashStartRunnable. That runnable records
 * the installed version code, then opens NEU_PListActivity and finishes the splash. The handler is
 * held in a field so onDestroy can drop the pending start.
 */
package lxy.liying.hdtvneu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.a.a.b;

import lxy.liying.hdtvneu.app.MyApp;

// 应用启动的闪屏页面
public class SplashActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.a(true);
        setContentView(R.layout.splash);

        handler.postDelayed(new SplashStartRunnable(this), 1 * 1000);
    }

    final void recordVersionCode() {
        try {
            int versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // The stored version only rises: installed 12 against a stored "10" writes "12", while
            // 9 leaves it alone. A missing value reads as "0", and a non-numeric one throws
            // NumberFormatException.
            if (versionCode > Integer.parseInt(MyApp.getInstance().getPref("version", "0"))) {
                MyApp.getInstance().putPref("version", String.valueOf(versionCode));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    final void openMainActivity() {
        startActivity(new Intent(this, NEU_PListActivity.class));
        // Finishing removes the splash so pressing back on the main screen does not return to it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        b.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b.a(this);
    }

    @Override
    protected void onDestroy() {
        // A splash closed before the delay ends opens no main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
