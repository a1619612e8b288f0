/*
 * Binds each hot search entry to a ranked row, numbering it from its adapter position and giving
 * the top three ranks distinct number backgrounds.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.HotSearchBean;

public class ReMenSouSuoAdapter extends BaseQuickAdapter<HotSearchBean, BaseViewHolder> {
    public ReMenSouSuoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchBean item) {
        // The rank view is fetched once and set through TextView directly, since both its
        // background and its text depend on position, not on the item.
        TextView tvxuhao=helper.getView(R.id.tv_xuhao);
        // Only the first three positions get their own number background; later rows get the
        // layout's gray one back, as rows are reused.
        if (helper.getAdapterPosition()==0){
            tvxuhao.setBackgroundResource(R.drawable.corners_remen_sousuo_1);
        }else if (helper.getAdapterPosition()==1){
            tvxuhao.setBackgroundResource(R.drawable.corners_remen_sousuo_2);
        }else if (helper.getAdapterPosition()==2){
            tvxuhao.setBackgroundResource(R.drawable.corners_remen_sousuo_3);
        }else {
            tvxuhao.setBackgroundResource(R.drawable.corners_gray);
        }
        // The shown rank is position plus one: the row at position 2 reads 3 and uses
        // corners_remen_sousuo_3.
        tvxuhao.setText(""+(helper.getAdapterPosition()+1));

        helper.setText(R.id.tv_mingcheng,item.getCode_title());
        helper.setText(R.id.tv_daima,item.getCode());
    }
}
