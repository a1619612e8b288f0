package com.melleno.iejdnvhr.data.entity;

/**
 * One candle. The same bean serves the day, week and month endpoints.
 */
public class DayKBean {

    private double open;
    private double close;
    private double high;
    private double low;
    /**
     * A long, so a volume above 2147483647 still fits. A fractional volume fails the whole
     * response.
     */
    private long volume;

    /**
     * A yyMMdd date, so "240105" is 5 January 2024.
     */
    private String time;

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public long getVolume() {
        return volume;
    }

    public String getTime() {
        return time;
    }
}
