/*
 * Binds order rows: title, amount, order number, order time and a status area chosen from the
 * order's status code. Statuses 0 and 1 show a pay button and a countdown to the payment deadline.
 * Statuses 2 to 7 show a fixed status label instead. Colour and deadline visibility are reset on
 * every bind, so recycled rows don't keep the previous order's state.
 */
package com.example.lenovo.weart.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.bean.MyOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean, BaseViewHolder> {
    public MyOrderListAdapter(@Nullable List<MyOrderListBean> data) {
        super(R.layout.item_my_orderlist_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean item) {
        //项目标题
        helper.setText(R.id.item_orderlist_title_tv, item.getTitle());
        //价格
        helper.setText(R.id.item_orderlist_money_tv, item.getPay_money());
        //订单号
        helper.setText(R.id.item_orderlist_no_tv, item.getOrder_number());
        //下单时间
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String time = dateFormat.format(new Date(item.getAdd_time() * 1000L));
        helper.setText(R.id.item_orderlist_time_tv, time);
        /*
        * 根据状态设置是否显示待支付按钮
        * */
        if (item.getStatus() == 0 || item.getStatus() == 1) {
            helper.setGone(R.id.item_orderlist_status_pay_tv, true);
            helper.setGone(R.id.item_orderlist_status_tv, false);
            helper.addOnClickListener(R.id.item_orderlist_status_pay_tv);
        } else {
            helper.setGone(R.id.item_orderlist_status_pay_tv, false);
            helper.setGone(R.id.item_orderlist_status_tv, true);
        }
        /*
        * 待支付剩余时间
        * 设置待支付剩余时间
        * 0，1状态则显示否则隐藏
        * */
        helper.setVisible(R.id.item_orderlist_deadline_tv, false);
        // The pink colour is restored on every bind because status 7 turns the label grey, and
        // that grey would otherwise stay on a reused row.
        helper.setTextColor(R.id.item_orderlist_status_tv, Color.parseColor("#FF228A"));
        switch (item.getStatus()) {
            case 0:
            case 1:
                helper.setVisible(R.id.item_orderlist_deadline_tv, true);
                // The current time is taken in whole seconds, the same unit as add_time.
                int startTime = (int) (System.currentTimeMillis() / 1000);
                //截止时间为下单时间（东八区）所在日的次日零点再往后25小时
                int endTime = item.getAdd_time() + (49 * 3600 - ((item.getAdd_time() + 8 * 60 * 60) % (24 * 60 * 60)));
                int times = endTime - startTime;
                int hour = times / 3600;//算出时
                // For example, 3725 seconds left gives hour 1, minute 2 and second 5, shown as
                // 待支付1:2:5 with no zero padding.
                int minute = (times / 60) % 60;//算出分
                int second = times % 60;//算出秒
                helper.setText(R.id.item_orderlist_deadline_tv, "待支付" + hour + ":" + minute + ":" + second);
                break;
            case 2:
                helper.setText(R.id.item_orderlist_status_tv, "已支付");
                break;
            case 3:
                helper.setText(R.id.item_orderlist_status_tv, "配送中");
                break;
            case 4:
                helper.setText(R.id.item_orderlist_status_tv, "已完成");
                break;
            case 5:
                helper.setText(R.id.item_orderlist_status_tv, "退票中");
                break;
            case 6:
                helper.setText(R.id.item_orderlist_status_tv, "已退票");
                break;
            // Closed orders are the only case that overrides the pink label colour set before the
            // switch.
            case 7://交易关闭
                helper.setText(R.id.item_orderlist_status_tv, "交易关闭");
                helper.setTextColor(R.id.item_orderlist_status_tv, Color.parseColor("#666666"));
                break;
            default:
                break;
        }
    }
}
