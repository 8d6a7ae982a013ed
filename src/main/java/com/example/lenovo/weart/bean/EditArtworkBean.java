package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 *    重新编辑或复制到草稿箱的作品数据
 */

public class EditArtworkBean implements Serializable {
    private String title;
    /**
     * 1 box (length, width, height with unit), 2 round (radius, heights with units).
     */
    private int style;
    /**
     * Sizes are decimal numbers as text; callers show them as they are and parse them with
     * Double.parseDouble.
     */
    private String length;
    private String width;
    private String height;
    private String radius;
    private String heights;
    /**
     * Unit codes 1 to 4 for mm, cm, dm, m.
     */
    private int unit;
    private int units;
    private int pid;
    private String pid_name;
    private String work_style;
    private String detail;
    /**
     * Unix seconds as text, "0" when not set; callers parse it with Integer.parseInt.
     */
    private String create_time;
    private List<String> img;
    private String video;

    public String getTitle() {
        return title;
    }

    public int getStyle() {
        return style;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getRadius() {
        return radius;
    }

    public String getHeights() {
        return heights;
    }

    public int getUnit() {
        return unit;
    }

    public int getUnits() {
        return units;
    }

    public int getPid() {
        return pid;
    }

    public String getPid_name() {
        return pid_name;
    }

    public String getWork_style() {
        return work_style;
    }

    public String getDetail() {
        return detail;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }
}
