/*
 * Binds rows whose data is a positional list of strings rather than a bean. Fixed indices supply
 * the name, header name, code and change, so every list needs at least 13 entries.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class HotIndustryAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public HotIndustryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        helper.setText(R.id.tv_name, item.get(1));
        helper.setText(R.id.tv_header_name, item.get(12));
        helper.setText(R.id.tv_code, item.get(8));
        // Index 5 is parsed as a BigDecimal, which throws NumberFormatException on non-numeric
        // text. Its sign picks the background, and it is shown rounded half up to two places:
        // "1.235" becomes "1.24%", and "0.00" gets corners_gray.
        BigDecimal bigDecimal = new BigDecimal(item.get(5));
        if (bigDecimal.floatValue() > 0) {//涨
            helper.setBackgroundRes(R.id.tv_up, R.drawable.corners_zhang);
        } else if(bigDecimal.floatValue()==0){
            helper.setBackgroundRes(R.id.tv_up, R.drawable.corners_gray);
        }else {
            helper.setBackgroundRes(R.id.tv_up, R.drawable.corners_die);
        }
        helper.setText(R.id.tv_up, bigDecimal.setScale(2, RoundingMode.HALF_UP).toString() + "%");
    }
}
