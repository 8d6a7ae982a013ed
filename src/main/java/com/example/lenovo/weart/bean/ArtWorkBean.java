package com.example.lenovo.weart.bean;

/**
 *    作品列表条目
 */

public class ArtWorkBean {
    private int id;
    private String master_pic;
    /**
     * Height to width ratio of master_pic as text, e.g. "1.5"; the adapter parses it with
     * Float.parseFloat.
     */
    private String rate;

    public int getId() {
        return id;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public String getRate() {
        return rate;
    }
}
