// Stand-in for the Alipay SDK's PayTask: payment is not available here, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay cannot be reached here: payV2 pays nothing and answers resultStatus "6001", the status of
 * a payment the user cancelled.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return the keys resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available here; nothing was paid.");
        return result;
    }
}
