/*
 * Shows hot city names as a simple list, one string per row of item_hotcity_layout.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HotCityAdapter(@Nullable List<String> data) {
        super(R.layout.item_hotcity_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The city name is shown exactly as it is given.
        helper.setText(R.id.item_hot_city_tv, item);
    }
}
