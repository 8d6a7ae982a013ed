/*
 * Edits one project's details and returns them to the caller. onCreate binds the views and, when a
 * "bundle" extra is present, pre-fills every field from it through coverData. Dates come from
 * DatePickerDialogs, while type, size and service range come from bottom popups. The popups write
 * straight into the shared fields startTime, endTime, pro_type, pro_size, type_other_name and
 * rangeList. Clicking finder_project_info_tv checks those fields and packs them into a Bundle
 * under the same keys coverData reads. That Bundle is returned under "bundle" with RESULT_OK, so a
 * caller can pass it back in to edit again.
 */
package com.example.lenovo.weart.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.WindowProjectRangeAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.StatusString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * The base class hooks initVariables, initViews and loadData have empty bodies here, so all setup
 * runs in onCreate.
 */
public class FinderProjectInfoActivity extends BaseGrayStatusActivity {

    @BindView(R.id.finder_pro_info_back)
    ImageView finderProInfoBack;
    @BindView(R.id.finder_project_info_tv)
    TextView finderProjectInfoTv;
    @BindView(R.id.finder_pro_info_et)
    EditText finderProInfoEt;
    @BindView(R.id.finder_pro_start_tv)
    TextView finderProStartTv;
    @BindView(R.id.finder_pro_start)
    LinearLayout finderProStart;
    @BindView(R.id.finder_pro_end_tv)
    TextView finderProEndTv;
    @BindView(R.id.finder_pro_end)
    LinearLayout finderProEnd;
    @BindView(R.id.finder_pro_position_tv)
    TextView finderProPositionTv;
    @BindView(R.id.finder_pro_position_et)
    EditText finderProPositionEt;
    @BindView(R.id.finder_pro_locate_iv)
    ImageView finderProLocateIv;
    @BindView(R.id.finder_pro_type_tv)
    TextView finderProTypeTv;
    @BindView(R.id.finder_pro_type_iv)
    ImageView finderProTypeIv;
    @BindView(R.id.finder_pro_size_tv)
    TextView finderProSizeTv;
    @BindView(R.id.finder_pro_size_iv)
    ImageView finderProSizeIv;
    @BindView(R.id.finder_pro_serve_range_tv)
    TextView finderProServeRangeTv;
    @BindView(R.id.finder_pro_serve_range_iv)
    ImageView finderProServeRangeIv;
    @BindView(R.id.finder_yezhu_et)
    EditText finderYezhuEt;
    @BindView(R.id.finder_sheji_et)
    EditText finderShejiEt;
    @BindView(R.id.finder_guanli_et)
    EditText finderGuanliEt;
    @BindView(R.id.finder_project_info_rl)
    RelativeLayout finderProjectInfoRl;
    /**
     * The four fpi*NeedTv labels are the only views onCreate hides when orginType is "1".
     */
    @BindView(R.id.fpi_address_need_tv)
    TextView fpiAddressNeedTv;
    @BindView(R.id.fpi_type_need_tv)
    TextView fpiTypeNeedTv;
    @BindView(R.id.fpi_size_need_tv)
    TextView fpiSizeNeedTv;
    @BindView(R.id.fpi_range_need_tv)
    TextView fpiRangeNeedTv;

    /**
     * Read from the "orginType" intent extra. Only the value "1" changes behaviour here, and a
     * missing extra behaves like any other value.
     */
    private String orginType;

    /**
     * Both hold whole seconds since the epoch, as int. 0 means no date has been picked, and the
     * submit check relies on that for endTime.
     */
    private int startTime = 0;
    private int endTime = 0;
    /**
     * -2 means unset, -1 means a custom type whose text lives in type_other_name, and 0 to 4 index
     * typeArray.
     */
    private int pro_type = -2;
    /**
     * -2 means unset and 0 to 4 index sizeArray. Size has no custom option, so -1 never occurs for
     * it.
     */
    private int pro_size = -2;
    /**
     * Filled from the "other" key in coverData, or when the type popup is dismissed with a
     * non-empty custom entry.
     */
    private String type_other_name;
    /**
     * Holds indexes 0 to 8 into rangeArray, in the order the user checked them. The range popup
     * edits this list directly, so it changes even before confirm is pressed.
     */
    private List<Integer> rangeList = new ArrayList<>();
    /**
     * Positions must match the values 0 to 4 that the typeone to typefive listeners store in
     * pro_type.
     */
    private String[] typeArray = {"酒店", "住宅", "办公", "商业", "公共空间"};
    private String[] sizeArray = {"0～500m²", "501～3000m²", "3000～10000m²", "10001～100000m²", "100001m²以上"};
    /**
     * Order matches mList in showProRangeWindow, and each StatusString id is its position there,
     * so an id works directly as an index here.
     */
    private String[] rangeArray = {"顾问", "设计", "定制", "运输", "安装", "维修养护", "拍卖", "展览", "收藏"};

    /**
     * Reassigned every time a popup is inflated. setTextColor and setSizeTextColor therefore act
     * on the views of the most recent popup.
     */
    private TextView typeone, typetwo, typethree, typefour, typefive, typesix;
    private TextView sizeone, sizetwo, sizethree, sizefour, sizefive;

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
        // The layout must be set before ButterKnife.bind, and bind must run before any bound view
        // is used below.
        setContentView(R.layout.activity_finder_project_info);
        ButterKnife.bind(this);
        // Writing "1".equals(orginType) rather than the reverse keeps a missing extra (null) from
        // throwing.
        orginType = getIntent().getStringExtra("orginType");
        if ("1".equals(orginType)){
            fpiAddressNeedTv.setVisibility(View.INVISIBLE);
            fpiTypeNeedTv.setVisibility(View.INVISIBLE);
            fpiSizeNeedTv.setVisibility(View.INVISIBLE);
            fpiRangeNeedTv.setVisibility(View.INVISIBLE);
        }

        // A "bundle" extra carries previously returned values, so the screen opens pre-filled
        // instead of empty.
        if (getIntent().getBundleExtra("bundle") != null){
            coverData(getIntent().getBundleExtra("bundle"));
        }

        // Must run after setContentView, because it posts work to the bound root layout.
        expandBackTouchEvent();
    }

    /**
     * Reads the keys that onViewClicked writes. Bundle.getInt returns 0 for a missing key, so a
     * bundle without "type" or "size" selects entry 0 instead of the unset value -2.
     */
    private void coverData(Bundle bundle){

        String info = bundle.getString("info");
        finderProInfoEt.setText(info);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Multiplying by 1000 turns seconds into milliseconds for Date. For example, 86400 becomes
        // 86,400,000 ms, one day after the epoch, formatted in the device time zone.
        long startSeconds = bundle.getInt("starttime");
        // The long product cannot overflow for an int input, so this test holds exactly when the
        // stored seconds are positive. A stored 0 keeps startTime at 0 and leaves the label as it
        // was.
        if (startSeconds * 1000 > 0) {
            // Multiplying by 1000 and dividing by 1000 gives back the original seconds, so
            // startTime ends up equal to startSeconds.
            startTime = (int) (startSeconds * 1000 / 1000);
            finderProStartTv.setText(format.format(new Date(startSeconds * 1000)));
        }
        long endSeconds = bundle.getInt("endtime");
        // Same rule as the start date: only a positive value sets endTime and the label.
        if (endSeconds * 1000 > 0) {
            endTime = (int) (endSeconds * 1000 / 1000);
            finderProEndTv.setText(format.format(new Date(endSeconds * 1000)));
        }
        String address = bundle.getString("address");
        // An empty or missing address leaves the field's current text untouched.
        if (!TextUtils.isEmpty(address)) {
            finderProPositionEt.setText(address);
        }

        // The stored value must be -2, -1 or 0 to 4. Any other value would fall into the array
        // lookup and go out of bounds.
        pro_type = bundle.getInt("type");
        if (pro_type == -1) {
            type_other_name = bundle.getString("other");
            finderProTypeTv.setText(type_other_name);
        } else if (pro_type == -2) {
            finderProTypeTv.setText("请选择");
        } else {
            finderProTypeTv.setText(typeArray[pro_type]);
        }
        // The stored value must be -2 or 0 to 4 for the sizeArray lookup.
        pro_size = bundle.getInt("size");
        if (pro_size == -2) {
            finderProSizeTv.setText("请选择");
        } else {
            finderProSizeTv.setText(sizeArray[pro_size]);
        }

        // The list is cloned so that later popup edits change only this activity's copy, not the
        // list inside the incoming Bundle.
        if (bundle.getIntegerArrayList("range") != null)
            rangeList = (ArrayList) bundle.getIntegerArrayList("range").clone();
        // With more than four entries, only the first four labels are joined, followed by "...".
        // For example, [0,1,2,3,4] shows four labels and drops the fifth.
        if (rangeList.size() > 4) {
            StringBuilder sb = new StringBuilder();
            sb.append(rangeArray[rangeList.get(0)]);
            sb.append("、");
            sb.append(rangeArray[rangeList.get(1)]);
            sb.append("、");
            sb.append(rangeArray[rangeList.get(2)]);
            sb.append("、");
            sb.append(rangeArray[rangeList.get(3)]);
            sb.append("...");

            finderProServeRangeTv.setText(sb);
        } else if (rangeList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < rangeList.size(); i++) {
                sb.append(rangeArray[rangeList.get(i)]);
                sb.append("、");
            }
            String substring = sb.substring(0, sb.length() - 1);

            finderProServeRangeTv.setText(substring);
        }

        finderYezhuEt.setText(bundle.getString("yezhu"));
        finderShejiEt.setText(bundle.getString("sheji"));
        finderGuanliEt.setText(bundle.getString("guanli"));
    }

    /**
     * ButterKnife sends clicks from all listed ids here, and the type, size and range text and
     * icon pairs share one case each.
     */
    @OnClick({R.id.finder_pro_info_back, R.id.finder_project_info_tv, R.id.finder_pro_start, R.id.finder_pro_end, R.id
            .finder_pro_type_tv, R.id.finder_pro_type_iv, R.id.finder_pro_size_tv, R.id.finder_pro_size_iv, R.id
            .finder_pro_serve_range_tv, R.id.finder_pro_serve_range_iv, R.id.finder_pro_locate_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finder_pro_info_back:
                finish();
                break;
            case R.id.finder_project_info_tv:
                // An unset end date is 0 and is not compared, so picking only a start date passes.
                // Leaving both unset passes.
                if (endTime != 0 && startTime > endTime) {
                    Toast.makeText(this, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Catches a custom type with no text. This covers a type popup dismissed through
                // its listener's early return, which leaves type_other_name null or at an older
                // value.
                if (pro_type == -1 && TextUtils.isEmpty(type_other_name)) {
                    Toast.makeText(this, "选择其他时请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The keys match the ones coverData reads, so the returned Bundle round-trips
                // through onCreate.
                Bundle data = new Bundle();
                data.putString("info", finderProInfoEt.getText().toString().trim());
                data.putInt("starttime", startTime);
                data.putInt("endtime", endTime);
                // Address, sheji and guanli are added only when non-blank after trim. yezhu is
                // always added, even when empty.
                if (!TextUtils.isEmpty(finderProPositionEt.getText().toString().trim())) {
                    data.putString("address", finderProPositionEt.getText().toString().trim());
                }
                data.putInt("type", pro_type);
                data.putInt("size", pro_size);
                // "other" is written only for a custom type, matching the only case in which
                // coverData reads it.
                if (pro_type == -1)
                    data.putString("other", type_other_name);
                // The activity's own list goes into the result, not a copy of it.
                data.putIntegerArrayList("range", (ArrayList) rangeList);
                data.putString("yezhu", finderYezhuEt.getText().toString().trim());
                if (!TextUtils.isEmpty(finderShejiEt.getText().toString().trim())) {
                    data.putString("sheji", finderShejiEt.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(finderGuanliEt.getText().toString().trim())) {
                    data.putString("guanli", finderGuanliEt.getText().toString().trim());
                }
                // The result extra key "bundle" is the same key onCreate reads, so a caller can
                // send this Bundle straight back.
                setResult(Activity.RESULT_OK, new Intent().putExtra("bundle", data));
                finish();
                break;
            case R.id.finder_pro_start:
                // The tag "start" or "end" tells the date callback which of startTime and endTime
                // to overwrite.
                showDateDialog(finderProStartTv, "start");
                break;
            case R.id.finder_pro_end:
                showDateDialog(finderProEndTv, "end");
                break;
            case R.id.finder_pro_type_tv:
            case R.id.finder_pro_type_iv:
                // The keyboard is closed before each bottom popup opens, since the popups anchor
                // to the bottom of the window.
                hideSoftInputMethod();
                showProTypeWindow();
                break;
            case R.id.finder_pro_size_tv:
            case R.id.finder_pro_size_iv:
                hideSoftInputMethod();
                showProSizeWindow();
                break;
            case R.id.finder_pro_serve_range_tv:
            case R.id.finder_pro_serve_range_iv:
                hideSoftInputMethod();
                showProRangeWindow();
                break;
            case R.id.finder_pro_locate_iv:
                break;
        }
    }

    //服务范围
    private void showProRangeWindow() {
        // Builds the nine service-range checkboxes from mList and pre-checks the ones whose ids
        // are in rangeList. Each click toggles rangeList at once, but the range label is rebuilt
        // only when confirm is pressed.
        List<String> mList = new ArrayList<>();
        View view = LayoutInflater.from(this).inflate(R.layout.window_pro_range_layout, null);

        // Full width and content height, so the number of grid rows sets the popup's height.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);

        RecyclerView rv = (RecyclerView) view.findViewById(R.id.pro_serve_range_rv);
        view.findViewById(R.id.proserve_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm refuses an empty selection and keeps the popup open.
                if (rangeList.size() <= 0) {
                    Toast.makeText(FinderProjectInfoActivity.this, "请选择服务范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds the label with the same rules as coverData: four labels plus "..." above
                // four entries, otherwise all labels joined.
                if (rangeList.size() > 4) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(rangeArray[rangeList.get(0)]);
                    sb.append("、");
                    sb.append(rangeArray[rangeList.get(1)]);
                    sb.append("、");
                    sb.append(rangeArray[rangeList.get(2)]);
                    sb.append("、");
                    sb.append(rangeArray[rangeList.get(3)]);
                    sb.append("...");
                    finderProServeRangeTv.setText(sb);
                } else if (rangeList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < rangeList.size(); i++) {
                        sb.append(rangeArray[rangeList.get(i)]);
                        sb.append("、");
                    }
                    String substring = sb.substring(0, sb.length() - 1);

                    finderProServeRangeTv.setText(substring);
                }
                popupWindow.dismiss();
            }
        });
        // Three columns, so the nine options form three rows.
        rv.setLayoutManager(new GridLayoutManager(this, 3));

        final List<StatusString> list = new ArrayList<>();
        mList.add("顾问");
        mList.add("设计");
        mList.add("定制");
        mList.add("运输");
        mList.add("安装");
        mList.add("维修养护");
        mList.add("拍卖");
        mList.add("展览");
        mList.add("收藏");
        for (int i = 0; i < mList.size(); i++) {
            StatusString statusString = new StatusString();
            statusString.setContent(mList.get(i));statusString.setId(i);
            list.add(statusString);
        }
        // Each option is compared against every entry in rangeList, and an option is checked when
        // its id appears there.
        if (rangeList.size() > 0) {
            StatusString statusString;
            for (int j = 0; j < list.size(); j++) {
                statusString = list.get(j);
                Iterator it = rangeList.iterator();
                while (it.hasNext()) {
                    if (statusString.getId() == (int) it.next()) {
                        statusString.setChecked(true);
                    }
                }
            }
        }
        WindowProjectRangeAdapter windowProjectRangeAdapter = new WindowProjectRangeAdapter(this, list);
        // Unchecking removes every copy of the id through the iterator, which avoids a
        // ConcurrentModificationException. Checking appends the id, so rangeList keeps the order
        // of clicks, and the label later shows the first four in that order.
        windowProjectRangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StatusString statusString = list.get(position);
                if (statusString.isChecked()) {
                    statusString.setChecked(false);
                    ListIterator it = rangeList.listIterator();
                    while (it.hasNext()) {
                        if ((int) it.next() == statusString.getId()) {
                            it.remove();
                        }
                    }
                } else {
                    statusString.setChecked(true);
                    rangeList.add(statusString.getId());
                }
                // The adapter reads isChecked from the shared StatusString objects, so a full
                // refresh redraws the toggled box.
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(windowProjectRangeAdapter);

        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        // Focusable lets the popup take touches and the back key. Outside touches are not used to
        // dismiss it.
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // The anchor view only supplies the window to show in. The popup is placed at the
        // bottom-left of that window.
        popupWindow.showAtLocation(finderProEnd, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

        // The activity window is dimmed to half alpha while the popup shows. The dismiss listener
        // restores it on every way the popup can close.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    //阻止弹出软键盘
    private void hideSoftInputMethod() {
        // Uses the window token of finderProInfoEt. All fields share one window, so this closes
        // the keyboard whichever field has focus.
        InputMethodManager inputManager = (InputMethodManager) finderProInfoEt.getContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(finderProInfoEt.getApplicationWindowToken(), 0); // 隐藏键盘
        }
    }

    //设置产品规模
    private void showProSizeWindow() {

        // A fresh popup and views are made on every call. The size fields then point at these
        // views, which setSizeTextColor needs.
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.window_pro_size_layout, null);
        sizeone = (TextView) view.findViewById(R.id.pro_size_one);
        sizetwo = (TextView) view.findViewById(R.id.pro_size_two);
        sizethree = (TextView) view.findViewById(R.id.pro_size_three);
        sizefour = (TextView) view.findViewById(R.id.pro_size_four);
        sizefive = (TextView) view.findViewById(R.id.pro_size_five);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);

        // Each of the five options stores its index (0 to 4) in pro_size, relabels the size field
        // from sizeArray and closes the popup.
        sizeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSizeTextColor(sizeone);
                pro_size = 0;
                finderProSizeTv.setText(sizeArray[pro_size]);
                popupWindow.dismiss();
            }
        });
        sizetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSizeTextColor(sizetwo);
                pro_size = 1;
                finderProSizeTv.setText(sizeArray[pro_size]);
                popupWindow.dismiss();
            }
        });
        sizethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSizeTextColor(sizethree);
                pro_size = 2;
                finderProSizeTv.setText(sizeArray[pro_size]);
                popupWindow.dismiss();
            }
        });
        sizefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSizeTextColor(sizefour);
                pro_size = 3;
                finderProSizeTv.setText(sizeArray[pro_size]);
                popupWindow.dismiss();
            }
        });
        sizefive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSizeTextColor(sizefive);
                pro_size = 4;
                finderProSizeTv.setText(sizeArray[pro_size]);
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 250 dp is converted to pixels. For example, at density 2.0 the height is 500 px.
        popupWindow.setHeight((int) (250 * getResources().getDisplayMetrics().density));
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(finderProEnd, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * Resets all five size options to gray and then highlights the given one. It must only be
     * called after showProSizeWindow has assigned the five fields.
     */
    private void setSizeTextColor(TextView textView) {
        sizeone.setTextColor(getResources().getColor(R.color.gray_666666));
        sizetwo.setTextColor(getResources().getColor(R.color.gray_666666));
        sizethree.setTextColor(getResources().getColor(R.color.gray_666666));
        sizefour.setTextColor(getResources().getColor(R.color.gray_666666));
        sizefive.setTextColor(getResources().getColor(R.color.gray_666666));
        textView.setTextColor(getResources().getColor(R.color.red_button_text));
    }

    //开始时间、结束时间选择
    private void showDateDialog(final TextView textView, final String timeType) {
        // The dialog opens on today's date. Calendar.DATE is the day of the month.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(FinderProjectInfoActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(i);
                        stringBuilder.append("-");
                        // DatePicker months start at 0, so 1 is added. The text is not
                        // zero-padded, so month index 2 is written as 3.
                        stringBuilder.append(i1 + 1);
                        stringBuilder.append("-");
                        stringBuilder.append(i2);
                        textView.setText(stringBuilder);
                        textView.setTextColor(getResources().getColor(R.color.black_3333));
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date startTimeDate;
                        try {
                            // yyyy-MM-dd also parses the unpadded text, and gives local midnight
                            // of the chosen day. The milliseconds are then cut down to whole
                            // seconds and cast to int.
                            startTimeDate = format.parse(stringBuilder.toString());
                            Log.e("time-stamp", String.valueOf(startTimeDate.getTime() / 1000));
                            int timestamp = (int) (startTimeDate.getTime() / 1000);
                            // Any tag other than "start" writes endTime.
                            if ("start".equals(timeType)) {
                                startTime = timestamp;
                            } else {
                                endTime = timestamp;
                            }
                        } catch (ParseException e) {
                            // On a parse failure the label already shows the new date, but the
                            // stored seconds keep their old value.
                            e.printStackTrace();
                        }

                    }
                }, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DATE));
        dialog.show();
    }

    //设置产品类型
    private void showProTypeWindow() {

        // Five options set a fixed type and close at once. The sixth sets pro_type to -1 and shows
        // a text field and a confirm view instead. The dismiss listener then commits the label,
        // and for a custom type it also commits type_other_name.
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.window_project_type_layout, null);
        typeone = (TextView) view.findViewById(R.id.pro_type_one);
        typetwo = (TextView) view.findViewById(R.id.pro_type_two);
        typethree = (TextView) view.findViewById(R.id.pro_type_three);
        typefour = (TextView) view.findViewById(R.id.pro_type_four);
        typefive = (TextView) view.findViewById(R.id.pro_type_five);
        typesix = (TextView) view.findViewById(R.id.pro_type_six);
        final LinearLayout typeextra = (LinearLayout) view.findViewById(R.id.pro_type_extra);
        final EditText typeExtraEt = (EditText) view.findViewById(R.id.pro_type_extra_et);
        // Reopening after a custom type shows the earlier text again.
        if (pro_type == -1) {
            typeExtraEt.setText(type_other_name);
        }
        final View hidebt = view.findViewById(R.id.protype_confirm_tv);
        // Confirm keeps the popup open while a custom type has blank text. Otherwise it dismisses,
        // and the dismiss listener stores the text.
        hidebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pro_type == -1 && TextUtils.isEmpty(typeExtraEt.getText().toString().trim())) {
                    Toast.makeText(FinderProjectInfoActivity.this, "选择其他时请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);

        // The popup grows to 353 dp, and y is set to screen height minus that height so it stays
        // at the bottom. For example, at density 3.0 on a 2400 px screen the height is 1059 px and
        // y is 1341. The popup does not close here.
        typesix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextColor(typesix);
                pro_type = -1;
                typeextra.setVisibility(View.VISIBLE);
                hidebt.setVisibility(View.VISIBLE);
                popupWindow.update(0, getResources().getDisplayMetrics().heightPixels - (int) (353 * getResources()
                        .getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, (int) (353 * getResources()
                        .getDisplayMetrics().density));
            }
        });

        // Each fixed option stores its index (0 to 4) in pro_type, hides the custom field, shrinks
        // the popup back to 291 dp and dismisses it.
        typeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextColor(typeone);
                pro_type = 0;
                finderProTypeTv.setText("酒店");
                typeextra.setVisibility(View.GONE);
                popupWindow.update(0, getResources().getDisplayMetrics().heightPixels - (int) (291 * getResources()
                        .getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, (int) (291 * getResources()
                        .getDisplayMetrics().density));
                popupWindow.dismiss();
            }
        });
        typetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextColor(typetwo);
                pro_type = 1;
                finderProTypeTv.setText("住宅");
                typeextra.setVisibility(View.GONE);
                popupWindow.update(0, getResources().getDisplayMetrics().heightPixels - (int) (291 * getResources()
                        .getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, (int) (291 * getResources()
                        .getDisplayMetrics().density));
                popupWindow.dismiss();
            }
        });
        typethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextColor(typethree);
                pro_type = 2;
                finderProTypeTv.setText("办公");
                typeextra.setVisibility(View.GONE);
                popupWindow.update(0, getResources().getDisplayMetrics().heightPixels - (int) (291 * getResources()
                        .getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, (int) (291 * getResources()
                        .getDisplayMetrics().density));
                popupWindow.dismiss();
            }
        });
        typefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextColor(typefour);
                pro_type = 3;
                finderProTypeTv.setText("商业");
                typeextra.setVisibility(View.GONE);
                popupWindow.update(0, getResources().getDisplayMetrics().heightPixels - (int) (291 * getResources()
                        .getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, (int) (291 * getResources()
                        .getDisplayMetrics().density));
                popupWindow.dismiss();
            }
        });
        typefive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextColor(typefive);
                pro_type = 4;
                finderProTypeTv.setText("公共空间");
                typeextra.setVisibility(View.GONE);
                popupWindow.update(0, getResources().getDisplayMetrics().heightPixels - (int) (291 * getResources()
                        .getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, (int) (291 * getResources()
                        .getDisplayMetrics().density));
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 291 dp is the starting height, before the custom field is shown.
        popupWindow.setHeight((int) (291 * getResources().getDisplayMetrics().density));
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(finderProEnd, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // Runs on every close. Alpha is restored first. A custom type with blank text shows a
        // toast and returns, so pro_type stays -1 while type_other_name and the label keep their
        // previous values. An unset type (-2) leaves the label as it is.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
                if (pro_type == -1 && TextUtils.isEmpty(typeExtraEt.getText().toString().trim())) {
                    Toast.makeText(FinderProjectInfoActivity.this, "选择其他时请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (pro_type == -1) {
                    type_other_name = typeExtraEt.getText().toString().trim();
                    finderProTypeTv.setText(type_other_name);
                } else if (pro_type != -2) {
                    finderProTypeTv.setText(typeArray[pro_type]);
                }
            }
        });
    }

    /**
     * Same pattern as setSizeTextColor for the six type options. It needs showProTypeWindow to
     * have assigned them first.
     */
    private void setTextColor(TextView textView) {
        typeone.setTextColor(getResources().getColor(R.color.gray_666666));
        typetwo.setTextColor(getResources().getColor(R.color.gray_666666));
        typethree.setTextColor(getResources().getColor(R.color.gray_666666));
        typefour.setTextColor(getResources().getColor(R.color.gray_666666));
        typefive.setTextColor(getResources().getColor(R.color.gray_666666));
        typesix.setTextColor(getResources().getColor(R.color.gray_666666));
        textView.setTextColor(getResources().getColor(R.color.red_button_text));
    }

    private void expandBackTouchEvent() {
        // Posted so it runs after layout. Before layout, getHitRect would return an empty
        // rectangle.
        finderProjectInfoRl.post(new Runnable() {
            Rect rect;
            TouchDelegate td;

            @Override
            public void run() {
                rect = new Rect();
                // The hit rect is in the parent's coordinates, which is the space a TouchDelegate
                // on the parent expects.
                finderProInfoBack.getHitRect(rect);
                // These offsets give an example: a hit rect of (0,0,48,48) becomes (-10,-10,98,58).
                // The area gains 50 px to the right and 10 px on the other three sides.
                rect.left -= 10;
                rect.top -= 10;
                rect.bottom += 10;
                rect.right += 50;
                td = new TouchDelegate(rect, finderProInfoBack);
                // getParent returns a ViewParent, and only a View can hold a TouchDelegate.
                // Setting it replaces any delegate the parent already had.
                if (View.class.isInstance(finderProInfoBack.getParent())) {
                    ((View) finderProInfoBack.getParent()).setTouchDelegate(td);
                }
            }
        });
    }
}
