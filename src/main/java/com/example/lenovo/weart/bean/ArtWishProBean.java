/*
 * Holds one project from the wish list: id, picture, name, type code, type name, and start and end
 * times. There are no setters, so the fields come only from parsing and are then read.
 */
package com.example.lenovo.weart.bean;

/**
 *    八宝阁里的项目
 */

public class ArtWishProBean {
    private int id;
    private String master_pic;
    private String item_name;
    private String type_code;
    private String item_type;
    /**
     * Unix seconds as text; the adapter parses them with Integer.parseInt.
     */
    private String item_start_time;
    private String item_end_time;

    public int getId() {
        return id;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getType_code() {
        return type_code;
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
