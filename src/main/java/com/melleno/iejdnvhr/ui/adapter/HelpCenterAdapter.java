/*
 * Binds each HelpCenterBean into the layout passed to the constructor and shows only its title, so
 * that layout must contain tv_name.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.HelpCenterBean;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterBean,BaseViewHolder> {

    public HelpCenterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
    }
}
