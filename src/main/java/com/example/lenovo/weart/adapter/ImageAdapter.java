/*
 * Shows a list of ImageBean items as images, with each row's item_img_iv loaded from the item's
 * url through GlideHelper.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ImageBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.item_img_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView iv = helper.getView(R.id.item_img_iv);
        // Each bind starts a new load into the recycled view, replacing whatever image the row
        // showed before.
        GlideHelper.setImage(item.getUrl(), iv);
    }
}
