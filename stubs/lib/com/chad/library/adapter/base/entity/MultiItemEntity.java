/*
 * Stand-in written for this project, replacing MultiItemEntity of the BaseRecyclerViewAdapterHelper 2.x
 * library (com.chad.library.adapter.base), which is not available from the registries here.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
