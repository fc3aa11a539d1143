/*
 * Runs on the splash handler after the delay, recording the version code before opening the main
 * screen.
 */
package lxy.liying.hdtvneu;

// 用于在SplashActivity实例化后打开主界面
class SplashStartRunnable implements Runnable {

    final SplashActivity activity;

    SplashStartRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.recordVersionCode();
        activity.openMainActivity();
    }

}
