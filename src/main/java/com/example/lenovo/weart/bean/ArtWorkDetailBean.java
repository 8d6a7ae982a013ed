/*
 * Holds one artwork's detail: its texts, sizes and media, its like state with the likers' avatars,
 * and the author's name, avatar, follow state and counts. Every field has only a getter, so the
 * bean offers no way to record a like or follow made on screen.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *    作品详情 (vertu/vertu_detail)
 */

public class ArtWorkDetailBean {
    /**
     * create_time is in seconds, as a numeric string; like holds the avatars of those who liked it.
     */
    private int id;
    private String title;
    private String master_pic;
    /**
     * Image addresses as a list of plain strings, null until filled.
     */
    private List<String> img;
    private String work_style;
    private String pid_name;
    private String size;
    private String create_time;
    private String detail;
    /**
     * Video address, with video_thumb as its own separate image address.
     */
    private String video;
    private String video_thumb;
    /**
     * is_like and is_attention are ints rather than booleans, so callers compare them against a
     * value instead of testing them directly.
     */
    private int is_like;
    private int like_number;
    /**
     * Each AvatorLikeBean holds a single url; like_number is a separate count and is not derived
     * from this list.
     */
    private List<AvatorLikeBean> like;
    private String head;
    private String nickname;
    private int vertu_number;
    private int read_number;
    private int is_attention;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public List<String> getImg() {
        return img;
    }

    public String getWork_style() {
        return work_style;
    }

    public String getPid_name() {
        return pid_name;
    }

    public String getSize() {
        return size;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail() {
        return detail;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLike_number() {
        return like_number;
    }

    public List<AvatorLikeBean> getLike() {
        return like;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public int getVertu_number() {
        return vertu_number;
    }

    public int getRead_number() {
        return read_number;
    }

    public int getIs_attention() {
        return is_attention;
    }
}
