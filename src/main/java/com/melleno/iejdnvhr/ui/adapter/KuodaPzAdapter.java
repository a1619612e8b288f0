/*
 * Binds each record of the list to a row with its amount, interest, status and a two-line time
 * cell rendered as HTML.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class KuodaPzAdapter extends BaseQuickAdapter<CaoPanDetailBean.KuoDaPzBean, BaseViewHolder> {
    public KuodaPzAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaoPanDetailBean.KuoDaPzBean item) {
        helper.setText(R.id.tv_money,item.getMoney());
        helper.setText(R.id.tv_lixi,item.getBorrow_interest());
        helper.setText(R.id.tv_status,item.getStatus());
        HtmlTextView htmlTextView=helper.getView(R.id.tv_time);
        // The first line holds create_time_m; after the break, create_time is wrapped in a font
        // tag with a fixed color, which HtmlTextView renders instead of showing the tags.
        String s=item.getCreate_time_m()+"<br><font color=\"#8e8e93\">"+item.getCreate_time()+"</font>";
        htmlTextView.setHtml(s);
    }
}
