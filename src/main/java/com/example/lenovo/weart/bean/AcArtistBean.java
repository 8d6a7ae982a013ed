package com.example.lenovo.weart.bean;

/**
 *    关注的艺术家
 */

public class AcArtistBean {
    /**
     * The followed artist's user id, used to open the detail and to unfollow.
     */
    private int aid;
    private String head;
    private String nickname;
    private String domain;

    public int getAid() {
        return aid;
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
