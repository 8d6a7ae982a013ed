// Stand-in for the Qiniu SDK's completion handler: told, on the main thread, how an upload ended.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Told how one upload ended.
 */
public interface UpCompletionHandler {

    /**
     * @param key      the stored file's key
     * @param info     the HTTP outcome; info.isOK() on success
     * @param response the server's JSON answer ({"key", "hash"}), or null when there is none
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
