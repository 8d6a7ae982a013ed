/*
 * Pairs a published work's server fields, which have getters only, with three display flags the
 * list changes through setters, so one object holds both the data and its row state.
 */
package com.example.lenovo.weart.bean;

/**
 *    作品管理中已发布的作品
 */

public class WMBean {
    /**
     * id : 作品id
     * status : 1 展示中，其它未展示
     * master_pic : 作品主图
     * title : 作品名称
     * item_set : 所属项目名称，可为空
     * style : 尺寸文字
     * pid : 作品类型名称
     * create_time : 创作时间，秒，可为空
     */

    private int id;
    /**
     * Any value but 1 means not on display, so the default 0 reads as hidden.
     */
    private int status;
    private String master_pic;
    private String title;
    private String item_set;
    private String style;
    private String pid;
    /**
     * A string of seconds that may be empty, so check it before parsing it as a number.
     */
    private String create_time;
    /**
     * 列表的界面状态，不来自服务器：是否显示多选框、是否选中、是否显示操作浮层
     */
    private boolean isShowChecked;
    /**
     * Both flags start false, so a new row shows unchecked and without its overlay.
     */
    private boolean isChecked;
    private boolean isCoverShow;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getItem_set() {
        return item_set;
    }

    public String getStyle() {
        return style;
    }

    public String getPid() {
        return pid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public boolean isShowChecked() {
        return isShowChecked;
    }

    public void setShowChecked(boolean showChecked) {
        isShowChecked = showChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCoverShow() {
        return isCoverShow;
    }

    public void setCoverShow(boolean coverShow) {
        isCoverShow = coverShow;
    }
}
