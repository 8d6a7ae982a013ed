/*
 * Pairs a chosen type's id with its title; both are fixed at construction because there are no
 * setters.
 */
package com.example.lenovo.weart.bean;

/**
 *    已选中的一个类型：id 和名称
 */

public class NoStringBean {
    private int id;
    private String title;

    public NoStringBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
