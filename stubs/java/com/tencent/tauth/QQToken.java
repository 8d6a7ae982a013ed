// Stand-in for the QQ SDK's session token: the access token, its expiry and the open id of a QQ login.
package com.tencent.tauth;

/**
 * The QQ session that Tencent keeps; valid while it has a token and an open id and has not expired.
 */
public class QQToken {
    private String accessToken;
    private long expiresAtMillis;
    private String openId;

    void setAccessToken(String accessToken, long expiresAtMillis) {
        this.accessToken = accessToken;
        this.expiresAtMillis = expiresAtMillis;
    }

    void setOpenId(String openId) {
        this.openId = openId;
    }

    boolean isSessionValid() {
        return accessToken != null && !accessToken.isEmpty() && openId != null && !openId.isEmpty()
                && System.currentTimeMillis() < expiresAtMillis;
    }
}
