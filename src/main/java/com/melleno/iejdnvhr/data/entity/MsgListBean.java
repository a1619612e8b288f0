package com.melleno.iejdnvhr.data.entity;

import java.util.List;

/**
 * One page of messages. The list stays null when never assigned.
 */
public class MsgListBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * info holds HTML.
     */
    public static class MsgBean {
        private String title;
        /**
         * HTML, so showing it as plain text would show the tags.
         */
        private String info;
        /**
         * Kept as the server's text and not parsed here.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
