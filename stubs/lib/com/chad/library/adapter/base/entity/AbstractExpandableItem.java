/*
 * Stand-in written for this project, replacing AbstractExpandableItem of the BaseRecyclerViewAdapterHelper
 * 2.x library (com.chad.library.adapter.base), which is not available from the registries here.
 * A row that BaseQuickAdapter.expand/collapse can open (inserting its sub-items after it) and close.
 * It starts collapsed.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {

    private boolean expanded = false;
    private final List<T> subItems = new ArrayList<>();

    public abstract int getLevel();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * This list is never null here, unlike the library's, which is null before any addSubItem.
     */
    public List<T> getSubItems() {
        return subItems;
    }

    public void addSubItem(T subItem) {
        subItems.add(subItem);
    }
}
