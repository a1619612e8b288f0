/*
 * Maps the two recharge lists, QR-code channels and online channels, and keeps only one display
 * string per row.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

/**
 * Recharge channels. Either list stays null when its key is absent.
 */
public class RechargeTypeBean {

    private List<QrcodesBean> qrcodes;
    private List<OnlineListBean> online_list;

    public List<QrcodesBean> getQrcodes() {
        return qrcodes;
    }

    public List<OnlineListBean> getOnline_list() {
        return online_list;
    }

    /**
     * Only bank_name is kept; Gson drops any other key in a QR-code row.
     */
    public static class QrcodesBean {
        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }
    }

    /**
     * The field name matches the snake_case JSON key, so Gson binds it without annotations.
     */
    public static class OnlineListBean {
        private String show_name;

        public String getShow_name() {
            return show_name;
        }
    }
}
