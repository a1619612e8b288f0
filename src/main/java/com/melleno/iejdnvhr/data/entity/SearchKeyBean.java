package com.melleno.iejdnvhr.data.entity;

/**
 * A search-history row read from the local database. Has a setter for each field, so it is built
 * empty and then filled.
 */
public class SearchKeyBean {
    /**
     * Both fields stay null until their setters run.
     */
    private String code;//代码
    private String name;//名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
