/*
 * Pairs a name string with a code string. Both are read-only here, since the class has no setters
 * and no constructor.
 */
package com.melleno.iejdnvhr.data.entity;

public class HotIndustryBean {
    private String industry_name;
    private String industry_code;

    public String getIndustry_name() {
        return industry_name;
    }

    public String getIndustry_code() {
        return industry_code;
    }
}
