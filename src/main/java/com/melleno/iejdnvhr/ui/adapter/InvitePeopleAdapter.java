/*
 * Binds each invited user's creation time and mobile number. The end-time column depends on an
 * agent id that is fixed when the adapter is built.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;

public class InvitePeopleAdapter extends BaseQuickAdapter<InvitePeopleBean,BaseViewHolder> {
    private int agent_id;
    public InvitePeopleAdapter(int layoutResId,int id) {
        super(layoutResId);
        this.agent_id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitePeopleBean item) {
        helper.setText(R.id.tv_start_time,item.getCreate_time());
        helper.setText(R.id.tv_phone,item.getMobile());
        // When agent_id is 3, every row shows the fixed text 长期有效 in tv_end_time; any other id
        // shows the item's back_end value.
        if(agent_id ==3){
            helper.setText(R.id.tv_end_time,"长期有效");
        }else {
            helper.setText(R.id.tv_end_time,item.getBack_end());
        }
    }
}
