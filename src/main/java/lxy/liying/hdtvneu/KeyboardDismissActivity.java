/*
 * Base AppCompatActivity that hides the soft keyboard when a press lands outside the focused
 * EditText, and exposes the application as MyApp. dispatchTouchEvent tests each ACTION_DOWN
 * against the focused view's rectangle in the window before normal dispatch. onPause and onResume
 * each call into b after the superclass call.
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

// activity基类，用于点击软键盘以外的位置隐藏软键盘
public class KeyboardDismissActivity extends android.support.v7.app.AppCompatActivity {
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
        // Returns true only when the focused view is an EditText and the touch lies outside it;
        // any other focused view, or none, returns false and leaves the keyboard alone.
        if (v != null && (v instanceof EditText)) {
            // 表示在编辑栏内输入的情形。
            // /获取输入框当前的location位置
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a press exactly on an edge, such as x equal to left, counts as
            // outside and hides the keyboard.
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
        // The event is always passed on, so the press still reaches its target after the keyboard
        // is hidden.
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
