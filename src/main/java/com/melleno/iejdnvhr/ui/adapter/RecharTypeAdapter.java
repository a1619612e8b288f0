/*
 * Binds each QR-code recharge entry to a row showing only its bank name, in the same tv_type_name
 * view id the online option rows use.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.RechargeTypeBean;

public class RecharTypeAdapter extends BaseQuickAdapter<RechargeTypeBean.QrcodesBean, BaseViewHolder> {
    public RecharTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeTypeBean.QrcodesBean item) {
        helper.setText(R.id.tv_type_name,item.getBank_name());
    }
}
