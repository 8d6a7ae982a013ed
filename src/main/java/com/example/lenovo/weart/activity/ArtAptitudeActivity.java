/*
 * Lets an artist tick one or more qualification entries and pick up to seven certificate images,
 * then submits both to the server. On creation it requests an upload token, configures the shared
 * ImagePicker and builds the two lists. The finish button checks that both a qualification and an
 * image are chosen, then uploads each image to Qiniu with that token. Only after every upload in
 * the round reports success are the returned keys, in selection order, sent with the ticked ids
 * through updateAptitude, after which the screen finishes with RESULT_OK. Picked or previewed
 * images come back through onActivityResult into selectImageList, the list the grid adapter shows.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ArtistTypeAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.StatusString;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class ArtAptitudeActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {


    /**
     * Caps the certificate grid and the picker's select limit; each time the picker opens, the
     * limit is reduced by the images already chosen.
     */
    private int maxImgCount = 7;//允许选择图片最大数
    @BindView(R.id.aptitude_rv)
    RecyclerView aptitudeRv;
    /**
     * Ids of the ticked qualification rows, which are their positions 0 to 6 in initAptitude, kept
     * in tick order and sent as-is to updateAptitude.
     */
    private List<Integer> ziziList = new ArrayList<>();
    private ArtistTypeAdapter mAdpater;
    @BindView(R.id.artist_design_number)
    TextView artistDesignNumber;
    @BindView(R.id.certificate_rv)
    RecyclerView certificateRv;
    /**
     * onItemClick treats this position as the add tile rather than an image to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * onActivityResult pairs these request codes with the picker's result codes to tell a new
     * selection from a preview return.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    /**
     * The same list object is handed to ImagePickerAdapter, and changes are pushed back to it with
     * setImages.
     */
    private List<ImageItem> selectImageList;//当前已经选择了图片的列表
    @BindView(R.id.artaptitude_finish_tv)
    TextView artaptitudeFinishTv;
    /**
     * Set only when the getUploadToken request reaches onNext; the finish button checks it is
     * non-empty before uploading.
     */
    private String uploadToken;
    private WeartLodingDialog weartLodingDialog;
    /**
     * Counts uploads that have succeeded in the current uploadImg round; reaching the image count
     * triggers uploadAptitudeData.
     */
    private int i;
    /**
     * Server keys of uploaded images, indexed like selectImageList and pre-filled with empty
     * strings so callbacks finishing out of order can each set their own slot.
     */
    private List<String> imgList=new ArrayList<>();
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

        setContentView(R.layout.activity_art_aptitude);
        ButterKnife.bind(this);
        // Requesting the upload token here lets the finish button upload without waiting; if the
        // user token is null only a toast is shown.
        String token = Sp.getSp("user").get("token");
        getUploadToken(token);
        initImagePicker();
        initAptitude();
        // selectImageList must exist before the adapter is built, because the adapter receives
        // this same list.
        selectImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);

        adapter.setOnItemClickListener(this);
        certificateRv.setLayoutManager(new GridLayoutManager(this, 4));

        certificateRv.setHasFixedSize(true);
        certificateRv.setAdapter(adapter);
    }

    /**
     * Asks the server for an upload token without a waiting dialog and stores the response data in
     * uploadToken when onNext delivers it; the finish button calls this again if the token is
     * still empty.
     */
    private void getUploadToken(String token) {
        if (token!=null){
            RtHttp rtHttp;
            Novate novateUpload = new Novate.NetworkApiBuilder(this)
                    .build();
            UserApi userService = novateUpload.getRetrofit().create(UserApi.class);
            Observable<ResponseEntity<String>> observable= userService.getUploadToken(token);
            rtHttp = RtHttp.with(this)
                    .setShowWaitingDialog(false)
                    .setObservable(observable);
            rtHttp.subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                @Override
                public void onNext(ResponseEntity<String> stringResponseEntity) {
                    uploadToken=stringResponseEntity.getData();
                }

            }));
        }else {
            Toast.makeText(this, "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the seven fixed qualification rows, each a StatusString whose id equals its list
     * position, so ticking a row adds that index to ziziList.
     */
    private void initAptitude() {
        LinearLayoutManager manger = new LinearLayoutManager(this);
        aptitudeRv.setLayoutManager(manger);
        List<String> nameList = new ArrayList<>();
        final List<StatusString> statusList = new ArrayList<>();
        nameList.add("国家级工艺美术大师");
        nameList.add("省级工艺美术大师");
        nameList.add("国家级协会会员");
        nameList.add("省级协会会员");
        nameList.add("世界级非物质文化遗产继承人");
        nameList.add("国家级非物质文化遗产继承人");
        nameList.add("省级非物质文化遗产继承人");
        for (int i = 0; i < nameList.size(); i++) {
            StatusString statusString = new StatusString();
            statusString.setContent(nameList.get(i));
            statusString.setId(i);
            statusList.add(statusString);
        }
        mAdpater = new ArtistTypeAdapter(statusList);
        aptitudeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Rows at positions 0, 4, 8 and so on get a 20px top gap, all others 10px.
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.top = 20;
                } else {
                    outRect.top = 10;
                }
            }
        });
        mAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StatusString statusString = statusList.get(position);
                // Tapping toggles the row: unticking removes each matching id from ziziList
                // through the iterator, so the list is not changed under a for-each loop; ticking
                // appends the id. Ticking rows 2 then 0 gives [2, 0]; tapping row 2 again leaves
                // [0].
                if (statusString.isChecked()) {
                    statusString.setChecked(false);
                    Iterator<Integer> iterator = ziziList.iterator();
                    while (iterator.hasNext()) {
                        if (statusString.getId() == iterator.next()) {
                            iterator.remove();
                        }
                    }
                } else {
                    statusString.setChecked(true);
                    ziziList.add(statusString.getId());
                }
                // Redraws every row so the ticks shown match each StatusString's checked state.
                mAdpater.notifyDataSetChanged();
            }
        });
        aptitudeRv.setAdapter(mAdpater);
    }

    /**
     * 初始化图片选择
     */
    private void initImagePicker() {
        // Configures the shared ImagePicker instance: camera button shown, cropping off, and a
        // selection limit of maxImgCount.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @OnClick({R.id.art_aptitude_back, R.id.artaptitude_finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.art_aptitude_back:
                finish();
                break;
            case R.id.artaptitude_finish_tv:
                // Validation order: at least one qualification first, then at least one
                // certificate image, before any upload starts.
                if (ziziList.size() <= 0) {
                    Toast.makeText(this, "请选择资质", Toast.LENGTH_SHORT).show();
                } else if (selectImageList.size() <= 0) {
                    Toast.makeText(this, "请选择证书", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabling the button and showing the dialog block a second submit while
                    // uploads run; the missing-token path and the upload failure path re-enable
                    // it.
                    artaptitudeFinishTv.setEnabled(false);
                    if (weartLodingDialog == null) {
                        weartLodingDialog = new WeartLodingDialog(this);
                    }
                    weartLodingDialog.show();
                    if (!TextUtils.isEmpty(uploadToken)) {
                        uploadImg();
                    } else {
                        // Without a token nothing is uploaded: the dialog closes, the button comes
                        // back, and the token is requested again so a later tap can proceed.
                        weartLodingDialog.dismiss();
                        artaptitudeFinishTv.setEnabled(true);
                        getUploadToken(Sp.getSp("user").get("token"));
                    }

                }

                break;
        }
    }

    /**
     * Starts one Qiniu upload per selected image at once; each key is the user id, then the
     * position, then the current millis, so user 12 and image 3 give "123" followed by the
     * timestamp.
     */
    private void uploadImg() {
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
         // Resetting the counter and the key list makes each tap a fresh round.
         i = 0;
        imgList.clear();

        for(int position = 0; position < selectImageList.size(); position++) {

            ImageItem imageItem = selectImageList.get(position);
            imgList.add("");
            // index is captured so the callback writes its key into the slot matching its image,
            // whatever order the uploads finish in.
            final int index=position;
            uploadManager.put(imageItem.path, String.valueOf(Sp.getSp("user").getInt("id")) + index + String.valueOf(System.currentTimeMillis()), uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if(info.isOK()) {
                        imgList.set(index,key);

                        // The counter moves only on success, so uploadAptitudeData runs only once
                        // every image in this round has succeeded.
                        Toast.makeText(ArtAptitudeActivity.this, "正在上传第" + (i + 1) + "张图片", Toast.LENGTH_SHORT).show();
                        i++;
                        if (i == selectImageList.size()) {

                            weartLodingDialog.dismiss();
                            uploadAptitudeData();
                        }
                    } else {
                        // On failure the counter cannot reach the image count, so nothing is
                        // submitted and the user retries with the button.
                        Log.e("qiniu", "Upload Fail");
                        weartLodingDialog.dismiss();
                        artaptitudeFinishTv.setEnabled(true);
                        Toast.makeText(ArtAptitudeActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }

            }, null);


        }

    }

    /**
     * Sends the user token, user id, ticked ids and image keys to updateAptitude with RtHttp's
     * waiting dialog; on success it sets RESULT_OK for the caller and closes.
     */
    private void uploadAptitudeData() {
        RtHttp rtHttp;
        Novate novateUpload = new Novate.NetworkApiBuilder(this)
                .build();
        UserApi userService = novateUpload.getRetrofit().create(UserApi.class);
        String token = Sp.getSp("user").get("token");
        int id = Sp.getSp("user").getInt("id");
        Observable<ResponseEntity<Object>> observable = userService.updateAptitude(token, id, ziziList, imgList);
        rtHttp = RtHttp.with(this)
                .setObservable(observable);
        rtHttp.subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                Toast.makeText(ArtAptitudeActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                setResult(RESULT_OK);
                finish();
            }



        }));
    }

    /**
     * 打开Dialog
     *
     * @param listener 监听器
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens a choice of camera or album; any other position opens a preview of
        // the current images at that index.
        if (position == IMAGE_ITEM_ADD) {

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
                            Intent intent = new Intent(ArtAptitudeActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                            Intent intent1 = new Intent(ArtAptitudeActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;

                        default:
                            break;
                    }
                }
            }, names);

        } else {
            Intent intent = new Intent(ArtAptitudeActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }
    /**
     * Holds the list last returned by the picker or the preview; it is only read inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to the existing selection, while preview results replace it
        // with the list the preview returns; both refresh the grid and the count label.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null) {
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    artistDesignNumber.setText(selectImageList.size() + "");
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    artistDesignNumber.setText(selectImageList.size() + "");
                }
            }
        }
    }
}
