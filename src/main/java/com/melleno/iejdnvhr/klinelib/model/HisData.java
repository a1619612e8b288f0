package com.melleno.iejdnvhr.klinelib.model;

/**
 * One chart point: a K-line bar (open, close, high, low, volume) or one minute of the time
 * line. The date is in milliseconds and stays 0 when the caller could not parse a time.
 */
public class HisData {

    private double open;
    private double close;
    private double high;
    private double low;
    /**
     * Whole units. TimeLineView scales every volume bar against the largest of these.
     */
    private long vol;
    /**
     * 0 when no time could be parsed. DateUtils.formatDate turns 0 into the epoch in the default
     * zone.
     */
    private long date;

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public long getVol() {
        return vol;
    }

    public void setVol(long vol) {
        this.vol = vol;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
