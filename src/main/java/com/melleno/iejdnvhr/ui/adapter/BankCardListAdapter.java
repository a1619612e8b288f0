/*
 * Lists the user's bank cards, with the bank name and card number from each item and one
 * account-holder name passed in at construction. The update and delete buttons are registered as
 * child clicks, so the hosting screen handles them.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.BankListBean;

/**
 * Describe: 我的银行卡
 */
public class BankCardListAdapter extends BaseQuickAdapter<BankListBean.BanksBean, BaseViewHolder> {

    private String username;

    public BankCardListAdapter(int layoutResId, String username) {
        super(layoutResId);
        this.username = username;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.BanksBean item) {

        // A null item leaves the recycled row's old text and adds no click ids.
        if (item != null) {
            helper.setText(R.id.tv_bank_name, item.getBankName());
            helper.setText(R.id.tv_username, username);
            helper.setText(R.id.tv_bank_number, item.getCard());
            helper.addOnClickListener(R.id.tv_update);
            helper.addOnClickListener(R.id.tv_del);
        }
    }
}
