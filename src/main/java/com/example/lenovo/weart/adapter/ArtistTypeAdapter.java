/*
 * Lists selectable studio types. Each row shows the content text of a StatusString, and its
 * checked flag switches both the text colour and the selection icon.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.StatusString;

import java.util.List;

/**
 * 成为工作室列表类型
 */
public class ArtistTypeAdapter extends BaseQuickAdapter<StatusString, BaseViewHolder> {
    public ArtistTypeAdapter(@Nullable List<StatusString> data) {
        super(R.layout.item_artist_type_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StatusString item) {
        helper.setText(R.id.item_artist_type_tv, item.getContent());
        // Both branches write the colour and the icon, so a reused row is fully reset. Checked
        // items get #FF228A text and icon_checked. Unchecked items get #666666 text and
        // icon_unchecked. These colours are parsed from hex strings rather than read from
        // resources.
        if (item.isChecked()) {
            helper.setTextColor(R.id.item_artist_type_tv, Color.parseColor("#FF228A"));
            helper.setImageResource(R.id.item_artist_typeselcet_icon, R.drawable.icon_checked);
        } else {
            helper.setTextColor(R.id.item_artist_type_tv, Color.parseColor("#666666"));
            helper.setImageResource(R.id.item_artist_typeselcet_icon, R.drawable.icon_unchecked);
        }

    }
}
