/*
 * Lists stock orders for cancelling: name, code, price, quantity, direction, status and time are
 * copied straight from the bean. The action button is styled from cancel_order_flag and registered
 * as a child click, so the screen that owns the adapter decides what a tap does.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CheDanBean;

/**
 * Describe: 撤单adapter
 */
public class CheDanAdapter extends BaseQuickAdapter<CheDanBean.ListBean, BaseViewHolder> {

    public CheDanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheDanBean.ListBean item) {
        helper.setText(R.id.tv_mingcheng, item.getGupiao_name());
        helper.setText(R.id.tv_weituojia, item.getTrust_price());
        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_fangxiang, item.getFlag2());
        helper.setText(R.id.tv_hetong, item.getGupiao_code());
        helper.setText(R.id.tv_weituoliang, item.getTrust_count());
        helper.setText(R.id.tv_shijian, item.getTrust_time());

        // Only the exact string "0" gives the blue 撤单 button. Any other flag shows the grey 已撤单
        // style, and the click id is still added in both cases.
        if (item.getCancel_order_flag().equals("0")) {
            helper.setBackgroundRes(R.id.tv_caozuo, R.drawable.stroke_lanse);
            helper.setTextColor(R.id.tv_caozuo, AppInit.getContextObject().getResources().getColor(R.color.colorBlue));
            helper.setText(R.id.tv_caozuo, "撤单");
        } else {
            helper.setBackgroundRes(R.id.tv_caozuo, R.drawable.stroke_huise);
            helper.setTextColor(R.id.tv_caozuo, AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Qian));
            helper.setText(R.id.tv_caozuo, "已撤单");
        }

        helper.addOnClickListener(R.id.tv_caozuo);
    }
}
