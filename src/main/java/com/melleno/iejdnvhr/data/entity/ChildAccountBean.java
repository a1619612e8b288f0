package com.melleno.iejdnvhr.data.entity;

/**
 * One sub-account. Has getters only. logo is a path relative to the server base URL.
 */
public class ChildAccountBean {

    private int id;
    private String sub_account;//子账号
    private String stock_manger;//券商
    private String logo;

    public int getId() {
        return id;
    }

    public String getSub_account() {
        return sub_account;
    }

    public String getStock_manger() {
        return stock_manger;
    }

    /**
     * Concatenating a null logo with the base URL yields a URL ending in the text "null".
     */
    public String getLogo() {
        return logo;
    }
}
