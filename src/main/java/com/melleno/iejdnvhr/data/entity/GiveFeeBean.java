/*
 * Holds one record of five text fields and lets Android pass it between components as a
 * Parcelable. The protected constructor and writeToParcel are a matched pair, and CREATOR hands
 * each incoming parcel to that constructor. Only getters are public, so values stay fixed after
 * they are read.
 */
package com.melleno.iejdnvhr.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GiveFeeBean implements Parcelable {
    private String create_time;//发放时间
    private String type_name;//类型名称
    private String info;//发放说明
    private String affect;//影响金额
    private String remain;//剩余金额
    /**
     * Reads must follow the exact order in which writeToParcel writes them. Swapping two lines
     * would quietly put one string into the other field.
     */
    protected GiveFeeBean(Parcel source) {
        this.create_time = source.readString();
        this.type_name = source.readString();
        this.info = source.readString();
        this.affect = source.readString();
        this.remain = source.readString();
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType_name() {
        return type_name;
    }

    public String getInfo() {
        return info;
    }

    public String getAffect() {
        return affect;
    }

    public String getRemain() {
        return remain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.create_time);
        dest.writeString(this.type_name);
        dest.writeString(this.info);
        dest.writeString(this.affect);
        dest.writeString(this.remain);
    }

    public static final Creator<GiveFeeBean> CREATOR = new Creator<GiveFeeBean>() {
        @Override
        public GiveFeeBean createFromParcel(Parcel source) {
            return new GiveFeeBean(source);
        }

        @Override
        public GiveFeeBean[] newArray(int size) {
            return new GiveFeeBean[size];
        }
    };
}
