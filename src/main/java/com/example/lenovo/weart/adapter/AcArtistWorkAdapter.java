/*
 * Binds artist beans to item_ac_artist_layout rows, showing the avatar, nickname and domain. The
 * collect icon is reported as a child click for the owning screen to handle.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.AcArtistBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

public class AcArtistWorkAdapter extends BaseQuickAdapter<AcArtistBean,BaseViewHolder> {
    public AcArtistWorkAdapter(@Nullable List<AcArtistBean> data) {
        super(R.layout.item_ac_artist_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcArtistBean item) {
        GlideHelper.setImage(item.getHead(),(ImageView) helper.getView(R.id.item_ac_artist_avator));
        helper.setText(R.id.item_ac_artist_name,item.getNickname());
        // The domain value is shown after a fixed label prefix. A null domain would appear as the
        // text "null".
        helper.setText(R.id.item_ac_artist_field,"领域："+item.getDomain());

        helper.addOnClickListener(R.id.item_ac_artist_collect_iv);
    }

}
