/*
 * Holds the order fields returned for a WeChat Pay request, each read-only through a getter.
 */
package com.example.lenovo.weart.bean;

/**
 *    微信支付下单参数，原样交给微信支付请求
 */

public class WechatPayBean {
    /**
     * appid : 应用id
     * partnerid : 商户号
     * prepayid : 预支付交易会话id
     * packageX : 扩展字段（微信的 package）
     * noncestr : 随机字符串
     * timestamp : 时间戳，秒
     * sign : 签名
     */

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packageX because package is a Java keyword and cannot be a field name.
     */
    private String packageX;
    private String noncestr;
    /**
     * The only numeric field: seconds kept as an int, while every other value is a string.
     */
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
