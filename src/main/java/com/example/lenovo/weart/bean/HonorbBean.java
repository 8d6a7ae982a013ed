/*
 * Wraps an artist's honour list; each HonorBean holds only a name, read through getName.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *    艺术家的荣誉
 */

public class HonorbBean {
    private List<HonorBean> honor;

    public List<HonorBean> getHonor() {
        return honor;
    }

    public static class HonorBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
