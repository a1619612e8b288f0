/*
 * Screen for enlarging an existing financing order. It loads the order by the id in its start
 * intent, then, as the user types a deposit, shows derived amounts and asks the server for
 * interest and offset figures. getData fills multiple, rate, type, endTime and qianCaopanzijin,
 * which the text watcher and both quote requests read, so quotes made before it succeeds use the
 * defaults. getLixi stores lixi and then calls getDiKou, whose total due reads that lixi. submit
 * sends the id, token and deposit, and closes the screen on success.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean;
import com.melleno.iejdnvhr.data.entity.MineInfoBean;
import com.melleno.iejdnvhr.data.entity.ShouXuFeiBean;
import com.melleno.iejdnvhr.ui.adapter.KuodaPzAdapter;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * 扩大配资
 */
public class ExpandPeiziAty extends BaseActivity {


  @BindView(R.id.tv_multiple)
  TextView tv_multiple;
  @BindView(R.id.tv_peizijine)
  TextView tv_peizijine;
  @BindView(R.id.tv_caopan_zijin)
  TextView tv_caopan_zijin;
  @BindView(R.id.edit_money_number)
  EditText edit_money_number;
  @BindView(R.id.tv_lixi)
  TextView tv_lixi;
  @BindView(R.id.tv_end_time)
  TextView tv_end_time;


  KuodaPzAdapter kuodaPzAdapter;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_biaoti)
  TextView tvBiaoti;
  @BindView(R.id.tv_zongCaoPanZijin)
  TextView tv_zongCaoPanZijin;
  @BindView(R.id.tv_sure_pay)
  TextView tv_sure_pay;
  @BindView(R.id.tv_yuE)
  TextView tv_yuE;
  /**
   * The map of the latest request. getLixi and getDiKou put a new map here, and submit clears it
   * first, so entries from an earlier call do not carry into theirs.
   */
  Map<String, String> map = new ArrayMap<>();
  private String rate;
  //1日2vip3月
  private int type;
  private int id;
  /**
   * The order's end time from getData, sent as endTime in both quote requests.
   */
  private long endTime;


  private int multiple;
  /**
   * The order's initial amount from getData; it is the base of the total shown in
   * tv_zongCaoPanZijin.
   */
  private double qianCaopanzijin;
  /**
   * Latest interest from getLixi, or 0 after a null result; getDiKou adds it into the total due.
   */
  private double lixi;
  private double yuE;
  @BindView(R.id.tv_dikou1)
  TextView tvdikou1;
  @BindView(R.id.tv_dikou2)
  TextView tvdikou2;
  @BindView(R.id.tv_dikou3)
  TextView tvdikou3;


  /**
   * Only the order id travels in the intent; onCreate reads it back, with 0 as the default when it
   * is absent.
   */
  public static Intent getStartIntent(Context context, int id) {
    Intent intent = new Intent(context, ExpandPeiziAty.class);
    intent.putExtra("id", id);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_kuoda_pz);
    ButterKnife.bind(this);
    tvBiaoti.setText("扩大配资");
    id = getIntent().getIntExtra("id", 0);
    initVerticalRecyclerView(recyclerView);
    kuodaPzAdapter = new KuodaPzAdapter(R.layout.item_kuoda_pz_record);
    recyclerView.setAdapter(kuodaPzAdapter);
    // Nested scrolling is turned off so the record list scrolls with its parent instead of on its
    // own.
    recyclerView.setNestedScrollingEnabled(false);
    edit_money_number.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fewer than three characters cannot form a non-zero multiple of 100, so "100" is the
        // first input that reaches parsing.
        if (charSequence.length() > 2) {
          int baozhengjin = Integer.parseInt(charSequence.toString());
          // Amounts not divisible by 100, such as 150, update nothing and leave the previous
          // figures on screen.
          if (baozhengjin % 100 == 0) {
            // With multiple 5 and input 1000 this shows 5000元; the next line adds the deposit
            // back, giving 6000元.
            tv_peizijine.setText(multiple * baozhengjin + "元");
            tv_caopan_zijin.setText(multiple * baozhengjin + baozhengjin + "元");
            // qianCaopanzijin is a double, so the sum is floating point: 10000 plus 6000 shows as
            // 16000.0元.
            tv_zongCaoPanZijin.setText(qianCaopanzijin + multiple * baozhengjin + baozhengjin +
                "元");
            // Both quotes are requested on each accepted change; getLixi's success path requests
            // the offset again once lixi is set.
            getLixi(baozhengjin);
            getDiKou(baozhengjin);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    // The detail and balance requests start together and fill separate fields, so the order in
    // which they finish does not matter.
    getData();
    getYuE();
  }


  @OnClick({R.id.iv_refresh, R.id.tv_chongzhi, R.id.iv_fanhui, R.id.btn_shenqing})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_shenqing:
        submit();
        break;
      case R.id.iv_refresh:
        // Refresh reloads only the order detail, not the balance.
        getData();
        break;
      case R.id.tv_chongzhi:
        startActivity(RechargeNewAty.getStartIntent(getContext()));
        break;
      case R.id.iv_fanhui:
        finish();
        break;
    }
  }

  /**
   * Reuses the shared map, adding token and id to whatever it already holds. On success it copies
   * the order's terms into the fields the quotes depend on.
   */
  private void getData() {
    showLoading();
    map.put("token", UserUtil.getToken());
    map.put("id", id + "");
    RxNet.request(ApiManager.getInstance().getCaoPanXq(map), new RxNetCallBack<CaoPanDetailBean>() {
      @Override
      public void onSuccess(CaoPanDetailBean bean) {
        hideLoading();
        kuodaPzAdapter.setNewData(bean.getAddfinancing());
        endTime = bean.getInfo().getEnd_time_st();
        tv_end_time.setText(bean.getInfo().getVerify_time() + "至" + bean.getInfo().getEnd_time());
        multiple = bean.getInfo().getMultiple();
        tv_multiple.setText(multiple + "倍");
        qianCaopanzijin = bean.getInfo().getInit_moneyNUmber();
        rate = bean.getInfo().getRate();
        // Each known type label maps to a code. An unrecognised label leaves type at its previous
        // value, which is 0 before the first match.
        if (bean.getInfo().getType().equals("按天配资")) {
          type = 1;
        } else if (bean.getInfo().getType().equals("VIP配资")) {
          type = 2;
        } else if (bean.getInfo().getType().equals("按月配资")) {
          type = 3;
        }
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  private void submit() {
    // Empty input is rejected first because Integer.parseInt on an empty string would throw in the
    // check below.
    if (TextUtils.isEmpty(edit_money_number.getText().toString())) {
      showToast("输入金额是100的整数倍");
      return;
    }
    if (Integer.parseInt(edit_money_number.getText().toString()) % 100 != 0) {
      showToast("输入金额是100的整数倍");
      return;
    }
    showLoading();
    // Cleared so the request carries exactly id, token and deposit_money.
    map.clear();
    map.put("id", id + "");
    map.put("token", UserUtil.getToken());
    map.put("deposit_money", edit_money_number.getText().toString());
    RxNet.requestWithoutBody(ApiManager.getInstance().submitKoudaPeiziShenQing(map), new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String bean) {
        hideLoading();
        showToast(bean);
        // The screen closes only on success; on failure it stays open with the typed amount.
        finish();
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  /**
   * 获取利息
   */
  private void getLixi(int baozhengjin) {
    showLoading();
    map = new ArrayMap<>();// Retrofit reads the map when the request is sent, so each request gets its own
    map.put("multiple", multiple + "");
    map.put("rate", rate);
    map.put("type", type + "");
    map.put("endTime", endTime + "");
    map.put("token", UserUtil.getToken());
    map.put("deposit_money", baozhengjin + "");
    RxNet.request(ApiManager.getInstance().calculateShouXuFei(map), new RxNetCallBack<Float>() {
      @Override
      public void onSuccess(Float bean) {
        hideLoading();
        // A null result shows zero and sets lixi to 0 without requesting the offset again.
        if (bean == null) {
          tv_lixi.setText("0元");
          lixi = 0;
        } else {
          lixi = bean.floatValue();
          tv_lixi.setText(bean + "元");
          // Requested again here so the total due is computed with the interest just stored.
          getDiKou(baozhengjin);
        }
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  private void getDiKou(int baozhengjin) {
    showLoading();
    map = new ArrayMap<>();// Retrofit reads the map when the request is sent, so each request gets its own
    map.put("multiple", multiple + "");
    map.put("rate", rate);
    map.put("type", type + "");
    map.put("endTime", endTime + "");
    map.put("token", UserUtil.getToken());
    map.put("deposit_money", baozhengjin + "");
    RxNet.request(ApiManager.getInstance().GetDikou(map), new RxNetCallBack<ShouXuFeiBean
        .DataBean>() {
      @Override
      public void onSuccess(ShouXuFeiBean.DataBean bean) {
        hideLoading();
        // A null result zeroes the three offset labels and leaves tv_sure_pay as it was.
        if (bean == null) {
          tvdikou1.setText("0元");
          tvdikou2.setText("0元");
          tvdikou3.setText("0元");
        } else {
          // The total due below also uses can_offset: a deposit of 1000, an offset of 50 and lixi
          // of 12.5 give 962.5, which StringUtil.twoXiaoShu then formats.
          tvdikou1.setText(bean.getCan_offset() + "元");
          tvdikou2.setText(bean.getGive_one_offset() + "元");
          tvdikou3.setText(bean.getGive_fee() + "元");
          // 需支付服务费 = 保证金 - 可抵扣 + 利息
          tv_sure_pay.setText(StringUtil.twoXiaoShu(baozhengjin - bean.getCan_offset() + lixi) +
              "元");
        }
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  /**
   * Fetches the user's account balance, parses the account string as a double into yuE, and shows
   * the same string with 元 appended.
   */
  private void getYuE() {
    RxNet.request(ApiManager.getInstance().getMineInfo(UserUtil.getToken()),
        new RxNetCallBack<MineInfoBean>() {
          @Override
          public void onSuccess(MineInfoBean bean) {
            yuE = Double.parseDouble(bean.getMoney().getAccount());
            tv_yuE.setText(bean.getMoney().getAccount() + "元");
          }

          @Override
          public void onFailure(String msg) {
            showToast(msg);
          }
        });
  }
}
