/*
 * Holds one home-page project as read-only texts, images and video. Being Serializable, a page
 * fragment can receive it whole through its Bundle arguments. The img list travels in the Bundle
 * too, which works because it holds only String values.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 *    首页项目，每个放入Bundle交给一页HomeProjectFragment
 */

public class HomeProjectBean implements Serializable {
    private String poster;
    private String title;
    private String english_title;
    private String type;
    private String address;
    /**
     * Unix seconds as text; parsed with Integer.parseInt.
     */
    private String start_time;
    private String end_time;
    private String detail;
    /**
     * Image addresses, null until filled, so callers check for null before looping.
     */
    private List<String> img;
    private String video;
    private String video_thumb;

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }
}
