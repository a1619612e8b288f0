/*
 * Binds rise and fall ranking rows with name, code, price and percentage change. Both numbers go
 * through StringUtil.twoXiaoShu, and the change badge's background follows the sign of the change.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.UpRangeRankBean;
import com.melleno.iejdnvhr.utils.StringUtil;

public class ZhangDieBangAdapter extends BaseQuickAdapter<UpRangeRankBean, BaseViewHolder> {

    public ZhangDieBangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpRangeRankBean item) {
        helper.setText(R.id.tv_mingcheng, item.getName());
        helper.setText(R.id.tv_daima, item.getCode());
        helper.setText(R.id.tv_zhishu, StringUtil.twoXiaoShu(item.getTrade()));
        helper.setText(R.id.tv_zhangdie, StringUtil.twoXiaoShu(item.getChangepercent()) + "%");
        // The raw change string is parsed, so a null or non-numeric value throws. "-0.00" parses
        // to -0.0, which equals 0 and takes corners_gray, while "1.5" takes corners_zhang.
        if (Float.parseFloat(item.getChangepercent()) > 0) {
            helper.setBackgroundRes(R.id.tv_zhangdie, R.drawable.corners_zhang);
        } else if (Float.parseFloat(item.getChangepercent()) == 0) {
            helper.setBackgroundRes(R.id.tv_zhangdie, R.drawable.corners_gray);
        } else {
            helper.setBackgroundRes(R.id.tv_zhangdie, R.drawable.corners_die);
        }
    }

}
