/*
 * Lists sub-accounts with a prefixed name, manager text and a logo. The row whose sub-account
 * matches the one stored by UserUtil is marked with the iv_duihao check icon.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.entity.ChildAccountBean;
import com.melleno.iejdnvhr.utils.UserUtil;

public class TradePopupAdapter extends BaseQuickAdapter<ChildAccountBean, BaseViewHolder> {

    public TradePopupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildAccountBean item) {
        helper.setText(R.id.tv_name, "子账号:" + item.getSub_account());
        helper.setText(R.id.tv_stock_manger, item.getStock_manger());
        ImageView iv_duihao = helper.getView(R.id.iv_duihao);

        // Hidden first, then set by the comparison below. TextUtils.equals treats two nulls as
        // equal, so a row without a sub-account shows the check when none is stored.
        iv_duihao.setVisibility(View.GONE);

        ImageView iv_logo = helper.getView(R.id.iv_logo);

        if (TextUtils.equals(UserUtil.getChildAccountName(), item.getSub_account())) {
            iv_duihao.setVisibility(View.VISIBLE);
        } else {
            iv_duihao.setVisibility(View.GONE);
        }
        // The logo path is appended to AppConstants.Base_Url_Test, and Glide caches the loaded
        // image on disk.
        Glide.with(mContext).load(AppConstants.Base_Url_Test + item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
    }

}
