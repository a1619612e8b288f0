/*
 * Pairs one recharge record with a list of bank accounts, read through getters only. The record
 * nests the card details it refers to, so a caller reaches the holder name through
 * getRechange_info().getBankinfo().getName(). There are no setters, and each getter hands back the
 * stored object or list itself, so changes a caller makes to the returned list show up in the
 * bean.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class RechargeBankBean {

    private RechangeInfoBean rechange_info;
    private List<BankAccountBean> bank_account;

    public RechangeInfoBean getRechange_info() {
        return rechange_info;
    }

    public List<BankAccountBean> getBank_account() {
        return bank_account;
    }



    /**
     * One recharge record: integer id, money and status, a form name, the creation time as a long,
     * and the card details in BankinfoBean.
     */
    public static class RechangeInfoBean {

        private int id;
        private BankinfoBean bankinfo;
        private int money;
        private String form_name;
        private int status;
        private long create_time;
        private RechangeInfoBean rechange_info;

        public long getCreate_time() {
            return create_time;
        }

        public BankinfoBean getBankinfo() {
            return bankinfo;
        }

        public String getForm_name() {
            return form_name;
        }

        public int getStatus() {
            return status;
        }

        public int getMoney() {
            return money;
        }

        public int getId() {
            return id;
        }

        /**
         * Card, name, bank and branch, each kept as text and returned as stored.
         */
        public static class BankinfoBean {

            private String card;
            private String name;
            private String bank;
            private String branch;

            public String getCard() {
                return card;
            }

            public String getName() {
                return name;
            }

            public String getBank() {
                return bank;
            }

            public String getBranch() {
                return branch;
            }
        }
    }

    /**
     * One account entry; unlike AccountBean in RechargeInfoBean, it carries no rate or image.
     */
    public static class BankAccountBean {

        private int id;
        private String payee;
        private String card;
        private String bank_name;
        private String open_bank;
        private String notes;

        public int getId() {
            return id;
        }

        public String getPayee() {
            return payee;
        }

        public String getCard() {
            return card;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getNotes() {
            return notes;
        }
    }
}
