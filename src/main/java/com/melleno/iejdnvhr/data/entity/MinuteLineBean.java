/*
 * Holds one point with a price, an average price, a time and a volume. getAvgPrice reads the
 * price_equal field, so the getter and field names differ.
 */
package com.melleno.iejdnvhr.data.entity;

public class MinuteLineBean {
    private double price;//价格
    private String time;//时间
    private double price_equal;//均价
    private long volume;//成交量


    public double getAvgPrice() {
        return price_equal;
    }

    public double getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public long getVolume() {
        return volume;
    }
}
