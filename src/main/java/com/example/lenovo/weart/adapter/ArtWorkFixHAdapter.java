/*
 * Binds a list of ArtWorkBean items to rows of item_artwork_fixh_layout, where each row shows only
 * the item's master_pic image.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.net.api.AppApplication;

import java.util.List;

public class ArtWorkFixHAdapter extends BaseQuickAdapter<ArtWorkBean, BaseViewHolder> {
    public ArtWorkFixHAdapter(@Nullable List<ArtWorkBean> data) {
        super(R.layout.item_artwork_fixh_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ArtWorkBean item) {
        ImageView iv = helper.getView(R.id.item_artwork_fixH_iv);
        // Glide is given the application-wide context instead of the view's context, so the load
        // is tied to the app's lifetime rather than to the screen that hosts the list.
        Glide.with(AppApplication.applicationContext).load(item.getMaster_pic()).into(iv);
    }
}
