/*
 * Receives WeChat SDK callbacks for payment. The launching intent and each new intent go to the
 * IWXAPI, which calls onResp. Only pay responses are acted on. Code 0 shows a success toast and
 * opens MyTradeActivity, -1 and -2 show an error or cancel toast, and each of these three cases
 * closes the activity.
 */
package com.example.lenovo.weart.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.MyTradeActivity;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseWhiteStatusActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent for every later delivery.
     */
    private IWXAPI iwxapi;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest delivery before it is handled.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other command types are ignored. So is any pay error code other than 0, -1
        // or -2, and in those cases this activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("wechat", baseResp.errCode + baseResp.errStr);
            switch (baseResp.errCode) {
                case 0:
                    Toast.makeText(this, "微信支付成功!", Toast.LENGTH_SHORT).show();
                    // MyTradeActivity is started before finish(), so it takes this activity's
                    // place on screen after a successful payment.
                    startActivity(new Intent(this, MyTradeActivity.class));
                    finish();
                    break;
                case -1:
                    Toast.makeText(this, "微信支付异常!", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "微信支付已被取消!", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    }
}
