/*
 * Binds each CaoPanQixianBean name into tv_name and styles that row by the item's selected flag,
 * so the chosen entry stands out.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.CaoPanQixianBean;

public class SelectCaopanDateAdapter extends BaseQuickAdapter<CaoPanQixianBean, BaseViewHolder> {

    public SelectCaopanDateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaoPanQixianBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Each branch sets both text colour and background, so a reused row never keeps the other
        // state's look. A selected item gets white text on corners_chengse, and any other item
        // gets colorAccent text on stroke_chengse.
        if (item.isSelected()) {
            helper.setTextColor(R.id.tv_name, AppInit.getContextObject().getResources().getColor(R.color.colorWhite));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.corners_chengse);
        } else {
            helper.setTextColor(R.id.tv_name, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.stroke_chengse);
        }
    }

}
