/*
 * Models a project kept on the device as a serializable bean with a fixed serialVersionUID. A
 * 27-argument constructor fills every data field, and a no-argument constructor leaves them all at
 * Java defaults. Neither constructor sets the three view flags isChecked, isCoverShow and
 * isShowCheck, so a newly built model has them false until their setters run. Times and several
 * codes are ints and several selections are Integer lists, unlike the String and String-list
 * fields of the project beans. toString prints all 30 fields for logging.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

public class LocalProjectModel implements Serializable {
    /**
     * A fixed value stops Java serialization from recomputing the id, so compatible changes such
     * as adding a field still read older saved copies. Changing a field's type or removing a field
     * still breaks them.
     */
    private static final long serialVersionUID = 268387429L;

    /**
     * This is a boxed Long, so unlike the int fields it can be null, and the no-argument
     * constructor leaves it null.
     */
    private Long localProjectId;

    private String title;

    /**
     * starttime and endtime are ints, so moving them into a String-typed bean field means
     * formatting them. Nothing here checks that the start is not after the end.
     */
    private int starttime;

    private int endtime;

    private String address;

    private int type;

    private String otherType;

    private int guimo;

    /**
     * rangeList, businessCardList, workTypeList and artistAptiList hold Integer codes rather than
     * strings, and each stays null until it is set.
     */
    private List<Integer> rangeList;

    private String yezhu;

    private String sheji;

    private String guanli;

    private List<String> xianchangList;

    private List<String> designList;

    private String videoPath;

    /**
     * videoqiniuPath is kept apart from videoPath, and neither setter touches the other.
     */
    private String videoqiniuPath;

    private String posterPath;

    private List<Integer> businessCardList;


    private List<Integer> workTypeList;

    private int workNo;

    private String workGuige;

    private String workStyle;

    private String workExtra;


    private List<Integer> artistAptiList;

    private String artistStyle;

    private String artistExtra;

    private int orginType;

    /**
     * isChecked, isCoverShow and the later isShowCheck are not filled by the full constructor.
     * Code that rebuilds a model from its data fields must copy these flags separately to keep
     * them.
     */
    private boolean isChecked;

    private boolean isCoverShow;//外层多选框和内部编辑是否显示在一起


    /**
     * The field is isCoverShow, but the accessors are isCoverShow and setCoverShow, so
     * JavaBeans-style introspection sees a property named coverShow.
     */
    public boolean isCoverShow() {
        return isCoverShow;
    }

    public void setCoverShow(boolean coverShow) {
        isCoverShow = coverShow;
    }

    /**
     * Arguments must follow the declared order exactly. Several neighbours share a type, such as
     * starttime and endtime, or yezhu, sheji and guanli, and swapping them still compiles but
     * stores values in the wrong fields. Lists are stored by reference, not copied.
     */
    public LocalProjectModel(Long localProjectId, String title, int starttime,
            int endtime, String address, int type, String otherType, int guimo,
            List<Integer> rangeList, String yezhu, String sheji, String guanli,
            List<String> xianchangList, List<String> designList,
            String videoPath, String videoqiniuPath, String posterPath,
            List<Integer> businessCardList, List<Integer> workTypeList,
            int workNo, String workGuige, String workStyle, String workExtra,
            List<Integer> artistAptiList, String artistStyle, String artistExtra,
            int orginType) {
        this.localProjectId = localProjectId;
        this.title = title;
        this.starttime = starttime;
        this.endtime = endtime;
        this.address = address;
        this.type = type;
        this.otherType = otherType;
        this.guimo = guimo;
        this.rangeList = rangeList;
        this.yezhu = yezhu;
        this.sheji = sheji;
        this.guanli = guanli;
        this.xianchangList = xianchangList;
        this.designList = designList;
        this.videoPath = videoPath;
        this.videoqiniuPath = videoqiniuPath;
        this.posterPath = posterPath;
        this.businessCardList = businessCardList;
        this.workTypeList = workTypeList;
        this.workNo = workNo;
        this.workGuige = workGuige;
        this.workStyle = workStyle;
        this.workExtra = workExtra;
        this.artistAptiList = artistAptiList;
        this.artistStyle = artistStyle;
        this.artistExtra = artistExtra;
        this.orginType = orginType;
    }

    /**
     * Leaves every field at its Java default: null references, 0 for ints and false for the flags.
     */
    public LocalProjectModel() {
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    /**
     * Declared after its accessors; field order in Java does not affect them, but toString still
     * prints this flag last.
     */
    private boolean isShowCheck;


    public Long getLocalProjectId() {
        return localProjectId;
    }

    public void setLocalProjectId(Long localProjectId) {
        this.localProjectId = localProjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGuimo() {
        return guimo;
    }

    public void setGuimo(int guimo) {
        this.guimo = guimo;
    }

    /**
     * Returns the held list, so changes made through it alter this model.
     */
    public List<Integer> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<Integer> rangeList) {
        this.rangeList = rangeList;
    }

    public String getYezhu() {
        return yezhu;
    }

    public void setYezhu(String yezhu) {
        this.yezhu = yezhu;
    }

    public String getSheji() {
        return sheji;
    }

    public void setSheji(String sheji) {
        this.sheji = sheji;
    }

    public String getGuanli() {
        return guanli;
    }

    public void setGuanli(String guanli) {
        this.guanli = guanli;
    }

    public List<String> getXianchangList() {
        return xianchangList;
    }

    public void setXianchangList(List<String> xianchangList) {
        this.xianchangList = xianchangList;
    }

    public List<String> getDesignList() {
        return designList;
    }

    public void setDesignList(List<String> designList) {
        this.designList = designList;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoqiniuPath() {
        return videoqiniuPath;
    }

    public void setVideoqiniuPath(String videoqiniuPath) {
        this.videoqiniuPath = videoqiniuPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public List<Integer> getBusinessCardList() {
        return businessCardList;
    }

    public void setBusinessCardList(List<Integer> businessCardList) {
        this.businessCardList = businessCardList;
    }

    public List<Integer> getWorkTypeList() {
        return workTypeList;
    }

    public void setWorkTypeList(List<Integer> workTypeList) {
        this.workTypeList = workTypeList;
    }

    public int getWorkNo() {
        return workNo;
    }

    public void setWorkNo(int workNo) {
        this.workNo = workNo;
    }

    public String getWorkGuige() {
        return workGuige;
    }

    public void setWorkGuige(String workGuige) {
        this.workGuige = workGuige;
    }

    public String getWorkStyle() {
        return workStyle;
    }

    public void setWorkStyle(String workStyle) {
        this.workStyle = workStyle;
    }

    public String getWorkExtra() {
        return workExtra;
    }

    public void setWorkExtra(String workExtra) {
        this.workExtra = workExtra;
    }

    public List<Integer> getArtistAptiList() {
        return artistAptiList;
    }

    public void setArtistAptiList(List<Integer> artistAptiList) {
        this.artistAptiList = artistAptiList;
    }

    public String getArtistStyle() {
        return artistStyle;
    }

    public void setArtistStyle(String artistStyle) {
        this.artistStyle = artistStyle;
    }

    public String getArtistExtra() {
        return artistExtra;
    }

    public void setArtistExtra(String artistExtra) {
        this.artistExtra = artistExtra;
    }

    public int getOrginType() {
        return orginType;
    }

    public void setOrginType(int orginType) {
        this.orginType = orginType;
    }

    public String getOtherType() {
        return otherType;
    }

    public void setOtherType(String otherType) {
        this.otherType = otherType;
    }

    /**
     * Concatenates every field, including the three flags, and a null String or list prints as
     * null. A new field appears in log output only if it is added here by hand.
     */
    @Override
    public String toString() {
        return "LocalProjectModel{" +
                "localProjectId=" + localProjectId +
                ", title='" + title + '\'' +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", address='" + address + '\'' +
                ", type=" + type +
                ", otherType='" + otherType + '\'' +
                ", guimo=" + guimo +
                ", rangeList=" + rangeList +
                ", yezhu='" + yezhu + '\'' +
                ", sheji='" + sheji + '\'' +
                ", guanli='" + guanli + '\'' +
                ", xianchangList=" + xianchangList +
                ", designList=" + designList +
                ", videoPath='" + videoPath + '\'' +
                ", videoqiniuPath='" + videoqiniuPath + '\'' +
                ", posterPath='" + posterPath + '\'' +
                ", businessCardList=" + businessCardList +
                ", workTypeList=" + workTypeList +
                ", workNo=" + workNo +
                ", workGuige='" + workGuige + '\'' +
                ", workStyle='" + workStyle + '\'' +
                ", workExtra='" + workExtra + '\'' +
                ", artistAptiList=" + artistAptiList +
                ", artistStyle='" + artistStyle + '\'' +
                ", artistExtra='" + artistExtra + '\'' +
                ", orginType=" + orginType +
                ", isChecked=" + isChecked +
                ", isCoverShow=" + isCoverShow +
                ", isShowCheck=" + isShowCheck +
                '}';
    }
}
