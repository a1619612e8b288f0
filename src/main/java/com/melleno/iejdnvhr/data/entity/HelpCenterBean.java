/*
 * Holds two ints, model and id, and a title string, all read through getters. Nothing in this
 * class assigns them.
 */
package com.melleno.iejdnvhr.data.entity;

public class HelpCenterBean {

    private int model;
    private String title;
    private int id;

    public int getModel() {
        return model;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
