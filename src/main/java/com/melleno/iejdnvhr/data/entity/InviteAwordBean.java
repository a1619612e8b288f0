/*
 * Holds one entry of a float amount and three strings. There are no setters or constructor, so
 * values are only read here, and affect reads 0 when it is unset.
 */
package com.melleno.iejdnvhr.data.entity;

public class InviteAwordBean {

    private String create_time_m;//日期
    private float affect;//收益数
    private String info;//说明
    private String create_time;//时间

    public String getCreate_time_m() {
        return create_time_m;
    }

    public float getAffect() {
        return affect;
    }

    public String getInfo() {
        return info;
    }

    public String getCreate_time() {
        return create_time;
    }
}
