/*
 * Binds each bank account entry to a row with bank name, card number, payee, opening bank and
 * notes, and routes taps on three of those texts to the child click listener.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.RechargeBankBean;

public class RechargeBankAdapter extends BaseQuickAdapter<RechargeBankBean.BankAccountBean, BaseViewHolder> {
    public RechargeBankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBankBean.BankAccountBean item) {
        helper.setText(R.id.tv_rechargetype,item.getBank_name());
        helper.setText(R.id.tv_rechargenumber,item.getCard());
        helper.setText(R.id.tv_rechargepeople,item.getPayee());
        helper.setText(R.id.tv_rechargeopen,item.getOpen_bank());
        helper.setText(R.id.tv_rechargeshuoming,item.getNotes());

        // Only the number, payee and opening bank views are registered; taps on the bank name or
        // notes reach no child click handler.
        helper.addOnClickListener(R.id.tv_rechargenumber);
        helper.addOnClickListener(R.id.tv_rechargepeople);
        helper.addOnClickListener(R.id.tv_rechargeopen);

    }
}
