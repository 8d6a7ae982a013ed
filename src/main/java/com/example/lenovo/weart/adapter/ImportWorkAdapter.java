/*
 * Adapts a list of ProjectBean items to rows inflated from item_import_project_layout. The rows
 * are left as the layout defines them, since convert() sets no view.
 */
package com.example.lenovo.weart.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ProjectBean;

import java.util.List;

public class ImportWorkAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    public ImportWorkAdapter(@Nullable List<ProjectBean> data) {
        super(R.layout.item_import_project_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {

    }
}
