/*
 * Binds one holding per row: nine text fields come straight from the item. Two separate
 * comparisons choose colorAccent or colorDieSe, one for the ratio and one for the current price
 * and profit fields.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.ChiCangBean;

public class JiaoYiChiCangAdapter extends BaseQuickAdapter<ChiCangBean.ListBean, BaseViewHolder> {
    public JiaoYiChiCangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChiCangBean.ListBean item) {
        // Both prices arrive as strings and are parsed to doubles only for the comparison below; a
        // non-numeric value throws NumberFormatException.
        double nowPrice=Double.parseDouble(item.getNow_price());
        double cangChenbe=Double.parseDouble(item.getCk_price());
        // A profit_rate of zero falls into the else branch and gets colorDieSe; there is no
        // neutral colour here.
        if(item.getProfit_rate()>0){
            helper.setTextColor(R.id.tv_yingkuibi, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
        }else{
            helper.setTextColor(R.id.tv_yingkuibi, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
        }
        // The price colour follows the current price against ck_price, not profit_rate. For
        // example, 10.50 against 10.20 colours tv_xianjia and tv_yingkui with colorAccent, while
        // equal prices give colorDieSe.
        if(nowPrice>cangChenbe){
            helper.setTextColor(R.id.tv_xianjia, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
        }else{
            helper.setTextColor(R.id.tv_xianjia, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
            helper.setTextColor(R.id.tv_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
        }
        helper.setText(R.id.tv_mingcheng, item.getName());
        helper.setText(R.id.tv_daima, item.getCode());
        // Numeric getters are joined with an empty string so that setText receives text.
        helper.setText(R.id.tv_keyong, item.getCanbuy_count() + "");
        helper.setText(R.id.tv_xianjia, item.getNow_price());
        helper.setText(R.id.tv_yingkui,item.getCk_profit()+"");
        helper.setText(R.id.tv_yingkuibi, item.getProfit_rate() + "%");
        helper.setText(R.id.tv_chicang, item.getStock_count() + "");
        helper.setText(R.id.tv_chengben,item.getCk_price());
        helper.setText(R.id.tv_shizhi,item.getShizhi());
    }
}
