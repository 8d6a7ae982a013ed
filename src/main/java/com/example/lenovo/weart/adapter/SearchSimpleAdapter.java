/*
 * Shows each search result's nickname in a single-text row layout.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.HomeSearchBean;

import java.util.List;

public class SearchSimpleAdapter extends BaseQuickAdapter<HomeSearchBean, BaseViewHolder> {

    public SearchSimpleAdapter(@Nullable List<HomeSearchBean> data) {
        super(R.layout.item_search_simple_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean item) {
        // A null nickname is passed as-is, which clears the text view.
        helper.setText(R.id.item_search_simTv,item.getNickname());
    }
}
