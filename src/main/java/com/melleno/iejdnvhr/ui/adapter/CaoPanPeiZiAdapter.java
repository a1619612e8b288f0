/*
 * Shows the funding options as selectable tiles, each with its name and its multiple followed by
 * 倍. The bean's selected flag picks the look. A tile changes only when its row is rebound, so a
 * change to isSelected appears after the adapter is refreshed.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CaoPanPeiziBean;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;

public class CaoPanPeiZiAdapter extends BaseQuickAdapter<CaoPanPeiziBean, BaseViewHolder> {
    public CaoPanPeiZiAdapter(int layoutResId, @Nullable List<CaoPanPeiziBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaoPanPeiziBean item) {
        helper.setText(R.id.tv_money, item.getName());
        helper.setText(R.id.tv_number, item.getNumber() + "倍");
        // A selected tile gets accent text and the stroke_chengse outline. An unselected tile gets
        // corners_module, with white text in night mode and colorBlack_Shen otherwise. Each branch
        // sets both text colours and the background, so a recycled tile never keeps the other
        // state's look.
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_money, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_number, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
            helper.getView(R.id.ll).setBackgroundResource(R.drawable.stroke_chengse);
        } else {
            helper.getView(R.id.ll).setBackgroundResource(R.drawable.corners_module);
            if(UserUtil.getIsNightMode()){
                helper.setTextColor(R.id.tv_money, AppInit.getContextObject().getResources().getColor(R.color.colorWhite));
                helper.setTextColor(R.id.tv_number, AppInit.getContextObject().getResources().getColor(R.color.colorWhite));
            }else{
                helper.setTextColor(R.id.tv_money, AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Shen));
                helper.setTextColor(R.id.tv_number, AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Shen));
            }

        }

    }
}
