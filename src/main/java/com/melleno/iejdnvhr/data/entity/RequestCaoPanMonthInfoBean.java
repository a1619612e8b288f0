/*
 * Month options: a double account_money, which reads 0.0 until assigned, and three lists, integer
 * month_rate_a and string month_use_time and money_range.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class RequestCaoPanMonthInfoBean {

    private double account_money;
    private List<Integer> month_rate_a;
    private List<String> month_use_time;
    private List<String> money_range;

    public double getAccount_money() {
        return account_money;
    }

    public List<Integer> getMonth_rate_a() {
        return month_rate_a;
    }

    public List<String> getMonth_use_time() {
        return month_use_time;
    }

    public List<String> getMoney_range() {
        return money_range;
    }
}
