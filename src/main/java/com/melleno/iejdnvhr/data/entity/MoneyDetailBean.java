/*
 * Holds one account movement. Each getter call turns a numeric amount into two-place text with
 * BigDecimal half-up rounding.
 */
package com.melleno.iejdnvhr.data.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyDetailBean {
    private int id;
    private double affect;//影响资金
    private double account;//可用资金
    private String fee_remain;//剩余发放资金
    private String fee_affect;//影响发放资金
    private String happend_time;//精确发生时间
    private String happend_date;//发生日期
    private String type_name;//类型名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of the double. So 2.675 stored as a
     * double becomes 2.67, not 2.68.
     */
    public String getAffect() {//影响资金
        return new BigDecimal(affect).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * Zero counts as not above zero, so an affect of 0 returns false.
     */
    public boolean getAffectIsZeroUp() {//影响资金是否大于 0
        return affect > 0;
    }

    public String getAccount() {//可用资金
        return new BigDecimal(account).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getHappend_time() {
        return happend_time;
    }

    public String getHappend_date() {
        return happend_date;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * fee_affect goes through the String constructor, so "2.675" rounds to "2.68". Null or
     * non-numeric text throws an exception.
     */
    public String getFee_affect() {
        return new BigDecimal(fee_affect).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public String getFee_remain() {//剩余发放资金
        return fee_remain;
    }


}
