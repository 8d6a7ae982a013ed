/*
 * Binds published works into the work row layout: picture, title, project line, show status, size,
 * type and creation time. Each item's flags control its check box and cover overlay. The status
 * switches which of the show and cancel-show controls are visible, and every child button is
 * registered for item-child clicks at the end of each bind.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.WMBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WMAdapter extends BaseQuickAdapter<WMBean, BaseViewHolder> {

    private boolean showCheck = false;
    public WMAdapter(@Nullable List<WMBean> data) {
        super(R.layout.item_wm_publish_layout, data);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WMBean item) {

        // Reads the per-item flag; the adapter's showCheck field is not consulted here.
        if (item.isShowChecked()){
            helper.setGone(R.id.item_wm_check_layout,true);
            helper.addOnClickListener(R.id.item_wm_check_layout);
            if (item.isChecked()){
                helper.setImageResource(R.id.item_wm_check_iv,R.drawable.icon_checked);
            }else {
                helper.setImageResource(R.id.item_wm_check_iv,R.drawable.icon_unchecked);
            }
        }else {
            helper.setGone(R.id.item_wm_check_layout,false);
        }


        // Only visibility changes here; the overlay's click is registered unconditionally below.
        if (item.isCoverShow()){
            helper.setGone(R.id.item_wm_top_view,true);
        }else {
            helper.setGone(R.id.item_wm_top_view,false);
        }

        ImageView imageView = helper.getView(R.id.item_work_pic);
        GlideHelper.setImage(item.getMaster_pic(),imageView);

        helper.setText(R.id.item_wm_title,item.getTitle());
        // An empty project name blanks the line, and otherwise the text is prefixed with the
        // project label.
        helper.setText(R.id.item_wm_relate,TextUtils.isEmpty(item.getItem_set())?"":"所属项目："+item.getItem_set());
        helper.setText(R.id.item_wm_status,item.getStatus()==1?"展示中":"未展示");
        // Status 1 hides the show button and shows the cancel-show controls, and any other value
        // does the reverse, so each bind sets all three views.
        if (item.getStatus()==1){
            helper.setGone(R.id.item_wm_show_tv,false);
            helper.setGone(R.id.item_wm_cancleshow,true);
            helper.setGone(R.id.item_wm_cancleshow_tv,true);
            helper.setTextColor(R.id.item_wm_status, Color.parseColor("#FF1A6635"));
        }else {
            helper.setGone(R.id.item_wm_show_tv,true);
            helper.setGone(R.id.item_wm_cancleshow,false);
            helper.setGone(R.id.item_wm_cancleshow_tv,false);
            helper.setTextColor(R.id.item_wm_status, Color.parseColor("#8C8C8C"));
        }
        helper.setText(R.id.item_wm_size,item.getStyle());
        helper.setText(R.id.item_wm_type,item.getPid());

        // Create time is a string of seconds. When it is empty, the date view is cleared.
        // parseInt throws on non-numeric text.
        if (!TextUtils.isEmpty(item.getCreate_time())){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // The int result is widened to long before the multiplication by 1000L.
            long creatTime = Integer.parseInt(item.getCreate_time());
            String time = formatter.format(new Date(creatTime * 1000L));
            helper.setText(R.id.item_wm_date,time);
        }else {
            helper.setText(R.id.item_wm_date,"");
        }

        // Registration happens even for views hidden above, since GONE views cannot be tapped
        // anyway.
        helper.addOnClickListener(R.id.item_wm_more_iv);
        helper.addOnClickListener(R.id.item_wm_show_tv);
        helper.addOnClickListener(R.id.item_wm_copy_tv);
        helper.addOnClickListener(R.id.item_wm_edit_tv);
        helper.addOnClickListener(R.id.item_wm_cancleshow_tv);
        helper.addOnClickListener(R.id.item_wm_top_view);

    }
}
