/*
 * Holds the agreement text as one string, read through its only getter.
 */
package com.example.lenovo.weart.bean;

/**
 *    用户协议
 */

public class UserProtocalBean {
    /**
     * user_agreement : 协议正文，HTML
     */

    private String user_agreement;

    public String getUser_agreement() {
        return user_agreement;
    }
}
