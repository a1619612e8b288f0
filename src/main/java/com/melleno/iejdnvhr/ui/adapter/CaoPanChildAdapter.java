/*
 * Lists the user's sub-account funding records and lets a row toggle auto-renewal. convert fills
 * each row from its DataBean: amounts go through StringUtil.handleWanShou, the type becomes a
 * short badge, and the status decides whether the renewal controls show and what the time, balance
 * and profit fields say. Tapping tv_switch_up calls setAutorenewal. That method posts the item id
 * with the user token and, on success, flips the item's renewal flag and rebinds the list. The one
 * map field is reused by every request.
 */
package com.melleno.iejdnvhr.ui.adapter;

import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.suke.widget.SwitchButton;
import com.melleno.iejdnvhr.AppInit;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.CaoPanBean;
import com.melleno.iejdnvhr.ui.wight.AppToast;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Describe: 操盘子配资
 */
public class CaoPanChildAdapter extends BaseQuickAdapter<CaoPanBean.DataBean, BaseViewHolder> {

    /**
     * Request parameters shared by all setAutorenewal calls; it is cleared before each fill, so
     * values from an earlier tap never carry over.
     */
    private Map<String, String> map = new ArrayMap<>();

    public CaoPanChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CaoPanBean.DataBean item) {

        final SwitchButton switchButton = helper.getView(R.id.switchButton);
        final TextView tvSwitchUp = helper.getView(R.id.tv_switch_up);
        // tvContinue is only shown or hidden here and gets no listener of its own.
        TextView tvContinue = helper.getView(R.id.tv_continue);


        // The listener is set again on every bind so that a recycled row sends its current item.
        tvSwitchUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAutorenewal(item);
            }
        });

        // init_money and avail are made into strings with + "" before StringUtil.handleWanShou
        // formats them.
        helper.setText(R.id.tv_caopan_zijin, StringUtil.handleWanShou(item.getInit_money() + ""));
        helper.setText(R.id.tv_status, item.getStatus_text());
        helper.setText(R.id.tv_subid, "子账号:" + item.getSub_account());

        // Maps the server's type text to a short badge. A type not in this chain leaves tv_type
        // with whatever text the recycled row last had.
        if (item.getType().equals("按天配资")) {
            helper.setText(R.id.tv_type, "天");
        } else if (item.getType().equals("按月配资")) {
            helper.setText(R.id.tv_type, "月");
        } else if (item.getType().equals("VIP配资")) {
            helper.setText(R.id.tv_type, "VIP");
        } else if (item.getType().equals("免息配资")) {
            helper.setText(R.id.tv_type, "免");
        } else if (item.getType().equals("免费体验")) {
            helper.setText(R.id.tv_type, "体");
        }


        // Every case sets the visibility of all three renewal views, because a recycled row that
        // showed status 1 may next hold another status. A status outside -1 to 3 matches no case
        // and keeps the previous row's fields.
        switch (item.getStatus()) {

            // Status -1 and 0 render the same placeholder row: hidden controls, a dashed time
            // range, dashed balance and profit in the accent colour, and the label 预计盈亏.
            case -1:
                switchButton.setVisibility(View.GONE);
                tvSwitchUp.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);

                helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));

                helper.setText(R.id.tv_time, "操盘时间：" + "-- 至 --");
                helper.setText(R.id.tv_keyong_yue, "-----");
                helper.setText(R.id.tv_yuji_yingkui, "-----");
                helper.setText(R.id.tv_yuji_yingkui_info, "预计盈亏");

                break;

            case 0:
                switchButton.setVisibility(View.GONE);
                tvSwitchUp.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);

                helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));

                helper.setText(R.id.tv_time, "操盘时间：" + "-- 至 --");
                helper.setText(R.id.tv_keyong_yue, "-----");
                helper.setText(R.id.tv_yuji_yingkui, "-----");
                helper.setText(R.id.tv_yuji_yingkui_info, "预计盈亏");
                break;

            // Status 1 is the only case that can show the renewal controls, and even then not for
            // 免息配资 or 免费体验 items. The switch is checked only when renewal equals 1; any other
            // value leaves it unchecked.
            case 1:
                if (item.getType().equals("免息配资") || item.getType().equals("免费体验")) {
                    switchButton.setVisibility(View.GONE);
                    tvSwitchUp.setVisibility(View.GONE);
                    tvContinue.setVisibility(View.GONE);

                } else {
                    switchButton.setVisibility(View.VISIBLE);
                    tvSwitchUp.setVisibility(View.VISIBLE);
                    tvContinue.setVisibility(View.VISIBLE);
                }

                if (item.getRenewal() == 1) {
                    switchButton.setChecked(true);
                } else {
                    switchButton.setChecked(false);
                }


                // Zero or a positive return_money uses the accent colour. A negative one, such as
                // -120, uses colorDieSe.
                if (item.getReturn_money() >= 0) {
                    helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
                } else {
                    helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
                }


                helper.setText(R.id.tv_time, "操盘时间：" + item.getVerify_time() + "至" + item.getEnd_time());
                helper.setText(R.id.tv_keyong_yue, StringUtil.handleWanShou(item.getAvail() + ""));
                helper.setText(R.id.tv_yuji_yingkui, item.getReturn_money() + "元");
                helper.setText(R.id.tv_yuji_yingkui_info, "预计盈亏");
                break;

            // Status 2 and 3 show the real dates, the balance and return_money with the label 收益.
            // The two cases differ only in the order of the calls, not in what ends up on screen.
            case 2:
                switchButton.setVisibility(View.GONE);
                tvSwitchUp.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);

                helper.setText(R.id.tv_time, "操盘时间：" + item.getVerify_time() + "至" + item.getEnd_time());
                helper.setText(R.id.tv_keyong_yue, StringUtil.handleWanShou(item.getAvail() + ""));

                if (item.getReturn_money() >= 0) {
                    helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
                } else {
                    helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
                }

                helper.setText(R.id.tv_yuji_yingkui, item.getReturn_money() + "元");
                helper.setText(R.id.tv_yuji_yingkui_info, "收益");
                break;

            case 3:
                switchButton.setVisibility(View.GONE);
                tvSwitchUp.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);

                if (item.getReturn_money() >= 0) {
                    helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorAccent));
                } else {
                    helper.setTextColor(R.id.tv_yuji_yingkui, AppInit.getContextObject().getResources().getColor(R.color.colorDieSe));
                }

                helper.setText(R.id.tv_time, "操盘时间：" + item.getVerify_time() + "至" + item.getEnd_time());
                helper.setText(R.id.tv_keyong_yue, StringUtil.handleWanShou(item.getAvail() + ""));
                helper.setText(R.id.tv_yuji_yingkui, item.getReturn_money() + "元");
                helper.setText(R.id.tv_yuji_yingkui_info, "收益");
                break;

        }
    }

    /**
     * The switch is not changed when tvSwitchUp is tapped. The item's renewal flips only after the
     * server reports success, and the rebind shows it on whichever row holds the item; a failure
     * leaves it as it was.
     */
    private void setAutorenewal(final CaoPanBean.DataBean item) {

        map.clear();
        map.put("token", UserUtil.getToken());
        map.put("id", item.getId() + "");

        // The request goes through RxNet with no body, and both outcomes show the server's message
        // as a toast.
        RxNet.requestWithoutBody(ApiManager.getInstance().setAutorenewal(map), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                AppToast.show(message);
                // This inverts the item's renewal; the server does not send back the new state.
                if (item.getRenewal() == 1) {
                    item.setRenewal(0);
                } else {
                    item.setRenewal(1);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                AppToast.show(message);
            }
        });
    }
}
