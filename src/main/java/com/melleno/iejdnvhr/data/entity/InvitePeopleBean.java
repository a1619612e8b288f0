/*
 * Carries one person's record of thirteen values of mixed types and makes it Parcelable. The
 * protected constructor reads the values back in the same order writeToParcel writes them, and
 * CREATOR sends each parcel to that constructor. Most fields are read-only after construction, but
 * mange_rate, agent_rate and agent_pro have setters, and any change made through them is carried
 * by the next writeToParcel.
 */
package com.melleno.iejdnvhr.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitePeopleBean implements Parcelable {

    private int id;
    private String mobile;
    private String create_time;
    private String create_time_m;
    private String back_end;
    private String name;
    private int agent_id;
    private int profit_member;
    private double invitation_money;
    private double agents_profit_money;
    private float agent_rate;
    private int agent_pro;

    private float mange_rate;

    /**
     * Each read must match the type and position of its write. A readInt where a readDouble was
     * written shifts every later value, because a Parcel stores values in sequence without field
     * names.
     */
    protected InvitePeopleBean(Parcel in) {
        this.id = in.readInt();
        this.mobile = in.readString();
        this.create_time = in.readString();
        this.create_time_m = in.readString();
        this.back_end = in.readString();
        this.name = in.readString();
        this.agent_id = in.readInt();
        this.profit_member = in.readInt();
        this.invitation_money = in.readDouble();
        this.agents_profit_money = in.readDouble();
        this.agent_rate = in.readFloat();
        this.agent_pro = in.readInt();
        // mange_rate is written last and read last. A new field has to be added at the same
        // position in both methods.
        this.mange_rate = in.readFloat();
    }

    public int getId() {
        return id;
    }

    public float getMange_rate() {
        return mange_rate;
    }

    public void setMange_rate(float mange_rate) {
        this.mange_rate = mange_rate;
    }

    public String getCreate_time_m() {
        return create_time_m;
    }

    public int getAgent_pro() {
        return agent_pro;
    }

    public void setAgent_pro(int agent_pro) {
        this.agent_pro = agent_pro;
    }

    public float getAgent_rate() {
        return agent_rate;
    }

    public void setAgent_rate(float agent_rate) {
        this.agent_rate = agent_rate;
    }

    public double getAgents_profit_money() {
        return agents_profit_money;
    }

    public double getInvitation_money() {
        return invitation_money;
    }

    public int getProfit_member() {
        return profit_member;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getBack_end() {
        return back_end;
    }

    public String getName() {
        return name;
    }

    /**
     * Returning 0 tells the framework that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.mobile);
        dest.writeString(this.create_time);
        dest.writeString(this.create_time_m);
        dest.writeString(this.back_end);
        dest.writeString(this.name);
        dest.writeInt(this.agent_id);
        dest.writeInt(this.profit_member);
        dest.writeDouble(this.invitation_money);
        dest.writeDouble(this.agents_profit_money);
        dest.writeFloat(this.agent_rate);
        dest.writeInt(this.agent_pro);
        dest.writeFloat(this.mange_rate);
    }

    /**
     * createFromParcel passes the parcel to the protected constructor. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<InvitePeopleBean> CREATOR = new Creator<InvitePeopleBean>() {
        @Override
        public InvitePeopleBean createFromParcel(Parcel source) {
            return new InvitePeopleBean(source);
        }

        @Override
        public InvitePeopleBean[] newArray(int size) {
            return new InvitePeopleBean[size];
        }
    };
}
