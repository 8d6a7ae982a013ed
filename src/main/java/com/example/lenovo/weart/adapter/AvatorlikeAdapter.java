/*
 * Shows a row of avatars for users who liked an artist studio, one image per AvatorLikeBean.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.AvatorLikeBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

/**
 * 喜欢艺术工作室头像列表
 */
public class AvatorlikeAdapter extends BaseQuickAdapter<AvatorLikeBean, BaseViewHolder> {
    public AvatorlikeAdapter(@Nullable List<AvatorLikeBean> data) {
        super(R.layout.item_like_avator_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AvatorLikeBean item) {
        // The url of each item is passed straight to GlideHelper.setImage, which loads it into
        // this view.
        ImageView iv = helper.getView(R.id.item_like_avator_iv);
        //加载头像
        GlideHelper.setImage(item.getUrl(), iv);
    }
}
