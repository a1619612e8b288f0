/*
 * Formats strings for display: price changes, dates and times from millisecond timestamps, large
 * amounts with unit suffixes, two-decimal numbers and masked card or phone numbers. It also checks
 * passwords, numbers and dates. Numeric work goes through BigDecimal with HALF_UP rounding. Every
 * method that takes a numeric string throws NumberFormatException on invalid text, except
 * isNumeric.
 */
package com.melleno.iejdnvhr.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {


    /**
     * 设置字体
     * @param label 以灰色显示的内容
     * @param text 内容
     * @return
     */
    public static String getHtmlInStock(String label,String text) {
        // Returns HTML made of the label in a gray font tag, an en space entity, and then the text
        // as given.
        String result = " <font color=\"#8e8e93\">"+label+"</font>" + "&ensp;" +text;
        return result;
    }

    /**
     * 涨跌额
     * @param price 现价
     * @param zuoJie 昨解
     * @return
     */
    public static String getZhangDie(String price,String zuoJie){
        BigDecimal bigDecimal1 = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(zuoJie);

        // Example: price "10.5" and zuoJie "10" give "0.50"; a fall keeps its minus sign, as in
        // "-0.50".
        return bigDecimal1.subtract(bigDecimal2).setScale(2, RoundingMode.HALF_UP).toString();
    }
    /**
     * 涨跌幅
     * @param price 现价
     * @param zuoJie 昨解
     * @return
     */
    public static String getZhangFu(String price,String zuoJie){
        BigDecimal bigDecimal1 = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(zuoJie);
        BigDecimal bigDecimal3 = new BigDecimal(100);
        // A zero base of any scale, such as "0.00", returns "0.00%" instead of dividing by zero.
        if (bigDecimal2.floatValue() == 0) {
            return "0.00%";
        }else{
            // The ratio is rounded to four places before it is multiplied by 100, which leaves two
            // decimals of percent: "10.5" over "10" gives 0.0500, then 5.0000, then "5.00%".
            String result = bigDecimal1.subtract(bigDecimal2).divide(bigDecimal2,4, BigDecimal.ROUND_HALF_UP).multiply(bigDecimal3).setScale(2, RoundingMode.HALF_UP).toString();
            result += "%";
            return result;
        }
    }

    /**
     * 由毫秒时间戳得到日期字符串，格式：1970-01-01
     * @param time
     * @return
     */
    public static String getStringDataByLong(Long time) {
        // Formats in the device's default time zone, as the two methods below also do, so one
        // timestamp can show a different day on another device; a null time throws on unboxing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
        Date date = new Date(time);
        String timeString = sdf.format(date);
        return timeString;
    }
    /**
     * 由毫秒时间戳得到时间字符串，格式：00:00:00
     * @param time
     * @return
     */
    public static String getStringTimeByLong(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
        Date date = new Date(time);
        String timeString = sdf.format(date);
        return timeString;
    }

    /**
     * 得到时间 时分
     * @param time
     * @return
     */
    public static String getTimeHmByLong(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.getDefault());
        Date date = new Date(time);
        String timeString = sdf.format(date);
        return timeString;
    }

    /**
     * 比较两个日期的大小 格式 2018-10-10
     * @param dateStr1
     * @param dateStr2
     * @return date1>=date2 true
     */
    public static boolean isDateOneBigger(String dateStr1, String dateStr2) {
        // The parser is lenient by default and ignores trailing text, so "2018-13-01" is read as a
        // January date in the following year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean isBigger = false;
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(dateStr1);
            date2 = sdf.parse(dateStr2);
            if (date1 != null && date2 != null) {
                isBigger = date1.getTime() >= date2.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // False both when dateStr1 is earlier and when either string fails to parse, so a false
        // result does not prove that dateStr2 is later.
        return isBigger;
    }
    /**
     * 检查密码  包含数字字母
     * @param st
     * @return
     */
    public static boolean containNumberAndLetter(String st) {
       boolean hasDigit = false;
       boolean hasLetter = false;
        for (int i = 0; i < st.length(); i++) {
            // Scanning stops once both kinds are found. Character.isLetter also accepts non-Latin
            // letters, so a Chinese character plus a digit passes; a null st throws.
            if (hasDigit && hasLetter)
                break;
            if (!hasDigit && Character.isDigit(st.charAt(i)))
                hasDigit = true;
            if (!hasLetter && Character.isLetter(st.charAt(i)))
                hasLetter = true;
        }
        return hasDigit && hasLetter;
    }
    public static boolean isNumeric(String str) {
        try {
            // Accepts signs, decimals and exponents such as "-1.5e3", but rejects surrounding
            // spaces and empty text; null throws NullPointerException, which is caught here as
            // false.
            new BigDecimal(str).toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     *  比较两个日期的大小 格式 2018-10-10
     * @param dateStr1
     * @param dateStr2
     * @return date1<=date2 true
     */
    public static boolean isDate2Bigger(String dateStr1,String dateStr2){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean isBigger = false;
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(dateStr1);
            date2 = sdf.parse(dateStr2);
            if (date1 != null && date2 != null) {
                // Mirror of isDateOneBigger: equal dates return true, and unparsable input returns
                // false.
                isBigger = date1.getTime() <= date2.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isBigger;
    }

    /**
     * 两位小数
     * @param data
     * @return
     */
    public static String twoXiaoShu(int data){
        return new BigDecimal(data).setScale(2, RoundingMode.HALF_UP).toString();
    }
    public static String twoXiaoShu(double data){
        // valueOf goes through Double.toString, so 2.675 is rounded from the text "2.675" to
        // "2.68", not from its binary value.
        return BigDecimal.valueOf(data).setScale(2, RoundingMode.HALF_UP).toString();
    }
    public static String twoXiaoShu(String data){
        return new BigDecimal(data).setScale(2, RoundingMode.HALF_UP).toString();
    }
    /**
     * 处理上交所 数字 没有 小数点
     * @param qty
     * @return
     */
    public static String handleWanShou(String qty){
        BigDecimal dataOne = new BigDecimal(qty);
        BigDecimal secondData = new BigDecimal("10000");
        // The threshold test uses intValue, which drops the fraction: "12345" gives "1.23万", while
        // "9999.9" gives "9999" without its decimals.
        if (dataOne.intValue() >= 10000){
            String dataStr = dataOne.divide(secondData,2,
                    BigDecimal.ROUND_HALF_UP) + "万";
            return dataStr;
        }else{
            return dataOne.intValue() + "";
        }
    }

    /**
     * 处理成交金额
     * @param money
     * @return
     */
    public static String handleTradeMoney(String money){
        BigDecimal dataOne = new BigDecimal(money);
        BigDecimal secondData = new BigDecimal("10000");
        // The amount is taken in units of ten thousand yuan: "25000" gives "2.50亿" and "850.7"
        // gives "850万元".
        if (dataOne.intValue() >= 10000){
            return dataOne.divide(secondData,2,
                    BigDecimal.ROUND_HALF_UP) + "亿";
        }else{
            return dataOne.intValue() + "万元";
        }

    }
    /**
     * 处理总市值
     * @param money
     * @return
     */
    public static String handleZongShiZhi(String money){
        BigDecimal dataOne = new BigDecimal(money);
        BigDecimal secondData = new BigDecimal("10000");
        // Here the amount is in units of 亿, so "23456" gives "2.35万亿" and "523.8" gives "523亿".
        if (dataOne.intValue() >= 10000){
            return dataOne.divide(secondData,2,
                    BigDecimal.ROUND_HALF_UP) + "万亿";
        }else{
            return dataOne.intValue() + "亿";
        }

    }

    /**
     * string 转 double
     * @param strNumber
     * @return
     */
    public static double StringToDouble(String strNumber){
        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        return Double.parseDouble(strNumber);
    }

    /**
     *  涨跌状态转换为数字
     * @param status
     * @return
     */
    public static int StatusToNumber(String status){
        // Matches exactly, so text with extra spaces falls through to 0; a null status throws.
        if (status.equals("操盘中")) {
            return 1;
        }else if (status.equals("已结束")){
            return 2;
        }else if (status.equals("已逾期")){
            return 3;
        }else{
            return 0;
        }
    }

    /**
     * 处理银行卡号 手机号
     * @param number
     * @return
     */
    public static String handleBankAndPhoneNumber(String number){
        if (TextUtils.isEmpty(number)) return "";
        StringBuilder stringBuilder = new StringBuilder(number);
        // Keeps the first three and last four characters: "13812345678" becomes "138****5678".
        // Input needs at least seven characters, because six or fewer make start exceed end and
        // throw.
        stringBuilder.replace(3, stringBuilder.toString().length() - 4, "****");
        return stringBuilder.toString();
    }

}
