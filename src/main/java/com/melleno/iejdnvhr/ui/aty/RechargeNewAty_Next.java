/*
 * Shows a pending recharge order. On create it loads the order and its receiving bank accounts,
 * fills a list the user can pick from or copy fields out of, and starts a countdown from the
 * order's create time that enables or disables the submit button. A second request fetches the
 * chat link used by the contact text. Submit sends the chosen account's id and card plus the
 * entered name, cancel sends the order id, and both close the screen on success. The click
 * handlers read state that the network callbacks fill, so they depend on getData having succeeded.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.IndexAdBean;
import com.melleno.iejdnvhr.data.entity.RechargeBankBean;
import com.melleno.iejdnvhr.ui.adapter.RechargeBankAdapter;
import com.melleno.iejdnvhr.ui.dialog.CommonDialogFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RechargeNewAty_Next extends BaseActivity
    implements CommonDialogFmt.OnSureListener {

  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  @BindView(R.id.tv_dianjilianxi)
  TextView tv_dianjilianxi;

  @BindView(R.id.tv_biaoti)
  TextView tvBiaoti;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.edit_name)
  EditText edit_name;

  /**
   * Chat link set by doHttpnet; it stays null if that request fails.
   */
  private String link;
  @BindView(R.id.tv_time)
  HtmlTextView tv_time;
  @BindView(R.id.edit_number)
  TextView editNumber;
  @BindView(R.id.tv_cancle_order)
  TextView tv_cancle_order;
  @BindView(R.id.ll_kefu)
  LinearLayout ll_kefu;
  @BindView(R.id.tv_dingdantishi)
  TextView tv_dingdantishi;
  @BindView(R.id.tv_dingdanjiezhi)
  TextView tv_dingdanjiezhi;

  private RechargeBankAdapter rechargeBankAdapter;
  /**
   * Index of the last tapped row, or -1 when none was tapped; in that case submit falls back to
   * the first account.
   */
  private int selectedPosition = -1;

  /**
   * id and card hold the account to pay into, set by a row tap or by submit's fallback.
   */
  private int id;
  private String card;
  /**
   * Request parameters shared by submit and Cancle_Order; each clears the map first so keys from
   * the other request are not sent along.
   */
  private Map<String, String> map = new ArrayMap<>();//map数组管理对象
  /**
   * Set only in getData's success callback.
   */
  RechargeBankBean rechargeInfoBean;
  private long current_time;

  private  long creat_time;

  CountDownTimer countDownTimer;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, RechargeNewAty_Next.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_rechargenew_next);
    ButterKnife.bind(this);

    initHorizontalRecyclerView(rv);
    set1pxDivider(rv);
    tvBiaoti.setText("充值");
    rechargeBankAdapter = new RechargeBankAdapter(R.layout.item_rechargeinfo);
    rv.setAdapter(rechargeBankAdapter);
    // getData and doHttpnet both run asynchronously; the adapter is already attached here because
    // getData's success callback passes the accounts to it.
    getData();
    doHttpnet();

    rechargeBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sets the tapped row's background: rechargebanklist_b when a different row was selected
        // before, otherwise rechargebanklist_a, which covers the first tap and a repeat tap on the
        // same row; e.g. tapping row 0 and then row 2 gives a, then b.
        if (selectedPosition != -1 && selectedPosition != position) {
          view.setBackground(getResources().getDrawable(R.drawable.rechargebanklist_b));
        } else {
          view.setBackground(getResources().getDrawable(R.drawable.rechargebanklist_a));
        }
        selectedPosition = position;
        // Records the tapped account so that submit uses it instead of the first one.
        id = rechargeBankAdapter.getItem(position).getId();
        card = rechargeBankAdapter.getItem(position).getCard();
        adapter.notifyDataSetChanged();
      }
    });

    //  集合监听
    rechargeBankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each copy target inside a row puts the matching field of that row's account on the
        // clipboard.
        switch (view.getId()) {
          case R.id.tv_rechargenumber:
            copy(rechargeBankAdapter.getItem(position).getCard());
            break;
          case R.id.tv_rechargeopen:
            copy(rechargeBankAdapter.getItem(position).getOpen_bank());
            break;
          case R.id.tv_rechargepeople:
            copy(rechargeBankAdapter.getItem(position).getPayee());
            break;
        }
      }
    });

    tvPhone.setText(UserUtil.getKfphone());
    // The service hours are set as HTML, so markup in the stored text is rendered.
    tv_time.setHtml(UserUtil.getKftime());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops onTick and onFinish from writing to this screen's views after it is
    // destroyed; the timer is still null if getData never succeeded.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }


  @OnClick({R.id.tv_dianjilianxi, R.id.btn_submit, R.id.iv_fanhui, R.id.tv_cancle_order, R.id.tv_phone})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        submit();
        break;
      case R.id.iv_fanhui:
        finish();
        break;
      case R.id.tv_dianjilianxi:
        // link is null until doHttpnet succeeds; until then the tap does nothing.
        if (TextUtils.isEmpty(link)) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
        break;
      case R.id.tv_cancle_order:
        // There is no order to cancel until getData has loaded it.
        if (rechargeInfoBean == null) return;
        Cancle_Order(rechargeInfoBean.getRechange_info().getId());
        break;
      case R.id.tv_phone:
        String phone = tvPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) return;
        // The dialog's confirm goes to onSureListener, which dials the number shown at that
        // moment.
        CommonDialogFmt.newInstance(true, "recharge_call", "呼叫客服", "是否呼叫电话：" + phone, "呼叫", "取消").show(getFragmentManager(), "callkefu");
        break;
    }
  }

  /*充值倒计时*/
  private void Daojishi(long time_s) {
    // 当前时间（秒）
    current_time = System.currentTimeMillis() / 1000;
    // Seconds since the order was created; time_s is subtracted from a seconds value, so it has to
    // be in seconds as well.
    long current2creat_time = current_time - time_s;
    Log.e("GZK", "current_time:" + current_time + "creat_time:" + time_s + "=" + current2creat_time);

    // An order younger than 10 minutes gets a countdown for the rest of that window; e.g. created
    // at 1000 with now 1300 gives 300 elapsed, so the timer runs (600 − 300) × 1000 = 300000 ms.
    if (current2creat_time < 10 * 60) {
      countDownTimer =
          new CountDownTimer((10 * 60 - current2creat_time) * 1000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
              btnSubmit.setEnabled(true);
              tv_dingdantishi.setText("请10分钟内完成订单，否则自动取消订单");
              tv_dingdanjiezhi.setText("订单截止倒数：" + millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
              // Once the window runs out, submit is disabled so the expired order cannot be sent.
              btnSubmit.setEnabled(false);
              tv_dingdantishi.setText("该订单已失效，请返回重新提交");
              tv_dingdanjiezhi.setText("可能存在几秒钟的延迟，请耐心等待");
            }
          };
      countDownTimer.start();
    } else {
      // An order that is already 10 minutes old or older gets no timer, and submit is disabled at
      // once.
      btnSubmit.setEnabled(false);
      tv_dingdantishi.setText("该订单已1失效，请返回重新提交");
      tv_dingdanjiezhi.setText("可能存在几秒钟的延迟，请耐心等待");
    }
  }

  /*确认支付后提交订单*/
  private void submit() {
    String number = editNumber.getText().toString();
    String name = edit_name.getText().toString();

    // Nothing is submitted until getData has loaded the order and its accounts.
    if (rechargeInfoBean == null) return;
    // Takes the first account when no row was picked, so the account list must not be empty.
    if (selectedPosition == -1) {
      id = rechargeInfoBean.getBank_account().get(0).getId();  //获取一串数组  第一位
      card = rechargeInfoBean.getBank_account().get(0).getCard();  //获取一串数组  第一位
    }

    if (TextUtils.isEmpty(name)) {
      showToast("请输入此次的转账用户名");
      return;
    }
    showLoading();
    map.clear();
    map.put("token", UserUtil.getToken());
    map.put("charge_id", id + "");//获取id
    map.put("form_name", name);
    map.put("cardno", card);
    map.put("step", "2");
    RxNet.requestWithoutBody(ApiManager.getInstance().getrecharge(map), new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
        hideLoading();
        showToast(msg);
        // On success the screen closes; on failure it stays open and shows the message, so the
        // user can try again.
        finish();
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  /*reading about the 充值客服*/
  public void doHttpnet() {

    RxNet.request(ApiManager.getInstance().getIndexAd(), new RxNetCallBack<IndexAdBean.DataBean>() {
      @Override
      public void onSuccess(IndexAdBean.DataBean dataBean) {
        // Stored for the tv_dianjilianxi tap; a failure leaves link unchanged and shows nothing.
        link = dataBean.getChatLink();
      }

      @Override
      public void onFailure(String msg) {

      }
    });
  }

  /*充值个页面数据读取*/
  private void getData() {

    showLoading();
    RxNet.request(ApiManager.getInstance().getrechargeBankcar(UserUtil.getToken()), new RxNetCallBack<RechargeBankBean>() {
      @Override
      public void onSuccess(RechargeBankBean bankBean) {
        hideLoading();
        rechargeInfoBean = bankBean;
        // The amount field is filled from the order, not typed by the user.
        editNumber.setText("" + bankBean.getRechange_info().getMoney());
        // When the first account's id is 0, the list is hidden, the contact layout is shown and
        // that entry's bank_name is shown as a toast in place of the accounts; like submit, this
        // reads get(0) and needs a non-empty account list.
        if (bankBean.getBank_account().get(0).getId() == 0) {
          rv.setVisibility(View.GONE);
          ll_kefu.setVisibility(View.VISIBLE);
          showToast(bankBean.getBank_account().get(0).getBank_name());
        } else {
          rv.setVisibility(View.VISIBLE);
          ll_kefu.setVisibility(View.GONE);
          rechargeBankAdapter.setNewData(bankBean.getBank_account());
        }
        // The countdown starts only after the order arrives, so the timer sets the submit button's
        // state only from then on.
        creat_time = bankBean.getRechange_info().getCreate_time();
        Daojishi(creat_time);
        Log.e("zhk", "creat_time" + creat_time);
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  /*充值取消订单*/
  private void Cancle_Order(int id) {

    showLoading();
    map.clear();
    map.put("token", UserUtil.getToken());
    map.put("id", id + "");
    RxNet.requestWithoutBody(ApiManager.getInstance().Cancle_Order(map), new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
        // As with submit, success closes the screen, while failure keeps it open.
        showToast(msg);
        hideLoading();
        finish();
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  /*呼叫客服*/
  private void toCall(String number) {
    Intent it = new Intent();
    // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
    // call.
    it.setAction(Intent.ACTION_DIAL);
    it.setData(Uri.parse("tel:" + number));
    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(it);
  }

  //复制
  private void copy(String str) {
    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip label is empty; only the text matters when pasting.
    ClipData clipData = ClipData.newPlainText("", str);
    clipboardManager.setPrimaryClip(clipData);
    showToast("复制成功！");
  }

  @Override
  public void onSureListener(String action) {
    // The action string is ignored, so any confirm from a CommonDialogFmt on this screen dials the
    // phone text shown at that moment.
    toCall(tvPhone.getText().toString());
  }
}
