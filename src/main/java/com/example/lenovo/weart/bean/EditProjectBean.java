/*
 * Carries the editable form of one project as a serializable bean, with a plain getter and setter
 * for each private field and no validation or derived values. Unlike the customer project bean,
 * id, type, item_type, item_style and status are ints, and vertu_type, artist_qualification,
 * item_service, site_img and design_img are String lists. Several values come in pairs of a stored
 * value and a separate name, such as item_video with item_video_name and business_card with
 * business_card_name. Setting one member of a pair never updates the other.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to the fields alters the value Java computes and
 * breaks reading back older serialized copies.
 */
public class EditProjectBean implements Serializable {

    /**
     * This is a primitive int, so an unset id reads as 0 and cannot be told apart from a stored 0.
     */
    private int id;
    private int type;//类型
    private String poster;//项目归档海报或作品封面或艺术家头像
    private String item_name;//项目名称
    private String item_start_time;//开始时间
    private String item_end_time;//结束时间
    private String item_address; //项目地址
    /**
     * List fields start as null, not empty, so code that iterates them has to check for null
     * first.
     */
    private List<String> item_service;//项目服务类型（多选）
    /**
     * item_type is an int here, while item_type_other_name holds free text; the two are set
     * independently and nothing here links them.
     */
    private int item_type; //项目类型
    private int item_style;//项目风格
    private String item_owner;//业主方名称
    private String item_designer;//设计方名称
    private String item_manager;//团队/项目经理
    private String item_video;//视频地址
    private String size;
    private String vertu_num;//镌刻版数
    private String vertu_style;//风格
    private String vertu_other;//其它说明

    private String  writing_style;//风格

    private String  artist_other;//其它说明
    /**
     * business_card and business_card_name are separate Strings, and each must be set on its own.
     */
    private String business_card;

    /**
     * vertu_type_name is a single String next to the vertu_type list, and the bean never rebuilds
     * one from the other.
     */
    private String  vertu_type_name;
    private String item_type_other_name;//项目其它类型说明
    private String business_card_name;
    private String item_video_name;//上传视频的名称

    //作品类型（多选）
    private List<String> vertu_type;

    private List<String> site_img;//辅助现场图
    private List<String> design_img;//设计图
    private List<String> artist_qualification; //相关资质（多选）



    /**
     * status is an int with no range check, and an unset bean reports 0.
     */
    private int status;


    public String getItem_video_name() {
        return item_video_name;
    }

    public void setItem_video_name(String item_video_name) {
        this.item_video_name = item_video_name;
    }

    public String getItem_type_other_name() {
        return item_type_other_name;
    }

    public void setItem_type_other_name(String item_type_other_name) {
        this.item_type_other_name = item_type_other_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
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

    /**
     * Returns the held list itself rather than a copy, so edits through it change this bean.
     */
    public List<String> getItem_service() {
        return item_service;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen by this bean.
     */
    public void setItem_service(List<String> item_service) {
        this.item_service = item_service;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getItem_style() {
        return item_style;
    }

    public void setItem_style(int item_style) {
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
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

    public String getBusiness_card() {
        return business_card;
    }

    public void setBusiness_card(String business_card) {
        this.business_card = business_card;
    }

    public String getVertu_type_name() {
        return vertu_type_name;
    }

    public void setVertu_type_name(String vertu_type_name) {
        this.vertu_type_name = vertu_type_name;
    }

    public String getBusiness_card_name() {
        return business_card_name;
    }

    public void setBusiness_card_name(String business_card_name) {
        this.business_card_name = business_card_name;
    }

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

    /**
     * vertu_type is a list here but a String in the customer project bean, so copying a value
     * between the two needs a conversion.
     */
    public List<String> getVertu_type() {
        return vertu_type;
    }

    public void setVertu_type(List<String> vertu_type) {
        this.vertu_type = vertu_type;
    }

    public List<String> getArtist_qualification() {
        return artist_qualification;
    }

    public void setArtist_qualification(List<String> artist_qualification) {
        this.artist_qualification = artist_qualification;
    }
}
