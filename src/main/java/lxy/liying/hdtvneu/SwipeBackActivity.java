/*
 * Base activity that attaches a SwipeBackLayout inflated in onCreate and adds slide animations.
 * Pressing back slides this screen out to the right, and starting another activity slides the new
 * one in while this one moves left.
 */
package lxy.liying.hdtvneu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import lxy.liying.hdtvneu.layout.SwipeBackLayout;

// 允许向右滑动关闭的Activity基类
public class SwipeBackActivity extends android.support.v7.app.AppCompatActivity {
    protected SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
                R.layout.swipebacklayout, null);
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The transition override comes after super so it applies to the close just requested.
        super.onBackPressed();
        // 关闭Activity时显示退出的动画
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity(Intent) from a subclass goes through here, so all of them get the
        // slide animation.
        super.startActivity(intent);
        // 增加切换Activity的动画效果
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
}
