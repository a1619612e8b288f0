package com.melleno.iejdnvhr.data.entity;

/**
 * A trading-period choice built on the device, such as "5天" with number 5. Has no setters, so it
 * cannot change after construction.
 */
public class CaoPanQixianBean {

    private String name;
    private int number;
    private boolean selected;

    /**
     * Nothing checks that number agrees with name. selected is fixed, so a new selection needs new
     * objects.
     */
    public CaoPanQixianBean(String name, int number, boolean selected) {
        this.name = name;
        this.number = number;
        this.selected = selected;
    }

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
