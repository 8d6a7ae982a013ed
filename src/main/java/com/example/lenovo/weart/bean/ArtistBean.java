/*
 * Holds one artist list entry in four private fields, each read through a getter and never
 * assigned by this class's own code.
 */
package com.example.lenovo.weart.bean;

/**
 *    艺术家列表条目
 */

public class ArtistBean {
    private int id;
    private String head;
    private String nickname;
    private String domain;

    public int getId() {
        return id;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDomain() {
        return domain;
    }
}
