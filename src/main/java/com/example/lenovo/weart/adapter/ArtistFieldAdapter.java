/*
 * Shows a plain list of field names, one string per row of item_artist_detail_field.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;

import java.util.List;

public class ArtistFieldAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ArtistFieldAdapter(@Nullable List<String> data) {
        super(R.layout.item_artist_detail_field, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string goes into the row's text view unchanged.
        helper.setText(R.id.item_artistdetail_field, item);
    }
}
