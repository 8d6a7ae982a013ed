/*
 * Binds wished-for artwork beans to item_art_wish_work_layout rows. Each row shows the main
 * picture and a check icon driven by the item's checked flag. A per-item flag shows or removes the
 * selection layout, and that layout is reported as a child click.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtWishWorkBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

public class ArtWishWorkAdapter extends BaseQuickAdapter<ArtWishWorkBean,BaseViewHolder> {

    private boolean isShowCheck;

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public ArtWishWorkAdapter(@Nullable List<ArtWishWorkBean> data) {
        super(R.layout.item_art_wish_work_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtWishWorkBean item) {

        // The second argument to setGone means visible. True shows the selection layout, and false
        // removes it from the layout entirely.
        if (item.isShowSelect()){
            helper.setGone(R.id.item_aww_select_layout,true);

            helper.addOnClickListener(R.id.item_aww_select_layout);

        }else{
            helper.setGone(R.id.item_aww_select_layout,false);
        }

        // The icon only reflects the bean. A tap changes nothing until the caller flips checked
        // and refreshes the row.
        if (item.isChecked()){
            helper.setImageResource(R.id.art_wish_work_check_iv, R.drawable.icon_checked);
        }else{
            helper.setImageResource(R.id.art_wish_work_check_iv, R.drawable.icon_unchecked);
        }

        // The image is loaded through GlideHelper, so the load settings come from there.
        ImageView imageView = (ImageView) helper.getView(R.id.art_wish_work_iv);
        GlideHelper.setImage(item.getMaster_pic(),imageView);

        helper.addOnClickListener(R.id.item_aww_select_layout);
    }

}
