/*
 * Acts as a level-0 expandable header whose children are HangQingReMenListBean rows. Its
 * getItemType reports HangQingAdapter.TYPE_REMEN_BIAOTI.
 */
package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;

public class HangQingReMenBiaoTiBean extends AbstractExpandableItem<HangQingReMenListBean> implements MultiItemEntity {
    @Override
    public int getItemType() {
        return HangQingAdapter.TYPE_REMEN_BIAOTI;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
