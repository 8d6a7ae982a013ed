package com.example.lenovo.weart.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.CityHeadBean;

import java.util.List;

/**
 * Section list of cities; the caller passes both layouts, which must contain item_city_header_tv
 * and item_city_name_tv.
 */
public class CityAdapter extends BaseSectionQuickAdapter<CityHeadBean, BaseViewHolder> {
    /**
     * @param layoutResId      The layout resource id of each item.
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The items to show
     */
    public CityAdapter(int layoutResId, int sectionHeadResId, List<CityHeadBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, CityHeadBean item) {
        // Header rows are sent here and show only the section header text.
        helper.setText(R.id.item_city_header_tv, item.header);
    }
    @Override
    protected void convert(BaseViewHolder helper, CityHeadBean item) {
        // Normal rows show the wrapped city's logogram through item.t.
        helper.setText(R.id.item_city_name_tv, item.t.getLogogram());
    }
}
