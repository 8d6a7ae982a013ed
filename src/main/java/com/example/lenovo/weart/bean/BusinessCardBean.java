/*
 * Holds one business card: id, title, front picture, default status and creation time, plus two
 * display flags. isShowSelect shows the selection control on the row and isChecked records whether
 * this card is picked; both start false.
 */
package com.example.lenovo.weart.bean;

/**
 *    名片
 */

public class BusinessCardBean {
    private int id;
    private String title;
    private String front_pic;
    /**
     * 1 is the default card.
     */
    private int status;
    /**
     * Unix seconds.
     */
    private int add_time;
    /**
     * Display flags with setters; they are not part of the card data.
     */
    private boolean isShowSelect;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFront_pic() {
        return front_pic;
    }

    public int getStatus() {
        return status;
    }

    public int getAdd_time() {
        return add_time;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
