package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used, as the payload of getIndexInfo.
 */
public class IndexInfoBean {

    /**
     * The display figures are Strings, so a JSON number such as 365 arrives as "365". A missing
     * one stays null and shows as the text "null".
     */
    public static class DataBean {
        /**
         * true and false parse, and a quoted "1" reads as false. A bare 0 or 1 fails the whole
         * response as a parse error.
         */
        private boolean iftrade;
        private String kfphone;
        private String kftime;
        private String web_register_smscode;
        private String open_days;
        private String trade_money;
        private String withdraw;
        /**
         * Already formatted text. Parsing it as a number would fail on the "%".
         */
        private String divideInto;//如 "80%"
        private String deposit;
        private String duration;
        /**
         * A numeric JSON value keeps its literal text, so 365 arrives as "365".
         */
        private String money;

        public boolean isIftrade() {
            return iftrade;
        }

        public String getKfphone() {
            return kfphone;
        }

        public String getKftime() {
            return kftime;
        }

        public String getWeb_register_smscode() {
            return web_register_smscode;
        }

        public String getOpen_days() {
            return open_days;
        }

        public String getTrade_money() {
            return trade_money;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getDivideInto() {
            return divideInto;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDuration() {
            return duration;
        }

        public String getMoney() {
            return money;
        }
    }
}
