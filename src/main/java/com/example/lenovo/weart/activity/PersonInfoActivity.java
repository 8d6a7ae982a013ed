/*
 * Lets the signed-in user edit their profile: it shows the avatar, nickname and sex cached in the
 * "user" Sp store, uploads a newly picked avatar through Qiniu, and saves the changes to the
 * server. On create it fetches an upload token into uploadToken, which onActivityResult needs
 * before it can upload a picked image. A successful upload stores the key in avator, and the sex
 * buttons set sex; saveUserInfo sends both values later. Saving runs in two steps: checkNickUnique
 * must reach its onNext before saveUserInfo is called, and saveUserInfo then writes the server's
 * returned fields back into the store.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.UpdateUserInfoBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;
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

import org.json.JSONObject;

import rx.Observable;

public class PersonInfoActivity extends BaseGrayStatusActivity {

    /**
     * Request code passed to startActivityForResult when opening the image picker, and checked
     * again in onActivityResult.
     */
    private static final int REQUEST_CODE_SELEC_AVATOR = 101;
    @BindView(R.id.personInfo_back)
    ImageView personInfoBack;
    @BindView(R.id.person_avator)
    CircleImageView personAvator;
    @BindView(R.id.upload_avator_tv)
    TextView uploadAvatorTv;
    @BindView(R.id.personInfo_tip)
    TextView personInfoTip;
    @BindView(R.id.personInfo_nick)
    EditText personInfoNick;
    @BindView(R.id.personInfo_clear)
    ImageView personInfoClear;
    @BindView(R.id.sex_male)
    Button sexMale;
    @BindView(R.id.sex_famale)
    Button sexFamale;
    @BindView(R.id.perosnInfo_save_bt)
    Button perosnInfoSaveBt;
    @BindView(R.id.personInfo_enter_artist)
    Button personInfoEnterArtist;
    /**
     * Read from the "type" extra. A value of 0 hides the tip and the artist button. A value of 1
     * shows the artist button only when the stored cert is 1. Any other value, including the
     * default -1 when the extra is missing, starts SplashActivity.
     */
    private int type;
    /**
     * Stays null until getUploadToken's response arrives. While it is empty, onActivityResult
     * skips the upload and requests a new token.
     */
    private String uploadToken;
    /**
     * Set to 1 by the male button and to 2 by the female button. Any value other than 1 loaded
     * from the store gets the female styling. saveUserInfo sends the value as it is.
     */
    private int sex;

    /**
     * Holds the key of the last successful upload. It stays empty otherwise, so saving without a
     * new picture sends an empty avatar.
     */
    private String avator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            personInfoTip.setVisibility(View.GONE);
            personInfoEnterArtist.setVisibility(View.GONE);
        } else if (1 == type) {
            if (1 != Sp.getSp("user").getInt("cert")) {
                personInfoEnterArtist.setVisibility(View.GONE);
            }
        } else {
            // NEW_TASK together with CLEAR_TASK replaces this task with the splash screen, but the
            // rest of onCreate still runs afterwards.
            startActivity(new Intent(this, SplashActivity.class).setFlags(Intent
                    .FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }

        //渲染个人信息
        GlideHelper.setImage(Sp.getSp("user").get("head"), personAvator);
        personInfoNick.setText(Sp.getSp("user").get("nickname"));
        sex = Sp.getSp("user").getInt("sex");
        // Reset on each create, so an upload left from a previous instance is never sent.
        avator = "";    //初始化头像地址
        if (1 == sex) {
            sexMale.setBackgroundColor(getResources().getColor(R.color.blue_male_selected));
            sexFamale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
        } else {
            sexFamale.setBackgroundColor(getResources().getColor(R.color.red_button_text));
            sexMale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
        }
        // The token is fetched up front so that picking an avatar can upload straight away without
        // waiting for another request.
        getUploadToken(Sp.getSp("user").get("token"));
    }


    /**
     * Builds the UserApi call with the session token and, in onNext, stores the returned data as
     * uploadToken. A null session token shows a login prompt instead and leaves uploadToken
     * unchanged. Both upload-failure paths call this again to refresh the token.
     */
    private void getUploadToken(String token) {
        if (token != null) {
            Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).getUploadToken(token);
            RtHttp.with(this)
                    .setShowWaitingDialog(false)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> entity) {
                            uploadToken = entity.getData();
                        }
                    }));
        } else {
            Toast.makeText(this, "请登录后上传", Toast.LENGTH_SHORT).show();
        }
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


    /**
     * Handles every bound click by switching on the view id. The avatar image and its text share
     * the picker path. The sex buttons only recolour themselves and change the local sex; nothing
     * reaches the server until the save button is pressed.
     */
    @OnClick({R.id.personInfo_back, R.id.person_avator, R.id.personInfo_enter_artist, R.id.personInfo_clear, R.id.upload_avator_tv, R.id.sex_male, R.id.sex_famale, R.id.perosnInfo_save_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personInfo_back:
                finish();
                break;
            case R.id.person_avator:
            case R.id.upload_avator_tv:
                Intent intent1 = new Intent(PersonInfoActivity.this, ImageGridActivity.class);
                // The ImagePicker singleton is shared, so single selection and circular cropping
                // are set each time, just before the grid is launched.
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setStyle(CropImageView.Style.CIRCLE);
                startActivityForResult(intent1, REQUEST_CODE_SELEC_AVATOR);
                break;
            case R.id.sex_male:
                sexMale.setBackgroundColor(getResources().getColor(R.color.blue_male_selected));
                sexFamale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
                sex = 1;
                break;
            case R.id.sex_famale:
                sexFamale.setBackgroundColor(getResources().getColor(R.color.red_button_text));
                sexMale.setBackgroundColor(getResources().getColor(R.color.gray_button_bg));
                sex = 2;
                break;
            case R.id.perosnInfo_save_bt:
                // The nickname is trimmed first, so a value made only of spaces, such as "  ",
                // counts as empty and is rejected.
                if (!TextUtils.isEmpty(personInfoNick.getText().toString().trim())) {
                    checkNickUnique();
                } else {
                    Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.personInfo_enter_artist:
                Intent intent = new Intent(PersonInfoActivity.this, ArtistDetailActivity.class).putExtra("type", "special");
                startActivity(intent);
                break;
            case R.id.personInfo_clear:
                personInfoNick.setText("");
                break;
        }
    }

    /**
     * Sends the trimmed nickname, the user id and the token to checkNick. saveUserInfo is reached
     * only from this onNext, so the profile is saved only after the check returns successfully.
     */
    private void checkNickUnique() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("nickname", personInfoNick.getText().toString().trim());
        param.put("uid", Sp.getSp("user").getInt("id"));
        param.put("token", Sp.getSp("user").get("token"));
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).checkNick(param);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        saveUserInfo();
                    }
                }));
    }

    /**
     * Sends the token, avator, sex, trimmed nickname and id. On success it writes head, mobile,
     * token, sex and nickname from the response back into the "user" store. This matters because
     * onCreate and the other methods read those store values, so the next visit shows the saved
     * data.
     */
    private void saveUserInfo() {
        Observable<ResponseEntity<UpdateUserInfoBean>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).completeUserInfo(Sp.getSp("user").get("token"), avator, sex, personInfoNick.getText().toString().trim(),
                Sp.getSp("user").getInt("id"));
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<UpdateUserInfoBean>>() {
                    @Override
                    public void onNext(ResponseEntity<UpdateUserInfoBean> entity) {
                        UpdateUserInfoBean bean = entity.getData();
                        Toast.makeText(PersonInfoActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                        Sp.getSp("user")
                                .put("head", bean.getHead())
                                .put("mobile", bean.getMobile())
                                .put("token", bean.getToken())
                                .putInt("sex", bean.getSex())
                                .put("nickname",bean.getNickname());
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled. Any other result code, such as a cancel,
        // returns without any message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELEC_AVATOR) {
                // Multi mode is off, so only the first item is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // The local file is previewed immediately, before the upload finishes. avator
                    // changes only once the upload succeeds.
                    GlideHelper.setImage(images.get(0).path, personAvator);
                    if (!TextUtils.isEmpty(uploadToken)) {
                        Configuration config = new Configuration.Builder()
                                .zone(AutoZone.autoZone)
                                .build();
                        UploadManager uploadManager = new UploadManager(config);
                        // The key is "avator", then the current time in whole seconds, then the
                        // stored mobile. Two uploads by the same user within the same second
                        // therefore produce the same key.
                        String key = "avator" + System.currentTimeMillis() / 1000 + Sp.getSp("user").get("mobile");
                        uploadManager.put(images.get(0).path, key, uploadToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // On success the key becomes avator. On failure a toast is shown
                                // and a new token is requested, while avator keeps its previous
                                // value.
                                if (info.isOK()) {
                                    Log.e("qiniu", "Upload Success");
                                    avator = key;
                                } else {
                                    Log.e("qiniu", "Upload Fail" + info.toString());
                                    Toast.makeText(PersonInfoActivity.this, "头像上传失败,请重试", Toast
                                            .LENGTH_SHORT).show();
                                    getUploadToken(Sp.getSp("user").get("token"));
                                }
                            }
                        }, null);
                    } else {
                        Toast.makeText(PersonInfoActivity.this, "头像上传失败,请重试", Toast.LENGTH_SHORT)
                                .show();
                        // No token is available yet, so one is requested; the user has to pick the
                        // image again afterwards.
                        getUploadToken(Sp.getSp("user").get("token"));
                    }
                }
            } else {
                // Reached when the picker returns its result code but the data is null or the
                // request code is a different one.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
