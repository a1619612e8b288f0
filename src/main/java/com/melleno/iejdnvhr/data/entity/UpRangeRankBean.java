package com.melleno.iejdnvhr.data.entity;

/**
 * A row of the full rank list. A separate class from UpDownRangeRankBean with the same fields.
 */
public class UpRangeRankBean {

    private String name;
    private String code;
    private String trade;//现价

    /**
     * Must parse with Float.parseFloat, such as "2.35".
     */
    private String changepercent;//涨跌幅

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getTrade() {
        return trade;
    }

    public String getChangepercent() {
        return changepercent;
    }
}
