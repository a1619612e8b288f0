/*
 * Binds each saved search key to a row showing its name and its code, with no formatting or state
 * of its own.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.SearchKeyBean;

public class LiShiSouSuoAdapter extends BaseQuickAdapter<SearchKeyBean, BaseViewHolder> {
    public LiShiSouSuoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchKeyBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_code,item.getCode());
    }
}
