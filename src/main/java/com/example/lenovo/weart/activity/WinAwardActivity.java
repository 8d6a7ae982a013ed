/*
 * Edits one award entry (name, date, description and up to five images) and hands it back to the
 * calling screen as a Bundle. onCreate fills the views from an optional "coverBundle" extra. The
 * user's choices then arrive from three launched screens: the image picker and image preview, both
 * answered in onActivityResult, and the description editor on request code 7302. The date comes
 * from a DatePickerDialog and is kept in time as epoch seconds. The finish button packs only the
 * filled-in fields, under the same keys onCreate reads, so a saved entry can be reopened and
 * edited again.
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
 * 编辑获奖信息
 */
public class WinAwardActivity extends BaseGrayStatusActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.award_name)
    EditText awardName;
    @BindView(R.id.award_time_tv)
    TextView awardTimeTv;
    @BindView(R.id.award_time)
    LinearLayout awardTime;
    @BindView(R.id.award_describe_tv)
    TextView awardDescribeTv;
    @BindView(R.id.award_describe)
    LinearLayout awardDescribe;
    @BindView(R.id.award_pic_no)
    TextView awardPicNo;
    @BindView(R.id.award_img_rv)
    RecyclerView awardImgRv;
    @BindView(R.id.win_award_finish)
    TextView winAwardFinish;

    /**
     * Upper bound on images for this award. It is passed to both the adapter and the picker, and
     * each later pick is limited to whatever is left of it.
     */
    private int maxImgCount = 5;//允许选择图片的最大数
    /**
     * Position value that the item click callback compares against to tell the add cell apart from
     * a real image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 500;
    public static final int REQUEST_CODE_PREVIEW = 501;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selectImageList;
    /**
     * Holds the list from the most recent picker or preview result; it is only read inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Award date in seconds since the epoch. A value of 0 means no date was chosen or passed in,
     * and finish then leaves the "time" key out.
     */
    private int time;
    /**
     * Full description text. After an edit returns, the view shows only "已完善", so this field, not
     * the TextView, is what gets saved.
     */
    private String prizeIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_award);
        ButterKnife.bind(this);
        // Configures the shared picker before any image screen can be opened.
        initImagePicker();
        // Starts empty so that the adapter and the size checks work when no images were passed in.
        selectImageList = new ArrayList<>();
        //获取传递的值
        Bundle coverBundle = getIntent().getBundleExtra("coverBundle");
        if (coverBundle != null) {
            awardName.setText(coverBundle.getString("name") == null ? "" : coverBundle.getString("name"));
            if (coverBundle.getInt("time") > 0) {//传递过来的时间戳以秒为单位
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                time = coverBundle.getInt("time");
                // Multiplying the int seconds by 1000L is done in long arithmetic; for example,
                // 1,500,000,000 × 1000 would overflow the int maximum of 2,147,483,647.
                awardTimeTv.setText(sdf.format(new Date(time*1000l)));
            }
            if (!TextUtils.isEmpty(coverBundle.getString("prizeIntro"))) {
                prizeIntro = coverBundle.getString("prizeIntro");
                awardDescribeTv.setText(prizeIntro);
            }
            if (coverBundle.getParcelableArrayList("prizeImg") != null && coverBundle.getParcelableArrayList("prizeImg").size() > 0) {
                // The clone gives this screen its own ArrayList, so adding or removing images here
                // does not change the list held in the caller's Bundle until finish sends it back.
                selectImageList = (ArrayList<ImageItem>) coverBundle.getParcelableArrayList("prizeImg").clone();
                awardPicNo.setText(String.valueOf(selectImageList.size()));
            }
        }
        // The adapter gets this list with the cap of five. onActivityResult edits the list and
        // then calls setImages so the grid redraws.
        adapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        awardImgRv.setLayoutManager(new GridLayoutManager(this, 4));
        awardImgRv.setHasFixedSize(true);
        awardImgRv.setAdapter(adapter);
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

    private void initImagePicker() {
        // ImagePicker is one shared instance, so these settings stay on it until changed;
        // onItemClick later overwrites the select limit before each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图像加载器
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
     * The dialog is shown only while the activity is not finishing, so a closing window gets no
     * dialog. It is returned either way.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add cell opens a two-option chooser; any other position opens the preview for the
        // current images.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showSelectDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0://相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                            Intent intent = new Intent(WinAwardActivity.this, ImageGridActivity.class);
                            // Both options open ImageGridActivity with REQUEST_CODE_SELECT, and
                            // the "TAKE" extra is the only difference. The results arrive in
                            // onActivityResult.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selectImageList.size());
                            Intent intents = new Intent(WinAwardActivity.this, ImageGridActivity.class);
                            startActivityForResult(intents, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            // The preview screen gets the full list and the tapped index. The list it returns
            // comes back under result code 1005.
            Intent intent = new Intent(WinAwardActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under 1004 for REQUEST_CODE_SELECT are appended to the current list. Results
        // under 1005 for REQUEST_CODE_PREVIEW replace it, because the preview returns the whole
        // list with any removals applied.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    awardPicNo.setText(String.valueOf(selectImageList.size()));
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    adapter.setImages(selectImageList);
                    awardPicNo.setText(String.valueOf(selectImageList.size()));
                }
            }
        }
        // The description editor answers with RESULT_OK under request code 7302, with the text in
        // "intro".
        if (resultCode == RESULT_OK ) {
            if (requestCode == 7302){//奖项描述编辑返回
                prizeIntro = data.getStringExtra("intro");
                // Only a status label is shown here; the text itself lives in prizeIntro.
                awardDescribeTv.setText("已完善");
            }
        }
    }

    @OnClick({R.id.win_award_back, R.id.win_award_finish, R.id.award_time, R.id.award_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.win_award_back:
                finish();
                break;
            case R.id.win_award_finish:
                //保存的数据以bundle类型返回给上一个页面
                Bundle bundle = new Bundle();
                // Each field is added only when set: a non-empty trimmed name, time above 0, a
                // non-empty description, and at least one image. The caller therefore sees a
                // missing key rather than an empty value.
                if (!TextUtils.isEmpty(awardName.getText().toString().trim())) {
                    bundle.putString("name", awardName.getText().toString().trim());
                }
                if (time > 0) {
                    bundle.putInt("time", time);
                }
                if (!TextUtils.isEmpty(prizeIntro)) {
                    bundle.putString("prizeIntro", prizeIntro);
                }
                if (selectImageList.size() > 0) {
                    bundle.putParcelableArrayList("prizeImg", selectImageList);
                }
                // The Bundle goes back under the extra "bundle" with RESULT_OK. The back button
                // calls finish without setting any result.
                setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                finish();
                break;
            case R.id.award_time:
                showDateDialog(awardTimeTv);
                break;
            case R.id.award_describe:
                // The current text is passed as "data" so the editor can start from it. The code
                // 7302 matches the check in onActivityResult.
                startActivityForResult(new Intent(this,WorkSimpleIntroActivity.class).putExtra("data",prizeIntro).putExtra("title","奖项描述"),7302);
                break;
        }
    }

    /**
     * 选择日期并显示在TextView中，同时记录秒级时间戳
     */
    private void showDateDialog(final TextView showTime) {
        // The dialog opens on today's date, not on any time already saved.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. The parts are not zero padded, so a
                // single-digit month or day shows as one digit.
                StringBuilder date = new StringBuilder().append(year).append("-").append((monthOfYear + 1)).append("-").append(dayOfMonth);
                showTime.setText(date);
                showTime.setTextColor(getResources().getColor(R.color.black_3333));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Parsing the label back gives midnight of that day in the device's default
                    // time zone, and dividing the milliseconds by 1000 gives the seconds stored in
                    // time. On a ParseException, time keeps its old value.
                    Date date1 = sdf.parse(date.toString());
                    Log.e("time-stamp", String.valueOf(date1.getTime() / 1000));
                    time = (int) (date1.getTime() / 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
