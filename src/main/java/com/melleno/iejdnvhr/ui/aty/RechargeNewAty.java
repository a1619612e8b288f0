/*
 * Loads the recharge ways once into two lists. A QR-code row opens RechargeDialog. An online row
 * submits the typed amount as step 1 of a bank-transfer order and then opens RechargeNewAty_Next.
 * On every resume, getrechargeBankcar is asked for an open order: a reply shows the order line and
 * stores its status, and a failure hides the line. orderStatus then decides which screen the line
 * leads to.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.RechargeBankBean;
import com.melleno.iejdnvhr.data.entity.RechargeTypeBean;
import com.melleno.iejdnvhr.ui.adapter.OnlineRecharTypeAdapter;
import com.melleno.iejdnvhr.ui.adapter.RecharTypeAdapter;
import com.melleno.iejdnvhr.ui.dialog.RechargeDialog;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Recharge. A QR-code way shows the picture to scan (RechargeDialog); an online way creates a
 * bank-transfer order for the amount (step 1) and opens RechargeNewAty_Next. An open order shows a
 * line that leads to it: RechargeNewAty_Next while unsubmitted, RechargeNewAty_Infokj after.
 */
public class RechargeNewAty extends BaseActivity {

  private EditText edit_money;
  private TextView tv_order;
  private RecharTypeAdapter qrcodeAdapter;
  private OnlineRecharTypeAdapter onlineAdapter;
  /**
   * Status of the open order from the last resume check; 0 sends the order line to
   * RechargeNewAty_Next, and any other value sends it to RechargeNewAty_Infokj.
   */
  private int orderStatus;
  /**
   * Cleared and refilled for each order request.
   */
  private Map<String, String> map = new ArrayMap<>();

  public static Intent getStartIntent(Context context) {
    return new Intent(context, RechargeNewAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_recharge_new);
    initTitle("充值");
    edit_money = findViewById(R.id.edit_money);
    tv_order = findViewById(R.id.tv_order);
    tv_order.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(orderStatus == 0 ? RechargeNewAty_Next.getStartIntent(RechargeNewAty.this)
            : RechargeNewAty_Infokj.getStartIntent(RechargeNewAty.this));
      }
    });
    qrcodeAdapter = new RecharTypeAdapter(R.layout.item_recharge_type);
    onlineAdapter = new OnlineRecharTypeAdapter(R.layout.item_recharge_type);
    initList(R.id.rv_qrcode, qrcodeAdapter);
    initList(R.id.rv_online, onlineAdapter);
    qrcodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is not used, so every QR-code row opens the same dialog.
        new RechargeDialog(RechargeNewAty.this).show();
      }
    });
    onlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped online row only triggers the order; its type is not added to the request.
        saveOrder();
      }
    });

    showLoading();
    // Loaded once per creation, while the open-order check in onResume runs every time the screen
    // returns.
    RxNet.request(ApiManager.getInstance().getrechargeList(UserUtil.getToken()), new RxNetCallBack<RechargeTypeBean>() {
      @Override
      public void onSuccess(RechargeTypeBean bean) {
        hideLoading();
        qrcodeAdapter.setNewData(bean.getQrcodes());
        onlineAdapter.setNewData(bean.getOnline_list());
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rechecked on each resume, so coming back from the order screens updates or hides the line.
    RxNet.request(ApiManager.getInstance().getrechargeBankcar(UserUtil.getToken()), new RxNetCallBack<RechargeBankBean>() {
      @Override
      public void onSuccess(RechargeBankBean bean) {
        // Any successful reply counts as an open order; for example, an amount of 100 shows
        // 您有一笔100元的充值订单未完成，点击查看.
        orderStatus = bean.getRechange_info().getStatus();
        tv_order.setText("您有一笔" + bean.getRechange_info().getMoney() + "元的充值订单未完成，点击查看");
        tv_order.setVisibility(View.VISIBLE);
      }

      @Override
      public void onFailure(String msg) {
        // A failed check hides the line whatever the cause, so no order can be opened from here.
        tv_order.setVisibility(View.GONE);
      }
    });
  }

  /*银行转账：生成订单（第一步）*/
  private void saveOrder() {
    // Only emptiness is checked; the text is sent exactly as typed, untrimmed and unparsed.
    String money = edit_money.getText().toString();
    if (TextUtils.isEmpty(money)) {
      showToast("请输入充值金额");
      return;
    }
    showLoading();
    // Cleared first so each order request carries just these three keys.
    map.clear();
    map.put("token", UserUtil.getToken());
    map.put("money", money);
    map.put("step", "1");
    RxNet.requestWithoutBody(ApiManager.getInstance().getrecharge(map), new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
        hideLoading();
        // RechargeNewAty_Next gets a plain intent with none of the order's details.
        startActivity(RechargeNewAty_Next.getStartIntent(getContext()));
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }
}
