/*
 * Binds each stock to a row with name, code, current price and a change badge whose background
 * follows the sign of the integer up/down value: corners_zhang above zero, corners_gray at zero,
 * corners_die below.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.StockBean;

public class OneIndustryAdapter extends BaseQuickAdapter<StockBean, BaseViewHolder> {
    public OneIndustryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_code,item.getCode());
        helper.setText(R.id.tv_cur_price,item.getCurrent_price());
        if (item.getUpOrDownNumberInt()>0){
            helper.setBackgroundRes(R.id.tv_up,R.drawable.corners_zhang);
        }else if(item.getUpOrDownNumberInt()==0){
            helper.setBackgroundRes(R.id.tv_up,R.drawable.corners_gray);
        }else {
            helper.setBackgroundRes(R.id.tv_up,R.drawable.corners_die);
        }
        // The badge text is the range string, while its background came from the integer value
        // above.
        helper.setText(R.id.tv_up,item.getUpOrDownRange());
    }
}
