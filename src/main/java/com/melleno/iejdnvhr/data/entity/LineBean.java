package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used, as the payload of getLine.
 */
public class LineBean {

    /**
     * url is the line's base URL, ending in "/".
     */
    public static class DataBean {
        /**
         * Retrofit accepts it as a base URL only with the trailing "/".
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
