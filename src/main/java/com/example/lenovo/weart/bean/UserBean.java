package com.example.lenovo.weart.bean;

/**
 *    注册、登录、自动登录返回的用户信息
 */

public class UserBean {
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
     * master_pic : 个人主页背景图
     * is_complete : 1 为已补全信息
     */

    private int id;
    private String head;
    private String mobile;
    private String token;
    private int sex;
    private String nickname;
    private int is_bind_wx;
    private int is_bind_ali;
    private int is_bind_qq;
    private int is_artist_attestation;
    private String master_pic;
    private int is_complete;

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

    public int getSex() {
        return sex;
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

    public int getIs_artist_attestation() {
        return is_artist_attestation;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public int getIs_complete() {
        return is_complete;
    }
}
