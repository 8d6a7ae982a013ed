/*
 * Collects a feedback text and up to maxImgCount images, uploads the images, and then posts the
 * text together with the returned image keys. Images come from the shared ImagePicker through
 * onItemClick and onActivityResult, which keep selectImageList in step with the adapter that
 * displays it. Submitting requires both text and at least one image. It then asks the server for
 * an upload token with the stored user token and starts one upload per image. Each success stores
 * its key at the image's own index in list. When the success count reaches the number of selected
 * images, uploadData sends everything and the screen closes on a good reply.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.example.lenovo.weart.utils.GlideImageLoader;
import com.example.lenovo.weart.utils.ImagePickerAdapter;
import com.example.lenovo.weart.utils.SelectDialog;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.WeartLodingDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.feedback_pic_number)
    TextView feedbackPicNumber;
    @BindView(R.id.feedback_imag_rv)
    RecyclerView feedbackImagRv;
    @BindView(R.id.feedback_commi_tv)
    TextView feedbackCommiTv;
    /**
     * Displays selectImageList in a four-column grid. A click at position IMAGE_ITEM_ADD is
     * treated as the add tile, and any other position as an index for previewing
     * adapter.getImages().
     */
    private ImagePickerAdapter adapter;
    /**
     * Counts successful uploads in the current submission. It is reset to 0 each time a token
     * arrives and compared with selectImageList.size() to decide when every image has finished.
     */
    private int uploadedCount;                                      //上传第几张
    private String uploadToken;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Shared cap for the adapter and the picker. Each new pick is limited to the slots still free:
     * with 2 images chosen, the picker allows 3.
     */
    private int maxImgCount = 5;               //允许选择图片最大数
    /**
     * Holds the last list returned by the picker or the preview screen. It is only used as a
     * staging copy before being merged into selectImageList.
     */
    ArrayList<ImageItem> images = null;                             //当前选择的所有图片
    private WeartLodingDialog weartLodingDialog;
    /**
     * The list the adapter is built on and every upload iterates over. After each change it is
     * passed to the adapter again so the grid and the count label match it.
     */
    private List<ImageItem> selectImageList;
    public static final int REQUEST_CODE_SELECT = 200;
    public static final int REQUEST_CODE_PREVIEW = 201;

    /**
     * Upload keys in selection order, sent as the image list of the feedback request. It is
     * pre-filled with one "" per image so that callbacks finishing out of order can still set
     * their own slot. For example, with three images where the second finishes first, the list is
     * ["", key2, ""] until the others arrive.
     */
    private ArrayList<String> list = new ArrayList<>();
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
     * The picker is configured before the adapter is created, and the adapter receives
     * selectImageList itself so later edits to that list show up when setImages is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initImagePicker();
        selectImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        feedbackImagRv.setLayoutManager(new GridLayoutManager(this, 4));
        feedbackImagRv.setHasFixedSize(true);
        feedbackImagRv.setAdapter(adapter);
    }

    /**
     * Settings go onto the ImagePicker singleton, so they stay in effect for later picker screens.
     * Cropping is switched off here, but the crop frame and output sizes are still stored. The
     * select limit set here is overwritten with the remaining slot count before each pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);            //关闭裁剪功能
        imagePicker.setSaveRectangle(true);                      //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);                          //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                         //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                            //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    /**
     * 条目选择对话框
     *
     * @param listener
     * @param items
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> items) {
        // The dialog is shown only while the activity is not finishing, but it is returned in
        // either case.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, items);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Routes on the adapter position: the add tile opens a camera-or-album chooser, and a
        // thumbnail opens the preview screen, which can also delete images.
        switch (position) {
            case IMAGE_ITEM_ADD:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: // 直接调起相机
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                                Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                                // The "TAKE" extra makes the picker go straight to the camera. The
                                // album branch below omits it and otherwise starts the same screen
                                // for the same request code.
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                                Intent intent1 = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                break;
                            default:
                                break;
                        }
                    }
                }, names);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // Passes the whole current list and the tapped index. Any deletions made in the
                // preview come back under REQUEST_CODE_PREVIEW.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result code is accepted only together with its matching request code and a non-null
        // intent, so unrelated results leave the selection unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // A pick adds to the existing selection: for example, 2 existing images plus 3
                    // new ones gives 5, and the label shows "5".
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    feedbackPicNumber.setText(String.valueOf(selectImageList.size()));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // A preview result replaces the whole selection, because the returned list
                    // already reflects any images deleted there.
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    feedbackPicNumber.setText(String.valueOf(selectImageList.size()));
                }
            }
        }
    }

    @OnClick({R.id.feedback_back, R.id.feedback_commi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_commi_tv://提交
                // Blocks submission unless at least one image is chosen and the trimmed text is
                // non-empty. A text made only of spaces therefore counts as empty.
                if (selectImageList.size() == 0 || feedbackEt.getText().toString().trim().length() <= 0) {
                    Toast.makeText(this, "请选择要提交的内容和图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                feedback();
                break;
        }
    }

    /**
     * 获取七牛token
     *
     * @param userToken
     */
    private void getUploadToken(String userToken) {
        // Without a user token no request is made and the user is asked to log in.
        if (userToken != null) {
            Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(FeedbackActivity.this)
                    .build()
                    .getRetrofit()
                    .create(UserApi.class)
                    .getUploadToken(userToken);
            RtHttp.with(FeedbackActivity.this)
                    .setShowWaitingDialog(false)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> stringResponseEntity) {
                            // An empty or null token ends the flow silently: no dialog is shown
                            // and no upload starts.
                            uploadToken = stringResponseEntity.getData();
                            if (!TextUtils.isEmpty(uploadToken)) {
                                if (null == weartLodingDialog) {
                                    weartLodingDialog = new WeartLodingDialog(FeedbackActivity.this);
                                }
                                // The loading dialog is created once and reused across
                                // submissions. It is closed either when all uploads succeed or
                                // when any one fails.
                                if (!weartLodingDialog.isShowing()) {
                                    weartLodingDialog.show();
                                }
                                UploadManager uploadManager;
                                Configuration config = new Configuration.Builder()
                                        .zone(AutoZone.autoZone) // 设置region，若不配置，sdk会自动识别
                                        .build();
                                uploadManager = new UploadManager(config);
                                // Resets the per-submission state, so a retry after a failure
                                // starts from an empty key list and a zero count.
                                list.clear();
                                uploadedCount = 0;
                                for (int i = 0; i < selectImageList.size(); i++) {
                                    ImageItem item = selectImageList.get(i);
                                    list.add("");
                                    final int index = i;
                                    uploadManager.put(item.path,
                                            String.valueOf(Sp.getSp("user").getInt("id")) + uploadedCount + String.valueOf(System.currentTimeMillis()),
                                            uploadToken, new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                                    if (info.isOK()) {
                                                        // Writes the key into this image's slot, captured as
                                                        // index, rather than appending. This keeps list in
                                                        // selection order whatever order the uploads
                                                        // complete in.
                                                        list.set(index, key);
                                                        uploadedCount++;
                                                        Log.e("qiniu", "Upload image Success" + uploadedCount + "张" + String.valueOf(System.currentTimeMillis()));
                                                        // Only the callback that brings the count up to the
                                                        // number of selected images sends the feedback. For
                                                        // example, with 3 images the third success triggers
                                                        // uploadData.
                                                        if (uploadedCount == selectImageList.size()) {
                                                            weartLodingDialog.dismiss();
                                                            uploadData();
                                                        }
                                                    } else {
                                                        // A failure closes the dialog, and the user may
                                                        // submit again to upload every selected image.
                                                        Log.e("qiniu", "Upload image Fail" + info.toString());
                                                        weartLodingDialog.dismiss();
                                                        Toast.makeText(FeedbackActivity.this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                                                    }
                                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                                }
                                            }, null);
                                }
                            }
                        }
                    }));
        } else {
            Toast.makeText(FeedbackActivity.this, "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提交数据
     */
    private void uploadData() {
        // Sends the stored user token, the user id, the trimmed text and the key list built during
        // upload. A successful reply shows a toast and closes the screen.
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(FeedbackActivity.this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .feedback(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                        feedbackEt.getText().toString().trim(),
                        list);
        RtHttp.with(FeedbackActivity.this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        Toast.makeText(FeedbackActivity.this, "意见提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * 提交意见或上传图片
     */
    private void feedback() {
        // With images selected, submission goes through the token request and the uploads;
        // otherwise the text is posted directly.
        if (selectImageList.size() > 0) {
            getUploadToken(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        } else {
            uploadData();
        }
    }
}
