/*
 * Binds one deal record per row, copying the name, amount, status, price, count and time straight
 * into text views.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.ChengJiaoBean;
import com.melleno.iejdnvhr.utils.StringUtil;

public class JiaoYiChengJiaAdapter extends BaseQuickAdapter<ChengJiaoBean, BaseViewHolder> {
    public JiaoYiChengJiaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChengJiaoBean item) {
        helper.setText(R.id.tv_mingcheng, item.getGupiao_name());
        helper.setText(R.id.tv_chengjiaojine, item.getChengjiaoE());
        helper.setText(R.id.tv_fangxiang, item.getStatus());
        helper.setText(R.id.tv_chengjiaojia, item.getDeal_price());
        helper.setText(R.id.tv_chengjiaoliang, item.getTrust_count());
        helper.setText(R.id.tv_shijian, item.getDeal_time());
        // Only the date is transformed. deal_date goes through Long.valueOf, which throws
        // NumberFormatException on non-numeric text, and StringUtil.getStringDataByLong formats
        // the result for tv_riqi.
        helper.setText(R.id.tv_riqi, StringUtil.getStringDataByLong(Long.valueOf(item.getDeal_date())));
    }
}
