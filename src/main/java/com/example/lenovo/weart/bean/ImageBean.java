/*
 * Holds one image address; the setter lets code build it as well as parse it.
 */
package com.example.lenovo.weart.bean;

/**
 *    一张图片的地址
 */

public class ImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
