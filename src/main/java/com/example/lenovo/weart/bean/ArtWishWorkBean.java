/*
 * Holds one work entry: its picture path, two ids, and two UI flags, isChecked and isShowSelect.
 * Both flags default to false and change only through their setters.
 */
package com.example.lenovo.weart.bean;

/**
 *    美术人想要帮助的作品
 */

public class ArtWishWorkBean {
    private String master_pic;
    private int id;
    private int wid;
    private boolean isChecked;

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    private boolean isShowSelect;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The boolean getter is named isChecked while the setter is setChecked, following the JavaBean
     * naming pattern for booleans.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public void setMaster_pic(String master_pic) {
        this.master_pic = master_pic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }
}
