/*
 * Binds each StatusString option to a row that shows its content text. When isChecked is true the
 * text is red and the checked icon shows; otherwise the text is gray with the unchecked icon.
 * Selection state lives only in the StatusString items, so a caller flips isChecked and then
 * refreshes the adapter to repaint the row.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.StatusString;

import java.util.List;

/**
 * 发布项目选择服务范围的适配器
 */

public class WindowProjectRangeAdapter extends BaseQuickAdapter<StatusString, BaseViewHolder> {

    /**
     * Used only to look up the two text colors from resources.
     */
    private Context mContext;

    public WindowProjectRangeAdapter(Context context, @Nullable List<StatusString> data) {
        super(R.layout.item_window_project_range_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusString item) {
        helper.setText(R.id.project_serve_range_tv, item.getContent());
        // Both branches set the color and the icon, because a recycled row keeps whatever the
        // previous item bound to it.
        if (item.isChecked()) {
            helper.setTextColor(R.id.project_serve_range_tv,
                    mContext.getResources().getColor(R.color.red_button_text));
            helper.setImageResource(R.id.project_serve_icon, R.drawable.icon_checked);
        } else {
            helper.setTextColor(R.id.project_serve_range_tv,
                    mContext.getResources().getColor(R.color.gray_666666));
            helper.setImageResource(R.id.project_serve_icon, R.drawable.icon_unchecked);
        }
    }
}
