package com.melleno.iejdnvhr.data.entity;

/**
 * A province from getProvince; its id asks getCity for its cities.
 */
public class ProvinceBean {

    /**
     * A String id, passed to getCity as it came.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
