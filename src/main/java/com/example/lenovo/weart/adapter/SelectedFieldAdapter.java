/*
 * Binds each selected field entry's title into a one-line chip layout.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.NoStringBean;

import java.util.List;

public class SelectedFieldAdapter extends BaseQuickAdapter<NoStringBean, BaseViewHolder> {
    public SelectedFieldAdapter(@Nullable List<NoStringBean> data) {
        super(R.layout.item_createfield_selected_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoStringBean item) {
        // The title is the only data shown, and the row registers no click handling.
        helper.setText(R.id.item_selected_item_tv,item.getTitle());
    }
}
