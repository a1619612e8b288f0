/*
 * Binds each renewal record of CaoPanDetailBean into a row: duration, fee, status, and the
 * creation time split across tv_year and tv_hour.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean;

public class XuqiAdapter extends BaseQuickAdapter<CaoPanDetailBean.RenewalBean, BaseViewHolder> {

    public XuqiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaoPanDetailBean.RenewalBean item) {
        helper.setText(R.id.tv_time, item.getBorrow_duration());
        // The fee has the yuan sign appended, so 100 shows as 100元.
        helper.setText(R.id.tv_lixi, item.getBorrow_fee() + "元");
        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_year, item.getCreate_time());
        helper.setText(R.id.tv_hour, item.getCreate_time_m());
    }

}
