/*
 * Shows account transaction rows with the creation time, type name, details, the amount affected
 * and the remaining balance. The + "" on the last four turns each value into text before setText,
 * so a null shows as the word null.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.GiveFeeBean;

public class GiveGuanliFeeAdapter extends BaseQuickAdapter<GiveFeeBean, BaseViewHolder> {

    public GiveGuanliFeeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiveFeeBean item) {

        helper.setText(R.id.tv_jiaoyitime, item.getCreate_time());
        helper.setText(R.id.tv_jiaoyitype, item.getType_name() + "");
        helper.setText(R.id.tv_jiaoyixiangqing, item.getInfo() + "");
        helper.setText(R.id.tv_jiaoyimoney, item.getAffect() + "");
        helper.setText(R.id.tv_jiaoyiyue, item.getRemain() + "");
    }
}
