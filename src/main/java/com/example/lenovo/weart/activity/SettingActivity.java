/*
 * Shows and changes which third-party accounts are linked to the signed-in user. On every resume
 * the labels are read again from the stored flags. A bound row opens the unbind screen for a
 * result. An unbound QQ or Alipay row runs that party's auth and then bindThirdParty, which posts
 * the token, user id, party code and openid, and then sets the flag. QQ's result arrives through
 * onActivityResult into qqListener. Alipay fetches its auth string from the server, runs AuthTask
 * on a worker thread, and hands the result back to the main thread through mHandler.
 */
package com.example.lenovo.weart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.ali.AuthResult;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import rx.Observable;

/**
 * Settings: the three third-party accounts (a bound one opens SetingUnBindActivity, an unbound
 * one starts that party's authorisation and binds it), feedback, the user agreement, the about
 * page and logout. Logout clears the stored token and restarts SplashActivity with type "logout".
 */
public class SettingActivity extends BaseGrayStatusActivity {
    @BindView(R.id.setting_wx_ll)
    LinearLayout settingWxLl;
    @BindView(R.id.setting_wx_tv)
    TextView settingWxTv;
    @BindView(R.id.setting_ali_ll)
    LinearLayout settingAliLl;
    @BindView(R.id.setting_ali_tv)
    TextView settingAliTv;
    @BindView(R.id.setting_qq_ll)
    LinearLayout settingQqLl;
    @BindView(R.id.setting_qq_tv)
    TextView settingQqTv;
    @BindView(R.id.setting_logout_bt)
    Button settingLogoutBt;

    /**
     * Party codes of bind_other and unbind_other: 微信:1 支付宝:2 QQ:3
     */
    private static final int TYPE_WX = 1;
    private static final int TYPE_ALI = 2;
    private static final int TYPE_QQ = 3;
    /**
     * Kept apart from the QQ codes 11101 and 10102, so onActivityResult can tell an unbind result
     * from a QQ login.
     */
    private static final int REQUEST_CODE_UNBIND = 10301;
    /**
     * The what-value the Alipay worker thread tags its message with. mHandler ignores every other
     * value.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Null until the first tap on an unbound QQ row, and replaced by a new instance on each such
     * tap.
     */
    private Tencent mTencent;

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
        // The binding searches the decor view, so it must come after setContentView.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    /**
     * The flags can change on other screens (unbinding, or WXEntryActivity after a WeChat bind), so
     * they are read again on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBindStatus();
    }

    /**
     * Each label follows its own key. For example, is_bind_qq = 1 shows "已绑定" and any other stored
     * value shows "未绑定".
     */
    private void refreshBindStatus() {
        settingWxTv.setText(isBound("is_bind_wx") ? "已绑定" : "未绑定");
        settingAliTv.setText(isBound("is_bind_ali") ? "已绑定" : "未绑定");
        settingQqTv.setText(isBound("is_bind_qq") ? "已绑定" : "未绑定");
    }

    private boolean isBound(String key) {
        // Only exactly 1 counts as bound. 0 or 2, for example, read as unbound.
        return Sp.getSp(Contasts.SP_USER).getInt(key) == 1;
    }

    @OnClick({R.id.setting_back, R.id.setting_wx_ll, R.id.setting_ali_ll, R.id.setting_qq_ll, R.id.setting_feedback_ll,
            R.id.setting_protocol_ll, R.id.setting_about_ll, R.id.setting_logout_bt})
    public void onViewClicked(View view) {
        // Only the eight ids in @OnClick reach here, and each one has its own case.
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.setting_wx_ll:
                if (isBound("is_bind_wx")) {
                    // Both the RESULT_OK path in onActivityResult and the next onResume refresh
                    // the labels after the unbind screen closes.
                    startActivityForResult(new Intent(this, SetingUnBindActivity.class).putExtra("type", "wx"), REQUEST_CODE_UNBIND);
                } else {
                    // WXEntryActivity sends the code with the stored token, which binds WeChat to
                    // this account.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state is "weart" plus one random digit from 0 to 9, for example
                    // "weart7".
                    req.state = "weart" + (new Random().nextInt(10));
                    iwxapi.sendReq(req);
                }
                break;
            case R.id.setting_ali_ll:
                if (isBound("is_bind_ali")) {
                    startActivityForResult(new Intent(this, SetingUnBindActivity.class).putExtra("type", "ali"), REQUEST_CODE_UNBIND);
                } else {
                    bindViaAli();
                }
                break;
            case R.id.setting_qq_ll:
                if (isBound("is_bind_qq")) {
                    startActivityForResult(new Intent(this, SetingUnBindActivity.class).putExtra("type", "qq"), REQUEST_CODE_UNBIND);
                } else {
                    // "all" is the scope asked for. The login result comes back through
                    // onActivityResult, which passes it to qqListener.
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
                    mTencent.login(this, "all", qqListener);
                }
                break;
            case R.id.setting_feedback_ll:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.setting_protocol_ll:
                startActivity(new Intent(this, UserProtocalActivity.class));
                break;
            case R.id.setting_about_ll:
                startActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.setting_logout_bt:
                logout();
                break;
        }
    }

    /**
     * A completed QQ login carries the openid, which is bound to this account.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // A response that isn't a JSONObject, or one with an empty openid, is dropped without
            // a toast.
            if (response instanceof JSONObject) {
                String openId = ((JSONObject) response).optString("openid");
                if (!TextUtils.isEmpty(openId)) {
                    bindThirdParty(TYPE_QQ, openId);
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(SettingActivity.this, "QQ授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(SettingActivity.this, "QQ授权已取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Fetches the Alipay auth parameters and runs the auth off the main thread; the result comes
     * back through mHandler.
     */
    private void bindViaAli() {
        // The entity's data is used as the auth string that authV2 receives.
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getAliLoginParam();
        // No waiting dialog while the auth string loads. bindThirdParty, in contrast, leaves the
        // dialog at its default.
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(final ResponseEntity<String> entity) {
                        // authV2 blocks until the Alipay flow returns, so it runs off the main
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                AuthTask authTask = new AuthTask(SettingActivity.this);
                                Map<String, String> result = authTask.authV2(entity.getData(), true);
                                Message msg = new Message();
                                msg.what = SDK_AUTH_FLAG;
                                msg.obj = result;
                                // mHandler is created while the activity is constructed, on the
                                // main thread, so handleMessage, and with it the toast and
                                // bindThirdParty, run there.
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                }));
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // Both checks must pass. TextUtils.equals accepts null, so a missing "result"
                // fails too. For example, resultStatus "6001" gives the failure toast.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    bindThirdParty(TYPE_ALI, authResult.getAlipayOpenId());
                } else {
                    Toast.makeText(SettingActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Binds the party's openid to the signed-in account and marks it bound.
     */
    private void bindThirdParty(final int type, String openid) {
        // Posts the stored token and user id with the party code, 2 or 3 from the callers here,
        // and the openid.
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .bindThird(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), type, openid);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        Toast.makeText(SettingActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        // Any type other than TYPE_ALI sets is_bind_qq. The two callers pass only
                        // TYPE_ALI or TYPE_QQ.
                        Sp.getSp(Contasts.SP_USER).putInt(type == TYPE_ALI ? "is_bind_ali" : "is_bind_qq", 1);
                        // The screen is still in front and gets no onResume, so the labels are
                        // refreshed here.
                        refreshBindStatus();
                    }
                }));
    }

    /**
     * Signs out on the server, drops the stored token and starts SplashActivity on a new task, so
     * no screen of this session stays behind.
     */
    private void logout() {
        // Signs out with the same stored token and user id that binding uses.
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .logout(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        // The token is removed only in onNext, after the server call succeeds.
                        Sp.getSp(Contasts.SP_USER).remove(Contasts.SP_TOKEN);
                        // The two flags clear the whole task, so Back can't return to a screen of
                        // the ended session.
                        startActivity(new Intent(SettingActivity.this, SplashActivity.class).putExtra("type", "logout")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login and app-bar request codes
        if (requestCode == 11101 || requestCode == 10102) {
            // Tencent decodes the result and calls qqListener, which then binds the openid.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        // Only a RESULT_OK from the unbind screen refreshes at once. Other results wait for
        // onResume.
        if (requestCode == REQUEST_CODE_UNBIND && resultCode == RESULT_OK) {
            refreshBindStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
