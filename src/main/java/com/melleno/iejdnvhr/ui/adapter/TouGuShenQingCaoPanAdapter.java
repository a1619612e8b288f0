/*
 * Binds rows of icon, title and body text from TouGuShenQingCaoPanBean, and colours the container,
 * the tv_line view and the title for the night or day mode that UserUtil stores.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.TouGuShenQingCaoPanBean;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;

public class TouGuShenQingCaoPanAdapter extends BaseQuickAdapter<TouGuShenQingCaoPanBean, BaseViewHolder> {

    public TouGuShenQingCaoPanAdapter(int layoutResId, @Nullable List<TouGuShenQingCaoPanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouGuShenQingCaoPanBean item) {
        // The mode is read on every bind, so rows that are bound again after a mode change pick up
        // the new colours. Each branch sets all three views, so a reused row keeps no colour from
        // the other mode.
        if (UserUtil.getIsNightMode()){
            helper.setBackgroundColor(R.id.con, AppInit.getContextObject().getResources().getColor(R.color.colorModuleNight));
            helper.setBackgroundColor(R.id.tv_line, AppInit.getContextObject().getResources().getColor(R.color.colorLineNight));
            helper.setTextColor(R.id.tv_biaoti, AppInit.getContextObject().getResources().getColor(R.color.colorWhite));
        }else {
            helper.setBackgroundColor(R.id.con, AppInit.getContextObject().getResources().getColor(R.color.colorModule));
            helper.setTextColor(R.id.tv_biaoti, AppInit.getContextObject().getResources().getColor(R.color.colorBlack_Shen));
            helper.setBackgroundColor(R.id.tv_line, AppInit.getContextObject().getResources().getColor(R.color.colorLine));
        }
        // getDrawableId must return a valid drawable resource id.
        helper.setImageResource(R.id.iv_img, item.getDrawableId());
        helper.setText(R.id.tv_biaoti, item.getBiaoti());
        helper.setText(R.id.tv_neirong, item.getNeirong());
    }

}
