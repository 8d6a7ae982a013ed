package com.example.lenovo.weart.bean;

/**
 *    我的订单列表的一条订单
 */

public class MyOrderListBean {
    /**
     * id : 订单id，打开订单详情用
     * title : 展览名称
     * pay_money : 支付金额，如 "80.00"
     * order_number : 订单号
     * add_time : 下单时间，秒
     * status : 0、1 待支付，2 已支付，3 配送中，4 已完成，5 退票中，6 已退票，7 交易关闭
     */

    private int id;
    private String title;
    private String pay_money;
    private String order_number;
    private int add_time;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getAdd_time() {
        return add_time;
    }

    public int getStatus() {
        return status;
    }
}
