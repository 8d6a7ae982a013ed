package com.example.lenovo.weart.bean;

/**
 *    关注的项目
 */

public class AcProjectBean {
    /**
     * The project id, used to open the detail and to unfollow.
     */
    private int iid;
    private String poster;
    private String item_name;
    private String item_address;
    private String type;
    private String item_type;
    /**
     * Unix seconds as text; the adapter parses them with Integer.parseInt.
     */
    private String item_start_time;
    private String item_end_time;

    public int getIid() {
        return iid;
    }

    public String getPoster() {
        return poster;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_address() {
        return item_address;
    }

    public String getType() {
        return type;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getItem_start_time() {
        return item_start_time;
    }

    public String getItem_end_time() {
        return item_end_time;
    }
}
