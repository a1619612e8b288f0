/*
 * Keeps one stock quote as strings plus int fields for mini_trans, type, currency and debt_sign,
 * with setters for most fields. Some getters format on the way out: getCurrent_price through
 * StringUtil.twoXiaoShu, every amount through StringUtil.handleWanShou and getTurnover through
 * StringUtil.handleTradeMoney. The other prices return as stored. The integer getters scale prices
 * and changes to whole numbers with BigDecimal arithmetic on the raw current_price and
 * yesterday_price, so both fields must hold numeric text before those getters run.
 */
package com.melleno.iejdnvhr.data.entity;

import com.melleno.iejdnvhr.utils.StringUtil;

import java.math.BigDecimal;

public class StockBean {

    private String code;
    private String name;
    /**
     * Stored and returned as given, unlike in OneStockBean; each derived getter parses this raw
     * text.
     */
    private String yesterday_price;
    private String open_price;
    private String national_debt;
    /**
     * setCurrent_price stores the text as given while getCurrent_price formats it, so setting what
     * getCurrent_price returned stores the formatted form, not the original; getNewestPriceInt and
     * the change getters parse the raw text.
     */
    private String current_price;
    private String buy_one_price;
    private String buy_two_price;
    private String buy_three_price;
    private String buy_one_amount;
    private String buy_two_amount;
    private String buy_three_amount;
    private String sell_one_price;
    private String sell_two_price;
    private String sell_three_price;
    private String sell_one_amount;
    private String sell_two_amount;
    private String sell_three_amount;
    private String buy_four_price;
    private String buy_five_price;
    private String buy_four_amount;
    private String buy_five_amount;
    private String sell_four_price;
    private String sell_five_price;
    private String sell_four_amount;
    private String sell_five_amount;
    private String exchange_code;
    /**
     * mini_trans, type, currency and debt_sign are ints and read 0 until their setters run.
     */
    private int mini_trans;
    private String buy_chang_price;
    private String sell_chang_price;
    private int type;
    private int currency;
    private int debt_sign;
    private String info;
    private String highest;
    private String lowest;

    private String volume;
    private String turnover;
    private String time;

    /**
     * Like OneStockBean, passes raw current_price and yesterday_price, current first, to
     * StringUtil.getZhangFu.
     */
    public String getUpOrDownRange(){
        return StringUtil.getZhangFu(current_price,yesterday_price);
    }

    /**
     * Same inputs as getUpOrDownRange, given to StringUtil.getZhangDie.
     */
    public String getUpOrDownNumber(){
        return  StringUtil.getZhangDie(current_price,yesterday_price);
    }

    /**
     * Price in hundredths, multiplied exactly and truncated, so "2.10" gives 210. A null
     * current_price throws NullPointerException; text that is not a number throws
     * NumberFormatException.
     */
    public int getNewestPriceInt(){
        return new BigDecimal(current_price).multiply(new BigDecimal(100)).intValue();
    }

    /**
     * Returns the relative change scaled by 100000; since the ratio is first rounded half-up to
     * four decimals, results step by 10. A current price of 10.50 against yesterday 10.00 gives
     * 0.50/10.00 = 0.0500, times 100000 = 5000, and 11 against 10 gives 10000.
     */
    public int getUpOrDownRangeInt(){
        BigDecimal subtract1 = new BigDecimal(current_price);
        BigDecimal subtract2 = new BigDecimal(yesterday_price);
        BigDecimal scale = new BigDecimal(100000);

        // Returns before the divide, which would throw ArithmeticException on a zero divisor; the
        // test uses floatValue, so any text whose float is zero, such as "0.00", takes this
        // branch.
        if(subtract2.floatValue() == 0)
            return 0;

        BigDecimal subtract = subtract1.subtract(subtract2);
        // Scale 4 keeps the ratio to hundredths of a percent before scaling.
        BigDecimal divide = subtract.divide(subtract2, 4, BigDecimal.ROUND_HALF_UP);
        BigDecimal multiply = divide.multiply(scale);

        // Four decimals times 100000 leaves no fraction, so intValue drops nothing while the
        // result fits in an int.
        return multiply.intValue();
    }

    /**
     * Parses the string from getUpOrDownNumber, so that text must be a plain number, and scales
     * it to hundredths exactly, as getNewestPriceInt does.
     */
    public int getUpOrDownNumberInt(){
        return new BigDecimal(getUpOrDownNumber()).multiply(new BigDecimal(100)).intValue();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYesterday_price() {
        return yesterday_price;
    }

    public void setYesterday_price(String yesterday_price) {
        this.yesterday_price = yesterday_price;
    }

    public String getOpen_price() {
        return open_price;
    }

    public void setOpen_price(String open_price) {
        this.open_price = open_price;
    }

    public String getNational_debt() {
        return national_debt;
    }

    public void setNational_debt(String national_debt) {
        this.national_debt = national_debt;
    }

    public String getCurrent_price() {
        return StringUtil.twoXiaoShu(current_price);
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    /**
     * The first three buy prices and amounts have getters only; prices come back unformatted and
     * amounts through handleWanShou.
     */
    public String getBuy_one_price() {
        return buy_one_price;
    }

    public String getBuy_two_price() {
        return buy_two_price;
    }

    public String getBuy_three_price() {
        return buy_three_price;
    }

    public String getBuy_one_amount() {
        return StringUtil.handleWanShou(buy_one_amount);
    }

    public String getBuy_two_amount() {
        return  StringUtil.handleWanShou(buy_two_amount);
    }

    public String getBuy_three_amount() {
        return StringUtil.handleWanShou(buy_three_amount);
    }

    /**
     * Buy and sell level prices, like highest and lowest, return as stored, unlike
     * getCurrent_price.
     */
    public String getSell_one_price() {
        return sell_one_price;
    }

    public void setSell_one_price(String sell_one_price) {
        this.sell_one_price = sell_one_price;
    }

    public String getSell_two_price() {
        return sell_two_price;
    }

    public void setSell_two_price(String sell_two_price) {
        this.sell_two_price = sell_two_price;
    }

    public String getSell_three_price() {
        return sell_three_price;
    }

    public void setSell_three_price(String sell_three_price) {
        this.sell_three_price = sell_three_price;
    }

    /**
     * Amount setters store raw text while the getters return StringUtil.handleWanShou of it, so
     * reading back a set value gives the formatted form.
     */
    public String getSell_one_amount() {
        return StringUtil.handleWanShou(sell_one_amount);
    }

    public void setSell_one_amount(String sell_one_amount) {
        this.sell_one_amount = sell_one_amount;
    }

    public String getSell_two_amount() {
        return StringUtil.handleWanShou(sell_two_amount);
    }

    public void setSell_two_amount(String sell_two_amount) {
        this.sell_two_amount = sell_two_amount;
    }

    public String getSell_three_amount() {
        return StringUtil.handleWanShou(sell_three_amount);
    }

    public void setSell_three_amount(String sell_three_amount) {
        this.sell_three_amount = sell_three_amount;
    }

    public String getBuy_four_price() {
        return buy_four_price;
    }

    public void setBuy_four_price(String buy_four_price) {
        this.buy_four_price = buy_four_price;
    }

    public String getBuy_five_price() {
        return buy_five_price;
    }

    public void setBuy_five_price(String buy_five_price) {
        this.buy_five_price = buy_five_price;
    }

    public String getBuy_four_amount() {
        return StringUtil.handleWanShou(buy_four_amount);
    }

    public void setBuy_four_amount(String buy_four_amount) {
        this.buy_four_amount = buy_four_amount;
    }

    public String getBuy_five_amount() {
        return StringUtil.handleWanShou(buy_five_amount);
    }

    public void setBuy_five_amount(String buy_five_amount) {
        this.buy_five_amount = buy_five_amount;
    }

    public String getSell_four_price() {
        return sell_four_price;
    }

    public void setSell_four_price(String sell_four_price) {
        this.sell_four_price = sell_four_price;
    }

    public String getSell_five_price() {
        return sell_five_price;
    }

    public void setSell_five_price(String sell_five_price) {
        this.sell_five_price = sell_five_price;
    }

    public String getSell_four_amount() {
        return StringUtil.handleWanShou(sell_four_amount);
    }

    public void setSell_four_amount(String sell_four_amount) {
        this.sell_four_amount = sell_four_amount;
    }

    public String getSell_five_amount() {
        return StringUtil.handleWanShou(sell_five_amount);
    }

    public void setSell_five_amount(String sell_five_amount) {
        this.sell_five_amount = sell_five_amount;
    }

    public String getExchange_code() {
        return exchange_code;
    }

    public void setExchange_code(String exchange_code) {
        this.exchange_code = exchange_code;
    }

    public int getMini_trans() {
        return mini_trans;
    }

    public void setMini_trans(int mini_trans) {
        this.mini_trans = mini_trans;
    }

    public String getBuy_chang_price() {
        return buy_chang_price;
    }

    public void setBuy_chang_price(String buy_chang_price) {
        this.buy_chang_price = buy_chang_price;
    }

    public String getSell_chang_price() {
        return sell_chang_price;
    }

    public void setSell_chang_price(String sell_chang_price) {
        this.sell_chang_price = sell_chang_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getDebt_sign() {
        return debt_sign;
    }

    public void setDebt_sign(int debt_sign) {
        this.debt_sign = debt_sign;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getHighest() {
        return highest;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public String getLowest() {
        return lowest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    /**
     * Returned as stored, with no formatting.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * The only getter here routed through StringUtil.handleTradeMoney; setTurnover stores the raw
     * text that this formats.
     */
    public String getTurnover() {
        return StringUtil.handleTradeMoney(turnover);
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
