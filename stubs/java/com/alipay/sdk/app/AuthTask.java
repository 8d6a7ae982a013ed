// Stand-in for the Alipay SDK's AuthTask: sign-in is not available here, so every request answers not authorised.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay cannot be reached here: authV2 authorises nothing and answers resultStatus "6001", the
 * status of a request the user cancelled.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * @return the keys resultStatus, result and memo
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; nothing was authorised.");
        return result;
    }
}
