/*
 * Removes the link between the signed-in account and one third-party login, chosen by the "type"
 * intent extra. onCreate turns that extra into a provider code and a matching icon, and both the
 * code and the raw type drive the rest of the flow. Tapping the unbind button sends the stored
 * user id, token and code to the server. On success it clears the matching is_bind flag in the
 * "user" preferences, logs QQ out of the Tencent SDK when type is "qq", returns RESULT_OK and
 * finishes. The back control just finishes.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import rx.Observable;

public class SetingUnBindActivity extends BaseGrayStatusActivity {


    @BindView(R.id.unbind_iv)
    ImageView unbindIv;
    @BindView(R.id.unbind_tv)
    TextView unbindTv;
    @BindView(R.id.unbind_bt)
    Button unbindBt;
    /**
     * 微信:1 支付宝:2 QQ:3
     */
    private int unbind_type;
    /**
     * Raw value of the "type" extra, kept so the success callback can pick which bind flag to
     * clear.
     */
    private String type;
    /**
     * Created only after a successful QQ unbind; updateUserInfo does nothing while it is null or
     * its session is not valid.
     */
    private Tencent mTencent;
    private UserInfo mInfo;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting_un_bind);
        // Binding must follow setContentView so that the required views exist.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // "wx" maps to 1 and "qq" to 3; any other value, including null when the extra is missing,
        // falls to the last branch and becomes 2.
        if ("wx".equals(type)) {
            unbindIv.setImageDrawable(getResources().getDrawable(R.drawable.weixin_rect));
            unbind_type = 1;
        } else if ("qq".equals(type)) {
            unbindIv.setImageDrawable(getResources().getDrawable(R.drawable.qq_rect));
            unbind_type = 3;
        } else {
            unbindIv.setImageDrawable(getResources().getDrawable(R.drawable.alipay_rect));
            unbind_type = 2;
        }
    }

    @OnClick({R.id.setting_unbind_back, R.id.unbind_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_unbind_back:
                finish();
                break;
            case R.id.unbind_bt:
                unbindThirdParty();
                break;
        }
    }

    private void unbindThirdParty(){
        // Builds the API client and prepares the unbind request from the user id and token stored
        // in the user preferences plus unbind_type; the request runs only once subscribed below.
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(SetingUnBindActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .unbindThird(Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), unbind_type);
        // The waiting dialog is turned off, so nothing shows while the request runs, and only the
        // success path is handled in this callback.
        RtHttp.with(this).setShowWaitingDialog(false).setObservable(observable).subscriber(new
                        ApiSubscriber<>(new SubscriberOnNextListener<Object>() {
                            @Override
                            public void onNext(Object result) {
                                Toast.makeText(SetingUnBindActivity.this,"解绑成功!",Toast.LENGTH_SHORT).show();
                                Sp sp = Sp.getSp("user");
                                // Uses the same three-way split as onCreate, so the flag reset to
                                // 0 belongs to the provider whose code was sent.
                                if ("wx".equals(type)) {
                                    sp.putInt("is_bind_wx",0);
                                }else if ("qq".equals(type)){
                                    sp.putInt("is_bind_qq",0);
                                    // For QQ, an SDK instance is created here and logged out, so
                                    // the local QQ session ends along with the server-side link.
                                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                                    mTencent.logout(SetingUnBindActivity.this);
                                }else {
                                    sp.putInt("is_bind_ali",0);
                                }
                                // RESULT_OK lets the screen that started this one learn that the
                                // unbind went through.
                                SetingUnBindActivity.this.setResult(RESULT_OK);
                                SetingUnBindActivity.this.finish();
                            }
                        }));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fetches the QQ profile through the SDK only when mTencent exists and has a valid session;
     * the listener takes no action on completion, error or cancel.
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(final Object response) {
                }

                @Override
                public void onCancel() {
                }
            };
            mInfo = new UserInfo(SetingUnBindActivity.this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);

        }
    }

}
