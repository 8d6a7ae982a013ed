/*
 * Holds one exhibition: id, texts, time range, place, price, artists, media and follow state.
 * Being Serializable, each page fragment receives its bean whole through a Bundle. Every field has
 * only a getter, so a follow made on a page is not written back here.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 *    展览，列表的每一项放入Bundle交给一页HomeShowFragment
 */

public class HomeShowBean implements Serializable {
    private int id;
    private String poster;
    private String title;
    private String english_title;
    /**
     * Unix seconds as text; parsed with Integer.parseInt or Long.parseLong.
     */
    private String start_time;
    private String end_time;
    private String address;
    /**
     * A whole number here, unlike ExhibitionTicketPlanBean's plan prices, which come as text.
     */
    private int price;
    /**
     * Artist names as one string rather than a list.
     */
    private String artists;
    private String detail;
    private List<String> img;
    private String video;
    private String video_thumb;
    /**
     * 1 followed, 0 not.
     */
    private int is_attention;

    public int getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAddress() {
        return address;
    }

    public int getPrice() {
        return price;
    }

    public String getArtists() {
        return artists;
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

    public int getIs_attention() {
        return is_attention;
    }
}
