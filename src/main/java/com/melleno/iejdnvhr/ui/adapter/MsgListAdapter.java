/*
 * Binds each message to a row: the title and time as plain text, and the info field rendered as
 * HTML in an HtmlTextView, so tags in it format the content instead of being shown.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.MsgListBean;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean.MsgBean, BaseViewHolder> {
    public MsgListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.MsgBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        HtmlTextView htmlTextView=helper.getView(R.id.tv_content);
        htmlTextView.setHtml(item.getInfo());

        helper.setText(R.id.tv_time,item.getCreate_time());
    }
}
