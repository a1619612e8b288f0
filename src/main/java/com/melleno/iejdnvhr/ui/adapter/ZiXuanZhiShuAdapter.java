/*
 * Binds index rows with name, price, change and change range. It hides iv_shu on one row and
 * colours the price by the sign of the change.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.StockBean;

public class ZiXuanZhiShuAdapter extends BaseQuickAdapter<StockBean, BaseViewHolder> {

    public ZiXuanZhiShuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean item) {
        helper.setText(R.id.tv_mingcheng, item.getName());
        helper.setText(R.id.tv_zhishu, item.getCurrent_price());
        helper.setText(R.id.tv_zhangdie, item.getUpOrDownNumber());
        helper.setText(R.id.tv_zhangfu, item.getUpOrDownRange());
        // Only adapter position 2 hides iv_shu. The else branch shows it again on reused rows.
        if (helper.getAdapterPosition() == 2) {
            helper.setVisible(R.id.iv_shu, false);
        } else {
            helper.setVisible(R.id.iv_shu, true);
        }
        // A change above zero colours the price colorAccent, and zero or below colours it
        // colorDieSe. For example "0.5" takes colorAccent, while a null or non-numeric string
        // throws.
        if (Float.parseFloat(item.getUpOrDownNumber()) > 0) {
            helper.setTextColor(R.id.tv_zhishu, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
        } else {
            helper.setTextColor(R.id.tv_zhishu, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
        }
    }

}
