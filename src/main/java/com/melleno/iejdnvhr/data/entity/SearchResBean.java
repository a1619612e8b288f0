package com.melleno.iejdnvhr.data.entity;

/**
 * One stock search hit.
 */
public class SearchResBean {
    private String name;
    private String code;

    /**
     * Kept only on this object. Starts false and is not sent by the server.
     */
    private boolean selected = false;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * A new search gives new objects with selected false, so a selection does not survive a
     * reload.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
