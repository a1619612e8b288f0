/*
 * Holds a city's id and name as Gson fills them; both stay null if the reply leaves them out.
 */
package com.melleno.iejdnvhr.data.entity;

/**
 * A city from getCity.
 */
public class CityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
