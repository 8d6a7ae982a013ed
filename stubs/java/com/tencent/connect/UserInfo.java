// Stand-in for the QQ SDK's UserInfo request: QQ is not reachable here, so the request answers cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;

/**
 * Asks QQ for the signed-in user's profile. QQ cannot be reached here, so the listener is told
 * onCancel() at once.
 */
public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
