/*
 * Holds one int count that this class lets callers read but not change.
 */
package com.example.lenovo.weart.bean;

/**
 *    作品点赞、取消点赞后的点赞数
 */

public class WorkZanBean {
    /**
     * like_number : 作品当前的点赞数
     */

    private int like_number;

    public int getLike_number() {
        return like_number;
    }
}
