/*
 * One record holding trust_count and deal_price as decimal strings and deal_date as a long, plus
 * an amount derived from the two strings.
 */
package com.melleno.iejdnvhr.data.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChengJiaoBean {


    private String status;
    private String trust_count;
    private String deal_price;
    private String gupiao_name;
    private long deal_date;
    private String deal_time;

    /**
     * Multiplies trust_count by deal_price exactly, then rounds HALF_UP to two places: "100" ×
     * "12.345" gives "1234.50". Null or non-numeric text throws.
     */
    public String getChengjiaoE() {
        String result = new BigDecimal(trust_count).multiply(new BigDecimal(deal_price)).setScale(2, RoundingMode.HALF_UP).toString();
        return result;
    }

    public String getGupiao_name() {
        return gupiao_name;
    }

    public String getStatus() {
        return status;
    }

    public String getTrust_count() {
        return trust_count;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public long getDeal_date() {
        // Scales by 1000, so a stored 1500 is returned as 1500000.
        return deal_date*1000;
    }

    public String getDeal_time() {
        return deal_time;
    }
}
