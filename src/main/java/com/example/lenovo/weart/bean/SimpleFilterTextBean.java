package com.example.lenovo.weart.bean;

/**
 *    筛选框里的一个文字选项
 */

public class SimpleFilterTextBean {
    private int id;
    /**
     * true where the group allows one choice only (WorkManageActivity), false where several may be
     * chosen (ProjectManageActivity).
     */
    private boolean isSingle;
    private boolean isChecked;
    private String content;

    public SimpleFilterTextBean(int id, boolean isSingle, boolean isChecked, String content) {
        this.id = id;
        this.isSingle = isSingle;
        this.isChecked = isChecked;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getContent() {
        return content;
    }
}
