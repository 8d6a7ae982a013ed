/*
 * Renders selectable filter labels whose colors flip with each item's checked flag, driven by data
 * rather than by adapter state. Checked rows show white text on dark gray, and unchecked rows show
 * gray text on light gray.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.SimpleFilterTextBean;

import java.util.List;

public class SimpleFilterTextAdapter extends BaseQuickAdapter<SimpleFilterTextBean, BaseViewHolder> {

    public SimpleFilterTextAdapter(@Nullable List<SimpleFilterTextBean> data) {
        super(R.layout.item_filter_text_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleFilterTextBean item) {
        helper.setText(R.id.item_simple_filter_text,item.getContent());
        // Both branches set both the text and background colors, so a recycled row never keeps the
        // colors of its previous item.
        if (item.isChecked()){
            helper.setTextColor(R.id.item_simple_filter_text, Color.parseColor("#ffffff"));
            helper.setBackgroundColor(R.id.item_simple_filter_text,Color.parseColor("#999999"));
        }else {
            helper.setTextColor(R.id.item_simple_filter_text, Color.parseColor("#999999"));
            helper.setBackgroundColor(R.id.item_simple_filter_text,Color.parseColor("#EDEDED"));
        }
    }
}
