/*
 * Wraps a single BankinfoBean of ten bank-card strings. Neither class has setters or a
 * constructor, so every value is read through getters.
 */
package com.melleno.iejdnvhr.data.entity;

public class OneBankInfoBean {
    private BankinfoBean bankinfo;

    public BankinfoBean getBankinfo() {
        return bankinfo;
    }

    /**
     * All ten values are strings, including city_id, provinces_id and mobile, so they are returned
     * as given with no number parsing.
     */
    public static class BankinfoBean {

        private String bank;
        private String branch;
        private String province;
        private String city;
        private String create_time;
        private String provinces_id;
        private String card;
        private String bank_name;
        private String city_id;
        private String mobile;

        public String getBank() {
            return bank;
        }

        public String getBranch() {
            return branch;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Returns the provinces_id field; the getter name drops the "s".
         */
        public String getProvince_id() {
            return provinces_id;
        }

        public String getCard() {
            return card;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
