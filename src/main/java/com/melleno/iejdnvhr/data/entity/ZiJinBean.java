package com.melleno.iejdnvhr.data.entity;

/**
 * One fund-flow row. Has getters only. A missing field stays null and shows as the text "null".
 */
public class ZiJinBean {

    /**
     * Milliseconds as a numeric String, such as "1700000000000". Anything else makes
     * Long.valueOf throw.
     */
    private String create_time;
    private String type_name;
    private String info;
    private String affect;//变动金额
    private String account;//余额

    /**
     * Already milliseconds, unlike LiShiYingKuiBean sellTime, so it goes to Date without scaling.
     * Null or empty text makes Long.valueOf throw.
     */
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

    public String getAccount() {
        return account;
    }
}
