/*
 * Binds each executed-trade record to one list row: name, amount, direction, deal price, volume,
 * fee, and the deal timestamp split into a time and a date view.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.JiaoGeBean;
import com.melleno.iejdnvhr.utils.StringUtil;

public class JiaoYiJiaoGeAdapter extends BaseQuickAdapter<JiaoGeBean, BaseViewHolder> {
    public JiaoYiJiaoGeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoGeBean item) {
        helper.setText(R.id.tv_mingcheng,item.getGupiao_name());
        helper.setText(R.id.tv_chengjiaojine,item.getChengJiaoJinE());
        helper.setText(R.id.tv_fangxiang,item.getBusiness_name());
        helper.setText(R.id.tv_chengjiaojia,item.getDeal_price());
        // Appending an empty string turns the volume into text, so BaseViewHolder's int overload,
        // which reads its argument as a string resource id, is not the one chosen.
        helper.setText(R.id.tv_chengjiaoliang,item.getVolume()+"");
        helper.setText(R.id.tv_shouxufei,item.getSHouXuFee());
        // The same deal date goes through Long.valueOf here and on the next line, once for the
        // time text and once for the date text.
        helper.setText(R.id.tv_shijian,StringUtil.getStringTimeByLong(Long.valueOf(item.getDeal_date())));
        helper.setText(R.id.tv_riqi,StringUtil.getStringDataByLong(Long.valueOf(item.getDeal_date())));

    }
}
