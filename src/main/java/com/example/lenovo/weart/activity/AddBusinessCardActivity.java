/*
 * Builds a business card from a front image, a back image, a title and a default flag. Images are
 * picked with ImagePicker and previewed, and their local paths are kept in imageMap, while
 * onCreate fetches an upload token from the server. On commit, once both images and a title are
 * present, each file goes to Qiniu under a key made from its map key and the current time. The
 * completion handler collects the returned keys in list, and after the second success
 * uploadBusinessCard posts both keys with the title and the flag. A failed upload or a missing
 * token requests a new token, and the user must commit again.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.GlideImageLoader;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public class AddBusinessCardActivity extends BaseGrayStatusActivity {


    /**
     * These request codes tell onActivityResult which side of the card the picked image belongs
     * to.
     */
    private static final int REQUEST_CODE_SELEC_POSITIVE=1111;
    private static final int REQUEST_CODE_SELEC_NEGATIVE=2222;
    @BindView(R.id.abc_positive_hint_tv)
    TextView abcPositiveHintTv;
    @BindView(R.id.abc_negative_hint_tv)
    TextView abcNegativeHintTv;
    @BindView(R.id.abc_positive_img)
    ImageView abcPositiveImg;
    @BindView(R.id.abc_negative_img)
    ImageView abcNegativeImg;
    @BindView(R.id.abc_title_et)
    EditText abcTitleEt;
    @BindView(R.id.abc_default_iv)
    ImageView abcDefaultIv;
    @BindView(R.id.commit_businesscard_rl)
    RelativeLayout commitBusinesscardRl;
    @BindView(R.id.abc_set_default_layout)
    RelativeLayout abcSetDefaultLayout;
    /**
     * Maps "positive" or "negative" plus the stored mobile to the chosen file path. Picking a side
     * again replaces that side's entry, so the size reaches 2 only when both sides are set.
     */
    private HashMap<String,String> imageMap=new HashMap<>();

    /**
     * Filled asynchronously by getUploadToken. While it is empty, a commit only shows an error and
     * asks for a new token.
     */
    private String uploadToken;
    private boolean isDefault;
    /**
     * Uploaded keys, the front's ("positive") first whichever upload finishes first, so
     * list.get(0) is the front and list.get(1) the back.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Counts successful uploads within the current commit; reaching 2 triggers uploadBusinessCard.
     */
    private int i=0;//统计上传的图片张数
    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_business_card);
        ButterKnife.bind(this);
        initImagePicker();
        getUploadToken(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The settings are stored on the ImagePicker singleton, so they apply to the ImageGridActivity
     * launched from this screen. The crop frame is 800×800 pixels and the saved file is 1000×1000.
     */
    private void initImagePicker(){
        ImagePicker imagePicker=ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(10);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }
    @OnClick({R.id.commit_businesscard_rl,R.id.add_businesscard_rl,R.id.abc_set_default_layout,R.id.abc_positive_img,R.id.abc_negative_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_businesscard_rl:
                finish();
                break;
            case R.id.commit_businesscard_rl:

                // Checks both sides first, then the title. Each failure breaks out of the switch
                // before any upload starts.
                if (imageMap.size()<2){
                    Toast.makeText(this, "请选择正反两张图片", Toast.LENGTH_SHORT).show();
                    break;
                }else if (TextUtils.isEmpty(abcTitleEt.getText().toString())){
                    Toast.makeText(this, "请输入名片标题", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(!TextUtils.isEmpty(uploadToken)){
                    Configuration configuration = new Configuration.Builder().zone(AutoZone.autoZone).build();
                    UploadManager uploadManager = new UploadManager(configuration);
                    // Resetting the counter and the key list makes a retry start from nothing, so
                    // keys from an earlier partial attempt are never paired with new ones.
                    i=0;
                    list.clear();
                    // Both uploads start at once and can complete in either order, which the
                    // insert into list below handles.
                    for (String kry:imageMap.keySet()){
                        // The remote key is the map key plus the current Unix time in seconds; for
                        // example, 1234567 ms gives the suffix "1234". Uploads of the same side in
                        // different seconds therefore get different keys.
                        uploadManager.put(imageMap.get(kry), kry +String.valueOf(System.currentTimeMillis() / 1000), uploadToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    Log.e("qiniu", "Upload Success");
                                    Toast.makeText(AddBusinessCardActivity.this, "正在上传第" + i + "张图片", Toast.LENGTH_SHORT).show();
                                    i++;
                                    // Example: if the negative finishes first, list is [neg]; the
                                    // positive then goes in at index 0, giving [pos, neg].
                                    list.add(key.startsWith("positive") ? 0 : list.size(), key);
                                    // Runs only on the second success. Any failed upload keeps i
                                    // below 2, so nothing is posted for that attempt.
                                    if(i==2){
                                        uploadBusinessCard(list.get(0),list.get(1));
                                    }
                                } else {
                                    Log.e("qiniu", "Upload Fail");
                                    Toast.makeText(AddBusinessCardActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                                    // Requests a new token so that the next commit can try again.
                                    getUploadToken(Sp.getSp("user").get("token"));
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                            }
                        }, null);
                    }
                }else {
                    Toast.makeText(this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                    getUploadToken(Sp.getSp("user").get("token"));
                }
                break;
            // Flips isDefault and its checkbox icon; uploadBusinessCard sends the flag as status
            // "1" or "0".
            case R.id.abc_set_default_layout:
                if(isDefault){
                    abcDefaultIv.setImageResource(R.drawable.icon_unchecked);
                    isDefault=false;
                }else {
                    abcDefaultIv.setImageResource(R.drawable.icon_checked);
                    isDefault=true;
                }
                break;
            case R.id.abc_positive_img:
                startActivityForResult(new Intent(this,ImageGridActivity.class),REQUEST_CODE_SELEC_POSITIVE);
                break;
            case R.id.abc_negative_img:
                startActivityForResult(new Intent(this,ImageGridActivity.class),REQUEST_CODE_SELEC_NEGATIVE);
                break;
        }
    }

    /**
     * Stores the response data in uploadToken without showing a waiting dialog. When the user
     * token is null it sends no request and shows a login prompt instead.
     */
    private void getUploadToken(String token){
        if(null!=token) {
            Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this)
                    .build().getRetrofit().create(UserApi.class).getUploadToken(token);
            RtHttp.with(this)
                    .setShowWaitingDialog(false)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> entity) {
                            uploadToken = entity.getData();
                        }
                    }));
        }else {
            Toast.makeText(this, "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's item result code is handled; any other result leaves the previews and
        // imageMap unchanged.
        if (resultCode== ImagePicker.RESULT_CODE_ITEMS){
            if (data!=null){
                ArrayList<ImageItem> list= (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                switch (requestCode){
                    case REQUEST_CODE_SELEC_POSITIVE:
                        // The hint is hidden even if the returned list is empty. Only the first
                        // item is used, although up to ten may be selected.
                        abcPositiveHintTv.setVisibility(View.GONE);
                        if (null!=list&&list.size()>0){
                            GlideHelper.setImage(list.get(0).path,abcPositiveImg);
                            imageMap.put("positive"+Sp.getSp("user").get("mobile"),list.get(0).path);
                        }
                        break;
                    case REQUEST_CODE_SELEC_NEGATIVE:
                        abcNegativeHintTv.setVisibility(View.GONE);
                        if (null!=list&&list.size()>0){
                            GlideHelper.setImage(list.get(0).path,abcNegativeImg);
                            imageMap.put("negative"+Sp.getSp("user").get("mobile"),list.get(0).path);
                        }
                        break;
                }
            }else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Posts the two Qiniu keys, the title as it reads now and status "1" or "0", with the token
     * and uid from the stored preferences. On success it shows a toast and closes the screen.
     */
    private void uploadBusinessCard(String front,String back){
        Map<String, Object> params = new HashMap<>();
        params.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        params.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        params.put("front_pic",front);
        params.put("back_pic",back);
        params.put("title", abcTitleEt.getText().toString());
        params.put("status",isDefault?"1":"0");

        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit().create(UserApi.class).addBusinessCard(params);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        Toast.makeText(AddBusinessCardActivity.this, "名片上传成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }
}
