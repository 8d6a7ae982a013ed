/*
 * Collects a work's name, creation date, one type id, an optional description and up to five
 * images, then hands them back to the caller as a Bundle. onCreate binds the views and configures
 * the shared ImagePicker singleton. When a "coverBundle" extra is present, it fills the fields
 * from that extra. The image RecyclerView's adapter and this activity share one selectImageList.
 * Taps reach onViewClicked, which either validates and finishes or opens the type, description,
 * date and image screens. Their answers return through onActivityResult, sorted by request code:
 * 400 and 401 for images, 404 for the description, 405 for the type. The finish button is the only
 * path that sets RESULT_OK.
 */
package com.example.lenovo.weart.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.utils.GlideImageLoader;
import com.example.lenovo.weart.utils.ImagePickerAdapter;
import com.example.lenovo.weart.utils.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 创建作品的界面
 */
public class WorkShowActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Left empty; all setup for this screen happens in onCreate below.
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
    /**
     * Work name input. Its trimmed text must be non-empty before the screen can finish.
     */
    @BindView(R.id.artist_cert_name)
    EditText artistCertName;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.create_time)
    LinearLayout createTime;
    /**
     * 作品类型
     */
    @BindView(R.id.work_type_tv)
    TextView workTypeTv;
    @BindView(R.id.work_type)
    LinearLayout workType;
    /**
     * 作品描述
     */
    @BindView(R.id.work_describe_tv)
    TextView workDescribeTv;
    @BindView(R.id.work_describe)
    LinearLayout workDescribe;
    @BindView(R.id.work_pic_no)
    TextView workPicNo;
    @BindView(R.id.work_img_rv)
    RecyclerView workImgRv;
    @BindView(R.id.work_show_finish)
    TextView workShowFinish;
    //定义返回
    public static final int REQUEST_CODE_SELECT = 400;
    /**
     * Request code for the preview/delete screen. Its result arrives with
     * ImagePicker.RESULT_CODE_BACK rather than RESULT_OK.
     */
    public static final int REQUEST_CODE_PREVIEW = 401;

    /**
     * onItemClick treats this position as the add tile. Any other position is opened in preview as
     * an image index.
     */
    public static final int IMAGE_ITEM_ADD = -1;


    /**
     * 最大图片选择数量
     */
    private int maxImgCount = 5;
    /**
     * The same list object is handed to the adapter. It is only replaced in onCreate, before the
     * adapter is built, and is changed in place afterwards.
     */
    private ArrayList<ImageItem> selectImageList; //当前已选中的图片路径集合
    private ImagePickerAdapter adapter;
    /**
     * Creation time in seconds since the epoch. A value of 0 means no date has been chosen and
     * blocks finishing. For example, a parsed date of 1,500,000,000,000 ms is stored as
     * 1,500,000,000.
     */
    private int time;
    /**
     * Selected work type ids. At most one id is ever added (see the 405 result), and the first
     * item is sent to the type screen as coverId.
     */
    private ArrayList<Integer> artTypeList;
    private String intro;//作品描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_show);
        // bind must come after setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        initImagePicker();
        // Both lists are created before the bundle check, so they are non-null even when no
        // coverBundle is passed.
        selectImageList = new ArrayList<>();
        artTypeList = new ArrayList<>();
        Bundle bundle = getIntent().getBundleExtra("coverBundle");
        if(bundle!=null){
            artistCertName.setText(bundle.getString("name"));
            time = bundle.getInt("time");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // time holds seconds. Multiplying by 1000L does the arithmetic in long before building
            // the Date.
            createTimeTv.setText(sdf.format(new Date(time*1000L)));
            // Cloned so that the later clear and add in onActivityResult do not change the list
            // inside the caller's bundle.
            artTypeList = (ArrayList<Integer>) bundle.getIntegerArrayList("type").clone();
            // The bundle carries only type ids and no type name, so a generic "selected" label is
            // shown.
            workTypeTv.setText("已选择");
            intro = bundle.getString("intro");
            if(!TextUtils.isEmpty(intro)){
                workDescribeTv.setText("已完善");
            }
            ArrayList<ImageItem> imgList = bundle.getParcelableArrayList("imgList");
            if(imgList!=null&&imgList.size()>0){
                // The list is read again and cloned, so the adapter works on a list separate from
                // the bundle's own.
                selectImageList = (ArrayList<ImageItem>) bundle.getParcelableArrayList("imgList").clone();
                workPicNo.setText(String.valueOf(selectImageList.size()));
            }
        }
        // The adapter receives the same list object. onActivityResult mutates that object and
        // calls setImages to refresh the grid.
        adapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Four image tiles per row.
        workImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        workImgRv.setHasFixedSize(true);
        workImgRv.setAdapter(adapter);

    }

    /**
     * Sets options on the process-wide ImagePicker singleton, so they last for later picker
     * screens. The select limit set here is overwritten before each launch in onItemClick.
     */
    private void initImagePicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);


    }

    @OnClick({R.id.work_show_finish, R.id.work_show_back, R.id.work_type, R.id.work_describe,R.id.create_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击完成
            case R.id.work_show_finish:
                // Checks run in the order name, time, type, images. The first failure shows a
                // toast and returns, leaving the screen open.
                if(TextUtils.isEmpty(artistCertName.getText().toString().trim())){
                    Toast.makeText(this, "请输入作品名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(time==0){
                    Toast.makeText(this, "请选择创作时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(artTypeList==null||artTypeList.size()==0){
                    Toast.makeText(this, "请选择作品类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selectImageList.size()==0){
                    Toast.makeText(this, "请选择作品图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                //将填写的信息带入Bundle返回
                Bundle bundle = new Bundle();
                // The keys match those read from coverBundle in onCreate, so the result has the
                // same shape as the input. intro is left out when it is empty.
                bundle.putString("name",artistCertName.getText().toString().trim());
                bundle.putInt("time",time);
                bundle.putIntegerArrayList("type",artTypeList);
                if(!TextUtils.isEmpty(intro)){
                    bundle.putString("intro",intro);
                }
                bundle.putParcelableArrayList("imgList",selectImageList);
                Intent intent = new Intent();
                intent.putExtra("bundle",bundle);
                // The caller receives RESULT_OK plus the "bundle" extra. The work_show_back branch
                // finishes without setting any result.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.work_show_back:
                finish();
                break;
            case R.id.work_type:
                //跳转到作品分类界面
                if(artTypeList.size()>0){
                    Intent intent2 = new Intent(this, WorkTypeActivity.class)
                            .putExtra("coverId",artTypeList.get(0));
                    startActivityForResult(intent2, 405);
                }else{
                    Intent intent2 = new Intent(this, WorkTypeActivity.class);
                    startActivityForResult(intent2, 405);
                }

                break;
            // Sends the current intro, which may be null, as "data". The answer comes back under
            // request code 404.
            case R.id.work_describe:
                //跳转到作品描述
                startActivityForResult(new Intent(this,WorkSimpleIntroActivity.class)
                        .putExtra("data",intro)
                        .putExtra("title","作品描述"),404);
                break;
            case R.id.create_time:
                // The picked date is written into createTimeTv and stored as seconds in time.
                showDateDialog(createTimeTv);
                break;
        }
    }

    /**
     * Opens a date picker that starts at today. onDateSet builds an unpadded year-month-day
     * string, shows it in tv and parses it with yyyy-MM-dd; SimpleDateFormat accepts one-digit
     * month and day when parsing. The parsed value is midnight in the default time zone. The
     * listener's month is zero-based, hence month + 1, so index 0 is shown as 1.
     */
    private void showDateDialog(TextView tv){
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                StringBuilder time = new StringBuilder();
                time.append(year).append("-").append(month + 1).append("-").append(day);
                tv.setText(time);
                tv.setTextColor(getResources().getColor(R.color.black_3333));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(time.toString());
                    Log.e("time-stamp",String.valueOf(date.getTime()/1000));
                    // The qualifier is needed because the local StringBuilder named time hides the
                    // time field.
                    WorkShowActivity.this.time =(int)(date.getTime()/1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }
    /**
     * 弹窗选择列表
     *
     * @param data 数据列表
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> data) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, data);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile offers a camera/album choice. Any other position opens the preview/delete
        // screen at that image.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showSelectDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                            Intent intent = new Intent(WorkShowActivity.this, ImageGridActivity.class);
                            // With this extra the grid screen opens the camera directly. Case 1
                            // leaves it out and shows the album grid.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                            Intent intent1 = new Intent(WorkShowActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;

                        default:
                            break;
                    }
                }
            }, names);
        } else {
            Intent intent = new Intent(WorkShowActivity.this, ImagePreviewDelActivity.class);
            // The preview screen gets the adapter's current list and the tapped index. Its edited
            // list comes back under REQUEST_CODE_PREVIEW.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * Holds the last list returned by the picker or the preview. It is read only inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** 添加图片返回 */
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picker results are added to the existing selection, so repeated picks build up
            // within the limit set before each launch.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    workPicNo.setText(String.valueOf(selectImageList.size()));
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // A preview result replaces the whole selection with the returned list, which
                // reflects any deletions. Using clear then addAll keeps the list object the
                // adapter holds.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    workPicNo.setText(String.valueOf(selectImageList.size()));
                }
            }
        }
        //作品类型返回
        if(requestCode==405&&resultCode==RESULT_OK){
            // Only one type is ever kept: the list is emptied before a positive returned pid is added.
            artTypeList.clear();
            // A pid of 0 or less, including the -1 default when the extra is missing, leaves no
            // type selected. In that case the label reverts to "please choose".
            String pidname = data.getStringExtra("pidname");
            int pid = data.getIntExtra("pid",-1);
            if(pid>0){
                artTypeList.add(pid);
            }
            if(!TextUtils.isEmpty(pidname)&&pid>0){
                workTypeTv.setText(pidname);
            }else{
                workTypeTv.setText("请选择");
            }
        }
        //作品描述返回
        if (requestCode == 404 && resultCode == RESULT_OK) {
            // An empty returned intro shows the "can complete" label, and the finish bundle then
            // leaves intro out.
            intro = data.getStringExtra("intro");
            if (!TextUtils.isEmpty(intro)) {
                workDescribeTv.setText("已完善");
            } else {
                workDescribeTv.setText("可完善");
            }
        }
    }
}
