// Stand-in for the QQ SDK's UI listener: told how a login, share or user info request ended.
package com.tencent.tauth;

/**
 * Outcome of a QQ request. The stand-in Tencent and UserInfo always answer onCancel().
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
