/*
 * Acts as a level-0 expandable header whose children are HangQingDieFuListBean rows. It reports
 * HangQingAdapter.TYPE_DIEFU_BIAOTI as its item type.
 */
package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;

public class HangQingDieFuBiaoTiBean extends AbstractExpandableItem<HangQingDieFuListBean> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return HangQingAdapter.TYPE_DIEFU_BIAOTI;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
