package com.melleno.iejdnvhr.data.entity;

import java.util.List;

/**
 * The user's bank cards. The list stays null when the server sends no banks key.
 */
public class BankListBean {

    private List<BanksBean> banks;

    public List<BanksBean> getBanks() {
        return banks;
    }

    /**
     * One card. The JSON key is camelCase bankName, unlike bank_name in the other bank beans.
     */
    public static class BanksBean {
        private String id;
        /**
         * Gson maps field names to JSON keys exactly, so renaming this to bank_name would leave it
         * null.
         */
        private String bankName;//银行名称
        private String card;//卡号

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCard() {
            return card;
        }
    }
}
