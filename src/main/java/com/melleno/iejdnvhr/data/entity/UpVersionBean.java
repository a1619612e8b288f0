/*
 * Five values read only through getters: the ints power_android and version_androd_code, which
 * read 0 when never set, and the strings version_androd_name, description_android and
 * app_down_android.
 */
package com.melleno.iejdnvhr.data.entity;

public class UpVersionBean {

    private int power_android;
    private String version_androd_name;
    private int version_androd_code;
    private String description_android;
    private String app_down_android;

    public int getPower_android() {
        return power_android;
    }

    public String getVersion_androd_name() {
        return version_androd_name;
    }

    public int getVersion_androd_code() {
        return version_androd_code;
    }

    public String getDescription_android() {
        return description_android;
    }

    public String getApp_down_android() {
        return app_down_android;
    }
}
