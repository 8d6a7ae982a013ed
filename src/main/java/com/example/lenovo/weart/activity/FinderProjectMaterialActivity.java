/*
 * Collects the material for one project: two image lists (on-site photos in xianchangList, design
 * images in designList), each shown in a four-column grid, plus at most one video. The caller's
 * "coverBundle" extra seeds all three, and the lists are copied so that this screen edits its own
 * instances. Image edits go through the image picker library's grid and preview screens, and their
 * results come back to onActivityResult, which tells the lists apart by request code. Video comes
 * from the gallery, from the camera after a permission check, or from the incoming bundle, and
 * every thumbnail is shown through myHandler. Saving returns the lists and videoPath under a
 * "bundle" extra with RESULT_OK, while the back control finishes without setting a result.
 */
package com.example.lenovo.weart.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.MediaController;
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
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.GlideImageLoader;
import com.example.lenovo.weart.utils.ImagePickerAdapter;
import com.example.lenovo.weart.utils.SelectDialog;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//做图商端项目资料提交
public class FinderProjectMaterialActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener{
    /**
     * Both video codes are handled only when the result is Activity.RESULT_OK, unlike the image
     * codes, which are matched against the picker library's own result codes.
     */
    private static final int SELECT_VIDEO_CODE = 2005;                       //选择视频的Code
    private static final int TAKE_VIDEO_CODE = 2018;                         //拍摄视频的Code

    /**
     * The four image codes pair each list with a select path and a preview path. In
     * onActivityResult a select result adds to its list, and a preview result replaces its list
     * with what the preview screen returns.
     */
    public static final int REQUEST_CODE_PREVIEW = 2011;                     //拍摄图片详情的RequestCode
    public static final int REQUEST_CODE_SECOND_PREVIEW = 2022;              //设计图详情的RequestCode

    public static final int REQUEST_CODE_SECOND_SELECT = 2002;               //设计图的RequestCode
    public static final int REQUEST_CODE_SELECT = 2001;                      //拍摄图的RequestCode

    @BindView(R.id.finder_pro_material_back)
    GradientTrapezoid finderProMaterialBack;         //返回按钮

    @BindView(R.id.fpm_save_tv)
    TextView fpmSaveTv;                             //保存数据

    @BindView(R.id.fpm_xianchang_imag_rv)
    RecyclerView fpmXianchangImagRv;                //当前拍摄的图所在的Rv

    @BindView(R.id.fpm_xianchang_need_tv)
    TextView fpmXianchangNeedTv;                    //现场图数量要求的提示

    @BindView(R.id.fpm_xianchang_pic_no_tv)
    TextView fpmXianchangPicNoTv;                   //拍摄图的张数

    @BindView(R.id.fpm_desing_imag_rv)
    RecyclerView fpmDesingImagRv;                   //设计图所在的的Rv

    @BindView(R.id.fpm_design_pic_no_tv)
    TextView fpmDesignPicNoTv;                  //设计图的张数

    @BindView(R.id.fpm_add_video)
    ImageView fpmAddVideo;                         //添加视频按钮

    @BindView(R.id.fpm_video_img)
    ImageView fpmVideoImg;                         //添加视频后显示的视频缩略图

    @BindView(R.id.fpm_videoview)
    VideoView fpmVideoview;                         //播放器
    @BindView(R.id.fpm_play_iv)
    ImageView fpmPlayIv;                            //视频缩略图上的播放按钮
    @BindView(R.id.fpm_video_black)
    ImageView fpmVideoBlack;                          //同播放器的背景一样

    @BindView(R.id.fpm_clear_video_layout)
    RelativeLayout fpmClearVideoLayout;             //清除Video视频内容的布局

    /**
     * Each adapter is built on its list field itself, and after every edit onActivityResult hands
     * that same list back through setImages.
     */
    private ImagePickerAdapter firstAdapter;            //第一个选择图片的适配器(拍摄图)

    private ImagePickerAdapter secondAdapter;           //第二个选择图片的适配器(设计图)

    private String videoPath;                           //视频的路径

    /**
     * Read from the "orginType" extra, and only the value "1" is checked; it hides the on-site
     * count hint.
     */
    private String orginType;                           //发布任务的类型是图纸还是实景

    /**
     * Replaced by a clone of the incoming list when that list is non-empty, so adds and removals
     * here do not touch the list object held in the caller's bundle.
     */
    private ArrayList<ImageItem> xianchangList = new ArrayList<>();     //用于接收/传递上个界面/该界面的拍摄图

    private ArrayList<ImageItem> designList = new ArrayList<>();        //用于接收上一个界面/该界面的设计图

    /**
     * The cap applies to each list separately. Before a picker launch the remaining room is
     * computed, e.g. with 7 design images the picker may return at most 10 - 7 = 3 more.
     */
    private int maxImgCount = 10;               //图片的最大张数

    /**
     * Both click listeners compare the clicked position with this value to tell the add cell from
     * a chosen image. Any other position is passed to the preview as the starting index.
     */
    public static final int IMAGE_ITEM_ADD = -1;           //添加按钮所在的position

    //设计图列表的点击监听
    private ImagePickerAdapter.OnRecyclerViewItemClickListener secondListener = new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The preview opens at the tapped index with the whole design list. It may delete
            // images and returns the remaining list with RESULT_CODE_BACK, which then replaces
            // designList.
            if (position != IMAGE_ITEM_ADD) {                                      //点击的是已选图片，打开预览
                Intent intent;
                intent = new Intent(FinderProjectMaterialActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) secondAdapter.getImages());
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_SECOND_PREVIEW);
            } else {
                List<String> nameList = new ArrayList<>();                      //点击的是添加按钮，弹出拍照/相册选择
                nameList.add("拍照");
                nameList.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // The limit is set on the process-wide ImagePicker singleton right
                                // before each launch, because the on-site list sets the same
                                // singleton to its own remaining count. Option 0 asks the grid
                                // screen to open the camera at once, and option 1 shows the album
                                // grid.
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - designList.size());                        //设计图的张数限制
                                Intent intent = new Intent(FinderProjectMaterialActivity.this, ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);                                  //直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SECOND_SELECT);
                                break;
                            case 1:                                             //打开相册

                                ImagePicker.getInstance().setSelectLimit(maxImgCount - designList.size());
                                Intent intent1 = new Intent(FinderProjectMaterialActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent1, REQUEST_CODE_SECOND_SELECT);
                                break;
                        }
                    }
                }, nameList);
            }
        }
    };


    /**
     * Holds the list last read back in onActivityResult, and is used only there.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_project_material);
        ButterKnife.bind(this);
        // The singleton is configured before any picker screen can be launched from this activity.
        initImagePicker();
        orginType = getIntent().getStringExtra("orginType");
        if("1".equals(orginType)){              //类型为"1"时隐藏现场图数量要求的提示
            fpmXianchangNeedTv.setVisibility(View.GONE);
        }
        // The caller is expected to pass a "coverBundle" extra, because it is read here without a
        // null check.
        Bundle bundle_cover = getIntent().getBundleExtra("coverBundle");
        ArrayList<ImageItem> xianchang = bundle_cover.getParcelableArrayList("xianchang");          //上个界面传来的已选数据
        if (xianchang != null && xianchang.size() > 0) {
            // The count labels are set only for non-empty lists, so an empty list leaves each
            // label with its layout text.
            xianchangList = (ArrayList<ImageItem>) bundle_cover.getParcelableArrayList("xianchang").clone();
            fpmXianchangPicNoTv.setText(String.valueOf(xianchangList.size()));
        }
        ArrayList<ImageItem> design = bundle_cover.getParcelableArrayList("design");
        if (design != null && design.size() > 0) {
            designList = (ArrayList<ImageItem>) bundle_cover.getParcelableArrayList("design").clone();
            fpmDesignPicNoTv.setText(String.valueOf(designList.size()));
        }
        // A path that exists as a local file gets a thumbnail built here, while an http address
        // uses the bundle's "video_img" cover string instead. Any other path stays in videoPath
        // but shows no thumbnail. Both cases are posted to myHandler so that the display code in
        // handleMessage is shared with the camera path.
        if (!TextUtils.isEmpty(bundle_cover.getString("video"))) {                                            //直接从上个界面获取到VideoPath
            videoPath = bundle_cover.getString("video");
            File file = new File(videoPath);
            if (file.exists()) {                                                                               //本地视频，直接生成缩略图
                Bitmap bitmap = getVideoThumbnail(videoPath, 200, 130, MediaStore.Video.Thumbnails.MINI_KIND);
                Message msg = Message.obtain();
                msg.what = 2012;
                msg.obj = bitmap;
                myHandler.sendMessage(msg);
            } else if (videoPath.startsWith("http")) {                                                         //这里是看Videopath是否是网络地址
                Message msg = Message.obtain();
                msg.what = 2013;
                msg.obj = bundle_cover.getString("video_img");
                myHandler.sendMessage(msg);
            }
        }

        // Both adapters get the same cap, and each listener decides which list and which request
        // codes its clicks use.
        firstAdapter = new ImagePickerAdapter(this, xianchangList, maxImgCount);             //这里是拍摄图的适配器，主要用于监听屏幕的点击选择
        firstAdapter.setOnItemClickListener(this);
        fpmXianchangImagRv.setLayoutManager(new GridLayoutManager(this, 4));
        fpmXianchangImagRv.setHasFixedSize(true);
        fpmXianchangImagRv.setAdapter(firstAdapter);

        secondAdapter = new ImagePickerAdapter(this, designList, maxImgCount);            //这里是设计图的适配器，主要用于监听屏幕的点击选择
        secondAdapter.setOnItemClickListener(secondListener);
        fpmDesingImagRv.setLayoutManager(new GridLayoutManager(this, 4));
        fpmDesingImagRv.setHasFixedSize(true);
        fpmDesingImagRv.setAdapter(secondAdapter);

        // A long press on the thumbnail only reveals the clear layout; the actual clearing happens
        // in onViewClicked. Returning true consumes the long press.
        fpmVideoImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fpmClearVideoLayout.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    //设置图片选择参数和选择张数
    private void initImagePicker() {
        // These settings live on the singleton and persist for later picker launches. The select
        // limit of maxImgCount set here is overwritten before every launch with the remaining
        // count of the list being edited.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    //图片弹框的选择(拍照/相册)
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing. It is returned either way,
        // and neither caller uses the returned value.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    //拍摄图列表的点击监听
    @Override
    public void onItemClick(View view, int position) {
        // This mirrors the design listener but works on xianchangList, REQUEST_CODE_PREVIEW and
        // REQUEST_CODE_SELECT. It is registered as the activity itself through
        // setOnItemClickListener(this).
        if (position != IMAGE_ITEM_ADD) {
            //打开预览
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) firstAdapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            List<String> nameList = new ArrayList<>();
            nameList.add("拍照");
            nameList.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    switch (position) {
                        case 0:
                            // The remaining on-site room goes to the singleton, e.g. with 3 photos
                            // already chosen the picker allows 10 - 3 = 7.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - xianchangList.size());
                            Intent intent = new Intent(FinderProjectMaterialActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:

                            ImagePicker.getInstance().setSelectLimit(maxImgCount - xianchangList.size());          //选择多张拍摄图
                            Intent intent1 = new Intent(FinderProjectMaterialActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);                                  //调用相册
                            break;
                    }
                }

            }, nameList);

        }
    }

    //选择图片的返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results carry the library's result codes rather than RESULT_OK. RESULT_CODE_ITEMS
        // brings a new selection that is added to the list. RESULT_CODE_BACK comes from a preview
        // and carries the full remaining list. Each branch then refreshes its adapter and count
        // label.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {                           //选择图片的返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {                //当前界面(拍摄图)的返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);          //获取选中的图片
                if (images != null) {
                    // The picker returns only the newly chosen images, so they are added to the
                    // existing list rather than replacing it.
                    xianchangList.addAll(images);                                                       //将当前获取到的拍摄图添加到xianchangList中
                    firstAdapter.setImages(xianchangList);                                             //添加适配器中(更新当前xinanchangList的大小)
                    fpmXianchangPicNoTv.setText(String.valueOf(xianchangList.size()));             //显示当前拍摄图的张数
                }
            } else if (data != null && requestCode == REQUEST_CODE_SECOND_SELECT) {              //当前界面(添加设计图)的返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    designList.addAll(images);
                    secondAdapter.setImages(designList);
                    fpmDesignPicNoTv.setText(String.valueOf(designList.size()));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {                       //预览界面的返回，图片可能已被删除
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {               //PREVIEW(拍摄图)
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);         //通过data获取到更新
                if (images != null) {
                    // The list is cleared and refilled instead of being reassigned, so the field
                    // and the adapter keep sharing one list instance.
                    xianchangList.clear();
                    xianchangList.addAll(images);
                    firstAdapter.setImages(xianchangList);
                    fpmXianchangPicNoTv.setText(String.valueOf(xianchangList.size()));
                }
            } else if (data != null && requestCode == REQUEST_CODE_SECOND_PREVIEW) {     //设计图预览的返回
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    designList.clear();
                    designList.addAll(images);
                    secondAdapter.setImages(designList);
                    fpmDesignPicNoTv.setText(String.valueOf(designList.size()));
                }
            }
        }
        // For a gallery pick, the file path and _ID of the chosen row are queried, and then the
        // thumbnails table is searched by VIDEO_ID. A stored thumbnail is shown only when that
        // table has a matching row; otherwise videoPath is still set and no image is shown.
        if (Activity.RESULT_OK == resultCode) {                                  //相册选择的返回
            if (SELECT_VIDEO_CODE == requestCode) {                              //SELECT_VIDEO_CODE = 2005选择视频的RequestCode
                if (data != null) {                                                 //获取路径
                    Uri selectedVideo = data.getData();
                    String[] filePathColumn = {MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media._ID};
                    Cursor cursor = this.getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            videoPath = cursor.getString(columnIndex);
                            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                            String[] thumbColumns = {MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
                            Cursor thumbCursor = this.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
                            if (thumbCursor.moveToFirst()) {
                                String thumbPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                                fpmVideoImg.setVisibility(View.VISIBLE);
                                fpmVideoImg.setImageBitmap(BitmapFactory.decodeFile(thumbPath));
                                fpmAddVideo.setVisibility(View.GONE);
                                fpmPlayIv.setVisibility(View.VISIBLE);
                            }
                            thumbCursor.close();
                        }
                        cursor.close();
                    }
                    // Only paths ending in .mp4, in any letter case, are accepted. Otherwise the
                    // path is cleared and the add button comes back. For example, "clip.MP4"
                    // passes and "clip.3gp" is rejected.
                    if (TextUtils.isEmpty(videoPath) || !videoPath.toLowerCase().endsWith(".mp4")) {
                        Toast.makeText(this, "文件格式错误！", Toast.LENGTH_SHORT).show();
                        videoPath = null;
                        fpmVideoImg.setVisibility(View.GONE);
                        fpmPlayIv.setVisibility(View.GONE);
                        fpmAddVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(this, "文件异常", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // A camera recording returns a content URI. Resolving it to a file path and building the
        // thumbnail are left to setVideoDetail on a background thread.
        if (requestCode == TAKE_VIDEO_CODE && Activity.RESULT_OK == resultCode) {               //点击拍摄后的返回
            if (data != null) {
                Uri videoUri = data.getData();                                                   //通过data获取到VideoUri
                setVideoDetail(videoUri);
            }
        }

    }

    //在子线程中通过Uri查询视频路径并生成缩略图
    private void setVideoDetail(final Uri selectedVideo) {
        // A null URI is ignored. The worker thread writes videoPath before it posts message 2012,
        // so handleMessage checks the new path when deciding whether to show the bitmap.
        if (selectedVideo != null) {
            final String[] filePathColumn = {MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media._ID};
            new Thread() {
                public void run() {
                    super.run();
                    Cursor cursor = FinderProjectMaterialActivity.this.getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            videoPath = cursor.getString(columnIndex);
                            Bitmap bitmap = getVideoThumbnail(videoPath, 200, 130, MediaStore.Video.Thumbnails.MINI_KIND);
                            Message msg = Message.obtain();
                            msg.what = 2012;
                            msg.obj = bitmap;
                            myHandler.sendMessage(msg);
                        }
                        cursor.close();
                    }

                }
            }.start();
        }
    }


    /**
     * This handler is built while the activity is constructed on the main thread, so its messages
     * run there and may touch views. Code 2012 carries a local thumbnail bitmap that is accepted
     * only for an .mp4 path. Code 2013 carries a cover image address for a network video, loaded
     * through GlideHelper.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2012:
                    if (!TextUtils.isEmpty(videoPath) && videoPath.toLowerCase().endsWith(".mp4")) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        fpmAddVideo.setVisibility(View.GONE);
                        fpmVideoImg.setVisibility(View.VISIBLE);
                        fpmVideoImg.setImageBitmap(bitmap);
                        fpmPlayIv.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(FinderProjectMaterialActivity.this, "文件格式错误,请重新选择视频", Toast.LENGTH_SHORT).show();
                        videoPath = null;
                    }
                    break;
                case 2013:
                    if (!TextUtils.isEmpty(videoPath)) {
                        String coverImg = (String) msg.obj;
                        fpmAddVideo.setVisibility(View.GONE);
                        fpmVideoImg.setVisibility(View.VISIBLE);
                        GlideHelper.setImage(coverImg, fpmVideoImg);
                        fpmPlayIv.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    };

    //获取视频缩略图
    public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // The first call builds a full-size frame, and the second scales and crops it to the
        // requested size; callers ask for 200 by 130. OPTIONS_RECYCLE_INPUT frees the full-size
        // bitmap once the smaller one is made.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    @OnClick({R.id.finder_pro_material_back, R.id.fpm_save_tv, R.id.fpm_add_video, R.id.fpm_play_iv, R.id.fpm_clear_video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finder_pro_material_back:
                finish();
                break;
            case R.id.fpm_save_tv:
                // The keys match the ones read from "coverBundle" in onCreate, but the result
                // wraps them under a "bundle" extra. When no video is chosen, "video" holds null.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("xianchang", xianchangList);
                bundle.putParcelableArrayList("design", designList);
                bundle.putString("video", videoPath);
                setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                finish();
                break;
            case R.id.fpm_clear_video_layout:

                // Clearing returns every video view to the empty state, so the next add or save
                // sees no video.
                videoPath = null;
                fpmVideoImg.setVisibility(View.GONE);
                fpmVideoBlack.setVisibility(View.GONE);
                fpmVideoview.setVisibility(View.GONE);
                fpmPlayIv.setVisibility(View.GONE);
                fpmAddVideo.setVisibility(View.VISIBLE);
                fpmClearVideoLayout.setVisibility(View.GONE);
                break;
            case R.id.fpm_add_video:
                // Reading the gallery needs READ_EXTERNAL_STORAGE. When it is missing, request
                // code 1 is used, and onRequestPermissionsResult opens the popup once it is
                // granted.
                int checkPermisson = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (PackageManager.PERMISSION_GRANTED != checkPermisson) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    showSelectVideoWindow();
                }
                break;
            case R.id.fpm_play_iv:
                // Playback swaps the thumbnail for the VideoView on its black backing. The
                // completion listener swaps them back, so the play button works again after the
                // clip ends. videoPath may be a local path or an http address.
                fpmVideoImg.setVisibility(View.GONE);
                fpmPlayIv.setVisibility(View.GONE);
                fpmClearVideoLayout.setVisibility(View.GONE);
                fpmVideoview.setVisibility(View.VISIBLE);
                fpmVideoBlack.setVisibility(View.VISIBLE);
                fpmVideoview.setVideoPath(videoPath);
                fpmVideoview.setMediaController(new MediaController(this));
                fpmVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        fpmVideoview.setVisibility(View.GONE);
                        fpmVideoBlack.setVisibility(View.GONE);
                        fpmPlayIv.setVisibility(View.VISIBLE);
                        fpmVideoImg.setVisibility(View.VISIBLE);
                    }
                });
                fpmVideoview.requestFocus();
                fpmVideoview.start();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from the add-video button (storage) and reopens the popup. Code 2 comes
        // from the shoot option (camera) and starts the recorder with the same extras the popup
        // uses.
        if (1 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showSelectVideoWindow();
            } else {
                Toast.makeText(this, "您已经拒绝了相应的权限", Toast.LENGTH_SHORT).show();
            }
        } else if (2 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);//动作：视频捕捉
                // A MediaStore quality of 1 asks the recorder for high quality, and the duration
                // limit is given in seconds, so recordings stop at 30 seconds.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                //限制录制时间
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                startActivityForResult(intent, TAKE_VIDEO_CODE);
            } else {
                Toast.makeText(this, "您已经拒绝了相应的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void pathToUri(String videoPath) {

    }

    /**
     * Shows a bottom popup with shoot, pick and cancel options. The activity window is dimmed to
     * alpha 0.6 while the popup is open, and the dismiss listener restores alpha 1, so every
     * option closes it through dismiss().
     */
    private void showSelectVideoWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.window_select_video_layout, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View shoot = view.findViewById(R.id.shoot_video);
        View select_video = view.findViewById(R.id.select_video);
        View cancle = view.findViewById(R.id.cancle);
        shoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checkPermisson = ContextCompat.checkSelfPermission(FinderProjectMaterialActivity.this, Manifest.permission.CAMERA);
                // When the camera permission is missing on Android M or later, request code 2 is
                // sent and the popup closes. Recording then starts from onRequestPermissionsResult
                // once the permission is granted.
                if (PackageManager.PERMISSION_GRANTED != checkPermisson) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
                        window.dismiss();
                    }
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);//动作：视频捕捉
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    //限制录制时间
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                    startActivityForResult(intent, TAKE_VIDEO_CODE);
                    window.dismiss();
                }
            }
        });
        select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery picker returns a content URI, which onActivityResult resolves under
                // SELECT_VIDEO_CODE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_VIDEO_CODE);
                window.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(false);
        // fpmSaveTv serves only as the parent view that supplies the window. With bottom-left
        // gravity and zero offsets, the popup sits at the bottom edge of the screen.
        window.showAtLocation(fpmSaveTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置屏幕透明度
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }
}
