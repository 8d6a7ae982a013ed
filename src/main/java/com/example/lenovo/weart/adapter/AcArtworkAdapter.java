/*
 * Binds artwork beans to item_acartwork_layout rows, showing the main picture, title and artist
 * nickname. The follow icon is the only child view registered for clicks.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.AcArtworkBean;
import com.example.lenovo.weart.utils.GlideHelper;

import java.util.List;

public class AcArtworkAdapter extends BaseQuickAdapter<AcArtworkBean,BaseViewHolder> {
    public AcArtworkAdapter(@Nullable List<AcArtworkBean> data) {
        super(R.layout.item_acartwork_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcArtworkBean item) {
        GlideHelper.setImage(item.getMaster_pic(),(ImageView) helper.getView(R.id.acartwork_iv));
        helper.setText(R.id.acartwork_name_tv,item.getTitle());
        helper.setText(R.id.acartwork_artist_name,item.getNickname());

        // The follow icon's tap goes to the adapter's item-child click listener. Tracking follow
        // state is left to whoever sets that listener.
        helper.addOnClickListener(R.id.acartwork_follow_iv);
    }
}
