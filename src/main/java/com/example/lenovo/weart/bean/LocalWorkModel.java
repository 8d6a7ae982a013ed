/*
 * Models a work kept on the device as a serializable bean with a fixed serialVersionUID. A
 * 20-argument constructor sets every data field, and a no-argument constructor leaves them all at
 * defaults. The two view flags isChecked and isCoverShow change only through their setters. Size
 * data sits in five doubles next to the isCircle flag; the class only stores them and does not
 * check which ones are filled.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

public class LocalWorkModel implements Serializable {

    /**
     * A fixed value lets Java serialization keep reading older saved copies after compatible
     * changes such as added fields.
     */
    private static final long serialVersionUID = 16737861L;


    /**
     * This is a boxed Long that can be null, and the no-argument constructor leaves it null.
     */
    private Long localWorkId;

    private String title;

    private String guige;

    private boolean isCircle;

    /**
     * Doubles default to 0.0, so an unset dimension cannot be told apart from a real zero.
     */
    private double length;
    private double width;
    private double height;
    private double radius;
    private double radiusHeight;

    private String unit;

    /**
     * workType is free text kept next to the int typeId, and neither is derived from the other.
     */
    private String workType;//自定义类型

    private int typeId;

    private String createStyle;

    private String workIntro;

    /**
     * time is an int, and no unit or range is checked here.
     */
    private int time;

    private List<String> imgList;

    /**
     * imgQiniuList is a separate list from imgList, and the bean does not keep their sizes or
     * order in step.
     */
    private List<String> imgQiniuList;

    private String videoPath;

    private String localVideoPaht;

    /**
     * isAddPro is set by the full constructor, unlike isChecked and isCoverShow.
     */
    private boolean isAddPro;

    private boolean isChecked;

    private boolean isCoverShow;//外层多选框和内部编辑类型框是否并存

    public boolean isCoverShow() {
        return isCoverShow;
    }

    public void setCoverShow(boolean coverShow) {
        isCoverShow = coverShow;
    }

    /**
     * Arguments must follow the declared order. The five doubles are adjacent, so swapping any two
     * still compiles but stores the wrong dimension. Lists are kept by reference.
     */
    public LocalWorkModel(Long localWorkId, String title, String guige,
            boolean isCircle, double length, double width, double height,
            double radius, double radiusHeight, String unit, String workType,
            int typeId, String createStyle, String workIntro, int time,
            List<String> imgList, List<String> imgQiniuList, String videoPath,
            String localVideoPaht, boolean isAddPro) {
        this.localWorkId = localWorkId;
        this.title = title;
        this.guige = guige;
        this.isCircle = isCircle;
        this.length = length;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.radiusHeight = radiusHeight;
        this.unit = unit;
        this.workType = workType;
        this.typeId = typeId;
        this.createStyle = createStyle;
        this.workIntro = workIntro;
        this.time = time;
        this.imgList = imgList;
        this.imgQiniuList = imgQiniuList;
        this.videoPath = videoPath;
        this.localVideoPaht = localVideoPaht;
        this.isAddPro = isAddPro;
    }

    public LocalWorkModel() {
    }

    public Long getLocalWorkId() {
        return localWorkId;
    }

    public void setLocalWorkId(Long localWorkId) {
        this.localWorkId = localWorkId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    /**
     * Named getIsCircle rather than isCircle, so JavaBeans-style introspection sees a property
     * called isCircle; getIsAddPro follows the same pattern.
     */
    public boolean getIsCircle() {
        return isCircle;
    }

    public void setIsCircle(boolean circle) {
        isCircle = circle;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }


    public String getCreateStyle() {
        return createStyle;
    }

    public void setCreateStyle(String createStyle) {
        this.createStyle = createStyle;
    }

    public String getWorkIntro() {
        return workIntro;
    }

    public void setWorkIntro(String workIntro) {
        this.workIntro = workIntro;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getImgQiniuList() {
        return imgQiniuList;
    }

    public void setImgQiniuList(List<String> imgQiniuList) {
        this.imgQiniuList = imgQiniuList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getLocalVideoPaht() {
        return localVideoPaht;
    }

    public void setLocalVideoPaht(String localVideoPaht) {
        this.localVideoPaht = localVideoPaht;
    }


    public boolean getIsAddPro() {
        return isAddPro;
    }

    public void setIsAddPro(boolean addPro) {
        isAddPro = addPro;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Prints every field except length, width, height, radius and radiusHeight, so logged output
     * shows no dimensions.
     */
    @Override
    public String toString() {
        return "LocalWorkModel{" +
                "localWorkId=" + localWorkId +
                ", title='" + title + '\'' +
                ", guige='" + guige + '\'' +
                ", isCircle=" + isCircle +
                ", unit='" + unit + '\'' +
                ", workType='" + workType + '\'' +
                ", typeId=" + typeId +
                ", createStyle='" + createStyle + '\'' +
                ", workIntro='" + workIntro + '\'' +
                ", time=" + time +
                ", imgList=" + imgList +
                ", imgQiniuList=" + imgQiniuList +
                ", videoPath='" + videoPath + '\'' +
                ", localVideoPaht='" + localVideoPaht + '\'' +
                ", isAddPro=" + isAddPro +
                ", isChecked=" + isChecked +
                ", isCoverShow=" + isCoverShow +
                '}';
    }

    public double getLength() {
        return this.length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return this.width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getRadius() {
        return this.radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getRadiusHeight() {
        return this.radiusHeight;
    }

    public void setRadiusHeight(double radiusHeight) {
        this.radiusHeight = radiusHeight;
    }
}
