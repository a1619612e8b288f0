/*
 * Binds each added-margin record to a list row: money and status go into plain text views, and the
 * time view gets HTML with create_time_m on the first line and create_time below it in a grey
 * font.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Describe: 追加保证金
 */
public class AddEnsureMoneyAdapter extends BaseQuickAdapter<CaoPanDetailBean.AddmoneyBean, BaseViewHolder> {
    public AddEnsureMoneyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaoPanDetailBean.AddmoneyBean item) {
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_status, item.getStatus());
        HtmlTextView tvXFTime = helper.getView(R.id.tv_time);
        tvXFTime.setHtml(item.getCreate_time_m() + "<br>" + "<font color=\"#8e8e93\">" + item.getCreate_time() + "</font>");
    }
}
