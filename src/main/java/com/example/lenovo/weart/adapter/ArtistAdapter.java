/*
 * Fills each artist row with three things: the head image, loaded through GlideHelper's
 * default-avatar helper, then the nickname and then the domain text. The adapter declares no
 * fields of its own and reads only the item passed to convert().
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ArtistBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

/**
 * 艺术工作室适配器
 */
public class ArtistAdapter extends BaseQuickAdapter<ArtistBean, BaseViewHolder> {
    public ArtistAdapter(@Nullable List<ArtistBean> data) {
        super(R.layout.item_artist_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ArtistBean item) {
        // The view is fetched from the holder's cached views, so repeated binds of a recycled row
        // don't search the layout again.
        ImageView iv = helper.getView(R.id.item_artist_iv);
        //加载图片
        GlideHelper.setDefaultAvatorImage(item.getHead(), iv);
        //昵称
        helper.setText(R.id.item_artist_name, item.getNickname());
        //领域
        helper.setText(R.id.item_artist_field, item.getDomain());
    }
}
