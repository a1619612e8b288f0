/*
 * Groups two nested records, MoneyBean and InfoBean, each reachable through a getter and a setter
 * on the outer class. MoneyBean stores amounts as numbers but returns account, freeze,
 * bond_account and total as text from StringUtil.twoXiaoShu, while operate_account comes back as
 * the raw double. InfoBean holds profile values with plain getters.
 */
package com.melleno.iejdnvhr.data.entity;

import com.melleno.iejdnvhr.utils.StringUtil;

public class MineInfoBean {
    private MoneyBean money;
    private InfoBean info;

    public MoneyBean getMoney() {
        return money;
    }

    public void setMoney(MoneyBean money) {
        this.money = money;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class MoneyBean {

        private int id;
        private int mid;
        private double account;//可用金额
        private double freeze;
        private double operate_account;//另存金额
        private String give_fee;//发放金额
        private int bond_account;
        private int status;
        private double total;//总资金

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        /**
         * The getter returns text while setAccount takes a double. A value therefore cannot pass
         * from getter to setter without being parsed.
         */
        public String getAccount() {//返回两位小数
            return StringUtil.twoXiaoShu(account);
        }

        public String getGive_fee() {
            return give_fee;
        }

        public void setAccount(double account) {
            this.account = account;
        }

        public String getFreeze() {//返回两位小数
            return StringUtil.twoXiaoShu(freeze);
        }

        public void setFreeze(double freeze) {
            this.freeze = freeze;
        }

        /**
         * Unlike the other amounts, operate_account is returned unformatted, so any two-place
         * display is left to the caller.
         */
        public double getOperate_account() {
            return operate_account;
        }

        public void setOperate_account(double operate_account) {
            this.operate_account = operate_account;
        }

        /**
         * bond_account is an int, so it reaches StringUtil.twoXiaoShu as a whole number, unlike
         * the double amounts.
         */
        public String getBond_account() {
            return StringUtil.twoXiaoShu(bond_account);
        }

        public void setBond_account(int bond_account) {
            this.bond_account = bond_account;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * total is a stored value of its own. Nothing in this class derives it from account,
         * freeze or operate_account.
         */
        public String getTotal() {//返回两位小数
            return StringUtil.twoXiaoShu(total);
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    public static class InfoBean {

        private long mobile;
        private int link_m;
        /**
         * token and head_img have getters only, while msg_num, mobile and link_m can be replaced
         * through setters.
         */
        private String token;
        private int agent_id;
        private String head_img;
        private int msg_num;

        public int getAgent_id() {
            return agent_id;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }

        public long getMobile() {
            return mobile;
        }

        public void setMobile(long mobile) {
            this.mobile = mobile;
        }

        public int getLink_m() {
            return link_m;
        }

        public void setLink_m(int link_m) {
            this.link_m = link_m;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getToken() {
            return token;
        }

    }
}
