/*
 * Runs one screen for two flows chosen by the "type" intent extra: resetting a password with an
 * SMS code when it is "forget", and registering otherwise. Text and focus listeners keep three
 * flags in step with the mobile, code and password fields, and the submit button is enabled only
 * when all three are true. Tapping the send-code link checks the number, fires the SMS request and
 * starts a 60-second countdown that locks the link. Submit runs checkParams again before calling
 * resetPwd or register. onDestroy cancels the countdown so its callbacks stop touching the views.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.bean.UserBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * All setup happens in onCreate, because initVariables, initViews and loadData are left empty
 * here.
 */
public class ForgetPwdActivity extends BaseWhiteStatusActivity {

    @BindView(R.id.forget_close_iv)
    ImageView forgetCloseIv;
    @BindView(R.id.forget_pwd_mobile)
    EditText forgetPwdMobile;
    @BindView(R.id.forget_send_code_tv)
    TextView forgetSendCodeTv;
    @BindView(R.id.forget_smscode_et)
    EditText forgetSmscodeEt;
    @BindView(R.id.forget_pwd_et)
    EditText forgetPwdEt;
    @BindView(R.id.forget_submit_bt)
    Button forgetSubmitBt;
    @BindView(R.id.forget_user_service_protocol_tv)
    TextView forgetUserServiceProtocolTv;
    @BindView(R.id.forget_pwd_parent)
    LinearLayout forgetPwdParent;
    /**
     * Matches exactly 11 digits starting with 1; for example "10000000000" matches, while a
     * 10-digit string or one starting with 2 fails, and the anchors stop a valid number embedded
     * in longer text from passing.
     */
    private static final String regex = "^[1]\\d{10}$";
    /**
     * Read once in onCreate and null when the extra is absent; onCreate tests it against
     * "register", while the send-code and submit paths test it against "forget".
     */
    private String type;
    /**
     * Each flag records the last check of its field, and every listener recomputes one flag and
     * then sets the submit button from all three.
     */
    private boolean mobileInput;
    private boolean pwdInput;
    private boolean codeInput;
    /**
     * Holds only the most recently started countdown, which is the one onDestroy cancels.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("type");
        if ("register".equals(type)){
            forgetSubmitBt.setText(getResources().getString(R.string.register));
        }else {
            // Pre-fills the number stored under "mobile" in the "user" prefs, and falls back to ""
            // when nothing is stored.
            forgetPwdMobile.setText((TextUtils.isEmpty(Sp.getSp("user").get("mobile"))?"":Sp.getSp("user").get("mobile")));
            forgetSubmitBt.setText(getResources().getString(R.string.submit));
        }

        // Enlarge the touch area of the close button
        forgetPwdParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                forgetCloseIv.getHitRect(rect);
                // Grows the touch area only to the right and downward, in pixels; for example, a
                // 40x40 icon at (0,0) then accepts touches from (0,0) to (90,90).
                rect.right += 50;
                rect.bottom += 50;
                // Installed on the icon's direct parent, which holds a single TouchDelegate, so
                // this replaces any delegate set there before.
                TouchDelegate delegate = new TouchDelegate(rect, forgetCloseIv);
                ((View) forgetCloseIv.getParent()).setTouchDelegate(delegate);
            }
        });
        // The listeners are attached after the pre-fill, so that text fires no watcher, and
        // mobileInput stays false until the field is edited or its focus changes.
        checkValidInput();
    }

    /**
     * Gives each of the three fields a text watcher that judges every edit and a focus listener
     * that judges again when focus enters or leaves; both end with the same three-flag update of
     * the submit button.
     */
    private void checkValidInput() {
        forgetPwdMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Judged with Utils.isLikePhoe on untrimmed text, whereas send-code and
                // checkParams use the regex on trimmed text, so an enabled button does not
                // guarantee that checkParams passes.
                mobileInput = Utils.isLikePhoe(s.toString());
                if (pwdInput && mobileInput && codeInput) {
                    forgetSubmitBt.setEnabled(true);
                } else {
                    forgetSubmitBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        forgetPwdMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!Utils.isLikePhoe(forgetPwdMobile.getText().toString().trim())) {
                    mobileInput = false;
                } else {
                    mobileInput = true;
                }
                if (pwdInput && mobileInput && codeInput) {
                    forgetSubmitBt.setEnabled(true);
                } else {
                    forgetSubmitBt.setEnabled(false);
                }

            }
        });

        forgetPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts untrimmed characters, while the focus listener trims first; for example,
                // "abc" plus three spaces enables the button while typing but clears pwdInput
                // after a focus change.
                if (s.toString().length() >= 6) {
                    pwdInput = true;
                } else {
                    pwdInput = false;
                }
                if (pwdInput && mobileInput && codeInput) {
                    forgetSubmitBt.setEnabled(true);
                } else {
                    forgetSubmitBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        forgetPwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (forgetPwdEt.getText().toString().trim().length() < 6) {
                    pwdInput = false;
                } else {
                    pwdInput = true;
                }
                if (pwdInput && mobileInput && codeInput) {
                    forgetSubmitBt.setEnabled(true);
                } else {
                    forgetSubmitBt.setEnabled(false);
                }
            }
        });
        forgetSmscodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Requires at least 4 characters to enable the button, although checkParams only
                // demands that the code is non-empty.
                if (s.toString().length() >= 4) {
                    codeInput = true;
                } else {
                    codeInput = false;
                }
                if (pwdInput && mobileInput && codeInput) {
                    forgetSubmitBt.setEnabled(true);
                } else {
                    forgetSubmitBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        forgetSmscodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (forgetSmscodeEt.getText().toString().trim().length() < 4) {
                    codeInput = false;
                } else {
                    codeInput = true;
                }
                if (pwdInput && mobileInput && codeInput) {
                    forgetSubmitBt.setEnabled(true);
                } else {
                    forgetSubmitBt.setEnabled(false);
                }
            }
        });
    }

    /**
     * 设置指定字体的颜色，并使之可点击
     */
    private void filterSpecialText() {
        // Gives every match of the pattern in the protocol string resource both a colour span and
        // a clickable span that shows a toast.
        String text = getResources().getString(R.string.user_service_protocol_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each bracket holds one character, so the pattern matches only that exact six-character
        // sequence.
        Pattern pattern = Pattern.compile("[用][户][服][务][协][议]");
        Matcher matcher = pattern.matcher(builder);
        while (matcher.find()) {
            //以下方法对含有指定字符串的内容添加点击事件，即文本上所有的“指定字符串”都可点击
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_button_text)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Toast.makeText(ForgetPwdActivity.this,"暂未开放",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The underline is removed after calling super, because super.updateDrawState
                    // turns the link underline on.
                    ds.setUnderlineText(false);//去掉下划线
                    ds.setColor(getResources().getColor(R.color.red_button_text));  //设置颜色
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        //设置TextView内容
        forgetUserServiceProtocolTv.setText(builder);
        //注意：需要添加TextView的Movement事件
        forgetUserServiceProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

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
        // Cancelling stops pending onTick and onFinish calls from updating the link after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Called by the binding class for these four ids, after it has debounced repeated taps.
     */
    @OnClick({R.id.forget_user_service_protocol_tv, R.id.forget_close_iv, R.id.forget_send_code_tv, R.id.forget_submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_user_service_protocol_tv:
                startActivity(new Intent(ForgetPwdActivity.this, UserProtocalActivity.class));
                break;
            case R.id.forget_close_iv:
                finish();
                break;
            case R.id.forget_send_code_tv:
                if (TextUtils.isEmpty(forgetPwdMobile.getText().toString().trim()) || !Pattern.matches(regex, forgetPwdMobile.getText().toString().trim())) {
                    Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is sent before the countdown starts, and the countdown runs whatever
                // the request's outcome, so a failed send still locks the link for 60 seconds.
                getSMScode();
                // Counts down 60000 ms in total and ticks every 1000 ms.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        forgetSendCodeTv.setEnabled(false);
                        // l is the remaining time in milliseconds, and integer division floors it;
                        // for example, 59400 shows as "59".
                        forgetSendCodeTv.setText(l / 1000 + "s后重新发送");
                        forgetSendCodeTv.setTextColor(getResources().getColor(R.color.gray_666666));
                    }

                    @Override
                    public void onFinish() {
                        // Restores the enabled state, label and red colour that onTick changed.
                        forgetSendCodeTv.setEnabled(true);
                        forgetSendCodeTv.setText(getResources().getString(R.string.send_verification_code));
                        forgetSendCodeTv.setTextColor(getResources().getColor(R.color.red_button_text));
                    }
                };
                countDownTimer.start();
                break;
            case R.id.forget_submit_bt:
                // Checks again here because the button's enabled state comes from looser rules,
                // such as untrimmed lengths and a different phone test.
                if (checkParams()) {
                    if ("forget".equals(type)){
                        resetPwd();
                    }else {
                        register();
                    }
                }
                break;
        }
    }

    /**
     * 重置密码
     */
    private void resetPwd() {
        // Argument order is mobile, password, code; the Retrofit observable does no request until
        // RtHttp subscribes to it.
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .modifyOrResetPwd(forgetPwdMobile.getText().toString().trim(),
                        forgetPwdEt.getText().toString().trim(),
                        forgetSmscodeEt.getText().toString().trim());
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> response) {
                        // Only onNext is handled here, so on success the server message is shown
                        // and the screen closes; other outcomes are left to ApiSubscriber.
                        Toast.makeText(ForgetPwdActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * 注册
     */
    private void register() {
        // Argument order here is mobile, code, password, unlike resetPwd's mobile, password, code.
        Observable<ResponseEntity<UserBean>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .register(forgetPwdMobile.getText().toString().trim(),
                        forgetSmscodeEt.getText().toString().trim(),
                        forgetPwdEt.getText().toString().trim());
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<UserBean>>() {
                    @Override
                    public void onNext(ResponseEntity<UserBean> response) {
                        UserBean bean=response.getData();
                        // The id, head, mobile and token are saved to the "user" prefs before
                        // leaving, so later reads such as onCreate's pre-fill find them.
                        Sp.getSp("user").putInt("id",bean.getId()).put("head",bean.getHead()).put("mobile",bean.getMobile()).put("token",bean.getToken());
                        // Passes "nothird" and the typed number on to the profile-completion
                        // screen.
                        startActivity(new Intent(ForgetPwdActivity.this,CompleteInfoActivity.class).putExtra("type","nothird").putExtra("mobile",forgetPwdMobile.getText().toString().trim()));
                        finish();
                    }
                }));
    }


    /**
     * 获取短信验证码
     */
    private void getSMScode() {

        UserApi api = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class);
        Observable<ResponseEntity<Object>> observable;
        // Chooses the code endpoint by the same "forget" test that submit uses, so the code comes
        // from the flow that will consume it.
        if ("forget".equals(type)){
            observable = api.getPwdCode(forgetPwdMobile.getText().toString().trim());
        }else {
            observable = api.getRegisterCode(forgetPwdMobile.getText().toString().trim());
        }
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> response) {
                        Toast.makeText(ForgetPwdActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 校验输入参数
     */
    private boolean checkParams() {

        // Fields are checked in the order mobile, code, password, and only the first failure is
        // toasted.
        if (TextUtils.isEmpty(forgetPwdMobile.getText().toString().trim()) || !Pattern.matches(regex, forgetPwdMobile.getText().toString().trim())) {
            Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(forgetSmscodeEt.getText().toString().trim())) {
            Toast.makeText(ForgetPwdActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Emptiness is tested on trimmed text but length on raw text; for example, six spaces fail
        // as empty, while "abcde " (6 characters) passes.
        if (TextUtils.isEmpty(forgetPwdEt.getText().toString().trim()) || forgetPwdEt.getText().toString().length() < 6) {
            Toast.makeText(ForgetPwdActivity.this, "密码不得少于六位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
