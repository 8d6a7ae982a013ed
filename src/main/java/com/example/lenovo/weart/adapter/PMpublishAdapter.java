/*
 * Binds server-side project records into the same row layout used for drafts, with a status label
 * and color and a date range. Each item's own flags control its check box and cover overlay, and
 * tapped child views go to the item-child click listener. Start and end times arrive as second
 * strings, and a private helper turns them into dotted dates, falling back to empty text.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.PMBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PMpublishAdapter extends BaseQuickAdapter<PMBean, BaseViewHolder> {

    private boolean showCheck = false;// 是否显示多选框

    public PMpublishAdapter(@Nullable List<PMBean> data) {
        super(R.layout.item_pm_publish_layout, data);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PMBean item) {


        // Selection mode is read from each item, so rows can differ, and the adapter's own flag
        // does not affect this bind.
        if (item.isShowChecked()) {
            helper.setGone(R.id.item_pmp_check_layout, true);

            helper.addOnClickListener(R.id.item_pmp_check_layout);

            if (item.isChecked()) {
                helper.setImageResource(R.id.item_pmp_check_iv, R.drawable.icon_checked);
            } else {
                helper.setImageResource(R.id.item_pmp_check_iv, R.drawable.icon_unchecked);
            }


        } else {
            helper.setGone(R.id.item_pmp_check_layout, false);
        }

        if (item.isCoverShow()) {
            helper.setGone(R.id.item_pmp_top_view, true);
            helper.addOnClickListener(R.id.item_pmp_top_view);
            helper.addOnClickListener(R.id.item_pmp_copy_tv);
            helper.addOnClickListener(R.id.item_pmp_edit_tv);
        } else {
            helper.setGone(R.id.item_pmp_top_view, false);
        }

        // Registered on every bind, whatever the check and cover state is.
        helper.addOnClickListener(R.id.item_pmp_more_iv);

        GlideHelper.setImage(item.getPoster(),(ImageView) helper.getView(R.id.item_pmp_work_pic));

        helper.setText(R.id.item_pmp_title,item.getItem_name());
        // Only statuses 0, 1 and 2 set the text and color. Any other value leaves whatever the
        // view already showed.
        if (item.getStatus()==1) {
            helper.setText(R.id.item_pmp_status, "已发布");
            helper.setTextColor(R.id.item_pmp_status, Color.parseColor("#1A6635"));
        }else if (item.getStatus()==0){
            helper.setText(R.id.item_pmp_status,"待审核");
            helper.setTextColor(R.id.item_pmp_status, Color.parseColor("#F5A623"));
        }else if (item.getStatus()==2){
            helper.setText(R.id.item_pmp_status,"不通过");
            helper.setTextColor(R.id.item_pmp_status, Color.parseColor("#FF228B"));
        }
        // Type and item type are shown as the server sends them, with no mapping.
        helper.setText(R.id.item_pmp_xvqiu,item.getType());
        helper.setText(R.id.item_pmp_type,item.getItem_type());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        // Times arrive as strings of seconds; null, empty or non-numeric text shows as empty.
        // The 1000L widens the product to long, so "1500000000" gives 1500000000000 ms.
        String startTime = formatSeconds(formatter, item.getItem_start_time());
        String endTime = formatSeconds(formatter, item.getItem_end_time());
        helper.setText(R.id.item_pmp_date,startTime +"～"+endTime);


    }

    /**
     * Values past the int range, such as "3000000000", make parseInt throw, so they also format as
     * empty. Negative seconds format as a date before the epoch.
     */
    private static String formatSeconds(SimpleDateFormat formatter, String seconds) {
        if (seconds == null) {
            return "";
        }
        try {
            return formatter.format(new Date( Integer.parseInt(seconds)* 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
