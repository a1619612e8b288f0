package com.melleno.iejdnvhr.data.entity;

/**
 * Only the nested DataBean is used, as the payload of GetDikou and GetDikouXQ.
 */
public class ShouXuFeiBean {

    /**
     * All three amounts are doubles, as in RequestCaopanInfoBean.
     */
    public static class DataBean {
        /**
         * Doubles, so amounts such as 12.5 parse. An absent amount reads 0.0.
         */
        private double can_offset;//可抵扣
        private double give_one_offset;
        private double give_fee;

        public double getCan_offset() {
            return can_offset;
        }

        public double getGive_one_offset() {
            return give_one_offset;
        }

        public double getGive_fee() {
            return give_fee;
        }
    }
}
