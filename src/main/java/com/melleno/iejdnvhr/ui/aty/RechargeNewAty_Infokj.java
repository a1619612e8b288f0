/*
 * Loads the user's open bank-transfer recharge order with getrechargeBankcar and fills the amount,
 * payer and receiving-account views from it. It then starts a countdown for what remains of a
 * ten-minute window measured from the order's create_time. The order id kept from that reply is
 * what cancelOrder sends, and a tap on any of the four account fields copies its text. The view
 * fields are filled by ButterKnife.bind, so they can be used only after it runs in onCreate.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.RechargeBankBean;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Bank-transfer recharge order: the amount, the payer and the receiving account (a tap copies an
 * account field), the ten-minute countdown from the order's creation, and cancel. The fields and
 * onViewClicked are what RechargeNewAty_Infokj_ViewBinding binds.
 */
public class RechargeNewAty_Infokj extends BaseActivity {

  @BindView(R.id.tv_biaoti)
  TextView tvBiaoti;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_shoukuanzhanghao)
  TextView tv_shoukuanzhanghao;
  @BindView(R.id.tv_shoukuanren)
  TextView tv_shoukuanren;
  @BindView(R.id.tv_bankname)
  TextView tv_bankname;
  @BindView(R.id.tv_openbank)
  TextView tv_openbank;
  @BindView(R.id.tv_recharge_money)
  TextView tv_recharge_money;
  @BindView(R.id.tv_rechargepeople)
  TextView tv_rechargepeople;
  @BindView(R.id.tv_cancle_order)
  TextView tv_cancle_order;
  @BindView(R.id.tv_dingdantishi)
  TextView tv_dingdantishi;
  @BindView(R.id.tv_dingdanjiezhi)
  TextView tv_dingdanjiezhi;
  @BindView(R.id.tv_time)
  HtmlTextView tv_time;

  /**
   * Id of the loaded order. It stays 0 until the reply arrives, and cancelOrder sends whatever it
   * holds at that moment.
   */
  private int id;
  private Map<String, String> map = new ArrayMap<>();
  /**
   * Created only once the order loads, and cancelled in onDestroy so it stops writing to views
   * after the screen is gone.
   */
  CountDownTimer countDownTimer;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, RechargeNewAty_Infokj.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_recharge_infokj);
    // Must run right after setContentView and before any bound field is used.
    ButterKnife.bind(this);
    tvBiaoti.setText("充值订单");
    // getKfphone and getKftime come from UserUtil rather than from this order reply, and the
    // latter is rendered as HTML.
    tvPhone.setText(UserUtil.getKfphone());
    tv_time.setHtml(UserUtil.getKftime());
    showLoading();
    RxNet.request(ApiManager.getInstance().getrechargeBankcar(UserUtil.getToken()), new RxNetCallBack<RechargeBankBean>() {
      @Override
      public void onSuccess(RechargeBankBean bean) {
        hideLoading();
        RechargeBankBean.RechangeInfoBean info = bean.getRechange_info();
        id = info.getId();
        tv_recharge_money.setText(info.getMoney() + "元");
        tv_rechargepeople.setText(info.getForm_name());
        tv_shoukuanzhanghao.setText(info.getBankinfo().getCard());
        tv_shoukuanren.setText(info.getBankinfo().getName());
        tv_bankname.setText(info.getBankinfo().getBank());
        tv_openbank.setText(info.getBankinfo().getBranch());
        // Seconds left is 600 minus the order's age, with create_time compared against the clock
        // in seconds; for example, an order created 150 s ago leaves 450.
        long left = 10 * 60 - (System.currentTimeMillis() / 1000 - info.getCreate_time());
        // A negative remainder becomes 0, so an already expired order goes straight to onFinish;
        // otherwise the timer ticks once a second.
        countDownTimer = new CountDownTimer(Math.max(left, 0) * 1000, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            tv_dingdantishi.setText("请10分钟内完成订单，否则自动取消订单");
            // Integer division shows whole seconds, so 449800 ms reads as 449.
            tv_dingdanjiezhi.setText("订单截止倒数：" + millisUntilFinished / 1000 + " 秒");
          }

          @Override
          public void onFinish() {
            // Only the text changes at expiry; this screen does not cancel the order itself.
            tv_dingdantishi.setText("该订单已失效，请返回重新提交");
            tv_dingdanjiezhi.setText("可能存在几秒钟的延迟，请耐心等待");
          }
        }.start();
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when the order request failed or has not returned yet.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @OnClick({R.id.tv_shoukuanzhanghao, R.id.tv_shoukuanren, R.id.tv_bankname, R.id.tv_openbank,
      R.id.tv_cancle_order, R.id.iv_fanhui})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_fanhui:
        finish();
        break;
      case R.id.tv_cancle_order:
        cancelOrder();
        break;
      // Reached only by the four account fields, because the click list holds nothing else beyond
      // the two cases above; the clip label is empty.
      default:
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ((TextView) view).getText()));
        showToast("复制成功！");
    }
  }

  /*取消订单*/
  private void cancelOrder() {
    showLoading();
    // Cleared so the request carries only token and id.
    map.clear();
    map.put("token", UserUtil.getToken());
    // If the order never loaded, id is still 0 and 0 is sent.
    map.put("id", id + "");
    RxNet.requestWithoutBody(ApiManager.getInstance().Cancle_Order(map), new FinishCallBack(null));
  }
}
