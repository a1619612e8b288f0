/*
 * Keeps one stock quote as text: open, current, high, low and yesterday prices, five buy and five
 * sell levels of price and amount, volume, turnover, market values, ratios and time. Price getters
 * return StringUtil.twoXiaoShu of the stored text, and amount getters return
 * StringUtil.handleWanShou of it. code, name, time, volume, turnover, turnover_rate, the ratios
 * and circulation_market_value come back as stored. getUpStop and getDownStop derive limit prices
 * from the raw yesterday_price, and the two change getters hand the raw current and previous
 * prices to StringUtil. The class declares no setters and no constructor.
 */
package com.melleno.iejdnvhr.data.entity;

import com.melleno.iejdnvhr.utils.StringUtil;

import java.math.BigDecimal;

public class OneStockBean {

    /**
     * getUpStop, getDownStop and both change getters read this raw text directly, while
     * getYesterday_price returns it through twoXiaoShu.
     */
    private String yesterday_price;
    private String open_price;
    /**
     * Read raw by getUpOrDownRange and getUpOrDownNumber, and formatted by getCurrent_price.
     */
    private String current_price;
    private String highest;
    private String lowest;
    private String buy_one_price;
    private String buy_two_price;
    private String buy_three_price;
    private String buy_four_price;
    private String buy_five_price;
    private String sell_one_price;
    private String sell_two_price;
    private String sell_three_price;
    private String sell_four_price;
    private String sell_five_price;
    private String buy_one_amount;
    private String buy_two_amount;
    private String buy_three_amount;
    private String buy_four_amount;
    private String buy_five_amount;
    private String sell_one_amount;
    private String sell_two_amount;
    private String sell_three_amount;
    private String sell_four_amount;
    private String sell_five_amount;
    private String volume;
    private String turnover;
    private String name;
    private String code;
    private String circulation_market_value;
    private String total_market_value;
    private String turnover_rate;
    private String pe_ratio;
    private String pb_ratio;
    private String time;

    /**
     * Multiplies yesterday_price by a factor built from the float 1.1f, which carries that float's
     * exact binary value, slightly above the decimal 1.1, and then rounds half-up to two decimals.
     * For example, 10.00 gives 11.0000002... and becomes 11.00. A null yesterday_price throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public String getUpStop(){
        BigDecimal decimal = new BigDecimal(yesterday_price);
        BigDecimal decimal1 = new BigDecimal(1.1f);
        return decimal.multiply(decimal1).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Yesterday's price times exactly 0.9, rounded half-up to two decimals, so an exact half-cent
     * product rounds up. For example, 10.05 gives 9.045 and becomes 9.05. Null or non-numeric
     * input throws, as in getUpStop.
     */
    public String getDownStop(){
        BigDecimal decimal = new BigDecimal(yesterday_price);
        BigDecimal decimal1 = new BigDecimal("0.9");
        return decimal.multiply(decimal1).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Uses the raw fields, not the twoXiaoShu forms from getCurrent_price and getYesterday_price,
     * so any extra decimals in the stored text reach StringUtil.getZhangFu.
     */
    public String getUpOrDownRange() {
        return StringUtil.getZhangFu(current_price, yesterday_price);
    }

    /**
     * Same inputs and order as getUpOrDownRange, current price first, given to
     * StringUtil.getZhangDie instead.
     */
    public String getUpOrDownNumber() {
        return StringUtil.getZhangDie(current_price, yesterday_price);
    }

    public String getBuy_one_price() {
        return StringUtil.twoXiaoShu(buy_one_price) ;
    }

    public String getTime() {
        return time;
    }

    /**
     * Amount getters for every level on both sides return StringUtil.handleWanShou of the stored
     * text rather than the text itself.
     */
    public String getBuy_five_amount() {
        return StringUtil.handleWanShou(buy_five_amount);
    }

    /**
     * Price getters for every buy and sell level return StringUtil.twoXiaoShu of the stored text,
     * as the open, current, highest, lowest and yesterday getters do.
     */
    public String getBuy_five_price() {
        return StringUtil.twoXiaoShu(buy_five_price);
    }

    public String getBuy_four_amount() {
        return StringUtil.handleWanShou(buy_four_amount);
    }

    public String getBuy_four_price() {
        return StringUtil.twoXiaoShu(buy_four_price);
    }

    public String getBuy_one_amount() {
        return StringUtil.handleWanShou(buy_one_amount);
    }

    public String getBuy_three_amount() {
        return StringUtil.handleWanShou(buy_three_amount);
    }

    public String getBuy_three_price() {
        return StringUtil.twoXiaoShu(buy_three_price);
    }

    public String getBuy_two_amount() {
        return StringUtil.handleWanShou(buy_two_amount);
    }

    public String getBuy_two_price() {
        return StringUtil.twoXiaoShu(buy_two_price);
    }

    public String getCirculation_market_value() {
        return circulation_market_value;
    }

    public String getCode() {
        return code;
    }

    public String getCurrent_price() {
        return StringUtil.twoXiaoShu(current_price) ;
    }

    public String getHighest() {
        return StringUtil.twoXiaoShu(highest) ;
    }

    public String getLowest() {
        return StringUtil.twoXiaoShu(lowest) ;
    }

    public String getName() {
        return name;
    }

    public String getOpen_price() {
        return StringUtil.twoXiaoShu(open_price);
    }

    public String getPb_ratio() {
        return pb_ratio;
    }

    public String getPe_ratio() {
        return pe_ratio;
    }

    public String getSell_five_amount() {
        return StringUtil.handleWanShou(sell_five_amount);
    }

    public String getSell_five_price() {
        return  StringUtil.twoXiaoShu(sell_five_price);
    }

    public String getSell_four_amount() {
        return StringUtil.handleWanShou(sell_four_amount);
    }

    public String getSell_four_price() {
        return  StringUtil.twoXiaoShu(sell_four_price);
    }

    public String getSell_one_amount() {
        return StringUtil.handleWanShou(sell_one_amount);
    }

    public String getSell_one_price() {
        return  StringUtil.twoXiaoShu(sell_one_price);
    }

    public String getSell_three_amount() {
        return StringUtil.handleWanShou(sell_three_amount);
    }

    public String getSell_three_price() {
        return  StringUtil.twoXiaoShu(sell_three_price);
    }

    public String getSell_two_amount() {
        return StringUtil.handleWanShou(sell_two_amount);
    }

    public String getSell_two_price() {
        return  StringUtil.twoXiaoShu(sell_two_price);
    }

    /**
     * The only market-value getter that formats, passing the text through
     * StringUtil.handleZongShiZhi; circulation_market_value comes back unformatted.
     */
    public String getTotal_market_value() {
        return StringUtil.handleZongShiZhi(total_market_value);
    }

    /**
     * Turnover, volume and turnover_rate are all returned as stored, with no StringUtil
     * formatting.
     */
    public String getTurnover() {
        return turnover;
    }

    public String getTurnover_rate() {
        return turnover_rate;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Formatted for display, while getUpStop and getDownStop still compute from the unformatted
     * field.
     */
    public String getYesterday_price() {
        return StringUtil.twoXiaoShu(yesterday_price) ;
    }
}
