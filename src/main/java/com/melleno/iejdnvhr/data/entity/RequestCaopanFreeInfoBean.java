/*
 * Carries free_loss, free_set and money_range as string lists plus a double account_money, each
 * with a getter and a setter that store and return the given references.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class RequestCaopanFreeInfoBean {

    private List<String> free_loss;
    private List<String> free_set;
    private List<String> money_range;
    private double account_money;


    public double getAccount_money() {
        return account_money;
    }

    /**
     * Takes an int, which widens to the double field, so a value set here has no fractional part
     * even though getAccount_money returns a double.
     */
    public void setAccount_money(int account_money) {
        this.account_money = account_money;
    }

    public List<String> getFree_loss() {
        return free_loss;
    }

    public void setFree_loss(List<String> free_loss) {
        this.free_loss = free_loss;
    }

    public List<String> getFree_set() {
        return free_set;
    }

    public void setFree_set(List<String> free_set) {
        this.free_set = free_set;
    }

    public List<String> getMoney_range() {
        return money_range;
    }

    public void setMoney_range(List<String> money_range) {
        this.money_range = money_range;
    }
}
