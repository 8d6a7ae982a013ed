/*
 * Collects an artist's identity certification form, fills it from a CertFailBean when one arrives
 * as the "data" extra, and takes the city, aptitudes, creation fields, work showcase and award
 * details back from child screens under request codes 100 to 104. Submitting runs a fixed chain:
 * checkParams, then an upload-token request, then work images sent to Qiniu, then award images,
 * then commitCert posting the form with the collected storage keys. The key lists, the success
 * counter i and flagSize are shared by the two upload stages. Each stage starts the next only once
 * its own count is met.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.CertFailBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.utils.Utils;
import com.lzy.imagepicker.bean.ImageItem;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * Extends the gray-status base activity but does its setup in onCreate; the three base hooks below
 * are left empty.
 */
public class IdentityCertificationActivity extends BaseGrayStatusActivity {
    @BindView(R.id.artist_cert_name)
    EditText artistCertName;
    @BindView(R.id.artist_cert_id)
    EditText artistCertId;
    @BindView(R.id.artist_cert_living_city)
    TextView artistCertLivingCity;
    @BindView(R.id.cert_aptitude_tv)
    TextView certAptitudeTv;
    @BindView(R.id.cert_work_show_tv)
    TextView certWorkShowTv;
    @BindView(R.id.cert_design_tv)
    TextView certDesignTv;
    @BindView(R.id.cert_awards_tv)
    TextView certAwardsTv;
    @BindView(R.id.aritist_cert_company)
    EditText aritistCertCompany;
    @BindView(R.id.artist_cert_school)
    EditText artistCertSchool;
    /**
     * Aptitude ids picked on ArtistAptitudeActivity; filled from result 101 or from the prefill
     * bean, and sent to artistCert as its own list.
     */
    private ArrayList<Integer> artistAptitudeList = new ArrayList<>();
    private ArrayList<Integer> createFieldList = new ArrayList<>();
    /**
     * Only element 0 of the work type list is read when submitting, so commitCert needs it to be
     * non-empty.
     */
    private ArrayList<Integer> workTypeList = new ArrayList<>();
    /**
     * Image paths starting with "http" are already in storage and are not uploaded again; any
     * other path is uploaded.
     */
    private ArrayList<ImageItem> workImgList = new ArrayList<>();
    private ArrayList<ImageItem> prizeImg = new ArrayList<>();
    private String workName;
    private int workTime;
    private String workIntro;
    private String prizeName;
    private int prizeTime;
    private String prizeIntro;
    private String uploadToken;
    /**
     * Storage keys in the same order as workImgList: each slot starts as "" and is overwritten by
     * the reused or uploaded key at that index.
     */
    private List<String> workImgKeyList = new ArrayList<>();
    private List<String> prizeImgKeyList = new ArrayList<>();
    /**
     * Counts successful uploads in the stage that is running; reset to 0 when each stage starts.
     */
    private int i;
    /**
     * Number of uploads the current stage still waits on: the list size minus the images whose
     * keys were reused.
     */
    private int flagSize;
    @BindView(R.id.artisit_cert_style)
    EditText artisitCertStyle;
    private String city;
    /**
     * The four flags below are the gates checkParams reads; they are set by the prefill and by
     * onActivityResult.
     */
    private boolean cityBoolean;
    private boolean aptitudeBoolean;
    private boolean createFieldBoolean;
    private boolean workShowBoolean;
    @BindView(R.id.artist_cert_living_city_enter)
    LinearLayout artistCertLivingCityEnter;
    @BindView(R.id.cert_aptitude_enter)
    LinearLayout certAptitudeEnter;
    @BindView(R.id.cert_design_enter)
    LinearLayout certDesignEnter;
    @BindView(R.id.cert_workshow_enter)
    LinearLayout certWorkshowEnter;
    @BindView(R.id.cert_awards_enter)
    LinearLayout certAwardsEnter;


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
        setContentView(R.layout.activity_identity_certification);
        ButterKnife.bind(this);
        // A bean is present only when the caller passes one, so a plain launch opens an empty
        // form.
        CertFailBean data = (CertFailBean) getIntent().getSerializableExtra("data");
        if (null != data) {
            coverView(data);
        }

    }

    /**
     * Prefills every field and selection from the bean and sets the gate flags, so a resubmitted
     * form can pass checkParams without reopening the child screens. Integer.parseInt needs
     * numeric strings for the ids, work time, work style and award time.
     */
    private void coverView(CertFailBean certFailBean) {
        artistCertName.setText(certFailBean.getTruename() == null ? "" : certFailBean.getTruename());
        artistCertId.setText(certFailBean.getIdentity_card() == null ? "" : certFailBean.getIdentity_card());
        aritistCertCompany.setText(certFailBean.getWork_room() == null ? "" : certFailBean.getWork_room());
        artistCertSchool.setText(certFailBean.getAcademy() == null ? "" : certFailBean.getAcademy());

        artisitCertStyle.setText(certFailBean.getStyle() == null ? "" : certFailBean.getStyle());//艺术风格
        artistCertLivingCity.setText(certFailBean.getCity() == null ? "" : certFailBean.getCity());

        city = certFailBean.getCity();
        // A null or empty city leaves the city gate closed, so the user must pick a city before
        // submitting.
        cityBoolean = !TextUtils.isEmpty(city);

        //艺术资质
        for (String s : certFailBean.getIntelligence()) {
            artistAptitudeList.add(Integer.parseInt(s));
        }
        certAptitudeTv.setText("已选择");
        aptitudeBoolean = artistAptitudeList.size() > 0;
//创作领域
        List<String> createFields = certFailBean.getDomain();
        for (String field : createFields) {
            createFieldList.add(Integer.parseInt(field));
        }
        if (createFields != null && createFields.size() > 0) {
            certDesignTv.setText("已选择");
            createFieldBoolean = true;
        }
//作品展示
        workName = certFailBean.getWork_name();
        // The work time and the single work style are stored the same way onActivityResult stores
        // them for request 103, so WorkShowActivity gets them back through its cover bundle.
        workTime =Integer.parseInt( certFailBean.getWork_time());
        workTypeList.add(Integer.parseInt( certFailBean.getWork_style()));
        workIntro = certFailBean.getWork_detail();

        List<String> work_img = certFailBean.getWork_img();
        for (String s : work_img) {
            // Server image URLs are wrapped as ImageItems; their "http" prefix later tells the
            // upload stages to reuse the key instead of uploading again.
            ImageItem imageItem = new ImageItem();
            imageItem.path = s;
            workImgList.add(imageItem);
        }
        certWorkShowTv.setText("已完善");
        // The work showcase counts as complete once the bean is loaded, whatever it holds.
        workShowBoolean = true;

        prizeName = certFailBean.getAward_name();
        // A prize time of 0 is sent as "" by commitCert, so the prefill keeps the same convention.
        prizeTime = Integer.parseInt( certFailBean.getAward_time());
        prizeIntro = certFailBean.getAward_detail();

        List<String> award_img = certFailBean.getAward_img();
        for (String s : award_img) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = s;
            prizeImg.add(imageItem);
        }

    }


    @OnClick({R.id.artist_cert_living_city, R.id.artist_cert_living_city_enter,
            R.id.cert_aptitude_enter, R.id.cert_design_enter, R.id.cert_workshow_enter, R.id.cert_awards_enter, R.id.ic_commit_tv,
            R.id.artist_certificate_back, R.id.artist_certificate_jump})
    public void onViewClicked(View view) {
        // Each child screen is opened with its own request code (100 city, 101 aptitude, 102
        // field, 103 work, 104 award), and onActivityResult sorts the results by that code.
        switch (view.getId()) {
            case R.id.artist_certificate_back:
                finish();
                break;
            case R.id.artist_certificate_jump:
                finish();
                break;
            case R.id.artist_cert_living_city: //居住地
            case R.id.artist_cert_living_city_enter://居住地
                startActivityForResult(new Intent(this, CitySelectActivity.class), 100);
                break;
            case R.id.cert_aptitude_enter://从艺资质
                Intent intent = new Intent(this, ArtistAptitudeActivity.class);
                // The current aptitude list is passed only when it is non-empty, so the child
                // screen opens with those items already picked; the creation-field screen below
                // gets no prior selection.
                if (artistAptitudeList.size() > 0) {
                    intent.putIntegerArrayListExtra("aptitude", artistAptitudeList);
                }

                startActivityForResult(intent, 101);
                break;
            case R.id.cert_design_enter://创作领域
                Intent intentDesignField = new Intent(this, CreateFieldActivity.class);
                startActivityForResult(intentDesignField, 102);
                break;
            case R.id.cert_workshow_enter://作品展示
                Intent intentWorkShow = new Intent(this, WorkShowActivity.class);
                // The current work values go back to WorkShowActivity under "coverBundle"; its
                // result comes back under "bundle".
                Bundle bundleWorkShow = new Bundle();
                bundleWorkShow.putString("name", workName);
                bundleWorkShow.putInt("time", workTime);
                bundleWorkShow.putIntegerArrayList("type", workTypeList);
                bundleWorkShow.putString("intro", workIntro);
                bundleWorkShow.putParcelableArrayList("imgList", workImgList);
                intentWorkShow.putExtra("coverBundle", bundleWorkShow);
                startActivityForResult(intentWorkShow, 103);
                break;
            case R.id.cert_awards_enter://获奖信息
                Intent intentAwards = new Intent(this, WinAwardActivity.class);
                Bundle bundleAwards = new Bundle();
                bundleAwards.putString("name", prizeName);
                bundleAwards.putInt("time", prizeTime);
                bundleAwards.putString("prizeIntro", prizeIntro);
                bundleAwards.putParcelableArrayList("prizeImg", prizeImg);
                intentAwards.putExtra("coverBundle", bundleAwards);
                startActivityForResult(intentAwards, 104);
                break;
            case R.id.ic_commit_tv://提交申请
                // Submitting also needs at least one work or award image. When checkParams passes
                // but both lists are empty, the tap does nothing and shows no message.
                if (checkParams() && ((workImgList != null && workImgList.size() > 0) || (prizeImg != null && prizeImg.size() > 0))) {
                    getUploadToken(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
                }

                break;
        }
    }

    //获取上传凭证
    private void getUploadToken(String token) {

        // With no stored token the chain stops here, before any upload.
        if (token != null) {
            Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(IdentityCertificationActivity.this).build()
                    .getRetrofit().create(UserApi.class).getUploadToken(token);
            RtHttp.with(IdentityCertificationActivity.this).setShowWaitingDialog(false)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> response) {
                            // The token is stored in a field because both upload stages and any
                            // retry read it.
                            uploadToken = response.getData();
                            uploadWorkImage();
                        }
                    }, new ApiSubscriber.SubscriberSpecialHandler() {
                        @Override
                        public void specialHandler(String message) {
                            Toast.makeText(IdentityCertificationActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            Toast.makeText(IdentityCertificationActivity.this, "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadWorkImage() {
        // An empty token gives a toast and a new token request, which calls back into this method.
        if (!TextUtils.isEmpty(uploadToken)) {
            final Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone).build();
            UploadManager upMgr = new UploadManager(config);
            // Clearing first matters because a retry after a new token reuses the same key list,
            // and the success counter of an earlier try starts again from 0.
            workImgKeyList.clear();
            i = 0;
            flagSize = workImgList.size();
            // The loop variable shadows the field i, which is why the callbacks name the counter
            // with the class prefix.
            for (int i = 0; i < workImgList.size(); i++) {
                final ImageItem imageItem = workImgList.get(i);
                final int index = i;
                workImgKeyList.add("");
                if (imageItem.path.startsWith("http")) {
                    // already uploaded: reuse the existing key
                    String[] images = imageItem.path.split(Novate.mediaUrl(IdentityCertificationActivity.this));
                    Log.e("http-img", imageItem.path + "---" + images[0] + "===" + images[1]);
                    workImgKeyList.set(index, images[1]);
                    // Reused keys lower the target instead of raising the counter. With three
                    // images where the first is an http path, flagSize drops from 3 to 2, and the
                    // next stage starts when the second successful upload brings i to 2.
                    flagSize--;
                    // When every image is reused, flagSize reaches 0 here and the chain moves on
                    // inside the loop, since no callback will arrive.
                    if (flagSize == 0) {
                        if (prizeImg.size() > 0) {
                            uploadPrizeImg();
                        } else {
                            commitCert();
                        }
                    }

                } else {
                    // Inside the callbacks, IdentityCertificationActivity.this.i is the
                    // success-counter field, not the loop variable i that shadows it. The key
                    // joins the user id, the image's position plus one and the current millisecond
                    // time with no separator, so id 42 at position 0 gives "421" followed by the
                    // milliseconds, and images put in the same millisecond keep their own keys.
                    String key = String.valueOf(Sp.getSp("user").getInt("id")) + (index + 1) + String.valueOf(System.currentTimeMillis());
                    UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                workImgKeyList.set(index, key);
                                IdentityCertificationActivity.this.i++;
                                Log.e("qiniu", "Upload image Success" + IdentityCertificationActivity.this.i + "张" + String.valueOf(System.currentTimeMillis()));
                                if (IdentityCertificationActivity.this.i == flagSize) {
                                    if (prizeImg != null && prizeImg.size() > 0) {
                                        uploadPrizeImg();
                                    } else {
                                        commitCert();
                                    }
                                }
                            } else {
                                Log.e("qiniu", "Upload image Fail" + info.toString());
                                Toast.makeText(IdentityCertificationActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    };
                    upMgr.put(imageItem.path, key, uploadToken, upCompletionHandler, null);

                }
            }
            // An empty work list sets off no callbacks and no reuse, so this branch alone moves
            // the chain on.
            if (workImgList.size() == 0) {
                if (prizeImg != null && prizeImg.size() > 0) {
                    uploadPrizeImg();
                } else {
                    commitCert();
                }
            }

        } else {
            Toast.makeText(IdentityCertificationActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
            getUploadToken(Sp.getSp("user").get("token"));
        }
    }


    //上传获奖图片
    private void uploadPrizeImg() {
        // The counter and target are taken over from the finished work stage; resetting them first
        // keeps the work stage's count out of this one.
        i = 0;
        final Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone).build();

        UploadManager upMgr = new UploadManager(config);
        // Clearing keeps a resubmission from adding a second set of keys after the first.
        prizeImgKeyList.clear();
        flagSize = prizeImg.size();
        // As in the work stage, this loop i shadows the counter field.
        for (int i = 0; i < prizeImg.size(); i++) {
            final ImageItem imageItem = prizeImg.get(i);
            final int index = i;
            prizeImgKeyList.add("");
            if (imageItem.path.startsWith("http")) {
                // already uploaded: reuse the existing key
                String[] images = imageItem.path.split(Novate.mediaUrl(IdentityCertificationActivity.this));
                Log.e("http-img", imageItem.path + "---" + images[0] + "===" + images[1]);
                prizeImgKeyList.set(index, images[1]);
                flagSize--;
                // If every award image is reused, the form is posted from inside the loop.
                if (flagSize == 0) {
                    commitCert();
                }
            } else {
                // Built the same way as the work-image keys, but the user id comes from the "user"
                // store read through string literals.
                String key = String.valueOf(Sp.getSp("user").getInt("id")) + (index + 1) + String.valueOf(System.currentTimeMillis());
                UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            prizeImgKeyList.set(index, key);
                            IdentityCertificationActivity.this.i++;
                            Log.e("qiniu", "Upload image Success" + IdentityCertificationActivity.this.i + "张" + String.valueOf(System.currentTimeMillis()));
                            // The form is posted only when every new award image succeeded; one
                            // failure blocks the post until the user submits again.
                            if (IdentityCertificationActivity.this.i == flagSize) {
                                commitCert();
                            }
                        } else {
                            Log.e("qiniu", "Upload image Fail" + info.toString());
                            Toast.makeText(IdentityCertificationActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                };
                upMgr.put(imageItem.path, key, uploadToken, upCompletionHandler, null);
            }
        }
    }

    /**
     * Builds the form from the fields, the widgets and the stored session, then posts it with the
     * four id and key lists as separate arguments. On success it opens ArtistCertGuoduActivity and
     * closes this screen.
     */
    private void commitCert() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        params.put("truename", artistCertName.getText().toString().trim());
        params.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        params.put("identity_card", artistCertId.getText().toString().trim());
        params.put("city", city);
        params.put("work_time", workTime);
        // Reads element 0 without a size check, so a work type must be set by the prefill or by
        // result 103.
        params.put("work_style", workTypeList.get(0));

        // Optional text fields are trimmed and sent as "" when blank, so each key is always
        // present in the map.
        if (TextUtils.isEmpty(aritistCertCompany.getText().toString().trim())) {
            params.put("work_room", "");
        } else {
            params.put("work_room", aritistCertCompany.getText().toString().trim());
        }

        if (TextUtils.isEmpty(artisitCertStyle.getText().toString().trim())) {
            params.put("style", "");
        } else {
            params.put("style", artisitCertStyle.getText().toString().trim());
        }
        params.put("work_name", workName);
        if (TextUtils.isEmpty(workIntro)) {
            params.put("work_detail", "");
        } else {
            params.put("work_detail", workIntro);
        }
        params.put("award_name", prizeName == null ? "" : prizeName);
        // The autoboxed int 0 means no award time was picked and is sent as an empty string
        // instead of a number.
        params.put("award_time", prizeTime == 0 ? "" : prizeTime);
        params.put("award_detail", prizeIntro == null ? "" : prizeIntro);
        if (TextUtils.isEmpty(artistCertSchool.getText().toString().trim())) {
            params.put("academy", "");
        } else {
            params.put("academy", artistCertSchool.getText().toString().trim());
        }

        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(IdentityCertificationActivity.this).build().getRetrofit()
                .create(UserApi.class).artistCert(params, createFieldList, artistAptitudeList, workImgKeyList, prizeImgKeyList);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> object) {
                        // The confirmation screen opens before finish(), so going back from it
                        // does not return to this form.
                        startActivity(new Intent(IdentityCertificationActivity.this, ArtistCertGuoduActivity.class));
                        finish();
                    }
                }));
    }

    /**
     * Checks the fields in display order and stops at the first failure with a toast. The city,
     * aptitude, field and work flags are set in onActivityResult and when the form is prefilled.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(artistCertName.getText().toString().trim())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(artistCertId.getText().toString().trim())) {
            Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Utils.isId checks the trimmed number's format after the empty check above, so an empty
        // field gets its own message.
        if (!Utils.isId(artistCertId.getText().toString().trim())) {
            Toast.makeText(this, "身份证号非法", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!cityBoolean) {
            Toast.makeText(this, "请选择常驻城市", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!aptitudeBoolean) {
            Toast.makeText(this, "请选择艺术资历", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!createFieldBoolean) {
            Toast.makeText(this, "请选择创作领域", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!workShowBoolean) {
            Toast.makeText(this, "请补充作品展示", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100://城市
                // -1 is Activity.RESULT_OK, so a cancelled child screen leaves the current value
                // and gate unchanged.
                if (resultCode == -1) {
                    city = data.getStringExtra("city");
                    artistCertLivingCity.setText(city);
                    cityBoolean = true;
                }
                break;
            case 101://资质认证
                if (resultCode == -1) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    // The returned list is cloned, so the aptitude list later passed back out is a
                    // separate copy.
                    artistAptitudeList = (ArrayList<Integer>) bundle.getIntegerArrayList("data").clone();
                    if (artistAptitudeList != null && artistAptitudeList.size() > 0) {
                        certAptitudeTv.setText("已选择");
                        aptitudeBoolean = true;
                    } else {
                        certAptitudeTv.setText("请选择");
                        aptitudeBoolean = false;
                    }
                }
                break;
            case 102://创作领域
                if (resultCode == -1) {
                    Bundle fieldBundle = data.getBundleExtra("bundle");
                    // Stored as returned; an empty or null list closes the gate and resets the
                    // label.
                    createFieldList = fieldBundle.getIntegerArrayList("data");
                    if (createFieldList != null && createFieldList.size() > 0) {
                        certDesignTv.setText("已选择");
                        createFieldBoolean = true;
                    } else {
                        certDesignTv.setText("请选择");
                        createFieldBoolean = false;
                    }
                }
                break;
            case 103://作品展示
                if (resultCode == -1) {
                    Bundle workBundle = data.getBundleExtra("bundle");
                    // The gate follows whether a bundle came back; the reads that follow expect it
                    // to be present.
                    if (workBundle != null) {
                        workShowBoolean = true;
                    } else {
                        workShowBoolean = false;
                    }
                    workName = workBundle.getString("name");
                    workTime = workBundle.getInt("time");
                    // The returned type list replaces the old one; commitCert reads its first
                    // entry.
                    workTypeList = workBundle.getIntegerArrayList("type");
                    String intro = workBundle.getString("intro");
                    // An empty intro from the child keeps the previous intro instead of clearing
                    // it.
                    if (!TextUtils.isEmpty(intro)) {
                        workIntro = intro;
                    }
                    // The returned image list replaces the old one, so removed images are neither
                    // uploaded nor reused on the next submit.
                    workImgList = workBundle.getParcelableArrayList("imgList");
                }
                break;
            case 104://获奖信息
                if (resultCode == -1) {
                    Bundle bundleWin = data.getBundleExtra("bundle");
                    // Every award field is replaced by the returned values, and a missing time
                    // reads as 0, which commitCert sends as "".
                    prizeName = bundleWin.getString("name");
                    prizeTime = bundleWin.getInt("time");
                    prizeIntro = bundleWin.getString("prizeIntro");
                    prizeImg = bundleWin.getParcelableArrayList("prizeImg");

                }
                break;
        }

    }

}
