package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Expandable header whose children are HangQingReMenListBean rows.
 */
public class HangQingReMenBiaoTiBean extends AbstractExpandableItem<HangQingReMenListBean> implements MultiItemEntity {
    @Override
    public int getItemType() {
        // Pairs with the child row type 10003.
        return 10002;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
