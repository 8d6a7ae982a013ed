/*
 * A plain holder for one selectable text item, each field read and written through its own getter
 * and setter.
 */
package com.example.lenovo.weart.bean;

/**
 *    可勾选的一条文字：id、内容、是否选中
 */

public class StatusString {
    private int id;
    private String content;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The flag starts false, so each new item is unchecked until this is called.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
