/*
 * Two float rates, agent_rate and mange_rate, and two int fields, agent_pro and profit_member,
 * each exposed only through a getter.
 */
package com.melleno.iejdnvhr.data.entity;

public class SetFanYongBean {

    private float agent_rate;
    private int profit_member;
    private float mange_rate;
    private int agent_pro;

    public float getAgent_rate() {
        return agent_rate;
    }

    public float getMange_rate() {
        return mange_rate;
    }

    public int getAgent_pro() {
        return agent_pro;
    }

    public int getProfit_member() {
        return profit_member;
    }
}
