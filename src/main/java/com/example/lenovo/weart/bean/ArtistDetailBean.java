/*
 * Holds an artist's profile: identity, work and fan counts, follow state, city, honour text,
 * fields and followers given as AttentionBean entries. Being Serializable, the whole bean, lists
 * included, goes into a Bundle. Every element type it reaches must be Serializable as well, or
 * writing the Bundle fails.
 */
package com.example.lenovo.weart.bean;

import java.io.Serializable;
import java.util.List;

/**
 *    艺术家详情，放入Bundle传给简介和作品两个Fragment
 */

public class ArtistDetailBean implements Serializable {
    private int id;
    private String nickname;
    private String head;
    private String master_pic;
    /**
     * Work count and fan count.
     */
    private int count;
    private int fans;
    /**
     * Shown as text and searched for the aptitude names, so one string holding all of them.
     */
    private String intelligence;
    /**
     * An int code; there is no setter, so a follow change made on screen is not kept in this bean.
     */
    private int is_attention;
    private String city;
    private String honor;
    /**
     * A list of strings here, whereas ArtistBean holds domain as a single string.
     */
    private List<String> domain;
    private List<AttentionBean> attention;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getMaster_pic() {
        return master_pic;
    }

    public int getCount() {
        return count;
    }

    public int getFans() {
        return fans;
    }

    public String getIntelligence() {
        return intelligence;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public String getCity() {
        return city;
    }

    public String getHonor() {
        return honor;
    }

    public List<String> getDomain() {
        return domain;
    }

    public List<AttentionBean> getAttention() {
        return attention;
    }

    /**
     * Must stay Serializable because the attention list is written into the Bundle together with
     * the outer bean.
     */
    public static class AttentionBean implements Serializable {
        private String nickname;
        private String head;

        public String getNickname() {
            return nickname;
        }

        public String getHead() {
            return head;
        }
    }
}
