/*
 * Shows one financing account and lets the user act on it. onCreate reads the intent extras and
 * uses status and type to decide which action controls are visible. It then sets up three record
 * lists and calls getData, which fills the summary texts and lists from getCaoPanXq and caches
 * info. Clicks either show dialogs, open other screens, or send requests through act, which
 * reloads after success except after stop. Renewal runs in order: the term list,
 * SelectCaoPanDateDialog, onSelectListener's fee dialog, then onSureListener sending renewNumber;
 * params builds the request maps with token and id.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean;
import com.melleno.iejdnvhr.data.entity.ShouXuFeiBean;
import com.melleno.iejdnvhr.ui.adapter.AddEnsureMoneyAdapter;
import com.melleno.iejdnvhr.ui.adapter.GetProfitAdapter;
import com.melleno.iejdnvhr.ui.adapter.XuqiAdapter;
import com.melleno.iejdnvhr.ui.dialog.AppAlertDialog;
import com.melleno.iejdnvhr.ui.dialog.CommonDialogFmt;
import com.melleno.iejdnvhr.ui.dialog.SelectCaoPanDateDialog;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.suke.widget.SwitchButton;

import java.util.Arrays;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Details of one trading account (操盘详情). The fields and onViewClicked are what
 * CaoPanDetailAty_ViewBinding binds. Shows getCaoPanXq with its record lists; renew, add margin,
 * expand, draw profit, stop, auto-renew, the contract and trading act on this account.
 */
public class CaoPanDetailAty extends BaseActivity implements SelectCaoPanDateDialog.OnSelectedListener,
    CommonDialogFmt.OnSureListener {

  @BindView(R.id.iv_fanhui)
  ImageView ivFanhui;
  @BindView(R.id.tv_biaoti)
  TextView tvBiaoti;
  @BindView(R.id.tv_shenqing_yanqi)
  TextView tvShenqingYanqi;
  @BindView(R.id.tv_zhuijia_bzhj)
  TextView tvZhuijiaBzhj;
  @BindView(R.id.tv_kuoda_pz)
  TextView tvKuodaPz;
  @BindView(R.id.tv_tiqu_yl)
  TextView tvTiquYl;
  @BindView(R.id.tv_jingjiexian)
  TextView tvJingjiexian;
  @BindView(R.id.tv_pingcangxian)
  TextView tvPingcangxian;
  @BindView(R.id.tv_zonglixi)
  TextView tvZonglixi;
  @BindView(R.id.tv_danhao)
  TextView tvDanhao;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.switchButton)
  SwitchButton switchButton;
  @BindView(R.id.tv_baozhengjin)
  TextView tvBaozhengjin;
  @BindView(R.id.tv_zhuijiabaozhengjin)
  TextView tvZhuijiabaozhengjin;
  @BindView(R.id.tv_caopan_zijin)
  TextView tvCaopanZijin;
  @BindView(R.id.tv_yingkui)
  TextView tvYingkui;
  @BindView(R.id.tv_jiaoyi_zhanghao)
  TextView tvJiaoyiZhanghao;
  @BindView(R.id.tv_jingjiexian_jiage)
  TextView tvJingjiexianJiage;
  @BindView(R.id.tv_pingchangxian_jiage)
  TextView tvPingchangxianJiage;
  @BindView(R.id.tv_zonglixi_jiage)
  TextView tvZonglixiJiage;
  @BindView(R.id.tv_zongZiChan)
  TextView tv_zongZiChan;
  @BindView(R.id.con_continue)
  ConstraintLayout con_continue;
  @BindView(R.id.ll_caozuo)
  LinearLayout ll_caozuo;
  @BindView(R.id.btn_stop_caopan)
  Button btn_stop_caopan;
  @BindView(R.id.btn_status)
  TextView btn_status;

  /**
   * Account id from the intent; params sends it as "id" in every map it builds, and it is passed
   * to ExpandPeiziAty.
   */
  private int id;
  /**
   * Status 1 alone shows the action row and the stop button; the value also indexes the four-entry
   * label array in onCreate, so only 0 to 3 have a label.
   */
  private int status;
  /**
   * 1 by day, 2 VIP, 3 by month, 4 free trial, 5 interest-free.
   */
  private int type;
  /**
   * Expected profit taken from the intent, not from getCaoPanXq, so getData shows this local
   * value; act sets it to 0 after a successful draw.
   */
  private double yujiyingkui;
  /**
   * Kept between onSelectListener and onSureListener, because the renewal is sent only after the
   * fee dialog is confirmed.
   */
  private int renewNumber;
  /**
   * Null until the first getData success; btn_trade and onSelectListener read it.
   */
  private CaoPanDetailBean.InfoBean info;
  /**
   * Adapters for added margin, profit draws and renewals; getData replaces their data on every
   * reload.
   */
  private AddEnsureMoneyAdapter addAdapter = new AddEnsureMoneyAdapter(R.layout.item_add_ensure_money);
  private GetProfitAdapter profitAdapter = new GetProfitAdapter(R.layout.item_get_profit);
  private XuqiAdapter xuqiAdapter = new XuqiAdapter(R.layout.item_xuqi);

  /**
   * id is the financing account id, status its StringUtil.StatusToNumber value, yujiyingkui the
   * expected profit and type the product name, e.g. "按天配资".
   */
  public static Intent getStartIntent(Context context, int id, int status, double yujiyingkui, String type) {
    Intent intent = new Intent(context, CaoPanDetailAty.class);
    intent.putExtra("id", id);
    intent.putExtra("status", status);
    intent.putExtra("yujiyingkui", yujiyingkui);
    intent.putExtra("type", type);
    return intent;
  }

  @OnClick({R.id.iv_fanhui, R.id.tv_shenqing_yanqi, R.id.tv_zhuijia_bzhj, R.id.tv_kuoda_pz, R.id.tv_tiqu_yl,
      R.id.tv_jingjiexian, R.id.tv_pingcangxian, R.id.btn_stop_caopan, R.id.tv_switch_up, R.id.tv_look, R.id.btn_trade})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_fanhui:
        finish();
        break;
      case R.id.tv_shenqing_yanqi:
        // Fetches the term options for this type; element 2 of RequestCaoPanAty.lists(b), passed
        // through ints, becomes the dialog's choices, and the pick comes back through
        // onSelectListener.
        RxNet.request(RequestCaoPanAty.terms(type), new RxNetCallBack<Object>() {
          @Override
          public void onSuccess(Object b) {
            SelectCaoPanDateDialog.newInstance("选择延期期限", type, 0,
                RequestCaoPanAty.ints(RequestCaoPanAty.lists(b)[2])).show(getFragmentManager(), "qixian");
          }

          @Override
          public void onFailure(String msg) {
            showToast(msg);
          }
        });
        break;
      case R.id.tv_zhuijia_bzhj:
        // Numbers-only input; the text is sent as typed with what 0, so success just shows the
        // message and reloads.
        final EditText et = new EditText(this);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setHint("追加金额（元）");
        new AlertDialog.Builder(this).setTitle("追加保证金").setView(et).setNegativeButton("取消", null)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface d, int w) {
                act(ApiManager.getInstance().addMoney(params("money", et.getText().toString())), 0);
              }
            })
            .show();
        break;
      case R.id.tv_kuoda_pz:
        // Request code 1; onActivityResult reloads whatever code and result come back.
        startActivityForResult(ExpandPeiziAty.getStartIntent(this, id), 1);
        break;
      case R.id.tv_tiqu_yl:
        // The "draw" key pairs with the branch in onSureListener that calls tiquYingLi.
        CommonDialogFmt.newInstance(true, "draw", "提取盈利", "超出操盘资金的盈利将转入账户余额，确认提取？", "确认", "取消")
            .show(getFragmentManager(), "draw");
        break;
      case R.id.tv_jingjiexian:
        AppAlertDialog.newInstance("1", "预警线", "总操盘资金低于预警线后，该账户禁止继续买入股票", "知道了").show(getFragmentManager(), "appAlertDialog");
        break;
      case R.id.tv_pingcangxian:
        AppAlertDialog.newInstance("1", "平仓线", "总操盘资金低于平仓线后，持仓股票会被强制平仓", "知道了").show(getFragmentManager(), "appAlertDialog");
        break;
      case R.id.btn_stop_caopan:
        CommonDialogFmt.newInstance(true, "stop", "终止操盘", "终止后账户结算，保证金及盈亏返还账户余额，确认终止？", "确认", "取消")
            .show(getFragmentManager(), "stop");
        break;
      case R.id.tv_switch_up:
        // The switch itself is redrawn from info.getRenewal() when act reloads through getData.
        act(ApiManager.getInstance().setAutorenewal(params()), 0);
        break;
      case R.id.tv_look:
        RxNet.request(ApiManager.getInstance().lookAgreement(params()), new RxNetCallBack<String>() {
          @Override
          public void onSuccess(String text) {
            AppAlertDialog.newInstance("1", "配资合同", text, "知道了").show(getFragmentManager(), "contract");
          }

          @Override
          public void onFailure(String msg) {
            showToast(msg);
          }
        });
        break;
      case R.id.btn_trade:
        // Needs info from a finished getData; the subaccount id is turned into a string.
        startActivity(TradeAty.getStartIntent(this, 0, info.getStock_subaccount_id() + "", "", info.getSub_account()));
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_caopan_detail);
    ButterKnife.bind(this);
    tvBiaoti.setText("操盘详情");
    id = getIntent().getIntExtra("id", 0);
    // status defaults to 1, so a missing extra shows the screen as active.
    status = getIntent().getIntExtra("status", 1);
    yujiyingkui = getIntent().getDoubleExtra("yujiyingkui", 0);
    // type is the position of the product name in RequestCaoPanAty.NAMES, giving the numbers
    // listed on the type field.
    type = Arrays.asList(RequestCaoPanAty.NAMES).indexOf(getIntent().getStringExtra("type"));
    ll_caozuo.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    btn_stop_caopan.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    // Types 4 and 5 (free trial, interest-free) hide extend, expand and auto-renew; auto-renew
    // also needs status 1.
    con_continue.setVisibility(status == 1 && type <= 3 ? View.VISIBLE : View.GONE);
    tvShenqingYanqi.setVisibility(type <= 3 ? View.VISIBLE : View.GONE);
    tvKuodaPz.setVisibility(type <= 3 ? View.VISIBLE : View.GONE);
    btn_status.setText(new String[]{"", "操盘中", "已结束", "已逾期"}[status]);
    list(R.id.rv_addmoney, addAdapter);
    list(R.id.rv_profit, profitAdapter);
    list(R.id.rv_xuqi, xuqiAdapter);
    getData();
  }

  /**
   * Turning off nested scrolling keeps each list from scrolling by itself inside the page.
   */
  private void list(int rvId, BaseQuickAdapter adapter) {
    RecyclerView rv = findViewById(rvId);
    initVerticalRecyclerView(rv);
    rv.setNestedScrollingEnabled(false);
    rv.setAdapter(adapter);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads after any screen started for a result returns, such as ExpandPeiziAty, even if it
    // was cancelled.
    getData();
  }

  /**
   * token and id of this account, then the given key, value pairs.
   */
  private Map<String, String> params(String... kv) {
    // kv is read in pairs, so an odd count throws at kv[i + 1]; a key equal to "token" or "id"
    // overwrites the default. For example, params("money", "500") gives token, id and money=500.
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserUtil.getToken());
    map.put("id", id + "");
    for (int i = 0; i < kv.length; i += 2) {
      map.put(kv[i], kv[i + 1]);
    }
    return map;
  }

  private void getData() {
    RxNet.request(ApiManager.getInstance().getCaoPanXq(params()), new RxNetCallBack<CaoPanDetailBean>() {
      @Override
      public void onSuccess(CaoPanDetailBean bean) {
        info = bean.getInfo();
        // Adds up the margin entries, parsed from strings; "100" and "50.5" give 150.5, and a
        // non-numeric entry throws NumberFormatException.
        double added = 0;
        for (CaoPanDetailBean.AddmoneyBean a : bean.getAddmoney()) {
          added += Double.parseDouble(a.getMoney());
        }
        tvDanhao.setText(info.getOrder_id());
        tvTime.setText(info.getVerify_time() + "至" + info.getEnd_time());
        tvJiaoyiZhanghao.setText(info.getSub_account());
        // Total assets are the initial money plus the local expected profit, e.g. 10000 + 250
        // shows 10250 formatted by StringUtil.twoXiaoShu.
        tv_zongZiChan.setText(StringUtil.twoXiaoShu(info.getInit_moneyNUmber() + yujiyingkui) + "元");
        tvCaopanZijin.setText(info.getInit_money() + "元");
        tvBaozhengjin.setText(StringUtil.twoXiaoShu(info.getDeposit_moneyNumber()) + "元");
        tvZhuijiabaozhengjin.setText(StringUtil.twoXiaoShu(added) + "元");
        tvYingkui.setText(StringUtil.twoXiaoShu(yujiyingkui) + "元");
        tvJingjiexianJiage.setText(StringUtil.twoXiaoShu(info.getLoss_warn_money()) + "元");
        tvPingchangxianJiage.setText(StringUtil.twoXiaoShu(info.getLoss_close_money()) + "元");
        tvZonglixiJiage.setText(StringUtil.twoXiaoShu(info.getBorrow_interest()) + "元");
        switchButton.setChecked(info.getRenewal() == 1);
        addAdapter.setNewData(bean.getAddmoney());
        profitAdapter.setNewData(bean.getRev_extraction());
        xuqiAdapter.setNewData(bean.getRenewal());
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  /**
   * Sends an action; on success shows its message and reloads, or for stop closes the screen.
   */
  private void act(Observable<BaseResponse> o, final int what) {
    // what is a view id: R.id.btn_stop_caopan or R.id.tv_tiqu_yl picks the follow-up, and 0 means
    // reload only; the loading view is hidden on both outcomes.
    showLoading();
    RxNet.requestWithoutBody(o, new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
        hideLoading();
        showToast(msg);
        // After stop the caller gets RESULT_OK and the screen closes without reloading.
        if (what == R.id.btn_stop_caopan) {
          setResult(RESULT_OK);
          finish();
          return;
        }
        if (what == R.id.tv_tiqu_yl) {
          // The drawn profit leaves the account, and yujiyingkui is never refetched, so it is
          // cleared before the reload recomputes total assets.
          yujiyingkui = 0;
        }
        getData();
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  /**
   * The renewal duration picked: show its interest less the offset, and renew on confirmation.
   */
  @Override
  public void onSelectListener(int type, final int number) {
    renewNumber = number;
    // Interest is borrowed money times duration times the rate in percent. For example, borrowing
    // 10000 for 3 at rate "0.5" gives 10000 * 3 * 0.5 / 100 = 150.
    final double fee = info.getBorrow_money() * number * Double.parseDouble(info.getRate()) / 100;
    RxNet.request(ApiManager.getInstance().GetDikouXQ(params("borrow_duration", number + "")), new RxNetCallBack<ShouXuFeiBean.DataBean>() {
      @Override
      public void onSuccess(ShouXuFeiBean.DataBean d) {
        // Unit is days for type 1, months otherwise; with can_offset 20 the amount due shown is
        // 150 - 20 = 130.
        CommonDialogFmt.newInstance(true, "renew", "申请延期", "延期" + number + (type == 1 ? "天" : "个月") + "，利息"
            + StringUtil.twoXiaoShu(fee) + "元，管理费抵扣" + d.getCan_offset() + "元，需支付"
            + StringUtil.twoXiaoShu(fee - d.getCan_offset()) + "元", "确认", "取消").show(getFragmentManager(), "renew");
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  @Override
  public void onSureListener(String action) {
    // Any action other than "stop" or "draw", such as "renew", sends the renewal with the stored
    // renewNumber.
    if (action.equals("stop")) {
      act(ApiManager.getInstance().stopCaopan(params()), R.id.btn_stop_caopan);
    } else if (action.equals("draw")) {
      act(ApiManager.getInstance().tiquYingLi(params()), R.id.tv_tiqu_yl);
    } else {
      act(ApiManager.getInstance().requestRenewal(params("borrow_duration", renewNumber + "")), 0);
    }
  }
}
