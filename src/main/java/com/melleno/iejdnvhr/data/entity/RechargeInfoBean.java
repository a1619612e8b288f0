/*
 * Keeps two strings, kftime and kfphone, and a list of account entries; each getter returns the
 * stored value or the list itself.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class RechargeInfoBean {

    private String kftime;
    private String kfphone;
    private List<AccountBean> account;


    public List<AccountBean> getAccount() {
        return account;
    }

    public String getKftime() {
        return kftime;
    }

    public String getKfphone() {
        return kfphone;
    }

    /**
     * Same fields as RechargeBankBean.BankAccountBean plus two strings, rate and image; rate is
     * text, so a caller that computes with it must parse it first.
     */
    public static class AccountBean {

        private int id;
        private String payee;
        private String card;
        private String bank_name;
        private String open_bank;
        private String rate;
        private String image;
        private String notes;

        public int getId() {
            return id;
        }

        public String getPayee() {
            return payee;
        }

        public String getNotes() {
            return notes;
        }

        public String getCard() {
            return card;
        }

        public String getRate() {
            return rate;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getImage() {
            return image;
        }
    }
}
