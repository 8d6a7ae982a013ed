/*
 * Describes one top-level artwork type by id and title, with its sub-types in son; SonBean holds
 * one sub-type as the same id and title pair. Unlike most beans here, every field has a setter, so
 * the tree can be built or changed in code as well as parsed.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *    作品种类，一级种类及其子种类
 */

public class ArtTypeBean {
    private int id;
    private String title;
    /**
     * Callers read son.size() on every type, so a type without sub-types comes as an empty list.
     */
    private List<SonBean> son;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public void setSon(List<SonBean> son) {
        this.son = son;
    }

    /**
     * One sub-type. It holds no link back to its parent, so the parent is known only from the son
     * list that contains it.
     */
    public static class SonBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
