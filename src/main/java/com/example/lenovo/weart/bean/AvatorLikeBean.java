/*
 * Wraps one avatar image address, read through getUrl only.
 */
package com.example.lenovo.weart.bean;

/**
 *    点赞用户的头像
 */

public class AvatorLikeBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
