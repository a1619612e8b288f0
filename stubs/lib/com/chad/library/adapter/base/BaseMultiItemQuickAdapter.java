/*
 * Stand-in written for this project, replacing BaseMultiItemQuickAdapter of the BaseRecyclerViewAdapterHelper
 * 2.x library (com.chad.library.adapter.base), which is not available from the registries here.
 * The view type of a data row is its item's getItemType(); each type has the layout given to addItemType.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // An unregistered type gives 0 here. The library's default is TYPE_NOT_FOUND (-404).
        return layouts.get(viewType);
    }
}
