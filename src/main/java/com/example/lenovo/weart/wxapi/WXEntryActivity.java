/*
 * Receives WeChat SDK callbacks for login. The launching intent and each new intent go to the
 * IWXAPI, which calls onResp. Denied, cancelled and unsupported responses show a toast and close
 * the activity, and any other error code closes it silently. A successful auth response sends its
 * code to the server login. That result either stores the user fields and restarts at
 * MainActivity, marks WeChat as bound, or for code 2 opens CompleteInfoActivity.
 */
package com.example.lenovo.weart.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.CompleteInfoActivity;
import com.example.lenovo.weart.activity.MainActivity;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.bean.SuperWxBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;

public class WXEntryActivity extends BaseWhiteStatusActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI iwxapi;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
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
        Log.e("wechat:errcode", String.valueOf(baseResp.errCode));
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "您已经拒绝了微信登录授权", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "微信授权已取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toast.makeText(this, "当前微信暂不支持该功能", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only an auth response carries a login code. Any other successful response type
                // just closes the activity.
                if (baseResp instanceof SendAuth.Resp) {
                    SendAuth.Resp loginResp = (SendAuth.Resp) baseResp;
                    String code = loginResp.code;

                    getWXAccessToken(code);
                } else {
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }


    private void getWXAccessToken(String code) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        Observable<ResponseEntity<SuperWxBean>> observable = novate.getRetrofit().create(UserApi.class)
                .wxLogin(code, TextUtils.isEmpty(Sp.getSp("user").get("token")) ? "" : Sp.getSp("user").get("token"));
        // No waiting dialog is shown. The custom handler closes this activity whenever
        // ApiSubscriber calls it, so the screen does not stay open on that path.
        RtHttp.with(this).setShowWaitingDialog(false).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<SuperWxBean>>(new SubscriberOnNextListener<ResponseEntity<SuperWxBean>>() {

            @Override
            public void onNext(ResponseEntity<SuperWxBean> entity) {
                if (entity != null) {
                    SuperWxBean data = entity.getData();
                    // Code 1 with non-null data is a completed login. The returned fields are
                    // written into the "user" preferences before MainActivity is started, so the
                    // next screen can read them.
                    if (entity.getCode() == 1 && entity.getData() != null) {
                        Log.e("WXE", entity.toString());
                        Sp.getSp("user").putInt("id", data.getId())
                                .put("head", data.getHead())
                                .put("mobile", data.getMobile())
                                .put("token", data.getToken())
                                .putInt("sex", data.getSex())
                                .put("nickname", data.getNickname())
                                .putInt("is_bind_wx", data.getIs_bind_wx())
                                .putInt("is_bind_ali", data.getIs_bind_ali())
                                .putInt("is_bind_qq", data.getIs_bind_qq())
                                .putInt("cert", data.getIs_artist_attestation())
                                .putInt("is_company", data.getIs_company())
                                .put("masterpic", data.getMaster_pic());

                        // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so
                        // MainActivity becomes the root of a fresh task.
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        // Every other outcome reaches this branch, including code 2 and code 1
                        // with null data. It sets is_bind_wx to 1 and calls finish().
                        Sp.getSp("user").putInt("is_bind_wx", 1);
                        finish();
                    }

                    // This check runs after the branch above. So for code 2, is_bind_wx is already
                    // 1 and finish() has already been called when CompleteInfoActivity starts. The
                    // returned data goes in a Bundle under "user_data", with type "third".
                    if (entity.getCode() ==2) {
                        // 跳转到完善信息的页面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user_data", data);
                        Intent intent = new Intent(WXEntryActivity.this, CompleteInfoActivity.class).putExtra("type", "third").putExtra("bundle", bundle);
                        startActivity(intent);
                        finish();
                    }
                }


            }
        }, new ApiSubscriber.SubscriberCustomHandler() {
            @Override
            public void customHandler() {
                finish();
            }
        }));
    }

    private void isCompletePersonInfo(String nickname) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        Observable<ResponseEntity<Object>> observable = novate.getRetrofit().create(UserApi.class)
                .thirdShouldComplete(nickname, "", "");
        RtHttp.with(this).setShowWaitingDialog(false).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
            @Override
            public void onNext(ResponseEntity<Object> entity) {

            }
        }));
    }

    @Override
    protected void loadData() {

    }
}
