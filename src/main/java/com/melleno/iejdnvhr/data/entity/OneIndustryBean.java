/*
 * Pairs a name with a code string, read through getters only.
 */
package com.melleno.iejdnvhr.data.entity;

public class OneIndustryBean {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
