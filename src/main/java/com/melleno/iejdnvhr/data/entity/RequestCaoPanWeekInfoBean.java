/*
 * Week options as three lists, string money_range and week_use_time and integer week_rate_a; the
 * getters return the stored lists themselves, not copies.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class RequestCaoPanWeekInfoBean {

    private List<String> money_range;
    private List<String> week_use_time;
    private List<Integer> week_rate_a;

    public List<String> getMoney_range() {
        return money_range;
    }

    public List<String> getWeek_use_time() {
        return week_use_time;
    }

    public List<Integer> getWeek_rate_a() {
        return week_rate_a;
    }




}
