// Stand-in for the Meiqia chat SDK's chat screen: says that customer chat is not available here.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown in place of the customer chat, which is not available here.
 */
public class MQChatUnavailableActivity extends Activity {
    public static final String EXTRA_CUSTOMIZED_ID = "customized_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("在线客服在此不可用 (customer chat is not available here)");
        setContentView(textView);
    }
}
