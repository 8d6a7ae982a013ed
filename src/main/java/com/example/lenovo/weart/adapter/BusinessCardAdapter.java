/*
 * Binds business-card rows: a background image, a title, a creation time, a marker for the default
 * card and, in selection mode, a checkbox area. The showSelect and checked flags on each bean
 * decide whether that area appears and which icon it shows. Clicks on the area go through the base
 * adapter's child-click mechanism.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.BusinessCardBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 名片列表适配器
 */
public class BusinessCardAdapter extends BaseQuickAdapter<BusinessCardBean, BaseViewHolder> {
    public BusinessCardAdapter(@Nullable List<BusinessCardBean> data) {
        super(R.layout.item_businesscard_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BusinessCardBean item) {
        /*
        * 处理选择状态
        * */
        if (item.isShowSelect()){
            // In this adapter library, setGone(id, true) makes the view visible and false removes
            // it from layout, so the checkbox area exists only while showSelect is set.
            helper.setGone(R.id.item_bc_checked_layout, true);
            // The click is registered only in selection mode. It is handled by whatever item-child
            // click listener the owner attaches to the adapter.
            helper.addOnClickListener(R.id.item_bc_checked_layout);
            if (item.isChecked()){
                helper.setImageResource(R.id.item_bc_checked_iv, R.drawable.icon_checked);
            } else {
                helper.setImageResource(R.id.item_bc_checked_iv, R.drawable.icon_unchecked);
            }
        } else {
            helper.setGone(R.id.item_bc_checked_layout, false);
        }
        //背景图
        ImageView iv = (ImageView) helper.getView(R.id.item_bc_bg_iv);
        GlideHelper.setImage(item.getFront_pic(), iv);
        //是否为默认名片,1是默认
        if (1 == item.getStatus()){
            // A status of exactly 1 marks the default card, and any other value hides the marker.
            helper.setGone(R.id.item_business_isdefault, true);
        } else {
            helper.setGone(R.id.item_business_isdefault, false);
        }
        //名片标题
        helper.setText(R.id.item_businesscard_title_tv, item.getTitle());
        //制作时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // add_time holds seconds. Multiplying by the long 1000L gives milliseconds in long
        // arithmetic, so for example 1500000000 becomes 1500000000000. The text is formatted in
        // the device's default time zone.
        String time = format.format(new Date(item.getAdd_time() * 1000L));
        helper.setText(R.id.item_businesscard_time_tv, time);
    }
}
