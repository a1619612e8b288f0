/*
 * Holds the rows of a list reply as Gson parses them. Every field is a String except volume, an
 * int, so a missing volume reads 0 while the others stay null.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class WeituoBean {

    /**
     * Null, not empty, when the reply has no list key, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Field names match CheDanBean.ListBean. volume is the only number.
     */
    public static class ListBean {
        /**
         * The snake_case field names match the JSON keys, so renaming a field stops Gson from
         * filling it.
         */
        private String gupiao_name;
        private String trust_price;
        private String flag2;
        private String status;
        private String trust_count;
        private int volume;//成交量
        private String trust_time;
        private String trust_date;

        public String getGupiao_name() {
            return gupiao_name;
        }

        public String getTrust_price() {
            return trust_price;
        }

        public String getFlag2() {
            return flag2;
        }

        public String getStatus() {
            return status;
        }

        public String getTrust_count() {
            return trust_count;
        }

        public int getVolume() {
            return volume;
        }

        public String getTrust_time() {
            return trust_time;
        }

        public String getTrust_date() {
            return trust_date;
        }
    }
}
