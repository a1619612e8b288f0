/*
 * Record of bonus, song, zuan, code, stock_count and date that Android components can pass between
 * each other as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order and with matching types: a double, two ints, a string, a long, then a string.
 * Changing one side alone shifts every later read.
 */
package com.melleno.iejdnvhr.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CqcxBean implements Parcelable{


    private double bonus;
    private int song;
    private int zuan;
    private String code;
    private long stock_count;

    public int getSong() {
        return song;
    }

    public int getZuan() {
        return zuan;
    }

    public double getBonus() {
        return bonus;
    }

    private String date;


    public String getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    public long getStock_count() {
        return stock_count;
    }


    protected CqcxBean(Parcel in) {
        bonus = in.readDouble();
        song = in.readInt();
        zuan = in.readInt();
        code = in.readString();
        stock_count = in.readLong();
        date = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild objects; newArray only allocates,
     * leaving every entry null.
     */
    public static final Parcelable.Creator<CqcxBean> CREATOR = new Parcelable.Creator<CqcxBean>() {
        @Override
        public CqcxBean createFromParcel(Parcel in) {
            return new CqcxBean(in);
        }

        @Override
        public CqcxBean[] newArray(int size) {
            return new CqcxBean[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads
        dest.writeDouble(bonus);
        dest.writeInt(song);
        dest.writeInt(zuan);
        dest.writeString(code);
        dest.writeLong(stock_count);
        dest.writeString(date);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

}
