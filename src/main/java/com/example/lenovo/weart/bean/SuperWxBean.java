/*
 * Carries the user record a third-party login returns. Most fields are read-only here; only head,
 * sex, nickname and openid have setters, so a caller can change those before the object is passed
 * on.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;

/**
 *    第三方（微信、QQ、支付宝）登录返回的用户信息。
 *    账号未绑定时（code 2）随 Bundle 传给补全信息页，所以可序列化。
 */

public class SuperWxBean implements Serializable {
    /**
     * id : 用户id
     * head : 头像地址
     * mobile : 手机号
     * token : 登录token
     * sex : 1 男，其它女
     * nickname : 昵称
     * is_bind_wx : 是否绑定微信，1 是
     * is_bind_ali : 是否绑定支付宝，1 是
     * is_bind_qq : 是否绑定QQ，1 是
     * is_artist_attestation : 艺术家认证状态
     * is_company : 是否企业用户
     * master_pic : 个人主页背景图
     * openid : 第三方账号的openid，补全信息时提交
     */

    private int id;
    private String head;
    private String mobile;
    private String token;
    /**
     * No range is enforced; by the field note, 1 is male and anything else, the default 0
     * included, counts as female.
     */
    private int sex;
    private String nickname;
    /**
     * The three binding flags are ints, not booleans: only the value 1 means bound.
     */
    private int is_bind_wx;
    private int is_bind_ali;
    private int is_bind_qq;
    private int is_artist_attestation;
    private int is_company;
    private String master_pic;
    /**
     * Unlike id and token, openid can be set here, so a caller can supply it before the object is
     * sent on.
     */
    private String openid;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_bind_wx() {
        return is_bind_wx;
    }

    public int getIs_bind_ali() {
        return is_bind_ali;
    }

    public int getIs_bind_qq() {
        return is_bind_qq;
    }

    public int getIs_artist_attestation() {
        return is_artist_attestation;
    }

    public int getIs_company() {
        return is_company;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
