/*
 * Binds each order record to a list row, showing its name, order price, direction, status, ordered
 * and filled volumes, and the order time and date exactly as the record holds them.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.WeituoBean;

public class JiaoYiWeiTuoAdapter extends BaseQuickAdapter<WeituoBean.ListBean, BaseViewHolder> {
    public JiaoYiWeiTuoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeituoBean.ListBean item) {
        helper.setText(R.id.tv_mingcheng,item.getGupiao_name());
        helper.setText(R.id.tv_weituojia,item.getTrust_price());
        helper.setText(R.id.tv_fangxiang,item.getFlag2());
        helper.setText(R.id.tv_zhuangtai,item.getStatus());
        helper.setText(R.id.tv_weituoliang,item.getTrust_count());
        // The filled volume is turned into text first, keeping it off the resource-id overload of
        // setText.
        helper.setText(R.id.tv_chengjiaoliang,item.getVolume()+"");
        helper.setText(R.id.tv_shijian,item.getTrust_time());
        helper.setText(R.id.tv_riqi,item.getTrust_date());

    }
}
