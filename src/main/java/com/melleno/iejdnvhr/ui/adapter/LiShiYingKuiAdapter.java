/*
 * Binds each closed trade record to a row and derives its profit from the buy and sell money: the
 * ratio as a percentage and the amount as a plain number, both colored by sign. The static ratio
 * helper refuses a zero buy price, so convert checks for zero before calling it.
 */
package com.melleno.iejdnvhr.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.LiShiYingKuiBean;
import com.melleno.iejdnvhr.klinelib.util.DateUtils;
import com.melleno.iejdnvhr.klinelib.util.DoubleUtil;

public class LiShiYingKuiAdapter extends BaseQuickAdapter<LiShiYingKuiBean.ListDTO, BaseViewHolder> {
    public LiShiYingKuiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiShiYingKuiBean.ListDTO item) {
        // The sell time is multiplied by 1000 and treated as milliseconds by DateUtils.formatDate;
        // the 1000L keeps the product in long arithmetic.
        helper.setText(R.id.tv_mingcheng, DateUtils.formatDate(  item.getSell().getSellTime()*1000L));
        helper.setText(R.id.tv_daima, item.getStatus());
        helper.setText(R.id.tv_keyong, item.getName());
        helper.setText(R.id.tv_chicang, item.getCode());
        double buyPrice=item.getBuy().getMoney();
        double sellPrice=item.getSell().getMoney();
        // A record bought for nothing has no ratio and shows 0; calculateProfitLossRatio rejects it.
        double profitLossRatio = buyPrice == 0 ? 0 : calculateProfitLossRatio(buyPrice, sellPrice);
        // For buy 100 and sell 120 the amount is 20 and the ratio 0.2, which is shown as 20
        // formatted with a percent sign.
        double profitLossAmount = sellPrice - buyPrice;
        helper.setText(R.id.tv_yingkui, DoubleUtil.format2Decimal(profitLossRatio*100)+"%");
        helper.setText(R.id.tv_xianjia, DoubleUtil.format2Decimal(profitLossAmount));


        // Only a strictly positive amount gets colorAccent; zero and losses both take colorDieSe.
        if (profitLossAmount>0){
            helper.setTextColor(R.id.tv_yingkui,AppInit.getContextObject().getResources(). getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_xianjia,AppInit.getContextObject().getResources(). getColor(R.color.colorAccent));
        }else {
            helper.setTextColor(R.id.tv_yingkui,AppInit.getContextObject().getResources(). getColor(R.color.colorDieSe));
            helper.setTextColor(R.id.tv_xianjia,AppInit.getContextObject().getResources(). getColor(R.color.colorDieSe));
        }

    }

    /**
     * Returns (sell - buy) / buy as a fraction, not a percent; buy 50 and sell 40 give -0.2.
     */
    public static double calculateProfitLossRatio(double buyPrice, double sellPrice) {
        if (buyPrice == 0) { // 避免除数为0的情况
            throw new IllegalArgumentException("买价不能为0");
        }

        double profitLossRatio = (sellPrice - buyPrice) / buyPrice;
        return profitLossRatio;
    }
}
