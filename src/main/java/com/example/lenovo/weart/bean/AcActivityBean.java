/*
 * Holds one followed activity as the list receives it. It has only getters and no setters, so
 * something outside this class sets its fields. Both times are Unix seconds kept as text.
 */
package com.example.lenovo.weart.bean;

/**
 *    关注的活动
 */

public class AcActivityBean {
    private String master_pic;
    private String title;
    private String english_title;
    /**
     * A whole number, with no unit kept in this class.
     */
    private int price;
    private String address;
    /**
     * Unix seconds as text, e.g. "1500000000"; the adapter parses them with Integer.parseInt.
     */
    private String start_time;
    /**
     * Same text form of Unix seconds as start_time.
     */
    private String end_time;
    /**
     * The activity's id.
     */
    private int aid;

    public String getMaster_pic() {
        return master_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getEnglish_title() {
        return english_title;
    }

    public int getPrice() {
        return price;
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

    public int getAid() {
        return aid;
    }
}
