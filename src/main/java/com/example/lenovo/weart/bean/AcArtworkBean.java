/*
 * Holds one followed artwork: its picture, title, the creator's nickname and an id. There are only
 * getters, so something outside this class sets the fields.
 */
package com.example.lenovo.weart.bean;

/**
 *    关注的作品
 */

public class AcArtworkBean {
    private String master_pic;
    private String title;
    private String nickname;
    /**
     * The artwork's id, the only number kept here.
     */
    private int vid;

    public String getMaster_pic() {
        return master_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public int getVid() {
        return vid;
    }
}
