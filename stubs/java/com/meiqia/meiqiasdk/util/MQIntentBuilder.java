// Stand-in for the Meiqia chat SDK's intent builder: builds the intent of the stand-in chat screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQChatUnavailableActivity;

/**
 * Builds the intent that opens customer chat. Chat is not available here, so it opens
 * MQChatUnavailableActivity, which says so.
 */
public class MQIntentBuilder {
    private final Context context;
    private String customizedId;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    /**
     * @param customizedId the app's own id for the customer
     */
    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public Intent build() {
        return new Intent(context, MQChatUnavailableActivity.class)
                .putExtra(MQChatUnavailableActivity.EXTRA_CUSTOMIZED_ID, customizedId);
    }
}
