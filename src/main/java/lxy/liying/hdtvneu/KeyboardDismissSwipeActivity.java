/*
 * Gives SwipeBackActivity subclasses the same keyboard dismissal, so one base class offers both
 * swipe-to-close and hiding the keyboard on outside presses. Each ACTION_DOWN is checked against
 * the focused EditText's rectangle before the event goes on to the superclass.
 */
package lxy.liying.hdtvneu;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.a.a.b;

import lxy.liying.hdtvneu.app.MyApp;

/**
 * Activity基类，既可侧滑，同时兼容隐藏软键盘
 *
 */
public class KeyboardDismissSwipeActivity extends SwipeBackActivity {
    /**
     * A null token gives no window to act on, so nothing is hidden.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击EditText以外的位置时（dispatchTouchEvent()方法会先调用）如果是软键盘显示状态，则点击位置为非EditText时隐藏软键盘
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // True only for a focused EditText with the touch outside its bounds; a null or
        // non-EditText focus returns false.
        if (v != null && (v instanceof EditText)) {
            // 表示在编辑栏内输入的情形。
            // /获取输入框当前的location位置
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons make a press exactly on the border count as outside, e.g. y equal
            // to top returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) { // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true; // 点击到EditText以外的区域
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // Always forwarded to the superclass, so swipe handling and the touched view still receive
        // the press.
        return super.dispatchTouchEvent(event);
    }

    public MyApp getApp() {
        // Throws ClassCastException if the application object is not a MyApp.
        return ((MyApp) getApplication());
    }

    @Override
    protected void onPause() {
        super.onPause();
        b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b.b(this);
    }
}
