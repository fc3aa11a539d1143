/*
 * Takes over touch handling once a finger moves right of its down point by more than the touch
 * slop, then moves the wrapped content with the finger. onInterceptTouchEvent records downX, and
 * onTouchEvent follows the drag from that point. attachToActivity must run after the activity's
 * content exists, because it takes the decor view's first child.
 */
package lxy.liying.hdtvneu.layout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lxy.liying.hdtvneu.R;

/**
 * Wraps an activity's content. A drag to the right slides the content along; let go past half
 * the width, the activity closes, else the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {
    private final int touchSlop;
    private Activity activity;
    private View content;
    private float downX;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Moves the window's content into this layout, which takes its place in the decor view.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the window's content. It is moved into this layout, and
        // this layout is added back to the decor in its place.
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // Only rightward moves past the slop are taken, so taps, vertical scrolls and leftward
        // drags still reach the children. For example, with a slop of 24 px and a down point at
        // x=100, a move to x=130 is intercepted.
        return event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped at 0, so dragging back left past the start leaves the content in place instead
        // of sliding it left.
        float distance = Math.max(0, event.getX() - downX);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            content.setTranslationX(distance);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // For example, on a 1080 px wide layout, letting go 600 px to the right closes the
            // activity, while 500 px slides the content back.
            if (distance > getWidth() / 2) {
                activity.finish();
                // There is no enter animation, and the closing screen leaves with push_right_out.
                activity.overridePendingTransition(0, R.anim.push_right_out);
            } else {
                content.setTranslationX(0);
            }
        }
        // Returns true so that this layout receives the rest of the gesture.
        return true;
    }
}
