/*
 * Binds wished-for project beans to item_fragment_art_wish_project rows. Each row shows an image,
 * name, type code, item type and a day-level date range. The communicate and join views are
 * reported as child clicks.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtWishProBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ArtWishProjectAdapter extends BaseQuickAdapter<ArtWishProBean,BaseViewHolder> {
    public ArtWishProjectAdapter(@Nullable List<ArtWishProBean> data) {
        super(R.layout.item_fragment_art_wish_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWishProBean item) {
        GlideHelper.setImage(item.getMaster_pic(),(ImageView) helper.getView(R.id.fawp_img_iv));
        helper.setText(R.id.fawp_title_tv,item.getItem_name());
        helper.setText(R.id.fawp_id_tv,item.getType_code());
        helper.setText(R.id.fawp_office_tv,item.getItem_type());
        // A new "yyyy.MM.dd" formatter is made on every bind, so hours and minutes are never
        // shown.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // The start and end strings must parse as ints, or NumberFormatException is thrown. They
        // are read as epoch seconds.
        long startTime = Integer.parseInt(item.getItem_start_time());
        long endTime = Integer.parseInt(item.getItem_end_time());
        // For example, starts 1500000000 and 1530000000 become "2017.07.14～2018.06.26" once
        // multiplied to milliseconds.
        helper.setText(R.id.fawp_timeline_tv,format.format(new Date(startTime*1000))+"～"+format.format(new Date(endTime*1000)));

        // Two child views are registered. The listener must branch on view id.
        helper.addOnClickListener(R.id.fawp_commun_tv);
        helper.addOnClickListener(R.id.fawp_join_tv);
    }
}
