/*
 * Holds one ticket order's detail as read-only fields: exhibition and session, ticket count and
 * amount, how tickets are taken, how payment was made, the buyer's and receiver's contacts, and
 * invoice data. Several ints are codes that screens map to text. Times and price stay text as
 * sent.
 */
package com.example.lenovo.weart.bean;

/**
 *    订单详情
 */

public class OrderDetailBean {
    /**
     * title : 展览名称
     * start_time : 开始时间，秒
     * end_time : 结束时间，秒
     * address : 展览地点
     * name : 场次名称
     * count : 票数
     * price : 金额
     * take_ticket_way : 2 为实体票，其它为电子票
     * type : 1 为微信支付，其它为支付宝
     * mobile : 下单手机号
     * receiver : 收件人
     * user_add_mobile : 收件人电话
     * user_address : 收件地址
     * invoice_type : 发票类型，页面分 2 与其它值两种显示
     * invoice_name : 发票抬头，可为空
     * duty : 税号，可为空
     */

    private String title;
    /**
     * Seconds kept as numeric text, so a screen parses them before formatting a date.
     */
    private String start_time;
    private String end_time;
    private String address;
    private String name;
    private int count;
    /**
     * Text, so it can be shown exactly as sent without number formatting.
     */
    private String price;
    /**
     * take_ticket_way, type and invoice_type are each compared against one value; every other
     * value, including 0 when the field is missing, falls into the other branch.
     */
    private int take_ticket_way;
    private int type;
    private String mobile;
    /**
     * receiver, user_add_mobile and user_address are the delivery contact, kept apart from mobile,
     * which is the ordering phone.
     */
    private String receiver;
    private String user_add_mobile;
    private String user_address;
    private int invoice_type;
    /**
     * invoice_name and duty may be empty or null, so callers check both before showing them.
     */
    private String invoice_name;
    private String duty;

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public int getTake_ticket_way() {
        return take_ticket_way;
    }

    public int getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getUser_add_mobile() {
        return user_add_mobile;
    }

    public String getUser_address() {
        return user_address;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public String getDuty() {
        return duty;
    }
}
