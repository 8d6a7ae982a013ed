/*
 * Binds each simple text bean's text into a single-line row layout.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.SimpleTextBean;

import java.util.List;

public class SimpleTextAdapter extends BaseQuickAdapter<SimpleTextBean, BaseViewHolder> {
    public SimpleTextAdapter(@Nullable List<SimpleTextBean> data) {
        super(R.layout.item_simple_text_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleTextBean item) {
        // Sets only the text; the row layout decides styling and clicks.
        helper.setText(R.id.item_simple_text,item.getText());

    }
}
