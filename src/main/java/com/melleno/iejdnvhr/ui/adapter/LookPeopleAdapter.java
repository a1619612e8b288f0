/*
 * Binds each record to a row showing its creation date and time joined by a space, and the mobile
 * number after passing it through StringUtil.handleBankAndPhoneNumber.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.LookPeopleBean;
import com.melleno.iejdnvhr.utils.StringUtil;

public class LookPeopleAdapter extends BaseQuickAdapter<LookPeopleBean, BaseViewHolder> {
    public LookPeopleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookPeopleBean item) {
        helper.setText(R.id.tv_time,item.getCreate_time()+ " "+item.getCreate_time_m());
        helper.setText(R.id.tv_phone, StringUtil.handleBankAndPhoneNumber(item.getMobile()));
    }
}
