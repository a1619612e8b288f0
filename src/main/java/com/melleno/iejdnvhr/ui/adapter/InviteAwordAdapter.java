/*
 * Binds each reward record into four text views: two time fields, the info text, and the affect
 * amount with the 元 suffix appended.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.InviteAwordBean;

public class InviteAwordAdapter extends BaseQuickAdapter<InviteAwordBean,BaseViewHolder> {

    public InviteAwordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteAwordBean item) {
        // create_time_m goes to tv_hour and create_time to tv_year, each shown exactly as
        // returned.
        helper.setText(R.id.tv_hour,item.getCreate_time_m());
        helper.setText(R.id.tv_year,item.getCreate_time());
        helper.setText(R.id.tv_info,item.getInfo());
        helper.setText(R.id.tv_money_num,item.getAffect()+"元");
    }
}
