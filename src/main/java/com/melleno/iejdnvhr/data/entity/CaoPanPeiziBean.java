package com.melleno.iejdnvhr.data.entity;

/**
 * A leverage choice built on the device, not read from the server. Has no setters, so it cannot
 * change after construction.
 */
public class CaoPanPeiziBean {

    private String name;
    /**
     * The multiple as a number. name is only its display text, and nothing checks that the two
     * agree.
     */
    private int number;//倍数
    private boolean selected;

    /**
     * selected is fixed here, so changing the highlighted choice needs new objects.
     */
    public CaoPanPeiziBean(String name, int number, boolean selected) {
        this.name = name;
        this.number = number;
        this.selected = selected;
    }

    /**
     * A String, so setText shows it as text rather than looking it up as a string resource.
     */
    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }
}
