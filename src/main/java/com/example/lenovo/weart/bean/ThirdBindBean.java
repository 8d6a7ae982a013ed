package com.example.lenovo.weart.bean;

/**
 *    第三方账号绑定手机、补全信息后返回的用户信息
 */

public class ThirdBindBean {
    /**
     * id : 用户id
     * head : 头像地址
     * mobile : 手机号
     * token : 登录token
     * nickname : 昵称
     * is_bind_wx : 是否绑定微信，1 是
     * is_bind_ali : 是否绑定支付宝，1 是
     * is_bind_qq : 是否绑定QQ，1 是
     * master_pic : 个人主页背景图
     */

    private int id;
    private String head;
    private String mobile;
    private String token;
    private String nickname;
    private int is_bind_wx;
    private int is_bind_ali;
    private int is_bind_qq;
    private String master_pic;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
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

    public String getMaster_pic() {
        return master_pic;
    }
}
