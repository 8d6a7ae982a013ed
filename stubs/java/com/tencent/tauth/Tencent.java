// Stand-in for the QQ SDK's Tencent entry point: QQ is not reachable here, so login and share answer cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Keeps the QQ session of one app id. Login and sharing to Qzone cannot reach QQ here and tell
 * their listener onCancel() at once; no QQ screen is started, so no result comes back.
 */
public class Tencent {
    private final QQToken qqToken = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, 0);
        qqToken.setOpenId(null);
    }

    /**
     * @param expiresIn seconds from now, as text
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    /**
     * No QQ screen is ever started, so there is no result to hand on.
     *
     * @return false: the result was not a QQ one
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
