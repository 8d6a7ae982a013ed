package com.example.lenovo.weart.bean;

/**
 *    票务详情
 */

public class TicketBean {
    /**
     * id : 票的id，退票用
     * title : 展览名称
     * take_ticket_way : 2 为实体票，其它为电子票
     * status : 2 可退票，3 配送中，4 已完成，5 退票中，6 已退票，7 交易关闭
     * url : 电子票二维码图片地址
     * pay_money : 支付金额，如 "0.00"
     * past_due : 1 为已过期
     */

    private int id;
    private String title;
    private int take_ticket_way;
    private int status;
    private String url;
    private String pay_money;
    private int past_due;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTake_ticket_way() {
        return take_ticket_way;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getPay_money() {
        return pay_money;
    }

    public int getPast_due() {
        return past_due;
    }
}
