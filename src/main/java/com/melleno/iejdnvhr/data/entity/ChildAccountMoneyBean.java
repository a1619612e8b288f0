/*
 * Money figures for one account: some are held as doubles, some as decimal strings, and two
 * derived totals are computed with BigDecimal. Most fields have getter and setter pairs. end_time,
 * market_value, the two loss amounts, type, b_status, renewal and borrow_id are read-only.
 */
package com.melleno.iejdnvhr.data.entity;

import com.melleno.iejdnvhr.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChildAccountMoneyBean {

    /**
     * String amounts are kept as received; only freeze_amount, deposit_money and borrow_money are
     * ever parsed, inside the two totals.
     */
    private String return_money;
    private String return_rate;
    private String deposit_money;
    private String borrow_money;
    private String stock_addfinancing;
    private String stock_addmoney;
    /**
     * These doubles are returned as stored; only avail and market_value feed a derived total.
     */
    private double total_money;
    private String end_time;
    private double loss_warn_money;
    private double loss_close_money;
    private int type;
    private double avail;
    private double available_amount;
    private double market_value;
    private String freeze_amount;
    private int b_status;

    public int getB_status() {
        return b_status;
    }

    public int getRenewal() {
        return renewal;
    }

    /**
     * renewal and borrow_id are declared between methods but are ordinary read-only instance
     * fields.
     */
    private int renewal;

    public int getBorrow_id() {
        return borrow_id;
    }

    private int borrow_id;

    /**
     * Sums avail, freeze_amount and market_value, rounded HALF_UP to two places. For example,
     * 100.5 + "20" + 30.25 = "150.75". BigDecimal.valueOf takes the decimal the double prints as,
     * so no binary tail moves the rounding. A null freeze_amount throws.
     */
    public String getZongZiCan()
    {
        String result = BigDecimal.valueOf(avail).add(new BigDecimal(freeze_amount)).add(BigDecimal.valueOf(market_value)).setScale(2, RoundingMode.HALF_UP).toString();
        return result;
    }

    /**
     * Adds deposit_money and borrow_money exactly, rounds HALF_UP to two places and appends "元".
     * For example, "1000" and "5000.005" give "6000.01元". A null or non-numeric amount throws.
     */
    public String getZongCanpanNumben()
    {
        String result = new BigDecimal(deposit_money).add(new BigDecimal(borrow_money)).setScale(2, RoundingMode.HALF_UP).toString();
        return result+"元";
    }

    public double getMarket_value() {
        return market_value;
    }

    /**
     * These four rate and commission strings have getter and setter pairs, but no method here
     * reads them.
     */
    private int id;
    private int stock_subaccount_id;
    private String min_commission;
    private String commission_scale;
    private String rate_scale;
    private String profit_share_scale;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStock_subaccount_id() {
        return stock_subaccount_id;
    }

    public void setStock_subaccount_id(int stock_subaccount_id) {
        this.stock_subaccount_id = stock_subaccount_id;
    }

    public String getCommission_scale() {
        return commission_scale;
    }

    public void setCommission_scale(String commission_scale) {
        this.commission_scale = commission_scale;
    }

    public String getMin_commission() {
        return min_commission;
    }

    public void setMin_commission(String min_commission) {
        this.min_commission = min_commission;
    }

    public String getRate_scale() {
        return rate_scale;
    }

    public void setRate_scale(String rate_scale) {
        this.rate_scale = rate_scale;
    }

    public String getProfit_share_scale() {
        return profit_share_scale;
    }

    public void setProfit_share_scale(String profit_share_scale) {
        this.profit_share_scale = profit_share_scale;
    }

    /**
     * Text form of avail made by StringUtil.twoXiaoShu; getAvailNumber returns the raw double.
     */
    public String getAvail() {
        return StringUtil.twoXiaoShu(avail);
    }


    public double getAvailNumber() {
        return avail;

    }

    /**
     * Takes an int, so values set here have no fractional part even though the field is a double.
     */
    public void setAvail(int avail) {
        this.avail = avail;
    }

    public double getAvailable_amount() {
        return available_amount;
    }

    /**
     * Also takes an int, widened into the double field.
     */
    public void setAvailable_amount(int available_amount) {
        this.available_amount = available_amount;
    }

    public String getFreeze_amount() {
        return freeze_amount;
    }

    /**
     * The text must be numeric for getZongZiCan to succeed, since that method parses it.
     */
    public void setFreeze_amount(String freeze_amount) {
        this.freeze_amount = freeze_amount;
    }


    public String getReturn_money() {
        return return_money;
    }

    public void setReturn_money(String return_money) {
        this.return_money = return_money;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getBorrow_money() {
        return borrow_money;
    }

    public void setBorrow_money(String borrow_money) {
        this.borrow_money = borrow_money;
    }

    public String getStock_addfinancing() {
        return stock_addfinancing;
    }

    public void setStock_addfinancing(String stock_addfinancing) {
        this.stock_addfinancing = stock_addfinancing;
    }

    public String getStock_addmoney() {
        return stock_addmoney;
    }

    public void setStock_addmoney(String stock_addmoney) {
        this.stock_addmoney = stock_addmoney;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public double getLoss_warn_money() {
        return loss_warn_money;
    }

    public double getLoss_close_money() {
        return loss_close_money;
    }

    public int getType() {
        return type;
    }
}
