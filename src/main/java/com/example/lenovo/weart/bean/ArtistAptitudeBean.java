/*
 * Carries two string lists, honor and honor_img, with plain accessors and a toString that prints
 * both lists.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *  资质信息
 */

public class ArtistAptitudeBean {
    private List<String> honor;
    private List<String> honor_img;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean; null until
     * set.
     */
    public List<String> getHonor() {
        return honor;
    }

    public void setHonor(List<String> honor) {
        this.honor = honor;
    }

    public List<String> getHonor_img() {
        return honor_img;
    }

    public void setHonor_img(List<String> honor_img) {
        this.honor_img = honor_img;
    }

    @Override
    public String toString() {
        return "ArtistAptitudeBean{" +
                "honor=" + honor +
                ", honor_img=" + honor_img +
                '}';
    }
}
