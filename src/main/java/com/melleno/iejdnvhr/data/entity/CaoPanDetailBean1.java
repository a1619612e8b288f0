/*
 * Data holder for one record: a result InfoBean, four lists of entries and an open_profit string,
 * all read through getters only. Its InfoBean also carries status and return_money as Strings,
 * which CaoPanDetailBean.InfoBean does not. All other members match that class by name and type,
 * but the two are separate types and cannot be used in place of each other.
 */
package com.melleno.iejdnvhr.data.entity;

import com.melleno.iejdnvhr.utils.StringUtil;

import java.util.List;

public class CaoPanDetailBean1 {

    /**
     * Returned by getInfo; the getter name and the field name differ.
     */
    private InfoBean result;
    private List<KuoDaPzBean> addfinancing;



    /**
     * None of the lists is initialised, so each reads null until filled; iterate only after a null
     * check.
     */
    private List<RenewalBean> renewal;
    private List<AddmoneyBean> addmoney;
    private List<Rev_extractionBean> rev_extraction;
    private String open_profit;

    public List<KuoDaPzBean> getAddfinancing() {
        return addfinancing;
    }

    public InfoBean getInfo() {
        return result;
    }

    public List<RenewalBean> getRenewal() {
        return renewal;
    }

    public List<AddmoneyBean> getAddmoney() {
        return addmoney;
    }

    public List<Rev_extractionBean> getRev_extraction() {
        return rev_extraction;
    }

    public String getOpen_profit() {
        return open_profit;
    }

    /**
     * Summary part of the record: amounts are doubles, times are strings apart from the long
     * end_time_st, and status and return_money are plain Strings.
     */
    public static class InfoBean {

        private int id;
        private int stock_subaccount_id;
        private String order_id;
        private String sub_account;
        private double deposit_money;
        private int multiple;
        private double init_money;
        private String rate;
        private double borrow_interest;
        private String verify_time;
        private String end_time;
        private long end_time_st;
        private String type;
        private int renewal;
        private double loss_warn_money;
        private double loss_close_money;
        private double borrow_money;
        private String avail;
        /**
         * Both are returned unchanged by their getters; nothing here parses or checks them.
         */
        private String status;
        private String return_money;

        public String getSub_account() {
            return sub_account;
        }

        public String getStatus() {
            return status;
        }

        public String getReturn_money() {
            return return_money;
        }

        public int getId() {
            return id;
        }

        /**
         * id and rate are the only fields with setters, so they alone can change after the object
         * is filled.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getStock_subaccount_id() {
            return stock_subaccount_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * Raw double for arithmetic; getDeposit_money gives the same value as text.
         */
        public double getDeposit_moneyNumber() {
            return deposit_money;
        }

        /**
         * Relies on Double.toString: 100.25 gives "100.25", 100 gives "100.0", and 10000000 gives
         * "1.0E7".
         */
        public String getDeposit_money() {
            return deposit_money+"";
        }

        public int getMultiple() {
            return multiple;
        }

        /**
         * Raw value; getInit_money returns the text made by StringUtil.twoXiaoShu from the same
         * double.
         */
        public double getInit_moneyNUmber() {
            return init_money;
        }

        public String getInit_money() {
            return StringUtil.twoXiaoShu(init_money);
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {

            this.rate = rate;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getType() {
            return type;
        }

        public long getEnd_time_st() {
            return end_time_st;
        }

        public int getRenewal() {
            return renewal;
        }

        public double getLoss_warn_money() {
            return loss_warn_money;
        }

        public double getLoss_close_money() {
            return loss_close_money;
        }

        public String getAvail() {
            return avail;
        }

        public double getBorrow_interest() {
            return borrow_interest;
        }

        public double getBorrow_money() {
            return borrow_money;
        }
    }

    /**
     * Entry of the addfinancing list; interest, money, both times and status are Strings kept
     * exactly as received.
     */
    public static class KuoDaPzBean {

        private String borrow_interest;
        private String money;
        private String create_time;
        private String create_time_m;
        private String status;

        public String getStatus() {
            return status;
        }

        public String getBorrow_interest() {
            return borrow_interest;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_time_m() {
            return create_time_m;
        }
    }

    /**
     * Entry of the renewal list; every value is a String, so the duration and fee must be parsed
     * before any arithmetic.
     */
    public static class RenewalBean {

        private String borrow_duration;
        private String borrow_fee;
        private String create_time;
        private String create_time_m;
        private String status;

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_time_m() {
            return create_time_m;
        }

        public String getBorrow_duration() {
            return borrow_duration;
        }

        public String getBorrow_fee() {
            return borrow_fee;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Entry of the addmoney list, all values as Strings with getters only.
     */
    public static class AddmoneyBean {

        private String money;
        private String create_time;
        private String create_time_m;
        private String status;

        public String getCreate_time_m() {
            return create_time_m;
        }

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * Entry of the rev_extraction list, with the same four String fields as AddmoneyBean.
     */
    public static class Rev_extractionBean {

        private String create_time;
        private String money;
        private String create_time_m;
        private String status;

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time_m() {
            return create_time_m;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
