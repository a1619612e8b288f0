package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Expandable header row whose children are HangQingDieFuListBean rows.
 */
public class HangQingDieFuBiaoTiBean extends AbstractExpandableItem<HangQingDieFuListBean> implements MultiItemEntity {

    @Override
    public int getItemType() {
        // Header type IDs must differ from every row type ID.
        return 10006;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
