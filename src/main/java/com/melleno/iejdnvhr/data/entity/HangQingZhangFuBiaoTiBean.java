/*
 * Acts as a level-0 expandable header whose children are HangQingZhangFuListBean rows. It reports
 * HangQingAdapter.TYPE_ZHANGFU_BAIOTI as its item type.
 */
package com.melleno.iejdnvhr.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;

public class HangQingZhangFuBiaoTiBean extends AbstractExpandableItem<HangQingZhangFuListBean> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return HangQingAdapter.TYPE_ZHANGFU_BAIOTI;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
