// Stand-in for the Qiniu SDK's ResponseInfo: the HTTP outcome of one upload.
package com.qiniu.android.http;

/**
 * The HTTP status of an upload answer, or -1 with the error when no answer came.
 */
public final class ResponseInfo {
    private final int statusCode;
    private final String error;

    /**
     * @param error null on success, else what went wrong (the answer body, or the I/O failure)
     */
    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode: " + statusCode + ", error: " + error + "}";
    }
}
