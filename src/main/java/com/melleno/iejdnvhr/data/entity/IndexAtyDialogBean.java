package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used; getIndexNotice returns a list of them.
 */
public class IndexAtyDialogBean {

    /**
     * thumb_pic is a path relative to the server base URL.
     */
    public static class DataBean {
        private String title;
        /**
         * The base URL already ends in "/", so joining needs no separator.
         */
        private String thumb_pic;

        public String getTitle() {
            return title;
        }

        public String getThumb_pic() {
            return thumb_pic;
        }
    }
}
