/*
 * Wraps one city list row as either a letter header (isHeader true plus its header text) or a
 * CityBean item.
 */
package com.example.lenovo.weart.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CityHeadBean extends SectionEntity<CityListBean.CityBean> {

    public CityHeadBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CityHeadBean(CityListBean.CityBean t) {
        super(t);
    }
}
