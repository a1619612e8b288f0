/*
 * Holds a mobile string and two time strings. Each is exposed through a getter, with no setter or
 * constructor here.
 */
package com.melleno.iejdnvhr.data.entity;

public class LookPeopleBean {
    private String mobile;
    private String create_time_m;
    private String create_time;

    public String getMobile() {
        return mobile;
    }

    public String getCreate_time_m() {
        return create_time_m;
    }

    public String getCreate_time() {
        return create_time;
    }
}
