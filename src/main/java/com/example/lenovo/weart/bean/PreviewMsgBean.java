package com.example.lenovo.weart.bean;

/**
 *    消息页预览：最新一条系统通知和管理员通知
 */

public class PreviewMsgBean {
    /**
     * system_notice : {"status":0,"content":"...","add_time":1500000000}
     * manager_notice : {"status":1,"content":"...","add_time":1500000000}
     */

    private SystemNoticeBean system_notice;
    /**
     * Same shape as a system notice; the manager notice list also comes as SystemNoticeBean.
     */
    private SystemNoticeBean manager_notice;

    public SystemNoticeBean getSystem_notice() {
        return system_notice;
    }

    public SystemNoticeBean getManager_notice() {
        return manager_notice;
    }

    /**
     * One notice: status 0 is unread, content is the text, add_time is in seconds.
     */
    public static class SystemNoticeBean {
        private int status;
        private String content;
        private int add_time;

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public int getAdd_time() {
            return add_time;
        }
    }
}
