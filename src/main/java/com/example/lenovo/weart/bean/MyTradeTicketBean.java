/*
 * Holds one ticket from the user's ticket list: poster, titles, place, time range, amount paid and
 * two state codes. Every field has only a getter, so it is filled by parsing and then only read.
 */
package com.example.lenovo.weart.bean;

/**
 *    我的票务列表的一张票
 */

public class MyTradeTicketBean {
    /**
     * id : 票的id，也是其订单的id
     * poster : 展览海报
     * title : 展览名称
     * english_title : 展览英文名
     * address : 展览地点
     * start_time : 开始时间，秒
     * end_time : 结束时间，秒
     * pay_money : 支付金额
     * past_due : 1 为已过期
     * status : 7 为交易关闭
     */

    private int id;
    private String poster;
    private String title;
    private String english_title;
    private String address;
    /**
     * Times and pay_money are kept as text and need parsing before any use as numbers.
     */
    private String start_time;
    private String end_time;
    private String pay_money;
    /**
     * past_due and status are separate ints, so an expired ticket and a closed trade are told
     * apart by checking each one.
     */
    private int past_due;
    private int status;

    public int getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public String getAddress() {
        return address;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPay_money() {
        return pay_money;
    }

    public int getPast_due() {
        return past_due;
    }

    public int getStatus() {
        return status;
    }
}
