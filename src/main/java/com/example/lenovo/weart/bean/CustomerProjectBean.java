/*
 * Holds one project record as a plain serializable bean. Each private field has a matching getter
 * and setter, and the class has no logic beyond storing and returning values. Almost every field
 * is a String, including id, type, item_type and item_style; is_attention is an int, and site_img
 * and design_img are string lists. No constructor sets anything, so each field stays null, or 0
 * for is_attention, until its setter runs.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a member changes that value, and previously serialized copies will then fail to read
 * back.
 */
public class CustomerProjectBean implements Serializable {

    private String item_video_thumb;
    private String vertu_scale;
    private String id;
    private String type;

    private String poster;//项目归档海报或作品封面或艺术家头像
    private String  item_name;//项目名称
    private String item_start_time;//开始时间
    private String item_end_time;//结束时间
    private String  item_address; //项目地址

    private String  item_type;//项目类型
    private String item_style;//项目风格
    private String item_owner;//业主方名称
    private String item_designer;//设计方名称

    private String item_manager;//团队/项目经理
    private String item_video;//视频地址

    private String vertu_type;
    private String vertu_num;//镌刻版数
    private String vertu_style;//风格
    private String vertu_other;//其他说明

    private String  writing_style;//风格

    private String  artist_other;//其它说明
    private String  artist_qualification; //相关资质

    /**
     * This is an int rather than a boolean, so any value can be stored, and an unset bean reports
     * 0; callers decide what a nonzero value means.
     */
    private int is_attention;//是否关注

    /**
     * typeCode is stored apart from type and item_type, and the bean never derives one from
     * another.
     */
    private String typeCode;
    /**
     * The setter keeps the list reference as given instead of copying it, so later edits to the
     * caller's list show up here too. The list stays null until it is set.
     */
    private List<String> site_img;
    private List<String> design_img;

    /**
     * Each accessor name is built from its underscored field name, so renaming a field means
     * renaming its getter and setter to keep the pair matching.
     */
    public String getItem_video_thumb() {
        return item_video_thumb;
    }

    public void setItem_video_thumb(String item_video_thumb) {
        this.item_video_thumb = item_video_thumb;
    }

    public String getVertu_scale() {
        return vertu_scale;
    }

    public void setVertu_scale(String vertu_scale) {
        this.vertu_scale = vertu_scale;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_start_time() {
        return item_start_time;
    }

    public void setItem_start_time(String item_start_time) {
        this.item_start_time = item_start_time;
    }

    public String getItem_end_time() {
        return item_end_time;
    }

    public void setItem_end_time(String item_end_time) {
        this.item_end_time = item_end_time;
    }

    public String getItem_address() {
        return item_address;
    }

    public void setItem_address(String item_address) {
        this.item_address = item_address;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getItem_style() {
        return item_style;
    }

    public void setItem_style(String item_style) {
        this.item_style = item_style;
    }

    public String getItem_owner() {
        return item_owner;
    }

    public void setItem_owner(String item_owner) {
        this.item_owner = item_owner;
    }

    public String getItem_designer() {
        return item_designer;
    }

    public void setItem_designer(String item_designer) {
        this.item_designer = item_designer;
    }

    public String getItem_manager() {
        return item_manager;
    }

    public void setItem_manager(String item_manager) {
        this.item_manager = item_manager;
    }

    public String getItem_video() {
        return item_video;
    }

    public void setItem_video(String item_video) {
        this.item_video = item_video;
    }

    public String getVertu_type() {
        return vertu_type;
    }

    public void setVertu_type(String vertu_type) {
        this.vertu_type = vertu_type;
    }

    public String getVertu_num() {
        return vertu_num;
    }

    public void setVertu_num(String vertu_num) {
        this.vertu_num = vertu_num;
    }

    public String getVertu_style() {
        return vertu_style;
    }

    public void setVertu_style(String vertu_style) {
        this.vertu_style = vertu_style;
    }

    public String getVertu_other() {
        return vertu_other;
    }

    public void setVertu_other(String vertu_other) {
        this.vertu_other = vertu_other;
    }

    /**
     * Here artist_qualification is a single String, while the editing bean keeps it as a String
     * list, so moving a value between the two beans needs an explicit conversion.
     */
    public String getArtist_qualification() {
        return artist_qualification;
    }

    public void setArtist_qualification(String artist_qualification) {
        this.artist_qualification = artist_qualification;
    }

    public String getWriting_style() {
        return writing_style;
    }

    public void setWriting_style(String writing_style) {
        this.writing_style = writing_style;
    }

    public String getArtist_other() {
        return artist_other;
    }

    public void setArtist_other(String artist_other) {
        this.artist_other = artist_other;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Returns the same list object the bean holds, so changes made through the returned list alter
     * this bean.
     */
    public List<String> getSite_img() {
        return site_img;
    }

    public void setSite_img(List<String> site_img) {
        this.site_img = site_img;
    }

    public List<String> getDesign_img() {
        return design_img;
    }

    public void setDesign_img(List<String> design_img) {
        this.design_img = design_img;
    }
}
