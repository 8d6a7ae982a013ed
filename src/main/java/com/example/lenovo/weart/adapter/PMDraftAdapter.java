/*
 * Binds locally saved draft projects into the shared project row layout, one row per model, as a
 * list adapter. A single adapter-wide flag decides whether each row shows its check box, and each
 * item's own flags drive the checked icon and the cover overlay. It turns numeric codes into
 * labels, turns second-based timestamps into a dotted date range, and registers child views so
 * their taps reach the item-child click listener. Rows are bound again only after the data set is
 * notified, so toggling the flag needs a refresh call to take effect.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.LocalProjectModel;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PMDraftAdapter extends BaseQuickAdapter<LocalProjectModel, BaseViewHolder> {

    /**
     * Shared by every row, unlike a per-item flag; convert reads it on each bind.
     */
    private boolean showCheck = false;///是否显示选择按钮

    public PMDraftAdapter(@Nullable List<LocalProjectModel> data) {
        super(R.layout.item_pm_publish_layout, data);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalProjectModel item) {
        // Logs the data size and the local id on every bind, at error level.
        Log.e("convert",getData().size()+"+++"+item.getLocalProjectId());

        if (showCheck){
            // In this adapter library, setGone with true makes the view visible and false sets it
            // to GONE.
            helper.setGone(R.id.item_pmp_check_layout,true);
            // Registered only while the check box is shown, so taps go to the item-child click
            // listener only in selection mode.
            helper.addOnClickListener(R.id.item_pmp_check_layout);
            if (item.isChecked()){
                helper.setImageResource(R.id.item_pmp_check_iv,R.drawable.icon_checked);
            }else {
                helper.setImageResource(R.id.item_pmp_check_iv,R.drawable.icon_unchecked);
            }
        }else {
            helper.setGone(R.id.item_pmp_check_layout,false);
        }

        // The overlay and its copy and edit buttons become clickable only while the item's cover
        // flag is set.
        if (item.isCoverShow()){
            helper.setGone(R.id.item_pmp_top_view,true);
            helper.addOnClickListener(R.id.item_pmp_top_view);
            helper.addOnClickListener(R.id.item_pmp_copy_tv);
            helper.addOnClickListener(R.id.item_pmp_edit_tv);
        }else {
            helper.setGone(R.id.item_pmp_top_view,false);
        }

        GlideHelper.setDefaultBg(item.getPosterPath(),(ImageView) helper.getView(R.id.item_pmp_work_pic));
        helper.setText(R.id.item_pmp_title,item.getTitle());
        helper.setText(R.id.item_pmp_status,"未发布");
        // Codes outside -2..4 match no case and leave the label empty, so a type of 5 shows a
        // blank need field.
        String type = "";
        switch (item.getType()){
            case -2:
                type = "未选择";
                break;
            case -1:
                type = "其他";
                break;
            case 0:
                type = "酒店";
                break;
            case 1:
                type = "住宅";
                break;
            case 2:
                type = "办公";
                break;
            case 3:
                type = "商业";
                break;
            case 4:
                type = "办公空间";
                break;
        }
        helper.setText(R.id.item_pmp_xvqiu,type);

        // 1 and 2 get their own labels, and any other value, 0 included, falls to the enterprise
        // label.
        String orginType = 1 == item.getOrginType() ? "征集艺术品" : 2 == item.getOrginType() ? "个人空间艺术品" : "企业项目空间艺术品";
        helper.setText(R.id.item_pmp_type,orginType);
        // The formatter uses the device's default locale and time zone, so the same timestamp can
        // show a different day on different devices.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        // If either end is zero, the fixed "not set" text replaces the whole range.
        if (item.getStarttime()==0||item.getEndtime()==0){
            helper.setText(R.id.item_pmp_date,"项目时间未设置");
        }else {
            // The stored values are seconds and the multiplier is a long, so 1500000000 becomes
            // 1500000000000 ms without int overflow.
            String startTime = formatter.format(new Date(item.getStarttime() * 1000L));
            String endTime = formatter.format(new Date(item.getEndtime() * 1000L));
            helper.setText(R.id.item_pmp_date,startTime +"～"+endTime);
        }
        helper.addOnClickListener(R.id.item_pmp_more_iv);

    }

}
