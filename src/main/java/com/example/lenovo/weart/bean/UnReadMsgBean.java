/*
 * Holds one count from the server, read through its only getter.
 */
package com.example.lenovo.weart.bean;

/**
 *    未读消息数量，主页消息角标用
 */

public class UnReadMsgBean {
    /**
     * number : 未读消息总数，0 为没有
     */

    private int number;

    public int getNumber() {
        return number;
    }
}
