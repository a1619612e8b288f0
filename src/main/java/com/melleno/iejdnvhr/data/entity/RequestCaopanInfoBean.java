/*
 * Keeps one order's terms and derives display text from them. The warning and close-out amounts
 * add borrow_money to deposit_money times loss_warn or loss_close percent. Interest is
 * borrow_money times borrow_duration times rate percent, and the total adds that interest to
 * deposit_money. A null or non-numeric loss_warn, loss_close or rate throws when the method that
 * parses it runs.
 */
package com.melleno.iejdnvhr.data.entity;

import java.math.BigDecimal;

public class RequestCaopanInfoBean {

    private int total;
    private int init_money;
    private int multiple;
    private String loss_close;
    private int deposit_money;
    private int trading_time;
    private String loss_warn;
    private String order_id;
    private int type;
    private int member_id;
    private String rate;
    private int borrow_money;
    private int borrow_duration;
    private String position;
    private int sort_order;
    private double give_fee;
    private double give_one_offset;
    private double can_offset;

    /**
     * The percent becomes a fraction rounded half-up to two decimals before the multiply, so 55.5
     * gives 0.56. With borrow_money 10000, deposit_money 2000 and loss_warn "55": 0.55 times 2000
     * is 1100.00, and adding 10000 gives "11100.00元".
     */
    public String getJingJieXian_Jiage(){
        BigDecimal decimal = new BigDecimal(borrow_money);
        BigDecimal decimal1 = new BigDecimal(deposit_money);
        BigDecimal multiply = new BigDecimal(loss_warn)
                .divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP)
                .multiply(decimal1);

        return multiply.add(decimal) + "元";
    }

    /**
     * Shows the same two-decimal fraction that getJingJieXian_Jiage multiplies by, so the label
     * and the amount agree.
     */
    public String getJingjiexian_info(){
        return "(配资资金+保证金x"  + new BigDecimal(loss_warn)
                .divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).toString()+")";
    }

    /**
     * Same steps as getJingJieXian_Jiage with loss_close in place of loss_warn: loss_close "40",
     * deposit_money 2000 and borrow_money 10000 give 800.00 plus 10000, "10800.00元".
     */
    public String getPingCangXian_Jiage(){
        BigDecimal decimal = new BigDecimal(borrow_money);
        BigDecimal decimal1 = new BigDecimal(deposit_money);
        BigDecimal multiply = new BigDecimal(loss_close)
                .divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP)
                .multiply(decimal1);
        // 设置相应的模式
        return multiply.add(decimal).setScale(2,BigDecimal.ROUND_HALF_UP).toString() + "元";
    }

    public String getPingCangxian_info(){
        return "(配资资金+保证金x"  + new BigDecimal(loss_close)
                .divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).toString()+ ")";
    }

    /**
     * Types 1 and 5 append 天 and types 2 and 3 append 月 to borrow_duration; any other type,
     * including the default 0, falls through to 未确定.
     */
    public String getCaoPanTime(){
        if(type == 1){
            return borrow_duration + "天";
        }else if(type == 3){
            return borrow_duration + "月";
        }else if(type == 5){
            return borrow_duration + "天";
        }else if(type == 2){
            return borrow_duration + "月";
        }
        return "未确定";
    }

    /**
     * Divides only after the full product, rounding half-up to two decimals: borrow_money 10000,
     * borrow_duration 3 and rate "0.5" give 15000.0 over 100, "150.00". borrow_duration is
     * multiplied as is, whatever unit getCaoPanTime shows for the type.
     */
    public String getLixi(){
        BigDecimal decimal = new BigDecimal(borrow_money);
        BigDecimal decimal1 = new BigDecimal(borrow_duration);
        BigDecimal decimal2 = new BigDecimal(rate);
        BigDecimal multiply = decimal.multiply(decimal1).multiply(decimal2).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP);

        return multiply.toString();
    }
    /**
     * Re-parses the plain two-decimal text from getLixi and adds deposit_money; with the numbers
     * above and deposit_money 2000, this gives "2150.00元".
     */
    public String getZongJia(){

        String lixi = getLixi();
        BigDecimal decimal = new BigDecimal(deposit_money).add(new BigDecimal(lixi)).setScale(2,BigDecimal.ROUND_HALF_UP);

        return decimal.toString() + "元";
    }

    /**
     * Inserts rate as stored text, unrounded, the same percent that getLixi multiplies by.
     */
    public String getLixi_info(){
        return "(配资资金x操盘期限x"  + rate+ "%)";
    }

    public double getGive_fee() {
        return give_fee;
    }

    public void setGive_fee(double give_fee) {
        this.give_fee = give_fee;
    }

    public double getGive_one_offset() {
        return give_one_offset;
    }

    public void setGive_one_offset(double give_one_offset) {
        this.give_one_offset = give_one_offset;
    }

    public double getCan_offset() {
        return can_offset;
    }

    public void setCan_offset(double can_offset) {
        this.can_offset = can_offset;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getRate() {
        return rate;
    }

    public int getTotal() {
        return total;
    }

    public String getLoss_warn() {
        return loss_warn;
    }

    public String getLoss_close() {
        return loss_close;
    }

    public String getPosition() {
        return position;
    }

    public int getDeposit_money() {
        return deposit_money;
    }

    public int getBorrow_money() {
        return borrow_money;
    }

    public int getInit_money() {
        return init_money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getTrading_time() {
        return trading_time;
    }

    public int getType() {
        return type;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getBorrow_duration() {
        return borrow_duration;
    }

    public int getSort_order() {
        return sort_order;
    }
}
