/*
 * Collects an artwork's title, size, type, style, introduction, date, up to five images and one
 * video. It then either saves the work as a local greenDAO draft, or uploads the media with the
 * Qiniu SDK and posts the work to the server. onCreate binds the views, configures the image
 * picker and adapter, and requests an upload token asynchronously. It then refills the form from a
 * draft bundle or from an edit bundle for an already published work. Publishing runs as a chain:
 * checkConditions, then uploadVideo when a video is set, then publishWork for the images, then
 * uploadData once every image has a storage key. Fields such as isCircle, workSize, pid, time,
 * work_intro, videoPath, list and uploadToken carry state between these steps, and child screens
 * return their values through onActivityResult.
 */
package com.example.lenovo.weart.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.EditArtworkBean;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.database.DaoMaster;
import com.example.lenovo.weart.database.LocalWorkModelDao;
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
import com.example.lenovo.weart.view.CustomDialog;
import com.example.lenovo.weart.view.CustomiosDialog;
import com.example.lenovo.weart.view.GradientTrapezoid;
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

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

/**
 * Implements the picker adapter's click callback, so taps on image tiles and on the add tile
 * arrive in onItemClick.
 */
public class PublishWorkActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.publish_work_back)
    GradientTrapezoid publishWorkBack;
    @BindView(R.id.work_title)
    EditText workTitle;
    @BindView(R.id.publish_now_tv)
    TextView publishNowTv;
    @BindView(R.id.save_to_draft_tv)
    TextView saveToDraftTv;
    @BindView(R.id.work_size_rect)
    ImageView workSizeRect;
    @BindView(R.id.work_size_circle)
    ImageView workSizeCircle;
    @BindView(R.id.work_length)
    EditText workLength;
    @BindView(R.id.work_width)
    EditText workWidth;
    @BindView(R.id.work_height)
    EditText workHeight;
    @BindView(R.id.work_type)
    TextView workType;
    @BindView(R.id.work_type_iv)
    ImageView workTypeIv;
    @BindView(R.id.work_intro_tv)
    TextView workIntroTv;
    @BindView(R.id.work_intro_iv)
    ImageView workIntroIv;
    @BindView(R.id.work_style)
    EditText workStyle;
    @BindView(R.id.work_time_tv)
    TextView workTimeTv;
    @BindView(R.id.work_time_iv)
    ImageView workTimeIv;
    @BindView(R.id.select_iv_no)
    TextView selectIvNo;
    @BindView(R.id.work_size_rect_select)
    ImageView workSizeRectSelect;
    @BindView(R.id.work_size_circle_select)
    ImageView workSizeCircleSelect;
    @BindView(R.id.work_radius)
    EditText workRadius;
    @BindView(R.id.work_radius_height)
    EditText workRadiusHeight;
    @BindView(R.id.rect_unit_size)
    TextView rectUnitSize;
    @BindView(R.id.circle_unit_size)
    TextView circleUnitSize;
    @BindView(R.id.publish_work_imgs_rv)
    RecyclerView publishWorkImgsRv;
    @BindView(R.id.publish_add_video)
    ImageView publishAddVideo;
    @BindView(R.id.publish_video_thubmail_iv)
    ImageView publishVideoThubmailIv;
    @BindView(R.id.pw_play_iv)
    ImageView pwPlayIv;
    @BindView(R.id.pw_videoview)
    VideoView pwVideoview;
    @BindView(R.id.pw_video_black)
    ImageView pwVideoBlack;
    @BindView(R.id.publish_clear_video_layout)
    RelativeLayout publishClearVideoLayout;
    /**
     * Counts the local images whose upload succeeded in the current publishWork run. It is reset
     * to 0 when that run starts and compared with flagSize to decide when every key is known.
     */
    private int uploadedCount;
    /**
     * Introduction text returned by WorkSimpleIntroActivity or loaded from a draft or edit bundle.
     * An empty string means no introduction, and the intro label then shows the not-yet-filled
     * text.
     */
    private String work_intro = "";
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Shares the value 101 with WORK_TYPE. onActivityResult tells the two apart by result code:
     * the type screen must return RESULT_OK, while the preview returns
     * ImagePicker.RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    private static final int WORK_TYPE = 101;
    public static final int WORK_INTRODUCE = 102;
    private static final int SELECT_VIDEO_CODE = 1021;
    private static final int TAKE_VIDEO_CODE = 2019;
    /**
     * Upper bound on images. It is also passed to the adapter and used to work out the remaining
     * picker limit, e.g. with 2 images already chosen the picker allows 3 more.
     */
    private int maxImgCount = 5;
    /**
     * Position value the adapter reports for the add tile. onItemClick switches on it to open the
     * capture/album dialog instead of the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private ImagePickerAdapter adapter;
    /**
     * Images currently on the form, in display order. Entries whose path starts with http are
     * already on the server; the rest are local files. The adapter, both checks, the draft and
     * publishWork all read this same list instance.
     */
    private List<ImageItem> selectImageList;
    /**
     * Last list returned by the picker or the preview. It is used only as a temporary inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Token filled by getUploadToken and needed by every Qiniu put. It stays null until the
     * request succeeds and is requested again after each upload failure.
     */
    private String uploadToken;
    /**
     * true selects radius/height input and false selects length/width/height. This flag decides
     * which fields are enabled, validated, saved and sent.
     */
    private boolean isCircle;//规格类型
    /**
     * Unit label shared by both shape rows. showSizeMenu overwrites it whichever row is used, and
     * uploadData maps it to a numeric code.
     */
    private String workSize = "mm";
    /**
     * Storage keys of the images, index-aligned with selectImageList. publishWork fills it with
     * placeholders and then with keys, uploadData sends it, and drafts store it as imgStamp.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Path of the chosen video: a local file, or an http URL from an edit bundle. Null or empty
     * means no video, and publishing then skips uploadVideo.
     */
    private String videoPath;
    /**
     * Runs on the main thread and receives message 1002 carrying a thumbnail bitmap from the
     * background lookup threads, because views may only be changed on that thread.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1002) {
                // Accepts only paths ending in .mp4, compared in lower case, so "CLIP.MP4" passes.
                // Any other path clears videoPath, so a rejected file is neither shown nor
                // uploaded.
                if (TextUtils.isEmpty(videoPath) || !videoPath.toLowerCase().endsWith(".mp4")) {
                    Toast.makeText(PublishWorkActivity.this, "文件格式错误,请重新选择视频", Toast.LENGTH_SHORT).show();
                    videoPath = null;
                    return;
                }
                Bitmap videoThumbnail = (Bitmap) msg.obj;
                // Swaps the add button for the thumbnail and play icon. The clear overlay and
                // player views keep their current visibility.
                publishAddVideo.setVisibility(View.GONE);
                publishVideoThubmailIv.setVisibility(View.VISIBLE);
                publishVideoThubmailIv.setImageBitmap(videoThumbnail);
                pwPlayIv.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Set only when a local draft is loaded. insertGreenDao then updates that row by editId
     * instead of inserting a new one.
     */
    private boolean isUpdate = false;
    /**
     * Primary key of the loaded draft, or 0 otherwise. A value above 0 also makes a successful
     * publish delete that draft.
     */
    private Long editId = 0L;
    /**
     * Storage key of the uploaded video, or the server-relative part of an existing video URL.
     * uploadData sends an empty string while it is unset.
     */
    private String videoQiniuPath;
    /**
     * Indexed by unit code minus one: code 2 gives index 1, which is "cm". uploadData performs the
     * reverse mapping from label to code.
     */
    private String[] unitArray = {"mm", "cm", "dm", "m"};
    /**
     * Id of the work being edited, read from the publish bundle. It stays 0 for a new work and is
     * passed unchanged to the publish request.
     */
    private int publishId;
    /**
     * Selected work type id. A value of 0 or below means no type is chosen, and a type screen
     * result without a pid extra sets it to -1.
     */
    private int pid;
    private String typeName;
    /**
     * Project id from the projectId intent extra, 0 by default, passed through to the publish
     * request.
     */
    private int item_id = 0;
    /**
     * Images still waiting for a key in the current publishWork run. It starts at the list size
     * and drops by one for each image that is already on the server.
     */
    private int flagSize;

    /**
     * Left empty; all setup runs directly in onCreate.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_work);
        // Binding must come before any view access below, including initUnitEnable and the two
        // refill methods.
        ButterKnife.bind(this);
        item_id = getIntent().getIntExtra("projectId", 0);
        // The form opens in rectangle mode, so only the radius fields are disabled here.
        initUnitEnable();

        // Configures the shared ImagePicker instance before any picker screen can be opened.
        initImagePicker();
        selectImageList = new ArrayList<>();
        // The adapter gets the same list instance the activity appends to later, so refilling
        // selectImageList only needs setImages or a notify call.
        adapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        publishWorkImgsRv.setLayoutManager(new GridLayoutManager(this, 4));
        publishWorkImgsRv.setHasFixedSize(true);
        publishWorkImgsRv.setAdapter(adapter);

        // A long press only reveals the clear-video overlay. Tapping that overlay is handled in
        // onViewClicked.
        publishVideoThubmailIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                publishClearVideoLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // Starts the asynchronous token request. Publishing reads uploadToken later and fails its
        // check if no response has arrived yet.
        getUploadToken(Sp.getSp("user").get("token"));
        //初始化数据
        initDataIfExists();
        // Runs after the draft refill, so if an intent carried both bundles the edit bundle's
        // values would replace the draft's.
        initDataFromNet();
    }

    /**
     * Fills the form from the EditArtworkBean in the publish bundle, which is used when editing a
     * work already on the server. Without that bundle it does nothing.
     */
    private void initDataFromNet() {

        Bundle bundleExtra = getIntent().getBundleExtra("publish");
        if (bundleExtra != null) {
            EditArtworkBean editArtworkBean = (EditArtworkBean) bundleExtra.getSerializable("data");
            // Kept so uploadData can send it back as the id of the work being changed.
            publishId = bundleExtra.getInt("id");
            workTitle.setText(editArtworkBean.getTitle());
            // Style code 2 means circle and any other value means rectangle. Each branch sets the
            // check icons and enabled fields the same way the shape toggle in onViewClicked does.
            if (editArtworkBean.getStyle() == 2) {//圆形
                isCircle = true;
                workSizeCircle.setBackgroundResource(R.drawable.icon_checked);
                workSizeRect.setBackgroundResource(R.drawable.icon_unchecked);
                workLength.setEnabled(false);
                workWidth.setEnabled(false);
                workHeight.setEnabled(false);
                workRadius.setEnabled(true);
                workRadiusHeight.setEnabled(true);

                workRadius.setText(editArtworkBean.getRadius());
                workRadiusHeight.setText(editArtworkBean.getHeights());
                // Units are 1-based codes, so a unit of 1 selects "mm". The same label also
                // becomes the shared workSize.
                circleUnitSize.setText(unitArray[editArtworkBean.getUnits() - 1]);
                workSize = unitArray[editArtworkBean.getUnits() - 1];
            } else {
                isCircle = false;
                workSizeRect.setBackgroundResource(R.drawable.icon_checked);
                workSizeCircle.setBackgroundResource(R.drawable.icon_unchecked);
                workLength.setEnabled(true);
                workWidth.setEnabled(true);
                workHeight.setEnabled(true);
                workRadius.setEnabled(false);
                workRadiusHeight.setEnabled(false);
                workLength.setText(editArtworkBean.getLength());
                workWidth.setText(editArtworkBean.getWidth());
                workHeight.setText(editArtworkBean.getHeight());
                rectUnitSize.setText(unitArray[editArtworkBean.getUnit() - 1]);
                // The rectangle branch reads getUnit, while the circle branch reads getUnits.
                workSize = unitArray[editArtworkBean.getUnit() - 1];
            }

            typeName = editArtworkBean.getPid_name();
            workType.setText(typeName);
            // Restoring pid lets checkConditions pass the type check without reopening the type
            // screen.
            pid = editArtworkBean.getPid();

            workStyle.setText(TextUtils.isEmpty(editArtworkBean.getWork_style()) ? "" : editArtworkBean.getWork_style());

            if (TextUtils.isEmpty(editArtworkBean.getDetail())) {
                workIntroTv.setText("可完善");
            } else {
                workIntroTv.setText("已完善");
                work_intro = editArtworkBean.getDetail();
            }
            // Create_time is a string of seconds since the epoch, and 0 means no date was set.
            int time1 = Integer.parseInt(editArtworkBean.getCreate_time());
            if (time1 != 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Multiplying by 1000l widens the value to long before scaling, so large second
                // counts do not overflow int when turned into milliseconds.
                String time = format.format(new Date(time1 * 1000l));
                workTimeTv.setText(time);
                // Stores the seconds back into time, so uploadData and drafts send the value
                // unchanged.
                this.time = time1;
            } else {
                workTimeTv.setText("选择日期");
            }
            //图片集合
            if (editArtworkBean.getImg().size() > 0) {
                // Server images become ImageItems whose path is the full URL. publishWork later
                // recognises them by the http prefix and does not upload them again.
                for (String img : editArtworkBean.getImg()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = img;
                    selectImageList.add(imageItem);
                }
                adapter.setImages(selectImageList);
                adapter.notifyDataSetChanged();
                selectIvNo.setText(String.valueOf(selectImageList.size()));
            }
            //视频
            if (!TextUtils.isEmpty(editArtworkBean.getVideo())) {
                // Set even when no local file exists, so a URL still counts as a video. Only the
                // thumbnail depends on the file being present.
                videoPath = editArtworkBean.getVideo();
                File file = new File(videoPath);
                // A thumbnail can only be made from a local file, so a message is posted only when
                // the file exists. The handler still rejects paths that are not .mp4.
                if(file.exists()) {
                    Bitmap videoThumbnail = getVideoThumbnail(videoPath, 200, 130, MediaStore.Video.Thumbnails.MINI_KIND);
                    Message message = Message.obtain();
                    message.what = 1002;
                    message.obj = videoThumbnail;
                    // Posted through the handler, so this path shares the .mp4 check and the view
                    // updates with the picker threads.
                    myHandler.sendMessage(message);

                }
            }
        }

    }


    /**
     * Fills the form from a LocalWorkModel draft in the "bundle" extra and marks the screen as
     * editing that draft.
     */
    private void initDataIfExists() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            isUpdate = true;
            LocalWorkModel localWorkModel = (LocalWorkModel) bundleExtra.getSerializable("data");
            // Kept for the draft update in insertGreenDao and for the delete after a successful
            // publish.
            editId = localWorkModel.getLocalWorkId();
            //作品标题
            workTitle.setText(TextUtils.isEmpty(localWorkModel.getTitle()) ? "" : localWorkModel.getTitle());
            //规格类型：方形：长/宽/高 圆形：半径/高度
            localWorkModel.getGuige().split("\\*");
            //圆形
            if (localWorkModel.getIsCircle()) {
                isCircle = true;
                workSizeCircle.setBackgroundResource(R.drawable.icon_checked);
                workSizeRect.setBackgroundResource(R.drawable.icon_unchecked);
                workLength.setEnabled(false);
                workWidth.setEnabled(false);
                workHeight.setEnabled(false);
                workRadius.setEnabled(true);
                workRadiusHeight.setEnabled(true);
                // Sizes are stored as doubles and shown through String.valueOf, so a saved radius
                // of 30 appears as "30.0".
                workRadius.setText(String.valueOf(localWorkModel.getRadius()));
                workRadiusHeight.setText(String.valueOf(localWorkModel.getRadiusHeight()));
                circleUnitSize.setText(localWorkModel.getUnit());
            } else {
                isCircle = false;
                workSizeRect.setBackgroundResource(R.drawable.icon_checked);
                workSizeCircle.setBackgroundResource(R.drawable.icon_unchecked);
                workLength.setEnabled(true);
                workWidth.setEnabled(true);
                workHeight.setEnabled(true);
                workRadius.setEnabled(false);
                workRadiusHeight.setEnabled(false);
                workLength.setText(String.valueOf(localWorkModel.getLength()));
                workWidth.setText(String.valueOf(localWorkModel.getWidth()));
                workHeight.setText(String.valueOf(localWorkModel.getHeight()));
                rectUnitSize.setText(localWorkModel.getUnit());
            }
            // Drafts store the unit as its label, e.g. "cm", so it goes into workSize directly
            // without the code mapping.
            workSize = localWorkModel.getUnit();
            //作品类型
            typeName = localWorkModel.getWorkType();
            workType.setText(typeName);
            pid = localWorkModel.getTypeId();
            //创作风格
            workStyle.setText(TextUtils.isEmpty(localWorkModel.getCreateStyle()) ? "" : localWorkModel.getCreateStyle());
            //作品简介
            if (TextUtils.isEmpty(localWorkModel.getWorkIntro())) {
                workIntroTv.setText("可完善");
            } else {
                workIntroTv.setText("已完善");
                work_intro = localWorkModel.getWorkIntro();
            }
            //作品日期
            if (localWorkModel.getTime() != 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(new Date(localWorkModel.getTime() * 1000l));
                workTimeTv.setText(time);
                // Drafts keep seconds like the server does, so the same *1000l conversion is used
                // for display.
                this.time = localWorkModel.getTime();
            } else {
                workTimeTv.setText("选择日期");
            }
            // The check on the first entry skips an image list that holds only an empty string.
            if (localWorkModel.getImgList().size() > 0 && !TextUtils.isEmpty(localWorkModel.getImgList().get(0))) {
                for (String img : localWorkModel.getImgList()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = img;
                    selectImageList.add(imageItem);
                }
                adapter.setImages(selectImageList);
                adapter.notifyDataSetChanged();
                selectIvNo.setText(String.valueOf(selectImageList.size()));
            }
            //显示视频
            if (!TextUtils.isEmpty(localWorkModel.getLocalVideoPaht())) {
                // Restores the local video path that insertGreenDao saved.
                videoPath = localWorkModel.getLocalVideoPaht();
                File file = new File(videoPath);
                if (file.exists()) {
                    Bitmap videoThumbnail = getVideoThumbnail(videoPath, 200, 130, MediaStore.Video.Thumbnails.MINI_KIND);
                    Message message = Message.obtain();
                    message.what = 1002;
                    message.obj = videoThumbnail;
                    myHandler.sendMessage(message);

                }
            }
        }

    }

    /**
     * Circle fields start disabled because the form opens in rectangle mode.
     */
    private void initUnitEnable() {
        workRadius.setEnabled(false);
        workRadiusHeight.setEnabled(false);
    }

    /**
     * Asks the server for an upload token using the user's login token, and stores the
     * asynchronous response in uploadToken. A null login token only shows a toast.
     */
    private void getUploadToken(String token) {
        if (token != null) {
            Novate novate = new Novate.NetworkApiBuilder(this).build();
            UserApi userService = novate.getRetrofit().create(UserApi.class);
            Observable<ResponseEntity<String>> myAthleteObservable = userService.getUploadToken(token);
            RtHttp.with(this)
                    .setObservable(myAthleteObservable)
                    .setShowWaitingDialog(false)//是否显示加载中的等待框
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                        @Override
                        public void onNext(ResponseEntity<String> responseEntity) {
                            // Overwrites any earlier token. publishWork and uploadVideo read this
                            // field at the moment they run.
                            uploadToken = responseEntity.getData();
                        }
                    }));
        }else {
            Toast.makeText(this,"请登录后上传",Toast.LENGTH_SHORT).show();
        }
    }

    /*图片选择器配置*/
    private void initImagePicker() {
        // The picker settings live on a shared instance, so they apply to every picker screen
        // opened afterwards.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // This is only the initial limit. onItemClick lowers it to the number of free slots before
        // each pick.
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                     //保存文件的高度。单位像素
    }

    /*弹出dialog*/
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned in
        // either case.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 添加图片点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // The adapter passes IMAGE_ITEM_ADD for the add tile and the image index for any other
        // tile.
        switch (position) {
            case IMAGE_ITEM_ADD:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int which, long id) {
                        switch (which) {
                            case 0:
                                //直接拍照
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                                // The TAKE extra makes the grid screen open the camera straight
                                // away. The limit set just before caps picks at the free slots,
                                // e.g. 5 minus 4 existing images leaves 1.
                                Intent takeIntent = new Intent(PublishWorkActivity.this, ImageGridActivity.class);
                                takeIntent.putExtra("TAKE", true);
                                startActivityForResult(takeIntent, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                //从相册选择
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                                // Same limit rule as the camera case, then the album grid opens.
                                // Both cases return under REQUEST_CODE_SELECT.
                                Intent pickIntent = new Intent(PublishWorkActivity.this, ImageGridActivity.class);
                                startActivityForResult(pickIntent, REQUEST_CODE_SELECT);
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
                // Passes the adapter's current list and the tapped index. The preview can delete
                // images and returns the remaining list with RESULT_CODE_BACK, which replaces
                // selectImageList.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * ButterKnife routes all these ids to one handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.work_size_rect, R.id.work_size_circle, R.id.work_time_iv, R.id.work_intro_iv, R.id.work_type_iv, R.id.work_type, R.id.work_time_tv, R.id.work_intro_tv, R.id.work_size_rect_select, R.id.work_size_circle_select, R.id.publish_add_video, R.id.pw_play_iv, R.id.publish_work_back, R.id.save_to_draft_tv, R.id.publish_now_tv, R.id.rect_unit_size, R.id.circle_unit_size, R.id.publish_video_thubmail_iv, R.id.publish_clear_video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The arrow and the unit label of a row open the same menu for that row.
            case R.id.work_size_rect_select:
                showSizeMenu(workSizeRectSelect, rectUnitSize);
                break;
            case R.id.work_size_circle_select:
                showSizeMenu(workSizeCircleSelect, circleUnitSize);
                break;
            case R.id.rect_unit_size:
                showSizeMenu(workSizeRectSelect, rectUnitSize);
                break;
            case R.id.circle_unit_size:
                showSizeMenu(workSizeCircleSelect, circleUnitSize);
                break;
            case R.id.publish_add_video:
                showSelectVideoWindow();
                break;
            // Tapping the thumbnail reopens the video source choice and hides the clear overlay
            // shown by a long press.
            case R.id.publish_video_thubmail_iv:
                showSelectVideoWindow();
                publishClearVideoLayout.setVisibility(View.GONE);
                break;
            case R.id.publish_clear_video_layout:
                // Clearing videoPath makes publishing skip uploadVideo. videoQiniuPath is left as
                // it was.
                videoPath = null;
                publishVideoThubmailIv.setVisibility(View.GONE);
                publishAddVideo.setVisibility(View.VISIBLE);
                publishClearVideoLayout.setVisibility(View.GONE);
                pwPlayIv.setVisibility(View.GONE);
                pwVideoBlack.setVisibility(View.GONE);
                pwVideoview.setVisibility(View.GONE);
                break;
            // Plays the current videoPath inline with a media controller. When playback completes,
            // the thumbnail and play icon are shown again.
            case R.id.pw_play_iv:
                publishVideoThubmailIv.setVisibility(View.GONE);
                pwPlayIv.setVisibility(View.GONE);
                publishClearVideoLayout.setVisibility(View.GONE);
                pwVideoview.setVisibility(View.VISIBLE);
                pwVideoBlack.setVisibility(View.VISIBLE);
                pwVideoview.setVideoPath(videoPath);
                //添加控制条
                MediaController mediaController = new MediaController(this);
                pwVideoview.setMediaController(mediaController);
                //监听视频播放完毕事件
                pwVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        pwVideoview.setVisibility(View.GONE);
                        pwVideoBlack.setVisibility(View.GONE);
                        pwPlayIv.setVisibility(View.VISIBLE);
                        publishVideoThubmailIv.setVisibility(View.VISIBLE);
                    }
                });
                pwVideoview.requestFocus();
                pwVideoview.start();
                break;
            case R.id.publish_work_back:
                showQuitDialog();
                break;
            case R.id.save_to_draft_tv:
                // A draft needs at least one filled item. The row is then written synchronously,
                // and insertGreenDao hides the loading dialog itself.
                boolean isDrafted = checkDraftConditions();
                if (!isDrafted) {
                    return;
                }
                showLoadingDialog();
                insertGreenDao();
                break;
            case R.id.publish_now_tv:
                boolean isAllChecked = checkConditions();//判断条件
                if (!isAllChecked) {
                    return;
                }
                //显示加载框
                showLoadingDialog();
                //有视频时先上传视频，否则直接上传图片
                if (!TextUtils.isEmpty(videoPath)) {
                    // The video is handled first, and uploadVideo calls publishWork afterwards, so
                    // images are uploaded only after the video step.
                    uploadVideo(videoPath);
                } else {
                    publishWork();
                }
                break;
            case R.id.work_intro_iv:
            case R.id.work_intro_tv:
                // Sends the current introduction so the editor opens prefilled. The result comes
                // back under WORK_INTRODUCE.
                startActivityForResult(new Intent(this, WorkSimpleIntroActivity.class).putExtra("data", work_intro), WORK_INTRODUCE);
                break;
            case R.id.work_time_iv:
            case R.id.work_time_tv:
                showDateDialog();
                break;
            case R.id.work_type_iv:
            case R.id.work_type:
                Intent intent = new Intent(PublishWorkActivity.this, WorkTypeActivity.class);
                // Sends the current pid as coverId so the type screen can mark it. The choice
                // comes back under WORK_TYPE.
                startActivityForResult(intent.putExtra("coverId", pid), WORK_TYPE);
                break;
            case R.id.work_size_rect:
                // Each shape option flips the current shape rather than forcing its own. For
                // example, tapping the rectangle while rectangle is active switches to circle.
                if (isCircle) {//当前为圆形,切换到长方形
                    workSizeRect.setBackgroundResource(R.drawable.icon_checked);
                    workSizeCircle.setBackgroundResource(R.drawable.icon_unchecked);
                    isCircle = false;
                    workLength.setEnabled(true);
                    workWidth.setEnabled(true);
                    workHeight.setEnabled(true);
                    workRadius.setEnabled(false);
                    workRadiusHeight.setEnabled(false);
                } else {
                    workSizeCircle.setBackgroundResource(R.drawable.icon_checked);
                    workSizeRect.setBackgroundResource(R.drawable.icon_unchecked);
                    isCircle = true;
                    workLength.setEnabled(false);
                    workWidth.setEnabled(false);
                    workHeight.setEnabled(false);
                    workRadius.setEnabled(true);
                    workRadiusHeight.setEnabled(true);
                }
                break;
            case R.id.work_size_circle:
                // Same toggle as work_size_rect: the current isCircle value, not the tapped view,
                // decides the new shape.
                if (isCircle) {//当前为圆形,切换到长方形
                    workSizeRect.setBackgroundResource(R.drawable.icon_checked);
                    workSizeCircle.setBackgroundResource(R.drawable.icon_unchecked);
                    isCircle = false;
                    workLength.setEnabled(true);
                    workWidth.setEnabled(true);
                    workHeight.setEnabled(true);
                    workRadius.setEnabled(false);
                    workRadiusHeight.setEnabled(false);
                } else {
                    workSizeCircle.setBackgroundResource(R.drawable.icon_checked);
                    workSizeRect.setBackgroundResource(R.drawable.icon_unchecked);
                    isCircle = true;
                    workLength.setEnabled(false);
                    workWidth.setEnabled(false);
                    workHeight.setEnabled(false);
                    workRadius.setEnabled(true);
                    workRadiusHeight.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Returns false with a toast only when the whole combined condition holds. That means an empty
     * title, empty or zero sizes for the active shape, no type, style, introduction or date, an
     * image count of 0 or above 5, and no video. Any one filled item, e.g. a title alone, makes
     * the first term false and accepts the draft. Short-circuit evaluation parses a size field
     * only when every earlier term is true, and non-numeric text there throws
     * NumberFormatException.
     */
    private boolean checkDraftConditions() {
        if (TextUtils.isEmpty(workTitle.getText().toString().trim())
                && ((!isCircle || TextUtils.isEmpty(workRadius.getText().toString())) || Double.parseDouble(workRadius.getText().toString()) == 0)
                && ((TextUtils.isEmpty(workRadiusHeight.getText().toString())) || Double.parseDouble(workRadiusHeight.getText().toString()) == 0)
                && (isCircle || (TextUtils.isEmpty(workLength.getText().toString()) || Double.parseDouble(workLength.getText().toString()) == 0)
                && ((TextUtils.isEmpty(workWidth.getText().toString())) || Double.parseDouble(workWidth.getText().toString()) == 0)
                && (TextUtils.isEmpty(workHeight.getText().toString()) || Double.parseDouble(workHeight.getText().toString()) == 0))
                && pid <= 0 && (TextUtils.isEmpty(workStyle.getText().toString()))
                && TextUtils.isEmpty(work_intro)
        && time <= 0 && !(selectImageList.size() > 0 && selectImageList.size() < 6)
                && TextUtils.isEmpty(videoPath)) {
            Toast.makeText(this, "草稿箱需要至少一项内容", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断发布条件
     *
     * @return
     */
    private boolean checkConditions() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // title, completeness of the chosen shape's fields, nonzero sizes, type, image count, then
        // token.
        if (TextUtils.isEmpty(workTitle.getText().toString().trim())) {
            Toast.makeText(this, "请输入作品标题", Toast.LENGTH_SHORT).show();
            return false;
        }
        //所选规格类型的各项都需填写
        if (isCircle
                ? !(!TextUtils.isEmpty(workRadius.getText().toString())
                && !TextUtils.isEmpty(workRadiusHeight.getText().toString()))
                : !(!TextUtils.isEmpty(workLength.getText().toString())
                && !TextUtils.isEmpty(workWidth.getText().toString())
                && !TextUtils.isEmpty(workHeight.getText().toString()))) {

            Toast.makeText(this, "请输入一种完整规格", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Parsing happens only after the emptiness check, so NumberFormatException here means
        // non-numeric text such as "." and is reported as an incomplete size. A radius of "0.0"
        // parses to 0 and is rejected as zero.
        try {
        if (isCircle) {
            //圆形判断0
            if (Double.parseDouble(workRadius.getText().toString()) == 0
                    || Double.parseDouble(workRadiusHeight.getText().toString()) == 0) {
                Toast.makeText(this, "规格不能为0", Toast.LENGTH_SHORT).show();
                return false;
            }
            //长方形判断0
        } else if (Double.parseDouble(workLength.getText().toString()) == 0
                || Double.parseDouble(workWidth.getText().toString()) == 0
                || Double.parseDouble(workHeight.getText().toString()) == 0
                ) {
            Toast.makeText(this, "规格不能为0", Toast.LENGTH_SHORT).show();
            return false;
        }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入一种完整规格", Toast.LENGTH_SHORT).show();
            return false;
        }
        // pid stays 0 until a type is chosen and becomes -1 when the type screen returns without
        // one; both values fail here.
        if (pid <= 0) {
            Toast.makeText(this, "请选择作品类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The picker caps new selections, but images from drafts or edits are added without that
        // cap, so the count is checked again here.
        if (selectImageList.size() == 0 || selectImageList.size() > 5) {
            Toast.makeText(this, "作品图片数量非法", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The token is fetched asynchronously in onCreate, so a tap before the response arrives,
        // or after a failed request, stops here.
        if (TextUtils.isEmpty(uploadToken)) {
            Toast.makeText(this, "上传令牌获取失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a LocalWorkModel from the form, writes it to a per-user greenDAO database, and closes
     * the screen on success.
     */
    private void insertGreenDao() {
        // The database name is the user id followed by work.db, e.g. user 7 uses "7work.db".
        // uploadData opens the same name to delete a published draft.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, Sp.getSp("user").getInt("id") + "work.db");
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        LocalWorkModelDao localWorkModelDao = daoMaster.newSession().getLocalWorkModelDao();
        //Id自增
        Long localWorkId = null;
        //作品标题
        String title = workTitle.getText().toString().trim();
        //规格类型：方形：长/宽/高 圆形：半径/高度
        String guige = "";
        // guige joins the raw field texts with "*": radius 30 and height 5 give "30*5", and a
        // rectangle of 40, 30 and 10 gives "40*30*10". An empty field leaves an empty part, such
        // as "*5".
        if (isCircle) {
            guige = workRadius.getText().toString() + "*" + workRadiusHeight.getText().toString();
        } else {
            guige = workLength.getText().toString() + "*" + workWidth.getText().toString() + "*" + workHeight.getText().toString();
        }
        //是否圆形
        Boolean isCircle1 = isCircle;
        //长
        double length = 0;
        // Only the active shape's fields are parsed, so the other shape is saved as 0. Empty
        // fields also stay 0.
        if (!isCircle && !TextUtils.isEmpty(workLength.getText().toString().trim())) {
            length = Double.parseDouble(workLength.getText().toString().trim());
        }
        //宽
        double widht = 0;
        if (!isCircle && !TextUtils.isEmpty(workWidth.getText().toString().trim())) {
            widht = Double.parseDouble(workWidth.getText().toString().trim());
        }
        //高
        double height = 0;
        if (!isCircle && !TextUtils.isEmpty(workHeight.getText().toString().trim())) {
            height = Double.parseDouble(workHeight.getText().toString().trim());
        }
        //半径
        double radius = 0;
        if (isCircle && !TextUtils.isEmpty(workRadius.getText().toString().trim())) {
            radius = Double.parseDouble(workRadius.getText().toString().trim());
        }
        //圆形高度
        double radiusHeight = 0;
        if (isCircle && !TextUtils.isEmpty(workRadiusHeight.getText().toString().trim())) {
            radiusHeight = Double.parseDouble(workRadiusHeight.getText().toString().trim());
        }
        //长度单位
        String unit = workSize;
        //作品类型
        String workType = typeName;
        //类型ID
        int typeId = pid;
        //创作风格
        String createStyle = workStyle.getText().toString().trim();
        //作品简介
        String workintro = work_intro;
        //创作时间
        int time1 = time;
        //作品图片
        ArrayList<String> imgList = new ArrayList<>();
        // Only paths are stored: remote images keep their http URLs, and local ones keep their
        // file paths.
        for (ImageItem mImage : selectImageList) {
            imgList.add(mImage.path);
        }
        //七牛返回的图片路径
        ArrayList<String> imgStamp = list;
        //七牛返回的视频路径
        String videoStamp = videoQiniuPath;
        //本地视频地址
        String localVideoPath = videoPath;
        //是否需要上传
        Boolean needSubmit = false;
        // A null id lets greenDAO assign a new key on insert. For an update it is replaced by
        // editId below.
        LocalWorkModel localWorkModel = new LocalWorkModel(localWorkId, title, guige, isCircle1, length, widht, height, radius, radiusHeight,
                unit, workType, typeId, createStyle, workintro, time1, imgList, imgStamp, videoStamp, localVideoPath, needSubmit);
        // The database write below runs synchronously on this thread, so the dialog is hidden
        // before the result is known.
        hideLoadingDialog();
        if (isUpdate) {
            localWorkModel.setLocalWorkId(editId);
            // The update matches the existing row by editId.
            localWorkModelDao.update(localWorkModel);
            Toast.makeText(this, "草稿更新成功!您可在个人中心-作品管理-草稿箱 查看", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // insert returns the new row id, and a value above 0 counts as success.
            long insert = localWorkModelDao.insert(localWorkModel);
            if (insert > 0) {
                Toast.makeText(this, "草稿存入成功!您可在个人中心-作品管理-草稿箱 查看", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "存入草稿箱失败!请检查权限或参数", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Pops a unit menu anchored at the row's arrow. The chosen unit is written to the shared
     * workSize and to that row's label tv.
     */
    private void showSizeMenu(ImageView view, final TextView tv) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_unit_select, menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // An unknown item id leaves workSize unchanged, and the label is still rewritten
                // with it.
                switch (menuItem.getItemId()) {
                    case R.id.unit_mm:
                        workSize = "mm";
                        break;
                    case R.id.unit_cm:
                        workSize = "cm";
                        break;
                    case R.id.unit_dm:
                        workSize = "dm";
                        break;
                    case R.id.unit_m:
                        workSize = "m";
                        break;
                }
                tv.setText(workSize);
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Shows a bottom popup with record, pick and cancel. The activity window is dimmed to alpha
     * 0.6 while the popup is open and set back to 1.0 by the dismiss listener.
     */
    private void showSelectVideoWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.window_select_video_layout, null);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View shootVideo = popView.findViewById(R.id.shoot_video);
        View selectVideo = popView.findViewById(R.id.select_video);
        View cancle = popView.findViewById(R.id.cancle);
        shootVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With camera permission, the system recorder starts with quality 1 and a
                // 30-second limit. Otherwise, on API 23 and later, the permission is requested
                // with code 2, and onRequestPermissionsResult starts the same recorder if it is
                // granted.
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(PublishWorkActivity.this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // 设置视频文件的质量
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    // 设置视频时长限制,单位秒
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                    startActivityForResult(intent, TAKE_VIDEO_CODE);
                    window.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                        window.dismiss();
                    }
                }
                // Also closes the popup on devices below API 23 without the permission, where
                // nothing else is started.
                window.dismiss();
            }
        });
        selectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks from the external video collection. onActivityResult resolves the returned
                // content URI to a file path.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_VIDEO_CODE);
                window.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        // Gravity.BOTTOM with zero offsets pins the popup to the screen bottom; publishNowTv only
        // supplies the window to attach to.
        window.showAtLocation(publishNowTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
    }

    /*发表作品*/
    private void publishWork() {
        // Resets the success counter and then gives each image a storage key: remote images reuse
        // the path after the media URL prefix, and local images are uploaded. uploadData runs once
        // every key is known. For example, three images with the second one remote start flagSize
        // at 3, the remote image lowers it to 2, and two successful uploads bring uploadedCount to
        // 2, which triggers uploadData.
        uploadedCount = 0;
        if (!TextUtils.isEmpty(uploadToken)) {
            showLoadingDialog();

            Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone)
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            // list is rebuilt on every run. One empty placeholder per image keeps the indexes
            // aligned, so each async callback can set its own slot.
            list.clear();
            flagSize = selectImageList.size();
            for (int i = 0; i < selectImageList.size(); i++) {
                final int index = i;
                ImageItem mImage = selectImageList.get(i);
                list.add("");
                // Images already on the server are not uploaded again.
                if (mImage.path.startsWith("http")) {
                    // String.split takes the media URL prefix as a regular expression. The text
                    // after it, at index 1, becomes this image's key.
                    String[] imgSplit = mImage.path.split(Novate.mediaUrl(PublishWorkActivity.this));
                    Log.e("http-img", mImage.path + "---" + imgSplit[0] + "===" + imgSplit[1]);
                    list.set(index, imgSplit[1]);
                    // When every image is remote, the last decrement reaches 0 and uploadData runs
                    // without any upload.
                    if (--flagSize == 0) {
                        hideLoadingDialog();
                        uploadData();
                    }
                } else {

                    // The storage key is the user id, the image's index and the current time in
                    // milliseconds, all concatenated.
                    uploadManager.put(mImage.path, Sp.getSp("user").getInt("id") + "" + index + String.valueOf(System.currentTimeMillis()), uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    if (info.isOK()) {
                                        // The key goes into the image's own slot, so keys keep the
                                        // display order even when uploads finish out of order.
                                        list.set(index, key);
                                        uploadedCount++;
                                        Log.e("qiniu", "Upload image Success" + uploadedCount + "张" + String.valueOf(System.currentTimeMillis()));
                                        // flagSize already excludes remote images at this point,
                                        // so a mixed list finishes when the last local upload
                                        // succeeds.
                                        if (uploadedCount == flagSize) {
                                            hideLoadingDialog();
                                            uploadData();
                                        }
                                    } else {
                                        Log.e("qiniu", "Upload image Fail" + info.toString());
                                        // After one failure, uploadedCount can no longer reach
                                        // flagSize in this run, so uploadData is not called and
                                        // the user must publish again.
                                        hideLoadingDialog();
                                        Toast.makeText(PublishWorkActivity.this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
                                        // A fresh upload token is requested here. The user
                                        // has to tap publish again to retry with it.
                                        getUploadToken(Sp.getSp("user").get("token"));//如果上传失败，重新获取上传令牌
                                    }
                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                                }
                            }, null);
                }
            }
        } else {
            // Without a token nothing is uploaded, and a new token is requested for the next
            // attempt.
            Toast.makeText(this, "图片上传失败,请重试", Toast.LENGTH_SHORT).show();
            getUploadToken(Sp.getSp("user").get("token"));//如果上传失败，重新获取上传令牌
        }
    }

    /**
     * Maps workSize to a unit code (mm 1, cm 2, dm 3, m 4, anything else 0) and posts the whole
     * work. list.get(0) is sent as the cover key and the full list as the images.
     */
    private void uploadData() {
        int unit = 0;
        switch (workSize) {
            case "mm":
                unit = 1;
                break;
            case "cm":
                unit = 2;
                break;
            case "dm":
                unit = 3;
                break;
            case "m":
                unit = 4;
                break;
        }
        Novate novate = new Novate.NetworkApiBuilder(PublishWorkActivity.this).build();
        UserApi userService = novate.getRetrofit().create(UserApi.class);
        // The size fields are parsed again here; checkConditions has already made sure the chosen
        // shape's fields are nonzero numbers, and the other shape sends 0. The shape is sent as 2
        // for circle and 1 for rectangle, and the unit code fills two parameters.
        Observable<ResponseEntity<Object>> myAthleteObservable =
                userService.publishWork(
                        Sp.getSp("user").get("token")
                        , workTitle.getText().toString(),
                        isCircle ? 2 : 1,
                        isCircle ? 0 : Double.parseDouble(workLength.getText().toString()),
                        isCircle ? 0 : Double.parseDouble(workWidth.getText().toString()),
                        isCircle ? 0 : Double.parseDouble(workHeight.getText().toString()),
                        unit,
                        unit,
                        isCircle ? Double.parseDouble(workRadius.getText().toString()) : 0,
                        isCircle ? Double.parseDouble(workRadiusHeight.getText().toString()) : 0,
                        TextUtils.isEmpty(workStyle.getText().toString().trim()) ? "" : workStyle.getText().toString().trim(),
                        list.get(0),
                        list,
                        TextUtils.isEmpty(videoQiniuPath) ? "" : videoQiniuPath,
                        work_intro,
                        Sp.getSp("user").getInt("id"),
                        pid,
                        time,
                        publishId,
                        item_id
                );
        RtHttp.with(this)
                .setObservable(myAthleteObservable)
                .setShowWaitingDialog(true)//是否显示加载中的等待框
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> responseEntity) {
                        //如果以草稿方式发布，则删除草稿
                        if (editId > 0) {
                            // A work published from a draft removes that draft from the same
                            // per-user database used by insertGreenDao.
                            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(PublishWorkActivity.this, Sp.getSp("user").getInt("id") + "work.db");
                            DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
                            LocalWorkModelDao modelDao = daoMaster.newSession().getLocalWorkModelDao();
                            modelDao.deleteByKeyInTx(editId);
                        }
                        //页面跳转
                        startActivity(new Intent(PublishWorkActivity.this, WorkCommitSuccessActivity.class));
                        // Finishing after starting the success screen removes the form from the
                        // back stack.
                        finish();
                    }
                }));

    }

    /**
     * Handles results from the type screen, intro editor, image picker, image preview, video
     * picker and recorder. Each block checks its own request and result codes, so the blocks are
     * independent of each other.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回作品类型
        if (resultCode == RESULT_OK && requestCode == WORK_TYPE) {
            // pid defaults to -1 when the extra is missing, and the type label changes only when a
            // name came back.
            pid = data.getIntExtra("pid", -1);
            if (!TextUtils.isEmpty(data.getStringExtra("pidname"))) {
                typeName = data.getStringExtra("pidname");
                workType.setText(typeName);
            }
        }
        //返回简介
        if (resultCode == RESULT_OK && requestCode == WORK_INTRODUCE) {
            // work_intro takes the returned text as it is.
            work_intro = data.getStringExtra("intro");
            workIntroTv.setText("已完善");
        }
        //图片选择器返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picker results are appended to the existing images. The free-slot limit set in
            // onItemClick keeps the total at five.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    selectIvNo.setText(String.valueOf(selectImageList.size()));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the whole remaining list, so it replaces the images
                    // rather than appending them.
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    selectIvNo.setText(String.valueOf(selectImageList.size()));
                }
            }
        }

        // -1 is the value of RESULT_OK.
        if (-1 == resultCode && SELECT_VIDEO_CODE == requestCode && null != data) {
            Uri selectedVideo = data.getData();
            //这一段代码是通过查询MediaStore中的content表获取到视频的绝对路径。
            final String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Images.Media._ID};
            // The MediaStore query and thumbnail decoding run on a new thread. videoPath is
            // written from that thread before the message is posted, and the views are updated
            // through myHandler.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // The DATA column holds the file path used for playback, the thumbnail
                            // and the upload.
                            videoPath = cursor.getString(columnIndex);
                            // The thumbnail here is 200 by 125; the other callers ask for 200 by
                            // 130.
                            Bitmap videoThumbnail = getVideoThumbnail(videoPath, 200, 125, MediaStore.Video.Thumbnails.MINI_KIND);
                            Message message = Message.obtain();
                            message.what = 1002;
                            message.obj = videoThumbnail;
                            myHandler.sendMessage(message);
                        }
                        cursor.close();
                    }
                }
            };
            thread.start();
        }
        // A recorded video arrives as a content URI and is resolved the same way by
        // setVideoDetail.
        if (requestCode == TAKE_VIDEO_CODE && RESULT_OK == resultCode && data != null) {
            Uri videoUri = data.getData();
            setVideoDetail(videoUri);
        }
    }

    /**
     * Resolves a content URI to a file path on a background thread and posts a 200 by 130
     * thumbnail with message 1002. A null URI does nothing.
     */
    private void setVideoDetail(final Uri selectedVideo) {

        if (selectedVideo != null) {
            //这一段代码是通过查询MediaStore中的content表获取到视频的绝对路径。
            final String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Images.Media._ID};
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            videoPath = cursor.getString(columnIndex);
                            Bitmap videoThumbnail = getVideoThumbnail(videoPath, 200, 130, MediaStore.Video.Thumbnails.MINI_KIND);
                            Message message = Message.obtain();
                            message.what = 1002;
                            message.obj = videoThumbnail;
                            myHandler.sendMessage(message);
                        }
                        cursor.close();
                    }
                }
            };
            thread.start();
        }

    }

    /*
     * 获取视频缩略图，按给定宽高裁剪
     * filePath视频源文件名
     * width缩略图的宽度
     * height缩略图的高度
     * kind:MICRO_KIND或者MINI_KIND或者FULL_SCREEN_KIND
     */
    public Bitmap getVideoThumbnail(String filePath, int width, int height, int kind) {
        // Takes a frame with createVideoThumbnail, then scales and centre-crops it to width by
        // height. OPTIONS_RECYCLE_INPUT frees the intermediate frame, and the result is null when
        // no frame can be read.
        Bitmap bitmap = null;
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    private void uploadVideo(String videoPath) {
        // There are three cases. A local file with a token is uploaded and its key stored. A
        // missing token triggers a new token request and stops. A remote http path reuses the text
        // after the media URL prefix. Both successful cases continue to publishWork.
        if (!TextUtils.isEmpty(uploadToken) && !videoPath.startsWith("http")) {
            Configuration config = new Configuration.Builder()
                    .zone(AutoZone.autoZone)
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            // The key joins the user id, the current uploadedCount and the time in seconds, e.g.
            // user 7 with count 0 gives "70" followed by the seconds digits.
            uploadManager.put(videoPath, Sp.getSp("user").getInt("id") + "" + uploadedCount + String.valueOf(System.currentTimeMillis() / 1000), uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                videoQiniuPath = key;
                                publishWork();
                            } else {
                                Toast.makeText(PublishWorkActivity.this, "视频上传失败,请重试", Toast.LENGTH_SHORT).show();
                                getUploadToken(Sp.getSp("user").get("token"));//如果上传失败，重新获取上传令牌
                                hideLoadingDialog();
                                // Offers to publish without the video. Continuing calls
                                // publishWork with videoQiniuPath unchanged.
                                showTipDialog();
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        } else if (TextUtils.isEmpty(uploadToken)) {
            Toast.makeText(this, "获取上传令牌失败,请重试", Toast.LENGTH_SHORT).show();
            getUploadToken(Sp.getSp("user").get("token"));//如果上传失败，重新获取上传令牌
            return;
        } else {
            //视频已在服务器上，直接发布作品
            String[] imgSplit = videoPath.split(Novate.mediaUrl(PublishWorkActivity.this));
            Log.e("http-video", videoPath + "---" + imgSplit[0] + "====" + imgSplit[1]);
            videoQiniuPath = imgSplit[1];
            publishWork();
        }

    }

    private void showTipDialog() {
        // The dialog cannot be cancelled by touch or back, so only its two buttons close it.
        // Cancel leaves the form as it is for another attempt.
        final CustomiosDialog dialog = new CustomiosDialog(PublishWorkActivity.this);
        dialog.setContent("视频上传失败,是否继续发布?");
        dialog.setCancleBt("取消");
        dialog.setSureBt("继续");
        dialog.setOnCancleClickedListener(new CustomiosDialog.OnCancleClickedListener() {
                    @Override
                    public void onCancleClicked() {
                        dialog.dismiss();
                    }
                }
        );
        dialog.setOnSureClickedListener(
                new CustomiosDialog.OnSureClickedListener() {
                    @Override
                    public void onSureClicked() {
                        dialog.dismiss();
                        publishWork();
                    }
                }
        );
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation as the on-screen back button, so
        // the form is left only after confirming.
        showQuitDialog();
    }

    private void showQuitDialog() {
        final CustomDialog dialog = new CustomDialog(PublishWorkActivity.this, 1);
        dialog.setIconResource(R.drawable.icon_tip);
        dialog.setContentImg(R.drawable.dialog_bg_cancleedit);
        dialog.setOnSureClickedListener(
                new CustomDialog.OnSureClickedListener() {
                    @Override
                    public void onSureClicked() {
                        // Confirming closes the screen without saving a draft.
                        finish();
                        dialog.dismiss();
                    }
                }
        );
        dialog.setOnCancleClickedListener(
                new CustomDialog.OnCancleClickedListener() {
                    @Override
                    public void onCancleClicked() {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Creation date in seconds since the epoch, or 0 when unset. showDateDialog and the refill
     * methods set it, and uploadData and drafts send it.
     */
    private int time;

    private void showDateDialog() {
        // The dialog opens on today's date.
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                StringBuilder date = new StringBuilder();
                date.append(i).append("-");
                // DatePicker months are 0-based, so 1 is added: index 11 is written as 12. Month
                // and day are not zero-padded, e.g. "-3-9", which the yyyy-MM-dd pattern still
                // parses.
                date.append(i1 + 1);
                date.append("-");
                date.append(i2);
                workTimeTv.setText(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date parse = null;
                try {
                    parse = format.parse(date.toString());
                    Log.e("time-stamp", String.valueOf(parse.getTime() / 1000));
                    // The value is the seconds at local midnight of the chosen day, cast to int.
                    time = (int) (parse.getTime() / 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the camera request in showSelectVideoWindow. When it is granted, the
        // recorder starts with the same quality and 30-second limit.
        if (2 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // 设置视频文件的质量
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // 设置视频时长限制,单位秒
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                startActivityForResult(intent, TAKE_VIDEO_CODE);
            } else {
                Toast.makeText(this, "您已经拒绝了相应的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
