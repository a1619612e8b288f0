/*
 * Binds each invited person to a row: the mobile number passed through StringUtil, a name label, a
 * level label and four HTML cells, each a fixed-color caption above a value with its unit.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;
import com.melleno.iejdnvhr.utils.StringUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PeopleManagerAdapter extends BaseQuickAdapter<InvitePeopleBean, BaseViewHolder> {
    public PeopleManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitePeopleBean item) {
        helper.setText(R.id.tv_phone, StringUtil.handleBankAndPhoneNumber(item.getMobile()));
        // A null name shows as two dashes after the label prefix; an empty name is still shown as
        // empty.
        if (item.getName()!=null){
            helper.setText(R.id.tv_name, "用户名："+item.getName());
        }else {
            helper.setText(R.id.tv_name, "用户名："+"--");
        }

        // An agent_id of zero takes the ordinary-user label; any other value, negative included,
        // takes the agent label.
        if (item.getAgent_id() == 0){
            helper.setText(R.id.tv_jibie, "级别："+"普通用户");
        }else {
            helper.setText(R.id.tv_jibie, "级别："+"代理商");
        }
        // One HtmlTextView variable is reused for the four cells; each setHtml puts the caption, a
        // line break, then the value with a person-count, yuan or percent suffix.
        HtmlTextView htmlTextView;
        htmlTextView=helper.getView(R.id.tv_yaoqing_yonghu);
        htmlTextView.setHtml("<font color=\"#8e8e93\">邀请用户</font><br>"+item.getProfit_member()+"人");

        htmlTextView=helper.getView(R.id.tv_tade_shouru);
        htmlTextView.setHtml("<font color=\"#8e8e93\">他的收入</font><br>"+item.getInvitation_money()+"元");

        htmlTextView=helper.getView(R.id.tv_tini_zhuanqu);
        htmlTextView.setHtml("<font color=\"#8e8e93\">替你赚取</font><br>"+item.getAgents_profit_money()+"元");

        htmlTextView=helper.getView(R.id.tv_fanyong_bili);
        htmlTextView.setHtml("<font color=\"#8e8e93\">返佣比例</font><br>"+item.getAgent_rate()+"%");
    }
}
