package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used, as the payload of getIndexAd.
 */
public class IndexAdBean {

    /**
     * Both keys are camelCase. Both stay null when the server omits them.
     */
    public static class DataBean {
        /**
         * Concatenating a null path with the base URL gives a URL ending in "null".
         */
        private String chargePic;//相对路径
        private String chatLink;//在线客服链接

        public String getChargePic() {
            return chargePic;
        }

        public String getChatLink() {
            return chatLink;
        }
    }
}
