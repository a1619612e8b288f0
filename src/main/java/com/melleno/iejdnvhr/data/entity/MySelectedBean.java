/*
 * Holds one watch-list entry with a code, a name and two price strings, plus edit and selection
 * flags that start false. Numeric views are derived on each call. The text forms come from
 * StringUtil helpers, and the Int getters scale BigDecimal values into whole numbers.
 */
package com.melleno.iejdnvhr.data.entity;

import com.melleno.iejdnvhr.utils.StringUtil;

import java.math.BigDecimal;

public class MySelectedBean {
    private int id;
    private String code;
    private String current_price;//现价
    private String yesterday_price;//昨收
    private String name;
    private boolean isEdit = false;
    private boolean isSelect = false;

    public int getId() {
        return id;
    }

    /**
     * Scales by 100 exactly and truncates toward zero. Example: "12.5" gives 1250.
     */
    public int getNewestPriceInt() {
        return new BigDecimal(current_price).multiply(new BigDecimal(100)).intValue();
    }

    /**
     * The change is divided by yesterday_price to four places, half-up, then multiplied by 100000
     * and truncated. So "10.5" against "10" gives 0.0500 and then 5000. Results are always
     * multiples of 10, and a zero yesterday_price throws ArithmeticException.
     */
    public int getUpOrDownRangeInt() {
        BigDecimal b1 = new BigDecimal(current_price);
        BigDecimal b2 = new BigDecimal(yesterday_price);
        BigDecimal b3 = new BigDecimal(100000);
        b1 = b1.subtract(b2);
        b1 = b1.divide(b2, 4, BigDecimal.ROUND_HALF_UP);//保留4位小数
        b1 = b1.multiply(b3);
        return b1.intValue();
    }

    /**
     * Parses the text from getZhangDie, so that text must be a plain number. The result is scaled
     * by 100 exactly and truncated, so "1.05" gives 105.
     */
    public int getUpOrDownNumberInt() {
        return new BigDecimal(getUpOrDownNumber()).multiply(new BigDecimal(100)).intValue();
    }

    /**
     * isEdit and isSelect are local flags with no link to the price fields.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCurrent_price() {
        return StringUtil.twoXiaoShu(current_price);
    }

    public String getUpOrDownRange() {
        return StringUtil.getZhangFu(current_price, yesterday_price);
    }

    public String getUpOrDownNumber() {
        return StringUtil.getZhangDie(current_price, yesterday_price);
    }
}
