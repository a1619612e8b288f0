/*
 * Holds one settlement record and makes it Parcelable, with writeToParcel and the protected
 * constructor handling the same thirteen values in the same order. Money values arrive as strings
 * and are combined with BigDecimal, so decimal text adds up without binary rounding.
 * getChengJiaoJinE multiplies volume by deal_price, and getSHouXuFee sums the three fee strings,
 * each result rounded half-up to two places. getDeal_date converts the stored time to milliseconds
 * on every call.
 */
package com.melleno.iejdnvhr.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class JiaoGeBean implements Parcelable {
    private String gupiao_name;//交割历史的股票名称
    private String gupiao_code;//交割历史的股票代码
    private String deal_price;//交割历史的成交股价
    private int volume;//交割历史的成交数量
    private String business_name;//交割历史的业务名称
    private long deal_date;//交割历史的成交日期(时间戳)
    private String transfer_fee;//交割历史的过户费
    private String commission;//交割历史的佣金
    private String stamp_duty;//交割历史的印花税
    private String deal_no;//交割历史的成交编号
    private String liquidation_amount;//交割历史的清理金额(股票市值)
    private String residual_amount;//交割历史的发生金额(剩余金额)
    private double residual_quantity;//交割历史的可用金额

    /**
     * This order must mirror writeToParcel exactly, including volume as an int, deal_date as a
     * long and residual_quantity as a double. A mismatch shifts every later value.
     */
    protected JiaoGeBean(Parcel source) {
        this.gupiao_name = source.readString();
        this.gupiao_code = source.readString();
        this.deal_price = source.readString();
        this.volume = source.readInt();
        this.business_name = source.readString();
        this.deal_date = source.readLong();
        this.transfer_fee = source.readString();
        this.commission = source.readString();
        this.stamp_duty = source.readString();
        this.deal_no = source.readString();
        this.liquidation_amount = source.readString();
        this.residual_amount = source.readString();
        this.residual_quantity = source.readDouble();
    }

    public String getTransfer_fee() {
        return transfer_fee;
    }

    public String getStamp_duty() {
        return stamp_duty;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public double getResidual_quantity() {
        return residual_quantity;
    }

    public String getCommission() {
        return commission;
    }

    public String getChengJiaoJinE() {//成交金额
        // Example: volume 300 and deal_price "12.345" give 3703.500, which rounds to "3703.50". A
        // null deal_price throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        BigDecimal b = new BigDecimal(volume).multiply(new BigDecimal(deal_price)).setScale(2, RoundingMode.HALF_UP);
        return b.toString();
    }

    public String getDeal_price() {
        return deal_price;
    }

    public String getGupiao_name() {
        return gupiao_name;
    }

    public int getVolume() {
        return volume;
    }

    public long getDeal_date() {
        // The stored value is multiplied by 1000 on each read, so a stored 1600000000 comes back
        // as 1600000000000. Callers get milliseconds, while the parcel keeps the stored value.
        return deal_date * 1000;
    }

    /**
     * All three fees must be numeric strings. They are added exactly and rounded once, so "0.1",
     * "5" and "1.235" give 6.335 and then "6.34".
     */
    public String getSHouXuFee() {//手续费
        BigDecimal b1 = new BigDecimal(this.transfer_fee);
        BigDecimal b2 = new BigDecimal(commission);
        BigDecimal b3 = new BigDecimal(this.stamp_duty);
        b1 = b1.add(b2).add(b3);
        b1 = b1.setScale(2, RoundingMode.HALF_UP);
        return b1.toString();
    }

    public String getDeal_no() {
        return deal_no;
    }

    public String getGupiao_code() {
        return gupiao_code;
    }

    public String getLiquidation_amount() {//清理金额 股票市值
        return liquidation_amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gupiao_name);
        dest.writeString(this.gupiao_code);
        dest.writeString(this.deal_price);
        dest.writeInt(this.volume);
        dest.writeString(this.business_name);
        dest.writeLong(this.deal_date);
        dest.writeString(this.transfer_fee);
        dest.writeString(this.commission);
        dest.writeString(this.stamp_duty);
        dest.writeString(this.deal_no);
        dest.writeString(this.liquidation_amount);
        dest.writeString(this.residual_amount);
        dest.writeDouble(this.residual_quantity);
    }

    public static final Creator<JiaoGeBean> CREATOR = new Creator<JiaoGeBean>() {
        @Override
        public JiaoGeBean createFromParcel(Parcel source) {
            return new JiaoGeBean(source);
        }

        @Override
        public JiaoGeBean[] newArray(int size) {
            return new JiaoGeBean[size];
        }
    };

    public String getResidual_amount() {//发生金额
        return residual_amount;
    }
}
