package com.example.lenovo.weart.bean;

/**
 *    首页搜索结果
 */

public class HomeSearchBean {
    /**
     * 1 artwork, 2 artist, 3 activity; id is the id of that kind.
     */
    private int type;
    private int id;
    private String nickname;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
