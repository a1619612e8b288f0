package com.melleno.iejdnvhr.data.entity;

import java.util.List;

/**
 * One page of financing records. Only the list under data is kept; other pager fields are dropped.
 */
public class CaoPanBean {

    /**
     * Null when the key is absent. An empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike CaoPanDetailBean1.InfoBean, status is an int and return_money a double here.
     */
    public static class DataBean {
        /**
         * Primitive fields read 0 when their key is absent, so 0 and missing look the same.
         */
        private int id;
        private double init_money;//操盘资金
        private String status_text;
        private String sub_account;//子账号
        private String type;//按天配资、按月配资、VIP配资、免息配资、免费体验
        /**
         * A quoted number such as "2" still parses into this int. A fraction such as 2.5 fails the
         * whole response as a parse error.
         */
        private int status;
        private int renewal;//1 自动续期
        private double return_money;//预计盈亏
        private String verify_time;
        private String end_time;
        private double avail;//可用余额

        public int getId() {
            return id;
        }

        public double getInit_money() {
            return init_money;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getSub_account() {
            return sub_account;
        }

        /**
         * Null when the server omits it, and callers call equals on it without a check.
         */
        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getRenewal() {
            return renewal;
        }

        /**
         * The only setter, so renewal is the one field that can change after parsing.
         */
        public void setRenewal(int renewal) {
            this.renewal = renewal;
        }

        public double getReturn_money() {
            return return_money;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public double getAvail() {
            return avail;
        }
    }
}
