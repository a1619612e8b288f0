/*
 * Shows each ChildAccountBean's sub-account name, unprefixed, as the only text of its row.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.ChildAccountBean;

public class TradePopupAdapter_Aty extends BaseQuickAdapter<ChildAccountBean, BaseViewHolder> {

    public TradePopupAdapter_Aty(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildAccountBean item) {
        helper.setText(R.id.tv_name, item.getSub_account());
    }

}
