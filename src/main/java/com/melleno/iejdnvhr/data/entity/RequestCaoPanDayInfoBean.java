/*
 * Three lists read through getters, integer day_rate_a and string day_use_time and money_range;
 * with no setters, the getters return the stored lists directly.
 */
package com.melleno.iejdnvhr.data.entity;

import java.util.List;

public class RequestCaoPanDayInfoBean {

    private List<Integer> day_rate_a;
    private List<String> day_use_time;
    private List<String> money_range;

    public List<Integer> getDay_rate_a() {
        return day_rate_a;
    }

    public List<String> getDay_use_time() {
        return day_use_time;
    }

    public List<String> getMoney_range() {
        return money_range;
    }

}
