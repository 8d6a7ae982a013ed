/*
 * Collects a nickname, sex and avatar from a user arriving either from a third-party login or from
 * registration. onCreate reads the "type" extra. For "third" it shows the mobile and SMS-code
 * section and prefills from a SuperWxBean passed in a bundle; otherwise it shows the mobile number
 * from the intent or from the "user" Sp store. Avatars are uploaded to Qiniu with a token fetched
 * at startup. The uploaded key, kept in localAvator, is sent as the head on submit. Confirm runs
 * checkNickUnique then thirdCompleteInfo for third-party users, or completeInfo then
 * completeUserInfo for registered users.
 */
package com.example.lenovo.weart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseActivity;
import com.example.lenovo.weart.base.BaseImageStatusActivity;
import com.example.lenovo.weart.bean.SuperWxBean;
import com.example.lenovo.weart.bean.ThirdBindBean;
import com.example.lenovo.weart.bean.UpdateUserInfoBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.utils.Utils;
import com.jaeger.library.StatusBarUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.Observable;

/**
 * The initVariables, initViews and loadData hooks are left empty, so all setup happens in onCreate
 * and the click and result callbacks.
 */
public class CompleteInfoActivity extends BaseImageStatusActivity {

    /**
     * Exactly eleven digits with a leading 1: "12345678901" matches, while the ten-digit
     * "1234567890" and the eleven-digit "22345678901" do not.
     */
    private static final String regex = "^[1]\\d{10}$";
    @BindView(R.id.ci_back_iv)
    ImageView ciBackIv;
    @BindView(R.id.ci_enter_bt)
    Button ciEnterBt;
    @BindView(R.id.ci_user_mobile)
    TextView ciUserMobile;
    @BindView(R.id.ci_sex_male)
    Button ciSexMale;
    @BindView(R.id.ci_sex_famale)
    Button ciSexFamale;
    @BindView(R.id.ci_nick)
    EditText ciNick;
    @BindView(R.id.ci_mobile)
    EditText ciMobile;
    @BindView(R.id.ci_smscode_et)
    EditText ciSmscodeEt;
    @BindView(R.id.ci_send_code_tv)
    TextView ciSendCodeTv;
    @BindView(R.id.ci_select_avator)
    CircleImageView ciSelectAvator;
    @BindView(R.id.select_avator_tv)
    TextView selectAvatorTv;
    @BindView(R.id.third_login_ll)
    LinearLayout thirdLoginLl;
    @BindView(R.id.no_third_ll)
    LinearLayout noThirdLl;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.touch_parent)
    RelativeLayout touchParent;
    /**
     * Must match the request code checked in onActivityResult, or a picked image is reported as no
     * data.
     */
    private final int REQUEST_CODE_SELECT = 1001;
    /**
     * Zero means no sex chosen yet, and confirm rejects it; the buttons set 1 for male and 2 for
     * female.
     */
    private final int DEFAULT_SEX = 0;
    private int sex;
    private String registerMobile;
    private String type;// 传递 third 标记为第三方登录跳转过来,其他标记为从注册页面过来
    /**
     * Stays null if the bundle or its "user_data" entry is missing, in which case nothing is
     * prefilled.
     */
    private SuperWxBean user_data;
    private Bundle bundle;
    /**
     * Filled asynchronously by getUploadToken, so it is empty until the first response arrives;
     * both upload paths check it before uploading.
     */
    private String uploadToken;

    /**
     * Holds the Qiniu key of the last successful upload; while empty, submissions fall back to the
     * existing head URL.
     */
    private String localAvator;
    private MyBroadcastReceiver receiver;
    /**
     * Only the most recent timer is kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, contentLayout);
        //放大点击事件的响应范围
        touchParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                //获取ciBackIv的点击范围
                ciBackIv.getHitRect(rect);
                // Grows the hit area by 50 pixels on each side, so a 40x40 icon becomes a 140x140
                // touch target. The work is posted so that layout has run and getHitRect returns
                // real bounds instead of an empty rect.
                rect.top -= 50;
                rect.left -= 50;
                rect.right += 50;
                rect.bottom += 50;
                // The delegate must be set on the parent, because the parent forwards touches that
                // land inside rect to ciBackIv.
                TouchDelegate delegate = new TouchDelegate(rect, ciBackIv);
                ((View) ciBackIv.getParent()).setTouchDelegate(delegate);
            }
        });
        type = getIntent().getStringExtra("type");
        sex = DEFAULT_SEX;
        // Requested at once so a token is likely to be ready before the first avatar upload needs
        // it.
        getUploadToken("");
        if ("third".equals(type)) {// 三方登录过来
            thirdLoginLl.setVisibility(View.VISIBLE);
            noThirdLl.setVisibility(View.GONE);
            bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                // The bundle entry must be a SuperWxBean; the cast would fail on any other
                // serializable type.
                user_data = (SuperWxBean) bundle.getSerializable("user_data");
            }
            if (user_data != null) {
                initThirdData();
            }
        } else {
            registerMobile = getIntent().getStringExtra("mobile");
            thirdLoginLl.setVisibility(View.GONE);
            noThirdLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(registerMobile)) {
                ciUserMobile.setText(registerMobile);
            } else {
                // Used when the intent carried no mobile number, so the number saved in the "user"
                // store is shown instead.
                String mobile = Sp.getSp("user").get("mobile");
                ciUserMobile.setText(mobile);
            }
            // In the registration path the avatar preview starts from the head already saved in
            // the "user" store.
            GlideHelper.setDefaultAvatorImage(Sp.getSp("user").get("head"), ciSelectAvator);
        }
        //准备接收广播返回的数据
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("rdys");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }


    /**
     * Must only be called with a non-null user_data. Any sex value other than 1, including 0,
     * selects female and sets sex to 2, so a prefilled third-party user always passes the sex
     * check.
     */
    private void initThirdData() {
        if (!TextUtils.isEmpty(user_data.getHead())) {
            GlideHelper.setDefaultAvatorImage(user_data.getHead(), ciSelectAvator);
            // Saves the third-party head URL locally under the name "thirdAvator" in addition to
            // showing it in the preview.
            saveImgAsLocal(user_data.getHead());
        }
        if (!TextUtils.isEmpty(user_data.getNickname())) {
            ciNick.setText(user_data.getNickname());
        }
        if (1 == user_data.getSex()) {
            ciSexMale.setBackgroundColor(getResources().getColor(R.color.blue_male_selected));
            ciSexFamale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
            sex = 1;
        } else {
            ciSexFamale.setBackgroundColor(getResources().getColor(R.color.red_button_text));
            ciSexMale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
            sex = 2;
        }
    }

    /**
     * Skips empty URLs, so nothing is saved when the third-party profile has no head.
     */
    private void saveImgAsLocal(String url) {
        if (!TextUtils.isEmpty(url)) {
            Utils.saveImgAsLocal(CompleteInfoActivity.this, "thirdAvator", url);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. Cancelling the timer stops onTick
        // and onFinish from touching views after the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Uploads a local file to Qiniu under the key "avator" + whole seconds + the stored mobile.
     * For example, 12345678 ms becomes "avator12345" followed by the mobile number. With no token,
     * it only requests one and does not retry the upload.
     */
    private void uploadThirdAvator(String save_loc) {
        if (!TextUtils.isEmpty(uploadToken)) {
            // 重新上传新头像
            Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone)
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(save_loc,
                    "avator" + String.valueOf(System.currentTimeMillis() / 1000) + Sp.getSp("user").get("mobile"),
                    uploadToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // On success the returned key replaces localAvator. On failure it
                            // shows a toast and fetches a new token, but the file is not uploaded
                            // again until another broadcast arrives.
                            if (info.isOK()) {
                                Log.e("qiniu", "Upload Success");
                                localAvator = key;
                            } else {
                                Log.e("qiniu", "Upload Fail" + info.toString());
                                Toast.makeText(CompleteInfoActivity.this, "头像上传失败,请重试", Toast.LENGTH_SHORT).show();
                                getUploadToken("");
                            }

                        }
                    }, null
            );

        } else {// 没有上传token时重新获取
            getUploadToken("");
        }
    }


    /**
     * Passes s straight to the token endpoint; every caller passes an empty string. Each response
     * overwrites the uploadToken field, and no waiting dialog is shown.
     */
    private void getUploadToken(String s) {
        UserApi userApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<String>> uploadToken = userApi.getUploadToken(s);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(uploadToken)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {

                    @Override
                    public void onNext(ResponseEntity<String> data) {
                        CompleteInfoActivity.this.uploadToken = data.getData();
                    }
                }));
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.ci_back_iv, R.id.ci_enter_bt, R.id.ci_sex_male, R.id.ci_sex_famale,
            R.id.ci_send_code_tv, R.id.ci_select_avator, R.id.select_avator_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ci_back_iv:// 返回
                finish();
                break;
            case R.id.ci_enter_bt:// 确认
                // Validation runs in order: nickname, then sex, then, for third-party users only,
                // both mobile and SMS code. The first failure shows a toast and stops.
                if (TextUtils.isEmpty(ciNick.getText().toString().trim())) {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (sex == DEFAULT_SEX) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("third".equals(type)) {
                    if (TextUtils.isEmpty(ciMobile.getText().toString().trim()) ||
                            TextUtils.isEmpty(ciSmscodeEt.getText().toString().trim())) {
                        Toast.makeText(this, "手机号或验证码不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Third-party submission first goes through the nickname check, which
                    // continues into thirdCompleteInfo.
                    checkNickUnique();

                } else {// 从注册页面过来
                    // Registration submission checks the nickname using the stored uid and token
                    // before updating the profile.
                    completeInfo();
                }
                break;
            case R.id.ci_sex_male:// 男
                ciSexMale.setBackgroundColor(getResources().getColor(R.color.blue_male_selected));
                ciSexFamale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
                // Selection is stored in sex and shown by recoloring both buttons, so exactly one
                // looks selected.
                sex = 1;
                break;
            case R.id.ci_sex_famale:// 女
                ciSexFamale.setBackgroundColor(getResources().getColor(R.color.red_button_text));
                ciSexMale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
                sex = 2;
                break;
            case R.id.ci_send_code_tv:// send sms validate code
                if (TextUtils.isEmpty(ciMobile.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The empty check above and this pattern check show the same toast; only an
                // eleven-digit number starting with 1 gets past them.
                if (!Pattern.matches(regex, ciMobile.getText().toString().trim())) {//11位且第一位是1
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The SMS request is sent before the countdown starts. The countdown keeps the
                // view disabled for 60 seconds, showing whole seconds left; for example, 45000 ms
                // remaining shows 45.
                getSMScode();
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        ciSendCodeTv.setEnabled(false);
                        ciSendCodeTv.setText((millisUntilFinished / 1000) + "s后重新发送");
                        ciSendCodeTv.setTextColor(getResources().getColor(R.color.gray_666666));
                    }

                    @Override
                    public void onFinish() {
                        // Re-enables sending and restores the original label and color once the 60
                        // seconds end.
                        ciSendCodeTv.setEnabled(true);
                        ciSendCodeTv.setText(getResources().getString(R.string.send_verification_code));
                        ciSendCodeTv.setTextColor(getResources().getColor(R.color.red_button_text));
                    }
                }.start();
                break;
            case R.id.ci_select_avator:// 头像
            case R.id.select_avator_tv:// 从相册选择
                // Both avatar views open the picker in single-select mode with a circular crop,
                // and the result comes back under REQUEST_CODE_SELECT.
                final Intent intent = new Intent(this, ImageGridActivity.class);
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
        }
    }

    /**
     * Sends the nickname as typed, the trimmed mobile and an empty token to the nickname check. On
     * a response it stops with a toast and finishes if the third-party openid is empty; otherwise
     * it proceeds to thirdCompleteInfo.
     */
    private void checkNickUnique() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", "");
        params.put("nickname", ciNick.getText().toString());
        params.put("mobile", ciMobile.getText().toString().trim());
        UserApi userApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<Object>> observable = userApi.checkNick(params);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {

                        if (TextUtils.isEmpty(user_data.getOpenid())) {
                            Toast.makeText(CompleteInfoActivity.this, "授权参数错误,请重试", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            thirdCompleteInfo();
                        }

                    }
                }));
    }

    /**
     * 昵称校验通过后向服务器提交三方登录用户的昵称等信息
     */
    private void thirdCompleteInfo() {
        UserApi userApi = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class);
        Map<String, Object> infos = new HashMap<>();
        infos.put("token", "");
        infos.put("mobile", ciMobile.getText().toString().trim());
        infos.put("verify", ciSmscodeEt.getText().toString().trim());
        // Prefers the freshly uploaded Qiniu key; without one it keeps the third-party head URL.
        String head = TextUtils.isEmpty(localAvator) ? user_data.getHead() : localAvator;
        infos.put("head", head);
        infos.put("nickname", ciNick.getText().toString());
        infos.put("sex", sex);
        infos.put(Sp.getSp("user").get("openid"), user_data.getOpenid());
        Observable<ResponseEntity<ThirdBindBean>> observable = userApi.thirdUpdateUserInfo(infos);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<ThirdBindBean>>() {
                    @Override
                    public void onNext(ResponseEntity<ThirdBindBean> data) {
                        // The returned account fields are written to the "user" store so later
                        // screens can read the id, token and bind flags.
                        ThirdBindBean bean = data.getData();
                        Sp.getSp("user").putInt("id", bean.getId()).
                                put("head", bean.getHead()).
                                put("mobile", bean.getMobile()).
                                put("token", bean.getToken()).
                                put("nickname", bean.getNickname()).
                                putInt("is_bind_wx", bean.getIs_bind_wx()).
                                putInt("is_bind_ali", bean.getIs_bind_ali()).
                                putInt("is_bind_qq", bean.getIs_bind_qq())
                                .put("masterpic", bean.getMaster_pic());
                        // NEW_TASK together with CLEAR_TASK starts MainActivity as the only
                        // activity in a fresh task; BaseActivity.finishAll is then called as well.
                        startActivity(new Intent(CompleteInfoActivity.this, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        BaseActivity.finishAll();
                    }

                }));

    }

    /**
     * Sends the nickname with the stored uid and token to the same checkNick endpoint used by the
     * third-party path. On a response it submits the trimmed nickname through completeUserInfo.
     */
    private void completeInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", ciNick.getText().toString());
        params.put("uid", Sp.getSp("user").getInt("id"));
        params.put("token", Sp.getSp("user").get("token"));
        UserApi userApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<Object>> observable = userApi.checkNick(params);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {
                        completeUserInfo(ciNick.getText().toString().trim());
                    }
                }));
    }

    private void completeUserInfo(String name) {
        // Falls back to the stored head when no new avatar was uploaded, so an untouched avatar
        // keeps its current value.
        String head = TextUtils.isEmpty(localAvator) ? Sp.getSp("user").get("head") : localAvator;
        UserApi userApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<UpdateUserInfoBean>> observable = userApi.completeUserInfo(Sp.getSp("user").get("token"),
                head,
                sex,
                name,
                Sp.getSp("user").getInt("id"));
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<UpdateUserInfoBean>>() {
                    @Override
                    public void onNext(ResponseEntity<UpdateUserInfoBean> data) {
                        // After a successful update the user is sent to LoginActivity, and this
                        // screen is finished.
                        startActivity(new Intent(CompleteInfoActivity.this, LoginActivity.class));
                        finish();
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's result code are handled. Within those, missing data
        // or another request code shows a no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // 头像选取
                ArrayList<ImageItem> avators = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (avators != null && avators.size() > 0) {// 选中了头像
                    // The preview shows the picked image before the upload finishes. If the upload
                    // fails, the preview keeps the new image while localAvator keeps its previous
                    // value.
                    GlideHelper.setDefaultAvatorImage(avators.get(0).path, ciSelectAvator);
                    if (!TextUtils.isEmpty(uploadToken)) {
                        // 重新上传新头像
                        Configuration config = new Configuration.Builder()
                                .zone(AutoZone.autoZone)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // Uses the same key scheme as uploadThirdAvator: "avator", whole seconds,
                        // then the stored mobile.
                        uploadManager.put(avators.get(0).path,
                                "avator" + String.valueOf(System.currentTimeMillis() / 1000) + Sp.getSp("user").get("mobile"),
                                uploadToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            Log.e("qiniu", "Upload Success");
                                            localAvator = key;
                                        } else {
                                            Log.e("qiniu", "Upload Fail" + info.toString());
                                            Toast.makeText(CompleteInfoActivity.this, "头像上传失败,请重试", Toast.LENGTH_SHORT).show();
                                            getUploadToken("");
                                        }

                                    }
                                }, null
                        );
                    } else {// 没有上传token时重新获取
                        // Without a token the picked image is not uploaded, so the user must pick
                        // again once the new token arrives.
                        Toast.makeText(this, "头像上传失败,请重试", Toast.LENGTH_SHORT).show();
                        getUploadToken("");
                    }
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取sms验证码
     */
    private void getSMScode() {
        // Requests a code for the trimmed mobile from the thirdSms endpoint, and a toast confirms
        // when a response arrives.
        UserApi userApi = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class);
        Observable<ResponseEntity<Object>> smsObservable = userApi.thirdSms(ciMobile.getText().toString().trim());
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(smsObservable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {
                        Toast.makeText(CompleteInfoActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads "progress" with a default of 0. It reacts only to exactly 100 together with a non-null
     * "save_loc", which it passes to uploadThirdAvator.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int progressIndex = intent.getIntExtra("progress", 0);
            String save_loc = intent.getStringExtra("save_loc");
            if (100 == progressIndex && save_loc != null) {
                uploadThirdAvator(save_loc);
            }
        }
    }

}
