/*
 * Binds project beans to item_ac_project_layout rows. Each row shows a poster, name, address, two
 * type fields and a month-level start–end range. The follow icon is reported as a child click.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.AcProjectBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AcProjectAdapter extends BaseQuickAdapter<AcProjectBean,BaseViewHolder> {
    public AcProjectAdapter(@Nullable List<AcProjectBean> data) {
        super(R.layout.item_ac_project_layout, data);
    }

    /**
     * One formatter is shared by every bind of this adapter instance. Its "yyyy.MM" pattern drops
     * the day and time, so a project from the 3rd to the 28th of one month shows the same month
     * twice.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM");

    @Override
    protected void convert(BaseViewHolder helper, AcProjectBean item) {
        GlideHelper.setImage(item.getPoster(),(ImageView) helper.getView(R.id.item_ac_project_iv));
        helper.setText(R.id.item_ac_project_title,item.getItem_name());
        helper.setText(R.id.item_ac_project_address,item.getItem_address());
        helper.setText(R.id.item_ac_project_demand,item.getType());
        helper.setText(R.id.item_ac_project_type,item.getItem_type());

        // The start and end fields hold epoch seconds as strings in int range. A non-numeric or
        // null value makes Integer.parseInt throw NumberFormatException.
        long startTime = Integer.parseInt(item.getItem_start_time());
        long endTime = Integer.parseInt(item.getItem_end_time());

        // Both timestamps are multiplied by 1000 in long arithmetic, then joined with a plain
        // hyphen. For example, 1500000000 and 1530000000 format as "2017.07-2018.06".
        helper.setText(R.id.item_ac_project_date,simpleDateFormat.format(new Date(startTime*1000)) + "-" + simpleDateFormat.format(new Date(endTime*1000)));

        helper.addOnClickListener(R.id.acproject_follow_iv);
    }
}
