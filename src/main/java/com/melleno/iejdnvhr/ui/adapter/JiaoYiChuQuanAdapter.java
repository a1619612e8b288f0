/*
 * Binds one record per row into six text views, turning each getter result into text.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CqcxBean;

public class JiaoYiChuQuanAdapter extends BaseQuickAdapter<CqcxBean,BaseViewHolder> {
    public JiaoYiChuQuanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CqcxBean item) {
        // Appending an empty string turns each value into text; a null object would show as the
        // word null.
        helper.setText(R.id.tv_gpcode,item.getCode()+"");
        helper.setText(R.id.tv_gpnumber,item.getStock_count()+"");
        helper.setText(R.id.tv_gpfh,item.getBonus()+"");
        helper.setText(R.id.tv_gpsg,item.getSong()+"");
        helper.setText(R.id.tv_gpzg,item.getZuan()+"");
        helper.setText(R.id.tv_cqcxr,item.getDate()+"");
    }
}
