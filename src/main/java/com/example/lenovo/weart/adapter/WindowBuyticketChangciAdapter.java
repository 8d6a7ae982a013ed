/*
 * Lists the ticket plan choices for an exhibition as selectable labels in a buy-ticket window.
 * Each item's checked flag switches the label between a red stroked style and a gray one, with
 * colors read from the application instance's resources.
 */
package com.example.lenovo.weart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.ExhibitionTicketPlanBean;
import com.example.lenovo.weart.net.api.AppApplication;

import java.util.List;

public class WindowBuyticketChangciAdapter extends BaseQuickAdapter<ExhibitionTicketPlanBean.PlanBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The context is stored but convert takes its colors from the application instance.
     */
    public WindowBuyticketChangciAdapter(@Nullable List<ExhibitionTicketPlanBean.PlanBean> data,Context context) {
        super(R.layout.item_window_buy_changci_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionTicketPlanBean.PlanBean item) {
        helper.setText(R.id.item_changci_tv,item.getName());
        // Both branches set the background and the text color, so recycled rows always match the
        // item's checked state.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.item_changci_tv, R.drawable.shape_red_stroke_ll);
            helper.setTextColor(R.id.item_changci_tv, AppApplication.getInstance().getResources().getColor(R.color.red_button_text));
        }else {
            helper.setBackgroundRes(R.id.item_changci_tv, R.drawable.shape_stroke_ll);
            helper.setTextColor(R.id.item_changci_tv, AppApplication.getInstance().getResources().getColor(R.color.gray_hint_text));
        }
    }


}
