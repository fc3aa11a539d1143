/*
 * Routes gestures on M3U8Player to its handlers: double taps go to handleDoubleTap, and scrolls
 * hide the controller before going to handleScroll.
 */
package lxy.liying.hdtvneu;

import android.view.GestureDetector;
import android.view.MotionEvent;

import lxy.liying.hdtvneu.app.MyApp;

// 用于m3u8播放器界面的单击、双击及滑动手势监听
public class M3U8PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    final M3U8Player player;

    public M3U8PlayerGestureListener(M3U8Player m3U8Player) {
        player = m3U8Player;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Two single taps less than 200 ms apart, timed through the static MyApp.lastTapTime, also
        // count as a double tap; taps at 1000 and 1150 ms trigger it. Returning false leaves the
        // tap unconsumed.
        long time = System.currentTimeMillis() - MyApp.lastTapTime;
        MyApp.lastTapTime = System.currentTimeMillis();
        if (time < 200) {// 两次单击间隔很短，视为双击
            player.handleDoubleTap();
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        player.handleDoubleTap();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        player.controller.hide();
        player.handleScroll(e1, e2);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
