/*
 * Binds each online recharge option to a row showing only its display name in tv_type_name.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.RechargeTypeBean;

public class OnlineRecharTypeAdapter extends BaseQuickAdapter<RechargeTypeBean.OnlineListBean, BaseViewHolder> {
    public OnlineRecharTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeTypeBean.OnlineListBean item) {
        helper.setText(R.id.tv_type_name,item.getShow_name());
    }
}
