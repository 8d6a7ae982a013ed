/*
 * Binds each activity bean to a row of item_ac_activity_layout. The cover image is loaded through
 * GlideHelper, and four text fields are filled in directly: title, English title, price and
 * address. A start-to-end time range is built from two epoch-second strings. Taps on the collect
 * view are passed to the adapter's item-child click listener rather than handled here.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.AcActivityBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AcActivityAdapter extends BaseQuickAdapter<AcActivityBean,BaseViewHolder> {

    public AcActivityAdapter(@Nullable List<AcActivityBean> data) {
        super(R.layout.item_ac_activity_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AcActivityBean item) {
        GlideHelper.setImage(item.getMaster_pic(),(ImageView) helper.getView(R.id.item_ac_activity_iv));

        helper.setText(R.id.item_ac_aty_title,item.getTitle());
        helper.setText(R.id.item_ac_aty_subtitle,item.getEnglish_title());
        helper.setText(R.id.item_ac_aty_money,String.valueOf(item.getPrice()));
        helper.setText(R.id.item_ac_aty_locate,item.getAddress());
        // A new formatter is built on every bind, so nothing is shared between rows. It uses the
        // device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // The time fields must be decimal strings within int range, or Integer.parseInt throws
        // NumberFormatException. The parsed value is widened to long before the multiplication
        // below.
        long startTime = Integer.parseInt(item.getStart_time());
        long endTime = Integer.parseInt(item.getEnd_time());
        // The multiplication is done in long, so seconds become milliseconds without int overflow.
        // For example, "1500000000" becomes 1500000000000 ms, which formats to a 2017 date.
        helper.setText(R.id.item_ac_aty_date,format.format(new Date(startTime*1000))+"～"+format.format(new Date(endTime*1000)));

        // Only the collect view is registered for child clicks. The listener set on the adapter
        // tells it apart from other views by its id.
        helper.addOnClickListener(R.id.item_ac_aty_collect);
    }

}
