/*
 * Wraps a list of ListBean rows whose values are all Strings; the list is null until filled.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class CheDanBean {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row: the trust, gupiao and status values are read-only, while cancel_order_flag is the
     * one field with a setter, so callers can change it after the row is filled.
     */
    public static class ListBean {
        private String trust_time;
        private String trust_count;
        private String gupiao_code;
        private String trust_no;
        private String flag2;
        private String status;
        private String gupiao_name;
        private String trust_price;

        private String cancel_order_flag;

        /**
         * Stores any String, null included, without checking it.
         */
        public void setCancel_order_flag(String cancel_order_flag) {
            this.cancel_order_flag = cancel_order_flag;
        }

        public String getCancel_order_flag() {
            return cancel_order_flag;
        }

        public String getTrust_time() {
            return trust_time;
        }

        public String getTrust_count() {
            return trust_count;
        }

        public String getGupiao_code() {
            return gupiao_code;
        }

        public String getFlag2() {
            return flag2;
        }

        public String getTrust_price() {
            return trust_price;
        }

        public String getGupiao_name() {
            return gupiao_name;
        }

        public String getTrust_no() {
            return trust_no;
        }

        public String getStatus() {
            return status;
        }


    }
}
