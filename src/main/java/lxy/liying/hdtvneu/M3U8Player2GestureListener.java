/*
 * Turns gestures on M3U8Player2 into player actions. A confirmed single tap shows or hides the
 * control layout, and a double tap toggles full screen. A drag that starts near the left or right
 * edge passes the vertical drag fraction to the player.
 */
package lxy.liying.hdtvneu;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class M3U8Player2GestureListener extends GestureDetector.SimpleOnGestureListener {
    final M3U8Player2 player;

    M3U8Player2GestureListener(M3U8Player2 m3U8Player2) {
        player = m3U8Player2;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // 单击事件
        if (player.controlLayout.getVisibility() == View.GONE) {
            player.controlLayout.setVisibility(View.VISIBLE);
            // Showing the controls starts the auto-hide delay; hiding them first cancels any
            // pending delay so it cannot fire later.
            player.scheduleHideControls();
        } else {
            player.cancelHideControls();
            player.hideControls();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // 双击事件
        if (player.isFullScreen) {
            player.exitFullScreen();
        } else {
            player.enterFullScreen();
        }
        return true;
    }

    // 当手指在屏幕滑动的时候调用
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Start and end both use raw screen coordinates, as the screen size does.
        float startX = e1.getRawX(), startY = e1.getRawY();
        int y = (int) e2.getRawY();
        int x = (int) e2.getRawX();
        Display disp = player.getWindowManager().getDefaultDisplay();
        int windowWidth = disp.getWidth();
        int windowHeight = disp.getHeight();
        // Only drags starting in the outer fifths count: on a 1080-wide screen, startX above 864
        // goes right and below 216 goes left. The value is positive upward: from y 1500 to 1000 on
        // a 2000-tall screen gives 0.25.
        if (startX > windowWidth * 4.0 / 5)// 右边滑动
            player.onRightEdgeScroll((startY - y) / windowHeight);
        else if (startX < windowWidth / 5.0)// 左边滑动
            player.onLeftEdgeScroll((startY - y) / windowHeight);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
