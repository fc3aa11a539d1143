/*
 * Reports the result of a QQ share with a toast through MyApp. Cancel, completion and error each
 * show their own string resource, and the callback arguments are ignored.
 */
package lxy.liying.hdtvneu;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import lxy.liying.hdtvneu.app.MyApp;

// QQ分享所需结果的回掉类
class ShareUiListener implements IUiListener {
    final ShareActivity activity;
    ShareUiListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }
    @Override
    public void onCancel() {
        MyApp.getInstance().showToast(R.string.qqloginfailed_cancel);
    }

    @Override
    public void onComplete(Object arg0) {
        MyApp.getInstance().showToast(R.string.qqshareok);
    }

    @Override
    public void onError(UiError arg0) {
        MyApp.getInstance().showToast(R.string.qqloginfailed_fail);
    }
}
