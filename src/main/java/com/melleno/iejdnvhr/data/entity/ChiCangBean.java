/*
 * A page of rows plus a total count. Each ListBean row carries prices as decimal strings and
 * counts as ints, and derives a value from price and count.
 */
package com.melleno.iejdnvhr.data.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ChiCangBean {


        private List<ListBean> list;
        /**
         * Kept as its own field rather than taken from list.size(), so it can differ from the
         * number of rows held.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String code;
            private String name;
            private String ck_price;
            private String now_price;
            private int stock_count;
            private int canbuy_count;
            private double profit_rate;
            private float ck_profit;

            /**
             * Multiplies now_price by stock_count in BigDecimal, then rounds HALF_UP to two
             * places: "3.333" × 3 = 9.999 becomes "10.00", and a count of 0 gives "0.00". A null
             * or non-numeric now_price throws.
             */
            public String getShizhi() {
                String shizhi=new BigDecimal(now_price).multiply(new BigDecimal(stock_count)).setScale(2, RoundingMode.HALF_UP).toString();
                return shizhi;
            }

            public int getCanbuy_count() {
                return canbuy_count;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCk_price() {
                return ck_price;
            }

            public String getNow_price() {
                return now_price;
            }

            public int getStock_count() {
                return stock_count;
            }

            public double getProfit_rate() {
                return profit_rate;
            }

            public float getCk_profit() {
                return ck_profit;
            }
        }

}
