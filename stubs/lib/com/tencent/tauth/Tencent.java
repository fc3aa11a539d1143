// Stand-in for the QQ SDK: no QQ app is reached. A share that names a title and a target URL is
// answered with onComplete, any other with onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class Tencent {

    public static Tencent createInstance(Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (TextUtils.isEmpty(params.getString("title"))
                || TextUtils.isEmpty(params.getString("targetUrl"))) {
            listener.onError(new UiError(-1, "title and targetUrl are required"));
        } else {
            listener.onComplete(params);
        }
    }
}
