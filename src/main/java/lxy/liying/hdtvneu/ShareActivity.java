/*
 * Opens the QQ share dialog with the app's name, a summary and the site address, then finishes at
 * once. The Tencent SDK reports the outcome to a ShareUiListener that holds this activity.
 */
package lxy.liying.hdtvneu;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;

// 分享本应用的网站链接到QQ
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = new Bundle();
        params.putString("title", getString(R.string.app_name));
        params.putString("summary", getString(R.string.share_summary));
        params.putString("targetUrl", "http://hdtv.neu6.edu.cn/");
        Tencent.createInstance(getApplicationContext()).shareToQQ(this, params, new ShareUiListener(this));
        finish();
    }
}
