package com.example.lenovo.weart.bean;

/**
 *    修改、补全用户信息后返回的用户信息
 */

public class UpdateUserInfoBean {
    /**
     * head : 头像地址
     * mobile : 手机号
     * token : 登录token
     * sex : 1 男，2 女
     * nickname : 昵称
     */

    private String head;
    private String mobile;
    private String token;
    private int sex;
    private String nickname;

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
}
