/*
 * Holds one project in project management, combining server fields with three list display flags.
 * The server fields are read-only. The flags have setters so the adapter can switch multi-select
 * mode, tick rows and show a row's action cover; all three start false on a new bean.
 */
package com.example.lenovo.weart.bean;

/**
 *    项目管理中已发布的项目
 */

public class PMBean {
    /**
     * id : 项目id
     * status : 0 待审核，1 已发布，2 不通过
     * poster : 项目海报
     * item_name : 项目名称
     * type : 需求名称
     * item_type : 项目类型名称
     * item_start_time : 开始时间，秒
     * item_end_time : 结束时间，秒
     */

    private int id;
    /**
     * Review state code read by the list.
     */
    private int status;
    private String poster;
    private String item_name;
    private String type;
    private String item_type;
    /**
     * Seconds kept as text, parsed before being shown as dates.
     */
    private String item_start_time;
    private String item_end_time;
    /**
     * 列表的界面状态，不来自服务器：是否显示多选框、是否选中、是否显示操作浮层
     */
    private boolean isShowChecked;
    private boolean isChecked;
    private boolean isCoverShow;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getPoster() {
        return poster;
    }

    public String getItem_name() {
        return item_name;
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
