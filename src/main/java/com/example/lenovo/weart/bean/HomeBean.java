/*
 * Groups the home page content into five lists, one per carousel, each with its own nested item
 * type. VertuBean and ArtistBean share the same four fields; ProjectBean drops the id; PlanBean
 * has start and end times in place of pid; VideoBean adds the video address and duration. Every
 * class here has only getters, so the tree is built by parsing and then only read.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

/**
 *    首页内容：作品、艺术家、项目、活动、视频五组轮播
 */

public class HomeBean {
    private List<VertuBean> vertu;
    /**
     * Inside HomeBean the name ArtistBean means the nested class below, not bean.ArtistBean; code
     * elsewhere must write HomeBean.ArtistBean to reach this one.
     */
    private List<ArtistBean> artist;
    private List<ProjectBean> project;
    private List<PlanBean> plan;
    private List<VideoBean> video;

    public List<VertuBean> getVertu() {
        return vertu;
    }

    public List<ArtistBean> getArtist() {
        return artist;
    }

    public List<ProjectBean> getProject() {
        return project;
    }

    public List<PlanBean> getPlan() {
        return plan;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    /**
     * 作品; pid is the type name shown under the title.
     */
    public static class VertuBean {
        private int id;
        private String title;
        /**
         * A text label, not a numeric id, despite being named pid.
         */
        private String pid;
        private String master_pic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPid() {
            return pid;
        }

        public String getMaster_pic() {
            return master_pic;
        }
    }

    /**
     * 艺术家; pid is the field name shown under the title.
     */
    public static class ArtistBean {
        private int id;
        private String title;
        private String pid;
        private String master_pic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPid() {
            return pid;
        }

        public String getMaster_pic() {
            return master_pic;
        }
    }

    /**
     * 项目; pid is the type name shown under the title.
     */
    public static class ProjectBean {
        /**
         * There is no id field, so a home project item cannot be looked up by id from this bean
         * alone.
         */
        private String title;
        private String pid;
        private String master_pic;

        public String getTitle() {
            return title;
        }

        public String getPid() {
            return pid;
        }

        public String getMaster_pic() {
            return master_pic;
        }
    }

    /**
     * 活动; times are Unix seconds as text.
     */
    public static class PlanBean {
        private String title;
        /**
         * Times stay text, so they are parsed to seconds before being formatted as dates.
         */
        private String start_time;
        private String end_time;
        private String master_pic;

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getMaster_pic() {
            return master_pic;
        }
    }

    /**
     * 视频; duration is seconds as text, e.g. "42.5".
     */
    public static class VideoBean {
        private String title;
        /**
         * Address of the video to play; master_pic is the still image for the carousel.
         */
        private String video;
        /**
         * Kept as text, so it must be parsed to a number before it can be formatted.
         */
        private String duration;
        private String master_pic;

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public String getDuration() {
            return duration;
        }

        public String getMaster_pic() {
            return master_pic;
        }
    }
}
