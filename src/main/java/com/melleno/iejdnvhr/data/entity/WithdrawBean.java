package com.melleno.iejdnvhr.data.entity;

/**
 * The payload of withdrawInfo: the withdrawable balance and the card the money goes to.
 */
public class WithdrawBean {

    /**
     * A String, so the balance keeps the server's text and formatting.
     */
    private String account;
    private String bank;
    private String card;

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getCard() {
        return card;
    }
}
