// Stand-in for the QQ SDK's error type: handed to IUiListener.onError, which the stand-in never calls.
package com.tencent.tauth;

/**
 * A failed QQ request. The stand-in SDK cancels instead of failing, so none is ever made.
 */
public class UiError {
}
