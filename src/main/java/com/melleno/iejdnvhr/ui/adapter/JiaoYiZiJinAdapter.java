/*
 * Binds each fund-flow record to a row: the creation timestamp as date and time, the type,
 * details, the change amount and the resulting balance.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.ZiJinBean;
import com.melleno.iejdnvhr.utils.StringUtil;

public class JiaoYiZiJinAdapter extends BaseQuickAdapter<ZiJinBean, BaseViewHolder> {
    public JiaoYiZiJinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiJinBean item) {
        // Date and time both come from the same create time, converted twice and joined by two
        // spaces.
        helper.setText(R.id.tv_jiaoyitime,StringUtil.getStringDataByLong(Long.valueOf(item.getCreate_time()))+"  "+ StringUtil.getStringTimeByLong(Long.valueOf(item.getCreate_time())));
        // Appending an empty string renders a null value as the text null rather than passing null
        // through.
        helper.setText(R.id.tv_jiaoyitype,item.getType_name()+"");
        helper.setText(R.id.tv_jiaoyixiangqing,item.getInfo()+"");
        helper.setText(R.id.tv_jiaoyimoney,item.getAffect()+"");
        helper.setText(R.id.tv_jiaoyiyue,item.getAccount()+"");
    }
}
