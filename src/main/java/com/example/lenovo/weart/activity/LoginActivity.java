/*
 * Drives the login screen, which offers phone plus password or SMS code, and third-party sign-in
 * through WeChat, Alipay and QQ. Two flags, updated by text and focus listeners on the phone and
 * password fields, decide whether the login button is enabled, and onViewClicked routes every tap.
 * The Alipay path runs from a server auth string to an AuthTask on a worker thread, then to
 * mHandler on the main thread, then to aliLogin. The QQ path runs from Tencent login through
 * onActivityResult and baseUIListener to a profile request and then loginQQOpenId. A successful
 * login writes the returned user fields into the "user" Sp store and opens MainActivity, while a
 * server code of 2 opens CompleteInfoActivity instead.
 */
package com.example.lenovo.weart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.ali.AuthResult;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.bean.SuperWxBean;
import com.example.lenovo.weart.bean.UserBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.utils.Utils;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Login activity; the ButterKnife fields below are bound in onCreate, so they are null until
 * ButterKnife.bind runs.
 */
public class LoginActivity extends BaseWhiteStatusActivity{

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.parent_ll)
    LinearLayout parentLl;
    @BindView(R.id.login_mobile_et)
    EditText loginMobileEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTv;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.user_service_protocol_tv)
    TextView userServiceProtocolTv;
    @BindView(R.id.wechat_login_ll)
    LinearLayout wechatLoginLl;
    @BindView(R.id.alipay_login_ll)
    LinearLayout alipayLoginLl;
    @BindView(R.id.qq_login_ll)
    LinearLayout qqLoginLl;
    @BindView(R.id.login_to_register)
    TextView loginToRegister;

    /**
     * Validity flags for the phone and password fields; the login button is enabled only while
     * both are true, and every listener in checkInputStatus recomputes it from the pair.
     */
    private boolean mobileInput;
    private boolean pwdInput;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message.what value that mHandler uses to recognise the Alipay auth result posted by the
     * worker thread in getAliUserId.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created in loginViaQQ and reused in initOpenidAndToken to store the token and openid, so the
     * QQ callbacks depend on loginViaQQ having run first.
     */
    private Tencent mTencent;
    /**
     * Holds the running SMS resend countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Accepts exactly 11 digits starting with 1: "13800000000" matches, while "1380000000" (10
     * digits) and "23800000000" do not.
     */
    public static final String regex="^[1]\\d{10}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Posted to the parent so it runs after layout; in onCreate the icon has not been measured
        // yet and getHitRect would give an empty rectangle.
        parentLl.post(new Runnable(){
            @Override
            public void run() {
                Rect r =new Rect();
                closeIv.getHitRect(r);
                // Widens the close icon's touch area by 50 px to the right and 50 px downward;
                // getHitRect gives the rectangle in the parent's coordinates, which is why the
                // delegate is installed on the parent.
                r.right +=50;
                r.bottom +=50;
                TouchDelegate touchDelegate = new TouchDelegate(r,closeIv);
                ((View)closeIv.getParent()).setTouchDelegate(touchDelegate);
            }
        });

        // Must follow ButterKnife.bind, because it attaches listeners to the bound EditTexts.
        checkInputStatus();
    }

    /**
     * The base-class setup hooks are left empty; all setup for this screen happens in onCreate.
     */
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
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching sendCodeTv after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Attaches four listeners that keep mobileInput, pwdInput and the enabled state of loginBt in
     * sync; each listener updates its own flag and then re-derives the button state from both
     * flags.
     */
    private void checkInputStatus() {
        loginMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every keystroke; the focus listener below repeats the check on the
                // trimmed text.
                mobileInput = Utils.isLikePhoe(s.toString());

                if (pwdInput && mobileInput) {
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loginMobileEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Runs on both gaining and losing focus, because the boolean argument is ignored.
                if (!Utils.isLikePhoe(loginMobileEt.getText().toString().trim())) {
                    mobileInput = false;
                } else {
                    mobileInput = true;
                }
                if (pwdInput && mobileInput) {
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setEnabled(false);
                }
            }
        });


        loginPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keystroke check counts the raw text, spaces included, so "ab c" (4
                // characters) counts as enough.
                if (s.toString().length() >= 4) {
                    pwdInput = true;
                } else {
                    pwdInput = false;
                }
                if (pwdInput && mobileInput) {
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loginPwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // The focus check trims first, so "ab c " passes (trimmed length 4) but "  ab"
                // does not (trimmed length 2).
                if (loginPwdEt.getText().toString().trim().length() < 4) {
                    pwdInput = false;
                } else {
                    pwdInput = true;
                }

                if (pwdInput && mobileInput) {
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setEnabled(false);
                }
            }
        });
    }

    /**
     * Routes every clickable view on the screen; the third-party entries first tag which platform
     * was chosen in the "user" store, then start that platform's flow.
     */
    @OnClick({R.id.close_iv, R.id.forget_pwd_tv, R.id.user_service_protocol_tv,R.id.wechat_login_ll,R.id.alipay_login_ll, R.id.qq_login_ll, R.id.login_to_register, R.id.login_bt,R.id.send_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // Closing opens MainActivity and finishes, rather than simply returning to
                // whatever screen launched the login.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                this.finish();
                break;
            case R.id.wechat_login_ll:
                // Records the chosen platform under the "openid" key before the WeChat request is
                // sent.
                Sp.getSp("user").put("openid", "wx_openid");
                loginViaWechat();
                break;
            case R.id.alipay_login_ll:
                Sp.getSp("user").put("openid", "ali_openid");
                loginViaAli();
                break;
            case R.id.qq_login_ll:
                Sp.getSp("user").put("openid", "tencent_openid");
                loginViaQQ();
                break;
            case R.id.forget_pwd_tv:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class).putExtra("type", "forget"));
                break;
            case R.id.login_to_register:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class).putExtra("type", "register"));
                break;
            case R.id.login_bt:
               // checkParams is stricter than the button-enabling flags because it also applies
               // the 11-digit regex, so an enabled button can still be refused with a toast.
               if(checkParams()){
                login();
               }
                break;
            case R.id.send_code_tv:
                // Uses the same empty and regex test as checkParams, so no code is requested for a
                // malformed number.
                if(TextUtils.isEmpty(loginMobileEt.getText().toString().trim()) || !Pattern.matches(regex,loginMobileEt.getText().toString().trim())){
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }else{

                    // The code request starts before the countdown; the countdown runs whether or
                    // not the request succeeds.
                    getSMScode();
                    // Counts down 60 seconds in 1-second ticks; the first tick fires at start,
                    // disabling sendCodeTv at once so a second tap cannot start another timer
                    // while one is running.
                    countDownTimer = new CountDownTimer(60000, 1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                            sendCodeTv.setEnabled(false);
                            // Shows whole seconds left by integer division, e.g. 59990 ms left
                            // becomes 59.
                            sendCodeTv.setText(millisUntilFinished/1000+"s后重新发送");
                            sendCodeTv.setTextColor(getResources().getColor(R.color.gray_666666));
                        }

                        @Override
                        public void onFinish() {
                            // Restores the clickable state, the original label and the original
                            // colour once the 60 seconds are over.
                            sendCodeTv.setEnabled(true);
                            sendCodeTv.setText(getResources().getString(R.string.send_verification_code));
                            sendCodeTv.setTextColor(getResources().getColor(R.color.red_button_text));
                        }
                    }.start();
                }
                break;
            case R.id.user_service_protocol_tv:
                    startActivity(new Intent(LoginActivity.this, UserProtocalActivity.class));
                    break;
            default:
                break;
        }

    }

    /**
     * First step of Alipay login: fetches the auth info string from the server and hands its data
     * to getAliUserId; a null response ends the flow silently.
     */
    private void loginViaAli() {
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(LoginActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getAliLoginParam();

        // No waiting dialog is shown, and the empty custom handler adds no handling beyond what
        // ApiSubscriber does.
        RtHttp.with(LoginActivity.this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {

                    @Override
                    public void onNext(ResponseEntity<String> baseBean) {
                        if (baseBean != null) {
                            getAliUserId(baseBean.getData());
                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {

                    @Override
                    public void customHandler() {

                    }
                }));
    }

    /**
     * Runs the Alipay AuthTask on a new thread so the SDK call stays off the main thread, and
     * returns the result map to the UI thread through mHandler.
     */
    private void getAliUserId(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // The true argument lets the SDK show its loading UI; the call returns the raw
                // result map that AuthResult parses later.
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Posting the map through mHandler moves the rest of the flow onto the thread that
                // created the handler, which is the main thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main looper and handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Login continues only when both the result status is "9000" and the result
                    // code is "200"; any other pair shows the auth code in a failure toast.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Log.e("alilogin", "openid:  " + authResult.getAlipayOpenId());
                        aliLogin(authResult.getAlipayOpenId(), authResult.getAuthCode());
                    } else {
                        Toast.makeText(LoginActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信登录
    private void loginViaWechat() {

        // Builds the WeChat API object and sends an authorization request with the user-info
        // scope; this method only sends the request.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // nextInt(10) yields 0 to 9, so the state is one of "weart0" through "weart9".
        req.state = "weart" + (new Random().nextInt(10));
        iwxapi.sendReq(req);
    }

    //QQ登录
    private void loginViaQQ() {

        // A fresh instance is created on each tap and kept in mTencent for the callbacks that
        // follow.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // When a session is still valid it is logged out first, so the user always goes through a
        // new authorization and baseUIListener gets a new token.
        if (!mTencent.isSessionValid())
        {
            mTencent.login(this, "all", baseUIListener);
        } else {
            mTencent.logout(this);
            mTencent.login(this, "all", baseUIListener);
        }
    }


    /**
     * Receives the QQ login result, forwarded by onActivityResult, and passes any non-empty JSON
     * to initOpenidAndToken.
     */
    private IUiListener baseUIListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
        }
    };

    /**
     * Reads access_token, expires_in and openid from the QQ login JSON, stores them on mTencent,
     * then requests the user's profile; a missing key throws inside the try, and the empty catch
     * ends the flow without notice.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        Log.e("qq-json", "login response received");
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                // The token and openid must be set before getQQToken is read, because UserInfo
                // signs its profile request with them.
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
                UserInfo userInfo = new UserInfo(this, mTencent.getQQToken());
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        JSONObject jsonObject = (JSONObject) o;
                        Log.e("qq-detail", jsonObject.toString());
                        try {
                            // The profile fields are saved before loginQQOpenId is called, because
                            // its code-2 branch reads them back from the store to prefill
                            // CompleteInfoActivity.
                            Sp.getSp("user").put("qq_name", jsonObject.getString("nickname"));
                            Sp.getSp("user").put("qq_avator", jsonObject.getString("figureurl_qq_2"));
                            Sp.getSp("user").put("qq_gender", jsonObject.getString("gender"));
                            Sp.getSp("user").put("qq_openid", openId);
                            loginQQOpenId(openId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // QQ login and app-bar request codes
        if (requestCode == 11101 || requestCode == 10102) {
            // Tencent.onActivityResultData parses the result and calls baseUIListener, which is
            // how the QQ flow resumes after the login screen returns.
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUIListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Base QQ listener that filters out null and empty JSON results and passes the rest to
     * doComplete, which subclasses override; errors and cancels are ignored.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (response == null) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            // An empty object, e.g. "{}", has length 0 and is dropped here, so doComplete only
            // receives JSON with at least one key.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Implements every IRequestListener callback as a no-op.
     */
    private class BaseApiListener implements IRequestListener {
        @Override
        public void onComplete(JSONObject response) {

        }

        @Override
        public void onIOException(IOException e) {

        }

        @Override
        public void onMalformedURLException(MalformedURLException e) {

        }

        @Override
        public void onJSONException(JSONException e) {

        }

        @Override
        public void onConnectTimeoutException(ConnectTimeoutException e) {

        }

        @Override
        public void onSocketTimeoutException(SocketTimeoutException e) {

        }

        @Override
        public void onUnknowException(Exception e) {

        }

        @Override
        public void onHttpStatusException(HttpUtils.HttpStatusException e) {

        }

        @Override
        public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {

        }
    }

    /**
     * Sends the trimmed phone and password to the login endpoint; on success it stores the user
     * and opens MainActivity.
     */
    private void login(){
        Observable<ResponseEntity<UserBean>> observable = new Novate.NetworkApiBuilder(LoginActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .loginWithParams(loginMobileEt.getText().toString().trim(),loginPwdEt.getText().toString().trim());

        RtHttp.with(LoginActivity.this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<UserBean>>() {

                    @Override
                    public void onNext(ResponseEntity<UserBean> baseBean) {
                        UserBean bean = baseBean.getData();
                        // Each chained put adds one user field to the "user" store; unlike the
                        // third-party paths, this path writes no is_company key.
                        Sp.getSp("user").putInt("id", bean.getId()).put("head",bean.getHead()).put("mobile",bean.getMobile())
                                .put("token",bean.getToken()).putInt("sex",bean.getSex()).put("nickname",bean.getNickname())
                                .putInt("is_bind_wx",bean.getIs_bind_wx()).putInt("is_bind_ali",bean.getIs_bind_ali())
                                .putInt("is_bind_qq",bean.getIs_bind_qq()).putInt("cert",bean.getIs_artist_attestation()).put("masterpic",bean.getMaster_pic());

                        // Besides the Sp store, the token is also set on the AppUser singleton
                        // here, which neither third-party path does.
                        AppUser.getInstance().setApp_token(bean.getToken());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        LoginActivity.this.finish();
                    }
                }));
    }

    //QQ登录后用openid登录
    private  void loginQQOpenId(String openid){

        // Logs in with the QQ openid; code 1 with data saves the user and opens MainActivity, and
        // code 2 opens CompleteInfoActivity prefilled from the saved QQ profile.
        Observable<ResponseEntity<SuperWxBean>> observable = new Novate.NetworkApiBuilder(LoginActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .qqLogin(openid);
        RtHttp.with(LoginActivity.this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<SuperWxBean>>() {

                    @Override
                    public void onNext(ResponseEntity<SuperWxBean> baseBean) {
                        if(baseBean != null){
                            SuperWxBean bean = baseBean.getData();
                            // Both conditions are needed because a code of 1 with null data falls
                            // through without navigating.
                            if(baseBean.getCode() == 1 && baseBean.getData() != null ){
                                Sp.getSp("user").putInt("id", bean.getId()).put("head",bean.getHead()).put("mobile",bean.getMobile())
                                        .put("token",bean.getToken()).putInt("sex",bean.getSex()).put("nickname",bean.getNickname())
                                        .putInt("is_bind_wx",bean.getIs_bind_wx()).putInt("is_bind_ali",bean.getIs_bind_ali())
                                        .putInt("is_bind_qq",bean.getIs_bind_qq()).putInt("cert",bean.getIs_artist_attestation())
                                        .putInt("is_company",bean.getIs_company()).put("masterpic",bean.getMaster_pic());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                LoginActivity.this.finish();
                            }
                            // This branch starts CompleteInfoActivity without finishing this
                            // activity, so the login screen stays on the back stack.
                            if(baseBean.getCode() == 2){
                                Bundle bundle = new Bundle();
                                if(bean == null){
                                    bean = new SuperWxBean();
                                }
                                bean.setNickname(Sp.getSp("user").get("qq_name"));
                                bean.setHead(Sp.getSp("user").get("qq_avator"));
                                // Only the exact gender string "男" maps to 1; any other value,
                                // including a missing one, maps to 0.
                                bean.setSex("男".equals(Sp.getSp("user").get("qq_gender")) ? 1:0);// 1男 0女
                                bean.setOpenid(Sp.getSp("user").get("qq_openid"));

                                // The bean is passed as a Serializable inside a nested Bundle
                                // under "bundle", together with type "third".
                                bundle.putSerializable("user_data", bean);
                                Intent intent = new Intent(LoginActivity.this, CompleteInfoActivity.class);
                                intent.putExtra("type","third").putExtra("bundle", bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {

                    @Override
                    public void customHandler() {

                    }
                }));
    }

    //第三方登录后获取openid等信息 进入第二步填写信息，然后登录
    private void aliLogin(String openid, final String token) {

        // Sends the Alipay openid and, as the token argument, the auth code from AuthResult; the
        // response codes are handled as in the QQ path.
        Observable<ResponseEntity<SuperWxBean>> observable = new Novate.NetworkApiBuilder(LoginActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .aliLogin(openid, token);
        RtHttp.with(LoginActivity.this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<SuperWxBean>>() {

                    @Override
                    public void onNext(ResponseEntity<SuperWxBean> baseBean) {

                        if (baseBean != null) {
                            SuperWxBean bean = baseBean.getData();
                            // With code 1 and data present, the same set of user fields as the QQ
                            // path is saved, including is_company, before MainActivity opens.
                            if (baseBean.getCode() == 1 && baseBean.getData() != null) {
                                Sp.getSp("user").putInt("id", bean.getId()).put("head",bean.getHead()).put("mobile",bean.getMobile())
                                        .put("token",bean.getToken()).putInt("sex",bean.getSex()).put("nickname",bean.getNickname())
                                        .putInt("is_bind_wx",bean.getIs_bind_wx()).putInt("is_bind_ali",bean.getIs_bind_ali())
                                        .putInt("is_bind_qq",bean.getIs_bind_qq()).putInt("cert",bean.getIs_artist_attestation())
                                        .putInt("is_company",bean.getIs_company()).put("masterpic",bean.getMaster_pic());
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                LoginActivity.this.finish();

                            }
                            // Unlike the QQ path, the server's bean is passed on unchanged, with
                            // no fields filled from local storage.
                            if (baseBean.getCode() == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("user_data", bean);
                                Intent intent = new Intent(LoginActivity.this, CompleteInfoActivity.class);
                                intent.putExtra("type","third").putExtra("bundle", bundle);
                                startActivity(intent);
                            }


                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {

                    @Override
                    public void customHandler() {

                    }
                }));
    }
    /**
     * Final check before login: the trimmed phone must match the regex, the trimmed password must
     * be non-empty, and the untrimmed password must be at least 4 characters; each failure shows
     * its own toast and returns false.
     */
    private boolean checkParams() {
        if(TextUtils.isEmpty(loginMobileEt.getText().toString().trim()) || !Pattern.matches(regex,loginMobileEt.getText().toString().trim())){
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }else if(TextUtils.isEmpty(loginPwdEt.getText().toString().trim()) || loginPwdEt.getText().toString().length() < 4){
            Toast.makeText(this, "密码/验证码非法", Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }
    }

    /**
     * Requests an SMS code for the trimmed phone number with no waiting dialog; the caller has
     * already checked the number against the regex.
     */
    private void getSMScode(){
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(LoginActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getLoginCode(loginMobileEt.getText().toString().trim());
        RtHttp.with(LoginActivity.this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {

                    @Override
                    public void onNext(ResponseEntity<Object> baseBean) {

                        // The confirmation toast appears only when the request reports success;
                        // the countdown has already started either way.
                        Toast.makeText(LoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
