/*
 * Serializable data holder for a certification record, keyed by the snake_case names in the sample
 * above. It groups personal fields, a work-experience block, an award block and six string lists.
 * Every accessor is a plain get or set with no checks. Unset strings and lists stay null and id
 * stays 0.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 *    审核没通过的，需要显示数据的字段
 */

public class CertFailBean implements Serializable{
    /**
     * id : 30
     * truename :
     * identity_card :
     * city : 深圳
     * work_room : 工作室2
     * style : 23,35,5,8,
     * work_name : 工作经验内容
     * work_time : 3个月
     * work_style : 43,37,
     * work_detail : 作品内容
     * award_name : 荣誉资质奖项名称
     * award_time : 3个月
     * award_detail : 荣誉详情
     * academy :
     * intelligence : ["../public/art/uploads/cJy3AeD1Gzxiy4MhRcJgV72e25FG7Fyf.jpg","../public/art/uploads/y9lsueePyDjwooMR0jnymYgvFaSsU2JB.jpg","../public/art/uploads/gOJxgzHFeW08yOOEov2eX4icS2FKAFn1.png","../public/art/uploads/vQ0IET3SVWwo6IwFiAZyfb2UUTCF0jdI.jpg","../public/art/uploads/dwch44Eybj1z76JQpNBWKwVScWPXNMho.jpg"]
     * domain : ["../public/art/uploads/cJy3AeD1Gzxiy4MhRcJgV72e25FG7Fyf.jpg","../public/art/uploads/y9lsueePyDjwooMR0jnymYgvFaSsU2JB.jpg","../public/art/uploads/gOJxgzHFeW08yOOEov2eX4icS2FKAFn1.png","../public/art/uploads/vQ0IET3SVWwo6IwFiAZyfb2UUTCF0jdI.jpg","../public/art/uploads/dwch44Eybj1z76JQpNBWKwVScWPXNMho.jpg"]
     * work_img : ["public/art/uploads/a5aE7fEFgC3lYbLW8ZrWpsLEbe8Ff0TB.jpg"]
     * award_img : ["public/art/uploads/a5aE7fEFgC3lYbLW8ZrWpsLEbe8Ff0TB.jpg"]
     * intelligence_name : ["Thor","Loki"]
     * domain_name : ["Captain America","Black Widow","Vision"]
     */

    private int id;
    private String truename;
    private String identity_card;
    private String city;
    private String academy;
    private String work_room;
    /**
     * In the sample this is a comma-separated string of numbers ending in a comma, e.g.
     * "23,35,5,8,". String.split(",") on it yields four pieces because Java drops trailing empty
     * strings. work_style has the same shape.
     */
    private String style;
    /**
     * work_name, work_time and work_detail together form one work-experience entry; work_time is
     * free text such as a duration, not a number.
     */
    private String work_name;
    private String work_time;
    private String work_style;
    private String work_detail;
    /**
     * The award fields mirror the work block: a name, a free-text time and a detail.
     */
    private String award_name;
    private String award_time;
    private String award_detail;
    /**
     * intelligence and domain hold relative image paths. The sample has five paths in each against
     * two and three names, so the _name lists cannot be paired index by index with these.
     */
    private List<String> intelligence;
    private List<String> domain;
    /**
     * In the sample these paths lack the leading "../" that the intelligence and domain paths
     * carry.
     */
    private List<String> work_img;
    private List<String> award_img;
    private List<String> intelligence_name;
    private List<String> domain_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWork_room() {
        return work_room;
    }

    public void setWork_room(String work_room) {
        this.work_room = work_room;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getWork_style() {
        return work_style;
    }

    public void setWork_style(String work_style) {
        this.work_style = work_style;
    }

    public String getWork_detail() {
        return work_detail;
    }

    public void setWork_detail(String work_detail) {
        this.work_detail = work_detail;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public String getAward_time() {
        return award_time;
    }

    public void setAward_time(String award_time) {
        this.award_time = award_time;
    }

    public String getAward_detail() {
        return award_detail;
    }

    public void setAward_detail(String award_detail) {
        this.award_detail = award_detail;
    }

    public String getAcademy() {
        return academy;
    }

    public void setAcademy(String academy) {
        this.academy = academy;
    }

    /**
     * Returns the stored list, not a copy, so changes made by the caller alter this bean.
     */
    public List<String> getIntelligence() {
        return intelligence;
    }

    public void setIntelligence(List<String> intelligence) {
        this.intelligence = intelligence;
    }

    public List<String> getDomain() {
        return domain;
    }

    public void setDomain(List<String> domain) {
        this.domain = domain;
    }

    public List<String> getWork_img() {
        return work_img;
    }

    public void setWork_img(List<String> work_img) {
        this.work_img = work_img;
    }

    public List<String> getAward_img() {
        return award_img;
    }

    public void setAward_img(List<String> award_img) {
        this.award_img = award_img;
    }

    public List<String> getIntelligence_name() {
        return intelligence_name;
    }

    public void setIntelligence_name(List<String> intelligence_name) {
        this.intelligence_name = intelligence_name;
    }

    public List<String> getDomain_name() {
        return domain_name;
    }

    public void setDomain_name(List<String> domain_name) {
        this.domain_name = domain_name;
    }
}
