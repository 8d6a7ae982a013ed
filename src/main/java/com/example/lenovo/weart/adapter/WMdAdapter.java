/*
 * Binds locally saved draft works into the draft work row layout. An adapter-wide flag toggles the
 * check boxes, and each item's flags drive the checked icon and cover overlay. The first image is
 * the thumbnail, the size text is built from circular or box dimensions, and a second-based time
 * is formatted. The status is always the unpublished label, and the more, overlay, copy and edit
 * buttons are registered for item-child clicks.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.LocalWorkModel;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WMdAdapter extends BaseQuickAdapter<LocalWorkModel, BaseViewHolder> {

    private boolean showCheck = false;

    public WMdAdapter(@Nullable List<LocalWorkModel> data) {
        super(R.layout.item_wm_draft_layout, data);
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalWorkModel item) {

        // Shared across all rows; rows update only after the data set is notified.
        if (showCheck){
            helper.setGone(R.id.item_wmd_check_layout,true);
            helper.addOnClickListener(R.id.item_wmd_check_layout);
            if (item.isChecked()){
                helper.setImageResource(R.id.item_wmd_check_iv,R.drawable.icon_checked);
            }else {
                helper.setImageResource(R.id.item_wmd_check_iv,R.drawable.icon_unchecked);
            }
        }else {
            helper.setGone(R.id.item_wmd_check_layout,false);
        }

        if (item.isCoverShow()){
            helper.setGone(R.id.item_wmd_top_view,true);
        }else {
            helper.setGone(R.id.item_wmd_top_view,false);
        }

        // An empty image list skips the load, so a recycled view may keep a previous picture.
        // getImgList must not return null.
        if (item.getImgList().size()>0){
            GlideHelper.setDefaultBg(item.getImgList().get(0),(ImageView) helper.getView(R.id.item_wmd_work_pic));
        }

        helper.setText(R.id.item_wmd_title,item.getTitle());

        // A circular work shows radius*height+unit, e.g. 30*50cm, and otherwise
        // length*width*height+unit, e.g. 100*60*40cm.
        helper.setText(R.id.item_wmd_size,item.getIsCircle()?""+item.getRadius()+"*"+item.getRadiusHeight()+item.getUnit()
                :""+item.getLength()+"*"+item.getWidth()+"*"+item.getHeight()+item.getUnit());
        helper.setText(R.id.item_wmd_type,item.getWorkType());

        Log.e("timestamp",String.valueOf(item.getTime()));
        // Zero means no time was set and shows fixed text instead of the epoch date.
        if (item.getTime()==0){
            helper.setText(R.id.item_wmd_date,"作品时间未设置");
        }else {
            // Uses a dashed date pattern, unlike the dotted pattern in the other adapters.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            long creatTime = item.getTime();
            String time = formatter.format(new Date(creatTime * 1000L));
            helper.setText(R.id.item_wmd_date,time);
        }
        helper.setText(R.id.item_wmd_status,"未发布");
        helper.addOnClickListener(R.id.item_wmd_more_iv);
        helper.addOnClickListener(R.id.item_wmd_top_view);
        helper.addOnClickListener(R.id.item_wmd_copy_tv);
        helper.addOnClickListener(R.id.item_wmd_edit_tv);

    }


}
