/*
 * Binds each money detail record to a row: an HTML time cell, the type, amounts and balances, and
 * colors the change and fee amounts by a flag on the record.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.MoneyDetailBean;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MoneyDetailsAdapter extends BaseQuickAdapter<MoneyDetailBean, BaseViewHolder> {
    public MoneyDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean item) {
        // Happend time comes first, then a line break and the happend date inside a fixed-color
        // font tag; HtmlTextView renders the tags.
        String s=item.getHappend_time()+"<br><font color=\"#8e8e93\">"+item.getHappend_date()+"</font>";
        ((HtmlTextView) helper.getView(R.id.tv_time)).setHtml(s);
        helper.setText(R.id.tv_type,item.getType_name());
        helper.setText(R.id.tv_fsh_money,item.getAffect());
        helper.setText(R.id.tv_zhh_money,item.getAccount());
        helper.setText(R.id.tv_glf_money,item.getFee_affect());
        helper.setText(R.id.tv_ye_money,item.getFee_remain());

        // The flag picks one color for both the change amount and the fee amount; the account and
        // remaining-fee views are never recolored here and keep their layout color.
        if (item.getAffectIsZeroUp()){
            helper.setTextColor(R.id.tv_fsh_money,AppInit.getContextObject().getResources().
                    getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_glf_money,AppInit.getContextObject().getResources().
                    getColor(R.color.colorAccent));
        }else {
            helper.setTextColor(R.id.tv_fsh_money,AppInit.getContextObject().getResources().
                    getColor(R.color.colorDieSe));
            helper.setTextColor(R.id.tv_glf_money,AppInit.getContextObject().getResources().
                    getColor(R.color.colorDieSe));
        }

    }
}
