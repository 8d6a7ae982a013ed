/*
 * Collects a project posting through several sub-screens and either saves it as a local draft or
 * uploads its media to Qiniu and posts it to the server. onCreate reads the posting type, requests
 * an upload token, sets up the single-poster picker grid, and preloads fields from a draft bundle
 * or from an already published project. Each sub-screen is opened with a request code;
 * onActivityResult copies its answers back into fields. Publishing runs as a chain:
 * uploadMediaRes, then uploadDesignimg, uploadVideo, uploadPoster and publishProject, each stage
 * starting the next from its last callback and sharing the counters i and flagSize.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.EditProjectBean;
import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.LocalProjectModelDao;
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
import com.example.lenovo.weart.view.CustomDialog;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * Implements the picker adapter's click listener so that taps on the poster grid arrive in
 * onItemClick, either on an existing poster or on the add tile.
 */
public class FinderPublishProjectActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.finder_publish_back)
    ImageView finderPublishBack;
    @BindView(R.id.finder_publish_title_rv)
    RelativeLayout finderPublishTitleRv;
    @BindView(R.id.finder_save_to_draft_tv)
    TextView finderSaveToDraftTv;
    @BindView(R.id.finder_publish_now_tv)
    TextView finderPublishNowTv;
    @BindView(R.id.finder_project_material)
    TextView finderProjectMaterial;
    @BindView(R.id.finder_art_demand)
    TextView finderArtDemand;
    @BindView(R.id.finder_art_demand_iv)
    ImageView finderArtDemandIv;
    @BindView(R.id.finder_artist_demand)
    TextView finderArtistDemand;
    @BindView(R.id.finder_artist_demandiv)
    ImageView finderArtistDemandiv;
    @BindView(R.id.finder_business_card)
    TextView finderBusinessCard;
    @BindView(R.id.finder_business_card_iv)
    ImageView finderBusinessCardIv;
    @BindView(R.id.fpp_poster_no_tv)
    TextView fppPosterNoTv;
    @BindView(R.id.fpp_poster_rv)
    RecyclerView fppPosterRv;
    @BindView(R.id.finder_project_info)
    TextView finderProjectInfo;
    @BindView(R.id.finder_project_info_iv)
    ImageView finderProjectInfoIv;
    @BindView(R.id.project_material_iv)
    ImageView projectMaterialIv;
    @BindView(R.id.afp_artwork_need_tv)
    TextView afpArtworkNeedTv;
    @BindView(R.id.afp_businesscard_need_tv)
    TextView afpBusinesscardNeedTv;
    @BindView(R.id.afp_material_need_tv)
    TextView afpMaterialNeedTv;
    /*----------------------项目信息相关----------------------*/
    private String proName;//项目名称
    /**
     * Start and end times as ints; checkParams accepts them only when both are above zero and
     * endtime is not before starttime, and checkDraftParams treats values at or below zero as
     * unset.
     */
    private int starttime;
    private int endtime;//时间
    private String proAddress;//地址
    /**
     * -2 marks "not chosen": checkParams rejects it for types "2" and "3", and checkDraftParams
     * counts it as empty. -1 means the "other" type, whose name is then kept in proOther.
     */
    private int proType = -2;//项目类型
    /**
     * Uses the same -2 "not chosen" sentinel as proType.
     */
    private int proSize = -2;//项目规模
    /**
     * Replaced by a clone of the info screen's result; sent as a separate list argument to
     * addProject rather than inside the map.
     */
    private ArrayList<Integer> proRangeList = new ArrayList<>();//整改范围
    private String proYezhu;//业主方
    private String proSheji;//设计方
    private String proGuanli;//管理方
    private String proOther;
    /*----------------------项目素材相关----------------------*/
    private ArrayList<ImageItem> xianchangList = new ArrayList<>();//现场照片
    private ArrayList<ImageItem> designList = new ArrayList<>();//设计图纸
    /**
     * Either a local file path, which uploadVideo uploads, or a URL beginning with "http", from
     * which uploadVideo takes the storage key without uploading.
     */
    private String videoPath;//视频地址
    /**
     * Only set when editing a published project, and passed to the material screen as "video_img"
     * together with the video.
     */
    private String item_video_name;
    /*---------------------海报与名片---------------*/
    private ArrayList<ImageItem> posterList = new ArrayList<>();//海报地址
    /**
     * A value above zero means a card is chosen; type "3" requires it, and the card screen is told
     * the current id only when it is positive.
     */
    private int businesscardId;//名片id
    /**
     * Holds at most one id, because the card result clears it before adding; this list, not
     * businesscardId, is what is saved to drafts and sent to addProject.
     */
    private List<Integer> businessCardList = new ArrayList<>();
    /*---------------------艺术品需求---------------*/
    private ArrayList<Integer> artTypeList = new ArrayList<>();//艺术品类型
    private int artNumber;// 艺术品数量
    private String artStyle;// 艺术风格
    private String artSize;//尺寸
    private String artExtra;// 补充说明
    /*---------------------艺术家需求---------------*/
    private ArrayList<Integer> artistAptitudeList = new ArrayList<>();
    private String artistStyle;// 艺术风格
    private String artistExtra;// 补充说明

    /*-------------------七牛相关-------------------*/
    private String posterQiniuPath;
    /**
     * Stays null when there is no video, so publishProject then sends an empty string.
     */
    private String videoQiniuPath;
    /**
     * Holds one slot per site photo in the order of xianchangList; each slot starts as "" and is
     * filled with the storage key when that photo's key is known, so the order survives uploads
     * that finish out of order.
     */
    private ArrayList<String> xianchang = new ArrayList<>();//现场图片上传后的key
    private ArrayList<String> design = new ArrayList<>();//设计图片上传后的key

    /**
     * Request codes for the sub-screens; onActivityResult picks which fields to overwrite by them.
     */
    private static final int CODE_PRO_INFO = 1001;//项目信息
    private static final int CODE_PRO_MATERIAL = 1002;//项目素材
    private static final int CODE_PRO_CARD = 1003;//名片
    private static final int CODE_PRO_WORK_DEMAND = 1004;//艺术品需求
    private static final int CODE_PRO_ARTISIT_DEMAND = 1005;//艺术家需求

    /**
     * Shows posterList; the adapter is handed the list again with setImages each time the list
     * changes.
     */
    private ImagePickerAdapter firstAdapter;
    public static final int REQUEST_CODE_SELECT = 2001;
    public static final int REQUEST_CODE_PREVIEW = 2011;
    /**
     * One poster at most; the picker's limit is set to this minus the posters already held, so it
     * drops to 0 once a poster is chosen.
     */
    private int maxImgCount = 1;              //允许选择图片最大数
    /**
     * The position the adapter reports for its add tile, which opens the camera/album choice
     * instead of a preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Filled asynchronously by getUploadToken; uploadMediaRes refuses to start while it is empty
     * and requests a new one instead.
     */
    private String uploadToken;
    /**
     * Counts finished uploads within the current stage; reset to 0 when publishing starts, at the
     * start of each image stage and after a server rejection. It is also part of the video and
     * poster storage keys.
     */
    private int i;//上传到七牛的循环复用变量

    /**
     * Number of photos in the current stage that still need a real upload; each photo already
     * hosted under "http" lowers it by one, and the stage ends when i reaches it.
     */
    private int flagSize;
    private boolean lastCommitEnd;

    /**
     * Posting type as a string ("1", "2" or "3" in the checks below); it picks the required
     * fields, decides which "needed" labels show, is forwarded to most sub-screens and is parsed
     * to int when saving a draft, so it must be numeric there.
     */
    private String orginType;

    private boolean proInfoBoolean;
    private boolean proArtDemandBoolean;
    /**
     * True only when the screen was opened from a draft, making insertGreenDao update the row
     * editId instead of inserting a new one.
     */
    private boolean isUpdate = false;
    /**
     * Draft row id; when above zero, a successful publish deletes that draft.
     */
    private Long editId = 0L;//草稿箱编辑id
    /**
     * Sent as "id" with every publish, so it is 0 for a new project.
     */
    private int publishedId = 0;//已发布项目编辑id

    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<ImageItem> totalList = new ArrayList<>();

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
        // The layout must be set and ButterKnife bound before any bound view is touched below.
        setContentView(R.layout.activity_finder_publish_project);
        ButterKnife.bind(this);
        expandBackIvEvent();
        // The intent's type is read first; initDataIfExists and initDataFromNet may replace it
        // with the type stored in the draft or the published project.
        orginType = getIntent().getStringExtra("type");
        if ("2".equals(orginType)) {
            afpMaterialNeedTv.setVisibility(View.VISIBLE);
            afpArtworkNeedTv.setVisibility(View.INVISIBLE);
        } else if ("3".equals(orginType)) {
            afpMaterialNeedTv.setVisibility(View.VISIBLE);
            afpBusinesscardNeedTv.setVisibility(View.VISIBLE);
            afpArtworkNeedTv.setVisibility(View.INVISIBLE);
        }
        // Requested now so the token is likely present before the user taps publish; a missing
        // login token only shows a toast.
        getUploadToken(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        /*海报选择初始化*/
        initImagePicker();
        // The adapter must exist before the two loaders below run, because both may add a poster
        // and call setImages on it.
        firstAdapter = new ImagePickerAdapter(this, posterList, maxImgCount);
        firstAdapter.setOnItemClickListener(this);
        fppPosterRv.setLayoutManager(new GridLayoutManager(this, 4));
        fppPosterRv.setHasFixedSize(true);
        fppPosterRv.setAdapter(firstAdapter);
        initDataIfExists();
        initDataFromNet();
    }

    //如果是编辑已发布项目从接口获取数据并展示
    private void initDataFromNet() {
        // Present only when editing an already published project; otherwise nothing is loaded.
        Bundle bundleExtra = getIntent().getBundleExtra("publish");
        if (bundleExtra != null) {
            EditProjectBean editProjectBean = (EditProjectBean) bundleExtra.getSerializable("data");
            publishedId = bundleExtra.getInt("id");

            orginType = String.valueOf(editProjectBean.getType());
            if ("2".equals(orginType)) {
                afpMaterialNeedTv.setVisibility(View.VISIBLE);
                afpArtworkNeedTv.setVisibility(View.INVISIBLE);
            } else if ("3".equals(orginType)) {
                afpMaterialNeedTv.setVisibility(View.VISIBLE);
                afpBusinesscardNeedTv.setVisibility(View.VISIBLE);
                afpArtworkNeedTv.setVisibility(View.INVISIBLE);
            }
            finderProjectInfo.setText("已完善");
            /*---------------------项目信息---------------------*/
            proName = editProjectBean.getItem_name();
            proInfoBoolean=true;
            // The server sends times and numbers as strings, so they are parsed with
            // Integer.parseInt, which throws on a null or non-numeric value.
            starttime = Integer.parseInt(editProjectBean.getItem_start_time());
            endtime = Integer.parseInt(editProjectBean.getItem_end_time());
            String item_address = editProjectBean.getItem_address();
            if (!TextUtils.isEmpty(item_address)) {
                proAddress = item_address;
            }
            proType = editProjectBean.getItem_type();
            proSize = editProjectBean.getItem_style();
            if (proType == -1) {
                proOther = editProjectBean.getItem_type_other_name();
            }
            // Range ids arrive as strings and are parsed one by one; a null list leaves
            // proRangeList as it was.
            List<String> item_service = editProjectBean.getItem_service();
            ArrayList<Integer> list = new ArrayList<>();
            if (item_service != null) {
                for (String s : item_service) {
                    list.add(Integer.parseInt(s));
                }
            }
            proRangeList.addAll(list);
            proYezhu = editProjectBean.getItem_owner();
            proSheji = editProjectBean.getItem_designer();
            proGuanli = editProjectBean.getItem_manager();
            /*-----------------------项目素材---------------------*/
            List<String> site_img = editProjectBean.getSite_img();
            // Server images keep their URLs as paths; because they start with "http", the upload
            // stages later reuse their existing keys instead of uploading them again.
            if (site_img != null && site_img.size() > 0) {
                for (int i = 0; i < site_img.size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = site_img.get(i);
                    xianchangList.add(imageItem);
                }
            }
            List<String> design_img = editProjectBean.getDesign_img();
            if (design_img != null && design_img.size() > 0) {
                for (int i = 0; i < design_img.size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = design_img.get(i);
                    designList.add(imageItem);
                }
            }

            videoPath = editProjectBean.getItem_video();
            item_video_name = editProjectBean.getItem_video_name();

            // The poster is added without checking the server value, so the grid shows one poster
            // after loading.
            ImageItem imageItem = new ImageItem();
            imageItem.path = editProjectBean.getPoster();
            posterList.add(imageItem);
            firstAdapter.setImages(posterList);
            firstAdapter.notifyDataSetChanged();
            fppPosterNoTv.setText(String.valueOf(posterList.size()));


            // An empty value or "0" means no card; any other value is parsed into businesscardId
            // and also stored as the only entry of businessCardList.
            if (TextUtils.isEmpty(editProjectBean.getBusiness_card()) || "0".equals(editProjectBean.getBusiness_card())) {
                finderBusinessCard.setText("可完善");
            } else {
                finderBusinessCard.setText("已完善");
                businesscardId = Integer.parseInt(editProjectBean.getBusiness_card());
                businessCardList.add(businesscardId);
            }


            proArtDemandBoolean=true;
           List<String> vertu_type = editProjectBean.getVertu_type();
            if(vertu_type!=null){
                for (String s : vertu_type) {
                    artTypeList.add(Integer.parseInt(s));
                }
            }
            artNumber = Integer.parseInt(editProjectBean.getVertu_num());
            artStyle = editProjectBean.getVertu_style();
            artExtra = editProjectBean.getVertu_other();
            artSize = editProjectBean.getSize();
            List<String> artist_qualification = editProjectBean.getArtist_qualification();
            if(artist_qualification!=null){
                for (String s : artist_qualification) {
                    artistAptitudeList.add(Integer.parseInt(s));
                }
            }
            artistStyle = editProjectBean.getWriting_style();
            artistExtra = editProjectBean.getArtist_other();
        }
    }

    //如果来源是草稿箱编辑，那么初始化数据
    private void initDataIfExists() {
        // Present only when the screen was opened from the draft box; it carries the row id and
        // the stored model.
        Bundle bundle = getIntent().getBundleExtra("draft");
        if (bundle != null) {
            editId = bundle.getLong("localId");
            isUpdate = true;
            LocalProjectModel localProjectModel = (LocalProjectModel) bundle.getSerializable("data");
            orginType = String.valueOf(localProjectModel.getOrginType());
            if ("2".equals(orginType)) {
                afpMaterialNeedTv.setVisibility(View.VISIBLE);
                afpArtworkNeedTv.setVisibility(View.INVISIBLE);
            } else if ("3".equals(orginType)) {
                afpMaterialNeedTv.setVisibility(View.VISIBLE);
                afpBusinesscardNeedTv.setVisibility(View.VISIBLE);
                afpArtworkNeedTv.setVisibility(View.INVISIBLE);
            }
            proName = (localProjectModel.getTitle());
            starttime = localProjectModel.getStarttime();
            endtime = localProjectModel.getEndtime();
            String address = localProjectModel.getAddress();
            if (!TextUtils.isEmpty(address)) {
                proAddress = address;
            }
            /*---------------------项目信息------------------*/
            proType = localProjectModel.getType();
            proSize = localProjectModel.getGuimo();
            if (proType == -1) {
                proOther = localProjectModel.getOtherType();
            }
            List<Integer> rangeList = localProjectModel.getRangeList();
            // A stored list whose first element is null is treated as empty and copied no further;
            // rangeList.get(0) would throw on an empty, non-null list.
            if (rangeList != null && rangeList.get(0) != null) {
                for (Integer s : rangeList) {
                    proRangeList.add(s);
                }
            }
            proYezhu = localProjectModel.getYezhu();
            proSheji = localProjectModel.getSheji();
            proGuanli = localProjectModel.getGuanli();
            /*---------------------项目素材----------------------*/
            List<String> xianchangList = localProjectModel.getXianchangList();
            if (xianchangList != null && xianchangList.size() > 0) {
                // A stored list whose first path is empty counts as no photos, so empty entries
                // are not turned into image items.
                if (!TextUtils.isEmpty(xianchangList.get(0))) {
                    for (int i = 0; i < xianchangList.size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = xianchangList.get(i);
                        this.xianchangList.add(imageItem);
                    }
                }
            }
            List<String> designList = localProjectModel.getDesignList();
            if (designList != null && designList.size() > 0) {
                if (!TextUtils.isEmpty(designList.get(0))) {
                    for (int i = 0; i < designList.size(); i++) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = designList.get(i);
                        this.designList.add(imageItem);
                    }
                }
            }
            videoPath = localProjectModel.getVideoPath();
            /*--------------------海报与名片-----------------------*/
            if (!TextUtils.isEmpty((localProjectModel.getPosterPath()))) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = localProjectModel.getPosterPath();
                posterList.add(imageItem);
                firstAdapter.setImages(posterList);
                firstAdapter.notifyDataSetChanged();
                fppPosterNoTv.setText(String.valueOf(posterList.size()));
            }
            // As with the range list, a first element of null means no card was saved; otherwise
            // the first id becomes the selected card.
            if (localProjectModel.getBusinessCardList() != null && localProjectModel.getBusinessCardList().get(0) != null) {
                finderBusinessCard.setText("已完善");
                businesscardId = localProjectModel.getBusinessCardList().get(0);
                businessCardList.add(businesscardId);
            } else {
                finderBusinessCard.setText("可完善");
            }
            /*----------------------同型艺术品需求------------------------*/
            List<Integer> workTypeList = localProjectModel.getWorkTypeList();
            if (workTypeList != null && workTypeList.get(0) != null) {
                for (Integer s : workTypeList) {
                    artTypeList.add(s);
                }
            }
            artNumber = localProjectModel.getWorkNo();
            artStyle = localProjectModel.getWorkStyle();
            artExtra = localProjectModel.getWorkExtra();
            artSize = localProjectModel.getWorkGuige();
            /*----------------------同型艺术家需求--------------------------*/
            List<Integer> artistAptiList = localProjectModel.getArtistAptiList();
            if (artistAptiList != null && artistAptiList.get(0) != null) {
                for (Integer s : artistAptiList) {
                    artistAptitudeList.add(s);
                }
            }
            artistStyle = localProjectModel.getArtistStyle();
            artistExtra = localProjectModel.getArtistExtra();
        }
    }

    /**
     * Asks the server for a Qiniu upload token using the user's login token; the result arrives
     * later in onNext and is stored in uploadToken without a waiting dialog.
     */
    private void getUploadToken(String token) {
        if (token != null) {
            Observable<ResponseEntity<String>> uploadToken = new Novate.NetworkApiBuilder(this)
                    .build()
                    .getRetrofit()
                    .create(UserApi.class)
                    .getUploadToken(token);
            RtHttp.with(this)
                    .setShowWaitingDialog(false)
                    .setObservable(uploadToken)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> stringResponseEntity) {
                            FinderPublishProjectActivity.this.uploadToken = stringResponseEntity.getData();
                        }
                    }));
        } else {
            Toast.makeText(this, "请登录后上传", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Configures the shared ImagePicker singleton, so these settings also affect other screens
     * that use it until they change them.
     */
    private void initImagePicker() {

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

    /**
     * Dialog.show is skipped while the activity is finishing, but the dialog is still created and
     * returned.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any real poster position opens the preview screen with the whole poster list, which can
        // delete items and returns with result code 1005.
        if (position != IMAGE_ITEM_ADD) {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) firstAdapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        } else {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - posterList.size());
                            Intent intent = new Intent(FinderPublishProjectActivity.this, ImageGridActivity.class);
                            // The "TAKE" extra makes the grid screen open the camera directly;
                            // case 1 omits it to show the album.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - posterList.size());
                            Intent intent1 = new Intent(FinderPublishProjectActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sub-screen answers are only read when the result is RESULT_OK; cancelled screens leave
        // the fields untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_PRO_INFO:
                    // Each list is cloned so that the field holds its own ArrayList (a shallow
                    // copy) rather than the one inside the returned bundle.
                    Bundle infoBundle = data.getBundleExtra("bundle");
                    if (infoBundle != null) {
                        proName = infoBundle.getString("info");
                        starttime = infoBundle.getInt("starttime");
                        endtime = infoBundle.getInt("endtime");
                        String string = infoBundle.getString("address");
                        if (!TextUtils.isEmpty(string)) {
                            proAddress = string;
                        }
                        proType = infoBundle.getInt("type");
                        proSize = infoBundle.getInt("size");
                        if (proType == -1) {
                            proOther = infoBundle.getString("other");
                        }
                        // Throws if the info screen returns no "range" list; the two loops below
                        // only log the values.
                        proRangeList = (ArrayList<Integer>) infoBundle.getIntegerArrayList("range").clone();
                        for (Integer s : infoBundle.getIntegerArrayList("range")) {
                            Log.e("range", String.valueOf(s));
                        }
                        for (Integer integer : proRangeList) {
                            Log.e("prorange", String.valueOf(integer));
                        }
                        proYezhu = infoBundle.getString("yezhu");
                        proSheji = infoBundle.getString("sheji");
                        proGuanli = infoBundle.getString("guanli");
                    }
                    break;
                case CODE_PRO_MATERIAL:
                    Bundle materialBundle = data.getBundleExtra("bundle");
                    if (materialBundle != null) {
                        // Both the site and design lists are replaced as a whole, so photos
                        // removed on the material screen disappear here too; a missing list key
                        // throws.
                        xianchangList = (ArrayList<ImageItem>) materialBundle.getParcelableArrayList("xianchang").clone();
                        designList = (ArrayList<ImageItem>) materialBundle.getParcelableArrayList("design").clone();
                        videoPath = materialBundle.getString("video");
                    }
                    break;
                case CODE_PRO_CARD:
                    Bundle cardBundle = data.getBundleExtra("bundle");
                    if (cardBundle != null) {
                        // Cleared first so the list keeps a single card id.
                        businessCardList.clear();
                        businesscardId = cardBundle.getInt("data");
                        businessCardList.add(businesscardId);
                    }
                    break;
                case CODE_PRO_WORK_DEMAND:
                    Bundle coverBundle = data.getBundleExtra("bundle");
                        // Unlike the other cases there is no null check on the bundle or the
                        // "type" list.
                        artTypeList = (ArrayList<Integer>)coverBundle.getIntegerArrayList("type").clone();
                        artNumber = coverBundle.getInt("number");
                        artStyle = coverBundle.getString("style");
                        artExtra = coverBundle.getString("extra");
                        artSize = coverBundle.getString("size");
                    break;
                case CODE_PRO_ARTISIT_DEMAND:
                    Bundle artBundle = data.getBundleExtra("bundle");
                    ArrayList<Integer> artAptitude = artBundle.getIntegerArrayList("aptitude");
                    // A missing aptitude list keeps the previous selection, while style and extra
                    // are always overwritten, possibly with null.
                    if(artAptitude!=null){
                        artistAptitudeList = (ArrayList<Integer>) artAptitude.clone();
                    }

                    artistStyle = artBundle.getString("style");
                    artistExtra = artBundle.getString("extra");
                    break;
            }
        }
        // The picker results are checked on their own result codes, apart from RESULT_OK. 1004
        // with REQUEST_CODE_SELECT appends the new picks to the posters.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    posterList.addAll(images);
                    firstAdapter.setImages(posterList);
                    fppPosterNoTv.setText(String.valueOf(posterList.size()));
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    posterList.clear();
                    posterList.addAll(images);
                    firstAdapter.setImages(posterList);
                    fppPosterNoTv.setText(String.valueOf(posterList.size()));
                }
            }
        }
    }

    /**
     * Posted so that it runs after layout, when getHitRect returns the real bounds. For example, a
     * hit rect of (0,0,40,40) becomes (-10,-10,90,50): it grows by 50 px to the right and by
     * 10 px on the other three sides.
     */
    private void expandBackIvEvent() {
        finderPublishTitleRv.post(new Runnable() {
            @Override
            public void run() {
                //把finderPublishBack父view的触摸代理设为finderPublishBack,并扩大它的触摸范围
                Rect rect = new Rect();
                finderPublishBack.getHitRect(rect);
                rect.left -= 10;
                rect.top -= 10;
                rect.bottom += 10;
                rect.right += 50;
                TouchDelegate touchDelegate = new TouchDelegate(rect, finderPublishBack);
                // The delegate is set on the parent because a TouchDelegate forwards touches that
                // land in its rectangle to the delegate view; a view keeps only one delegate, so
                // any earlier one on the parent is replaced.
                if (View.class.isInstance(finderPublishBack.getParent())) {
                    ((View) finderPublishBack.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    @OnClick({R.id.finder_publish_back, R.id.finder_publish_now_tv, R.id.finder_save_to_draft_tv, R.id.finder_project_info,R.id.finder_project_info_iv ,R.id.finder_project_material, R.id.project_material_iv,R.id.finder_art_demand, R.id.finder_art_demand_iv, R.id.finder_business_card,R.id.finder_business_card_iv,R.id.finder_artist_demand,R.id.finder_artist_demandiv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //返回
            case R.id.finder_publish_back:
                showQuitDialog();
                break;
            //提交发布
            case R.id.finder_publish_now_tv:
                // checkParams requires a poster for every accepted type, which the later stages
                // rely on when they read posterList.get(0).
                if (checkParams()) {
                    showLoadingDialog();
                    // i is reset here so a retry after a failed or rejected publish does not carry
                    // over a stale count.
                    i=0;
                    uploadMediaRes();//开始上传图片
                } else {
                    Toast.makeText(this, "请完善必填项", Toast.LENGTH_SHORT).show();
                }
                break;
            //保存草稿
            case R.id.finder_save_to_draft_tv:
                // checkDraftParams refuses only when every field is empty and shows its own toast
                // then.
                if (checkDraftParams()) {
                    showLoadingDialog();
                    insertGreenDao();
                }
                break;
            /*----------------------------------------------------项目信息的设置-----------------------------------------------------*/
            case R.id.finder_project_info_iv://项目信息
            case R.id.finder_project_info:
                // Current values go to the info screen under the same keys onActivityResult reads
                // back; empty optional strings and an empty range list are left out of the bundle.
                intent = new Intent();
                intent.setClass(this, FinderProjectInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("info", proName);
                bundle.putInt("starttime", starttime);
                bundle.putInt("endtime", endtime);
                if (!TextUtils.isEmpty(proAddress)) {
                    bundle.putString("address", proAddress);
                }
                bundle.putInt("type", proType);
                bundle.putInt("size", proSize);
                // The "other" name only goes along when the type is -1, matching how it is stored.
                if (proType == -1) {//如果类型是其他传递其他类型名称
                    bundle.putString("other", proOther);
                }
                if (proRangeList.size() > 0) {
                    bundle.putIntegerArrayList("range", proRangeList);
                }
                bundle.putString("yezhu", proYezhu);
                if (!TextUtils.isEmpty(proSheji)) {
                    bundle.putString("sheji", proSheji);
                }
                if (!TextUtils.isEmpty(proGuanli)) {
                    bundle.putString("guanli", proGuanli);
                }
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent.putExtra("orginType", orginType), CODE_PRO_INFO);
                break;
            /*-------------------------------------------------------项目素材的设置---------------------------------------------------------*/
            case R.id.finder_project_material:
            case R.id.project_material_iv:
                // Photo lists and video are passed only when present; the video goes together with
                // item_video_name under "video_img".
                intent = new Intent(this, FinderProjectMaterialActivity.class);
                bundle = new Bundle();
                if (xianchangList.size() > 0) {
                    bundle.putParcelableArrayList("xianchang", xianchangList);
                }
                if (designList.size() > 0) {
                    bundle.putParcelableArrayList("design", designList);
                }
                if (!TextUtils.isEmpty(videoPath)) {
                    bundle.putString("video", videoPath);
                    bundle.putString("video_img", item_video_name);
                }
                intent.putExtra("coverBundle", bundle);
                startActivityForResult(intent.putExtra("orginType", orginType), CODE_PRO_MATERIAL);
                break;
            /*--------------------------------------------------------艺术品需求的设置---------------------------------------------------------*/
            case R.id.finder_art_demand:
            case R.id.finder_art_demand_iv:
                intent = new Intent(this, FinderArtDemandActivity.class);
                bundle = new Bundle();
                // Passed even when empty; style and extra are left out when empty.
                bundle.putIntegerArrayList("type", artTypeList);
                bundle.putInt("number", artNumber);
                bundle.putString("size", artSize);
                if (!TextUtils.isEmpty(artStyle)) {
                    bundle.putString("style", artStyle);
                }
                if (!TextUtils.isEmpty(artExtra)) {
                    bundle.putString("extra", artExtra);
                }
                intent.putExtra("coverBundle", bundle);
                startActivityForResult(intent.putExtra("orginType", orginType), CODE_PRO_WORK_DEMAND);
                break;
            /*---------------------------------------------------------------艺术家需求---------------------------------------------------------*/
            case R.id.finder_artist_demand:
            case R.id.finder_artist_demandiv:
                // Unlike the other sub-screens, no orginType extra is passed here.
                intent = new Intent(this, FinderArtistDemandActivity.class);
                bundle = new Bundle();
                if(artistAptitudeList!=null&&artistAptitudeList.size()>0){
                    bundle.putIntegerArrayList("aptitude", artistAptitudeList);
                }
                if (!TextUtils.isEmpty(artistStyle)) {
                    bundle.putString("style", artistStyle);
                }
                if (!TextUtils.isEmpty(artistExtra)) {
                    bundle.putString("extra", artistExtra);
                }
                intent.putExtra("coverBundle", bundle);
                startActivityForResult(intent, CODE_PRO_ARTISIT_DEMAND);
                break;
            /*----------------------------------------------------------------名片的设置-----------------------------------------------------------*/
            case R.id.finder_business_card:
            case R.id.finder_business_card_iv:
                intent = new Intent(this, BusinessCardManageActivity.class);
                // The current card is handed over only when one is chosen; "isShowSelect" asks the
                // card screen to allow picking.
                if(businesscardId>0){
                    bundle = new Bundle();
                    bundle.putInt("data", businesscardId);
                    intent.putExtra("bundle", bundle);
                }
                startActivityForResult(intent.putExtra("isShowSelect", true), CODE_PRO_CARD);
                break;
        }

    }

    private void insertGreenDao() {
        // Each user has a separate database file named from the user id followed by "project.db",
        // so drafts are not shared between accounts.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, Sp.getSp("user").getInt("id") + "project.db");
        LocalProjectModelDao localProjectDao = new DaoMaster(devOpenHelper.getWritableDb()).newSession().getLocalProjectModelDao();
        // Image items are reduced to their paths because the draft model stores path strings.
        ArrayList<String> xianchangPathList = new ArrayList<>();
        if(xianchangList!=null&&xianchangList.size()>0){
            for (ImageItem s : xianchangList) {
                xianchangPathList.add(s.path);
            }
        }
        ArrayList<String> designPathList = new ArrayList<>();
        if(designList!=null&&designList.size()>0){
            for (ImageItem s : designList) {
                designPathList.add(s.path);
            }
        }
        // Only the first poster's path is saved (null when none), and orginType must parse as an
        // int here.
        LocalProjectModel localProjectModel = new LocalProjectModel(null, proName, starttime, endtime, proAddress, proType, proOther, proSize, proRangeList, proYezhu, proSheji, proGuanli, xianchangPathList, designPathList, videoPath, null, posterList.size() > 0 ? posterList.get(0).path : null, businessCardList, artTypeList, artNumber, artSize, artStyle, artExtra, artistAptitudeList, artistStyle, artistExtra, Integer.parseInt(orginType));
        hideLoadingDialog();
        // Updating gives the model the row id from the draft bundle; a new draft gets its id from
        // insert.
        if (isUpdate) {
            localProjectModel.setLocalProjectId(editId);
            localProjectDao.update(localProjectModel);
            Toast.makeText(FinderPublishProjectActivity.this, "项目更新成功!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            long insert = localProjectDao.insert(localProjectModel);

            // insert returns the new row id; a value of zero or less is treated as a failed write
            // and the screen stays open.
            if (insert > 0) {
                Toast.makeText(FinderPublishProjectActivity.this, "存入成功!您可在个人中心-项目管理-草稿箱 查看", Toast.LENGTH_SHORT).show();
                LocalProjectModel load = localProjectDao.load(insert);
                Long localProjectId = localProjectModel.getLocalProjectId();
                Log.e("test", load.toString() + "\n" + localProjectDao.load(localProjectId).toString());
                finish();
            } else {
                Toast.makeText(FinderPublishProjectActivity.this, "存入草稿箱失败!请检查写入权限或参数", Toast.LENGTH_SHORT).show();
            }
        }
        // The helper is closed on every path, including after finish() has been called.
        devOpenHelper.close();
    }

    /**
     * Holds the latest list returned by the picker or preview screen before it is merged into
     * posterList.
     */
    ArrayList<ImageItem> images=null;

    //上传本地图片获取七牛返回图片路径
    private void uploadMediaRes() {
        // Without a token nothing is uploaded; the dialog is closed, an error shown and a new
        // token requested, so the user can tap publish again.
        if (!TextUtils.isEmpty(uploadToken)) {
            showLoadingDialog();
            i = 0;
            com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder().zone(AutoZone.autoZone).build();
            UploadManager uploadManager = new UploadManager(config);

            xianchang.clear();
            // Example: three site photos, one already under "http" and two local. flagSize becomes
            // 2 after the hosted one, the two uploads bring i to 1 and then 2, and i == flagSize
            // starts the next stage.
            flagSize = xianchangList.size();
            if (xianchangList.size() > 0) {//如果现场图片不为空
                //循环上传长度次
                for (int i1 = 0; i1 < xianchangList.size(); i1++) {
                    ImageItem imageItem = xianchangList.get(i1);
                    // A placeholder keeps one slot per photo so set(i1, ...) below has an index to
                    // write to.
                    xianchang.add("");
                    if (imageItem.path.startsWith("http")) {
                        // The path is split on the string Novate.mediaUrl returns, used as a
                        // regular expression; the part after it is kept as the storage key, and
                        // split[1] throws if the path does not contain that string.
                        String[] split = imageItem.path.split(Novate.mediaUrl(FinderPublishProjectActivity.this));
                        Log.e("http-img", imageItem.path + "---" + split[0] + "===" + split[1]);
                        xianchang.set(i1, split[1]);
                        flagSize--;
                        // When every site photo is already hosted, flagSize reaches 0 here and
                        // this branch starts the next stage, since no upload callback will.
                        if (flagSize == 0) {
                            if (designList.size() > 0) {
                                uploadDesignimg();
                            } else {
                                uploadVideo(videoPath);
                            }
                        }
                    } else {
                        // The loop index is copied into a final local so each callback writes the
                        // key into its own photo's slot.
                        int index = i1;
                        // The storage key joins the user id, the photo's index and the current time
                        // in milliseconds.
                        uploadManager.put(
                                imageItem.path,
                                String.valueOf(Sp.getSp("user").getInt("id")) + i1 + String.valueOf(System.currentTimeMillis()),
                                uploadToken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        if (info.isOK()) {
                                            Log.e("img", res.toString());
                                            //图片上传成功之后获取key 设置到现场图片列表中
                                            xianchang.set(index, key);
                                            Toast.makeText(FinderPublishProjectActivity.this, "正在上传第" + (i + 1) + "张图片", Toast.LENGTH_SHORT).show();
                                            // Only successful uploads raise i, so one failed photo
                                            // keeps i below flagSize and the chain stops after the
                                            // error toast.
                                            i++;
                                            if (i == flagSize) {
                                                //循环完毕
                                                if (designList.size() > 0) {
                                                    uploadDesignimg();
                                                } else {
                                                    uploadVideo(videoPath);
                                                }
                                            }
                                        } else {
                                            Log.e("qiniu", "Upload Fail" + key + ",\r\n " + info + ",\r\n " + res);
                                            hideLoadingDialog();
                                            Toast.makeText(FinderPublishProjectActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },
                                null);
                    }
                }
            } else if (designList.size() > 0) {
                uploadDesignimg();
            } else {
                uploadVideo(videoPath);
            }
        } else {
            hideLoadingDialog();
            Toast.makeText(FinderPublishProjectActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
            getUploadToken(Sp.getSp("user").get("token"));
        }
    }

    private void uploadDesignimg() {
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration
                .Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // This stage restarts its own counters and key list; i is shared with the site-photo stage
        // and is reset here before any design upload finishes.
        design.clear();
        i = 0;
        flagSize = designList.size();
        if (designList.size() > 0) {
            for (int i1 = 0; i1 < designList.size(); i1++) {
                ImageItem imageItem = designList.get(i1);
                design.add("");
                // Hosted design images reuse their key, and if all of them are hosted, flagSize
                // reaching 0 moves on to the video.
                if (imageItem.path.startsWith("http")) {
                    String[] split = imageItem.path.split(Novate.mediaUrl(FinderPublishProjectActivity.this));
                    Log.e("http-img", imageItem.path + "---" + split[0] + "===" + split[1]);
                    design.set(i1, split[1]);
                    flagSize--;
                    if (flagSize == 0) {
                        uploadVideo(videoPath);
                    }
                } else {
                    int index = i1;
                    uploadManager.put(
                            imageItem.path,
                            String.valueOf(Sp.getSp("user").getInt("id")) + i1 + String.valueOf(System.currentTimeMillis()),
                            uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        //图片上传成功之后获取key 设置到设计图片列表中
                                        design.set(index, key);
                                        Toast.makeText(FinderPublishProjectActivity.this, "正在上传第" + (i + 1) + "张图片", Toast.LENGTH_SHORT).show();
                                        i++;
                                        // The video stage starts once every local design image has
                                        // succeeded, keeping design keys in designList order.
                                        if (i == flagSize) {
                                            uploadVideo(videoPath);
                                        }
                                    } else {
                                        Log.e("qiniu", "Upload Fail" + key + ",\r\n " + info + ",\r\n " + res);
                                        hideLoadingDialog();
                                        Toast.makeText(FinderPublishProjectActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            null
                    );
                }
            }
        }
    }

    /**
     * Last upload stage: the argument is the poster path that uploadVideo passes in. A hosted
     * poster reuses its key; a local one is uploaded and its key stored, and either way
     * publishProject follows.
     */
    private void uploadPoster(String video) {
        if(!TextUtils.isEmpty(video)){
            if (video.startsWith("http")) {
                String[] split = video.split(Novate.mediaUrl(FinderPublishProjectActivity.this));
                Log.e("http-video", video + "---" + split[0] + "====" + split[1]);
                posterQiniuPath=split[1];
                hideLoadingDialog();
                publishProject();
            }else{
                com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration
                        .Builder()
                        .zone(AutoZone.autoZone)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                uploadManager.put(
                        video,
                        String.valueOf(Sp.getSp("user").getInt("id")) + i + String.valueOf(System.currentTimeMillis()),
                        uploadToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    posterQiniuPath = key;
                                    hideLoadingDialog();
                                    publishProject();
                                } else {
                                    hideLoadingDialog();
                                    Toast.makeText(FinderPublishProjectActivity.this,"海报图片上传失败,请重试",Toast.LENGTH_SHORT).show();
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null
                );
            }
        }else{
            Toast.makeText(this,"请选择海报",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Video stage: an empty path skips straight to the poster, a hosted path reuses its key, and a
     * local file is uploaded first.
     */
    private void uploadVideo(String path) {
        if(TextUtils.isEmpty(path)){
            uploadPoster(posterList.get(0).path);
        }else{
            if(path.startsWith("http")){
                String[] split = path.split(Novate.mediaUrl(FinderPublishProjectActivity.this));
                Log.e("http-video", path + "---" + split[0] + "====" + split[1]);
                videoQiniuPath=split[1];
                uploadPoster(posterList.get(0).path);
            }else{
                Toast.makeText(this,"正在上传视频,请等待...",Toast.LENGTH_SHORT).show();
                com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration
                        .Builder()
                        .zone(AutoZone.autoZone)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                uploadManager.put(
                        path,
                        String.valueOf(Sp.getSp("user").getInt("id")) + i + String.valueOf(System.currentTimeMillis() / 1000),
                        uploadToken,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    videoQiniuPath=key;
                                    uploadPoster(posterList.get(0).path);
                                } else {
                                    hideLoadingDialog();
                                    Toast.makeText(FinderPublishProjectActivity.this,"视频上传失败,请重试",Toast.LENGTH_SHORT).show();
                                    // On failure a new upload token is requested, so a retry uses
                                    // a fresh one.
                                    getUploadToken(Sp.getSp("user").get("token"));
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }
                        }, null
                );
            }
        }
    }

    private void publishProject() {
        // Optional text fields are sent as empty strings rather than left out, while the list
        // fields go to addProject as separate arguments.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        map.put("type", orginType);//类型
        map.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));//个人uid
        map.put("poster", posterQiniuPath);//海报
        map.put("item_name", proName);//项目名称
        map.put("item_start_time", starttime);//开始时间
        map.put("item_end_time", endtime);//结束时间
        map.put("item_address", TextUtils.isEmpty(proAddress)?"":proAddress);//项目地址
        map.put("item_type", proType);//项目类型
        map.put("item_style", proSize);//项目规模
        map.put("item_owner", proYezhu);//业主
        map.put("item_designer", TextUtils.isEmpty(proSheji)?"":proSheji);//设计师
        map.put("item_manager", TextUtils.isEmpty(proGuanli)?"":proGuanli);//管理人
        map.put("item_video", TextUtils.isEmpty(videoQiniuPath)?"":videoQiniuPath);//视频

        map.put("vertu_num", artNumber);//艺术品数量
        map.put("vertu_style", TextUtils.isEmpty(artStyle)?"":artStyle);//艺术品风格
        map.put("vertu_other", TextUtils.isEmpty(artExtra)?"":artExtra);//艺术品其他
        map.put("writing_style", TextUtils.isEmpty(artistStyle)?"":artistStyle);//艺术家风格
        map.put("artist_other", TextUtils.isEmpty(artistExtra)?"":artistExtra);//艺术家其他
        map.put("size",TextUtils.isEmpty(artSize)?"":artSize);//尺寸
        // The other-type name is sent only when one is set, matching how the info screen returns
        // it only for type -1.
        if(!TextUtils.isEmpty(proOther)){
            map.put("item_type_other_name", proOther);//项目其他类型说明
        }
        map.put("id", publishedId);//已发布项目id
        Observable<ResponseEntity<Object>> publishProject = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .addProject(map,businessCardList,proRangeList,xianchang,design,artTypeList,artistAptitudeList);
        RtHttp.with(this).
                setObservable(publishProject).
                subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> responseEntity) {
                        // A project that came from a draft has that draft row deleted once the
                        // server accepts it.
                        if(editId>0){
                            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(FinderPublishProjectActivity.this, Sp.getSp("user").getInt("id") + "project.db");
                            LocalProjectModelDao localProjectDao = new DaoMaster(devOpenHelper.getWritableDb()).newSession().getLocalProjectModelDao();
                            localProjectDao.deleteByKeyInTx(editId);
                            devOpenHelper.close();
                        }
                        Toast.makeText(FinderPublishProjectActivity.this,"项目发布成功,等待审核中...",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new ApiSubscriber.SubscriberSpecialHandler() {
                    @Override
                    public void specialHandler(String firm) {
                        Toast.makeText(FinderPublishProjectActivity.this,firm,Toast.LENGTH_SHORT).show();
                        i=0;
                    }
                }));

    }

    /**
     * Required fields depend on orginType: type "1" needs name, valid times, owner, poster, art
     * types, a positive art count and a size; type "2" needs name, times, address, chosen type and
     * scale, a range, owner, site photos and a poster; type "3" adds a card. Any other type
     * returns false.
     */
    private boolean checkParams() {
        if ("1".equals(orginType)) {
            if (!TextUtils.isEmpty(proName)
                    && starttime > 0
                    && endtime > 0
                    && endtime >= starttime
                    && !TextUtils.isEmpty(proYezhu)
                    && posterList.size() > 0
                    && artTypeList.size() > 0
                    && artNumber > 0
                    && !TextUtils.isEmpty(artSize)
                    ) {
                return true;//如果必填项不为空 返回
            }
        } else if ("2".equals(orginType)) {
            if (!TextUtils.isEmpty(proName)
                    && starttime > 0
                    && endtime > 0
                    && endtime >= starttime
                    && !TextUtils.isEmpty(proAddress)
                    && proType != -2
                    && proSize != -2
                    && proRangeList.size() > 0
                    && !TextUtils.isEmpty(proYezhu)
                    && xianchangList.size() > 0
                    && posterList.size() > 0) {
                return true;//如果必填项不为空 返回
            }
        } else if ("3".equals(orginType)) {
            if (!TextUtils.isEmpty(proName)
                    && starttime > 0
                    && endtime > 0
                    && endtime >= starttime
                    && !TextUtils.isEmpty(proAddress)
                    && proType != -2
                    && proSize != -2
                    && proRangeList.size() > 0
                    && !TextUtils.isEmpty(proYezhu)
                    && xianchangList.size() > 0
                    && posterList.size() > 0
                    && businesscardId>0) {
                return true;//如果必填项不为空 返回
            }
        }
        return false;//如果必填项为空 返回
    }

    private boolean checkDraftParams() {
        // Returns false only when every field is still at its empty or sentinel value, so a draft
        // needs at least one filled field of any kind.
        if (TextUtils.isEmpty(proName)
                && starttime <= 0
                && endtime <= 0
                && TextUtils.isEmpty(proAddress)
                && proType == -2
                && proSize == -2
                && proRangeList.size() <= 0
                && TextUtils.isEmpty(proYezhu)
                && TextUtils.isEmpty(proSheji)
                && TextUtils.isEmpty(proGuanli)
                && xianchangList.size() <= 0
                && designList.size() <= 0
                && TextUtils.isEmpty(videoPath)
                && posterList.size() <= 0

                && businessCardList.size() <= 0
                && artTypeList.size() <= 0
                && artNumber <= 0
                && TextUtils.isEmpty(artSize)
                && TextUtils.isEmpty(artStyle)
                && TextUtils.isEmpty(artExtra)


                && artistAptitudeList.size() <= 0
                && TextUtils.isEmpty(artistStyle)
                && TextUtils.isEmpty(artistExtra)) {
            Toast.makeText(this, "草稿箱需要至少一项内容", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that may still be showing when the activity goes, for example
        // after finish() from an upload callback.
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // The system back key leads to the same confirmation as the back icon instead of leaving
        // at once.
        showQuitDialog();
    }

    private void showQuitDialog() {
        // Confirming finishes the screen without saving anything; cancelling only closes the
        // dialog.
        CustomDialog dialog = new CustomDialog(FinderPublishProjectActivity.this, 1);
        dialog.setIconResource(R.drawable.icon_tip);
        dialog.setContentImg(R.drawable.dialog_bg_cancleedit);
        dialog.setOnSureClickedListener(new CustomDialog.OnSureClickedListener() {
                    @Override
                    public void onSureClicked() {
                        finish();
                        dialog.dismiss();
                    }
                });
        dialog.setOnCancleClickedListener(new CustomDialog.OnCancleClickedListener() {
                    @Override
                    public void onCancleClicked() {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
}
