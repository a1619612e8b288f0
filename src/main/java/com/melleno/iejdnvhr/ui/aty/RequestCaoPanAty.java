/*
 * terms() picks the terms request from the type extra. lists() reduces the answer to three lists
 * by its runtime class, and ints() turns the multiples and durations into ints. fill() redraws the
 * multiple grid from the deposit field. Any change of deposit, multiple or duration hides ll_info,
 * so an old confirmation is not left next to new values. confirm() rebuilds map from the fields.
 * The server's answer then overwrites borrow_duration and sets lixi, and getDikou sends the same
 * map for the fee offset. submit() sends map as it stands, with a FinishCallBack carrying
 * MyCaoPanAty's start intent.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.CaoPanPeiziBean;
import com.melleno.iejdnvhr.data.entity.RequestCaoPanDayInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaoPanMonthInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaoPanWeekInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaopanFreeInfoBean;
import com.melleno.iejdnvhr.data.entity.RequestCaopanInfoBean;
import com.melleno.iejdnvhr.data.entity.ShouXuFeiBean;
import com.melleno.iejdnvhr.ui.adapter.CaoPanPeiZiAdapter;
import com.melleno.iejdnvhr.ui.dialog.SelectCaoPanDateDialog;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Trading-account application. type: 1 by day, 2 VIP, 3 by month, 5 interest-free. The type's
 * terms give the deposit range, the multiples and the durations; 下一步 shows the server's
 * confirmation and offset, 确认申请 submits the same values.
 */
public class RequestCaoPanAty extends BaseActivity implements SelectCaoPanDateDialog.OnSelectedListener {

  /**
   * Indexed directly by type, so the blank entry at 0 lets NAMES[type] line up with types 1 to 5.
   */
  static final String[] NAMES = {"", "按天配资", "VIP配资", "按月配资", "免费体验", "免息配资"};

  private int type;
  /**
   * The picked multiple. It stays 0 until the terms arrive.
   */
  private int multiple;
  /**
   * Days or months picked in the dialog. 0 means none was picked, which confirm rejects unless
   * type is 5.
   */
  private int duration;
  /**
   * Interest from the last confirmation, as a number. getDikou adds it to the amount to pay.
   */
  private double lixi;
  /**
   * Empty until the terms arrive, so a fill before then shows an empty grid.
   */
  private List<Integer> multiples = new ArrayList<>();
  /**
   * Kept as an ArrayList because it is passed as such to SelectCaoPanDateDialog.newInstance.
   */
  private ArrayList<Integer> durations = new ArrayList<>();
  private CaoPanPeiZiAdapter adapter;
  private EditText edit_money;
  private TextView tv_qixian;
  private TextView tv_info;
  private TextView tv_pay;
  private View ll_info;
  /**
   * The values last confirmed by the server; submit sends exactly these.
   */
  private Map<String, String> map = new ArrayMap<>();

  public static Intent getStartIntent(Context context, int type) {
    Intent intent = new Intent(context, RequestCaoPanAty.class);
    intent.putExtra("type", type);
    return intent;
  }

  /**
   * The terms request of a type; its answer goes through lists.
   */
  static Observable terms(int type) {
    String token = UserUtil.getToken();
    // Type 2 uses the week request. Every type other than 1, 2 and 3, including 4 and 5, uses the
    // free-info request.
    return type == 1 ? ApiManager.getInstance().requestCaoPanDayInfo(token)
        : type == 2 ? ApiManager.getInstance().requestCaoPanWeekInfo(token)
        : type == 3 ? ApiManager.getInstance().requestCaoPanMonthInfo(token)
        : ApiManager.getInstance().requestCaoPanFreeInfo(token);
  }

  /**
   * Deposit range, multiples and durations (empty for interest-free, whose duration is fixed).
   */
  static List<?>[] lists(Object b) {
    // The branch follows the answer's class, not the type. For example, type 3 yields a
    // RequestCaoPanMonthInfoBean and so the month rates and times. Any class other than these
    // three is cast to the free bean, and an unrelated class throws ClassCastException.
    if (b instanceof RequestCaoPanDayInfoBean) {
      RequestCaoPanDayInfoBean d = (RequestCaoPanDayInfoBean) b;
      return new List<?>[]{d.getMoney_range(), d.getDay_rate_a(), d.getDay_use_time()};
    } else if (b instanceof RequestCaoPanWeekInfoBean) {
      RequestCaoPanWeekInfoBean w = (RequestCaoPanWeekInfoBean) b;
      return new List<?>[]{w.getMoney_range(), w.getWeek_rate_a(), w.getWeek_use_time()};
    } else if (b instanceof RequestCaoPanMonthInfoBean) {
      RequestCaoPanMonthInfoBean m = (RequestCaoPanMonthInfoBean) b;
      return new List<?>[]{m.getMoney_range(), m.getMonth_rate_a(), m.getMonth_use_time()};
    }
    RequestCaopanFreeInfoBean f = (RequestCaopanFreeInfoBean) b;
    // Interest-free takes its multiples from getFree_set, and its empty duration list leaves the
    // dialog nothing to offer.
    return new List<?>[]{f.getMoney_range(), f.getFree_set(), new ArrayList<>()};
  }

  static ArrayList<Integer> ints(List<?> list) {
    ArrayList<Integer> out = new ArrayList<>();
    for (Object o : list) {
      // Each element's toString is parsed, so both 10 and "10" give 10. A non-integer such as
      // "1.5" throws NumberFormatException.
      out.add(Integer.parseInt(o.toString()));
    }
    return out;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_request_caopan);
    // A missing extra defaults to 1 (by day). A value outside 0 to 5 makes NAMES[type] throw.
    type = getIntent().getIntExtra("type", 1);
    initTitle(NAMES[type]);
    edit_money = findViewById(R.id.edit_money);
    tv_qixian = findViewById(R.id.tv_qixian);
    tv_info = findViewById(R.id.tv_info);
    tv_pay = findViewById(R.id.tv_pay);
    ll_info = findViewById(R.id.ll_info);
    // Interest-free has a fixed duration, so its picker is hidden and duration stays 0.
    tv_qixian.setVisibility(type == 5 ? View.GONE : View.VISIBLE);
    RecyclerView rv = findViewById(R.id.rv);
    initGridRecyclerView(rv, 4);
    adapter = new CaoPanPeiZiAdapter(R.layout.item_caopan_peizi, new ArrayList<CaoPanPeiziBean>());
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        // position indexes multiples because fill adds the grid items in that same order.
        fill(multiples.get(position));
      }
    });
    rv.setAdapter(adapter);
    afterTextChanged(edit_money, new Runnable() {
      @Override
      public void run() {
        // Re-filling with the current multiple updates the lent amounts to the new deposit and
        // hides the old confirmation.
        fill(multiple);
      }
    });
    View.OnClickListener click = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getId() == R.id.tv_qixian) {
          // The current duration is passed so the dialog can mark it. The choice comes back
          // through onSelectListener.
          SelectCaoPanDateDialog.newInstance("选择操盘期限", type, duration, durations).show(getFragmentManager(), "qixian");
        } else if (v.getId() == R.id.btn_next) {
          confirm();
        } else {
          // Only three views get this listener, so anything else here is btn_submit.
          submit();
        }
      }
    };
    for (int id : new int[]{R.id.tv_qixian, R.id.btn_next, R.id.btn_submit}) {
      findViewById(id).setOnClickListener(click);
    }
    RxNet.request(terms(type), new RxNetCallBack<Object>() {
      @Override
      public void onSuccess(Object b) {
        List<?>[] l = lists(b);
        // The first two range values are shown as minimum and maximum. For example, [1000, 50000]
        // gives "保证金1000-50000元".
        edit_money.setHint("保证金" + l[0].get(0) + "-" + l[0].get(1) + "元");
        multiples = ints(l[1]);
        durations = ints(l[2]);
        // The first multiple is picked by default. An empty multiples list would throw
        // IndexOutOfBoundsException.
        fill(multiples.get(0));
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  /**
   * Shows the multiples with the amount each lends on the entered deposit, one of them picked.
   */
  private void fill(int picked) {
    multiple = picked;
    // The confirmation is hidden because the multiple or deposit may differ from what map holds.
    ll_info.setVisibility(View.GONE);
    String s = edit_money.getText().toString();
    List<CaoPanPeiziBean> list = new ArrayList<>();
    for (int m : multiples) {
      // The lent amount is deposit × multiple. For example, deposit 2000 at multiple 5 shows
      // "10000元". An empty field counts as 0, and text that is not a whole number makes
      // Long.parseLong throw.
      list.add(new CaoPanPeiziBean((s.isEmpty() ? 0 : Long.parseLong(s)) * m + "元", m, m == picked));
    }
    adapter.setNewData(list);
  }

  @Override
  public void onSelectListener(int type, int number) {
    duration = number;
    // The unit comes from the dialog's type argument, which shadows the field: 1 shows days,
    // anything else shows months.
    tv_qixian.setText("操盘期限：" + number + (type == 1 ? "天" : "个月"));
    ll_info.setVisibility(View.GONE);
  }

  private void confirm() {
    // Interest-free needs no duration. The other types must have one picked first.
    if (type != 5 && duration == 0) {
      showToast("请选择操盘期限");
      return;
    }
    // Clearing drops entries from an earlier confirmation, such as a server-set borrow_duration,
    // before the new values go in.
    map.clear();
    map.put("token", UserUtil.getToken());
    map.put("type", type + "");
    // The deposit is sent as raw field text, untrimmed.
    map.put("deposit_money", edit_money.getText().toString());
    map.put("multiple", multiple + "");
    if (type != 5) {
      map.put("borrow_duration", duration + "");
    }
    showLoading();
    RxNet.request(ApiManager.getInstance().requestCaoPanInfo(map), new RxNetCallBack<RequestCaopanInfoBean>() {
      @Override
      public void onSuccess(RequestCaopanInfoBean b) {
        hideLoading();
        // The server's duration replaces the chosen one, so getDikou and submit use it. For type 5
        // this is the only duration map ever holds.
        map.put("borrow_duration", b.getBorrow_duration() + "");
        // A lixi that is not numeric makes parseDouble throw.
        lixi = Double.parseDouble(b.getLixi());
        tv_info.setText("操盘资金：" + b.getInit_money() + "元\n操盘期限：" + b.getCaoPanTime()
            + "\n预警线：" + b.getJingJieXian_Jiage() + b.getJingjiexian_info()
            + "\n平仓线：" + b.getPingCangXian_Jiage() + b.getPingCangxian_info()
            + "\n利息：" + b.getLixi() + "元" + b.getLixi_info() + "\n合计：" + b.getZongJia()
            + "\n持仓限制：" + b.getPosition());
        // The pay line stays blank until the offset answer arrives, and remains blank if that
        // request fails.
        tv_pay.setText("");
        ll_info.setVisibility(View.VISIBLE);
        getDikou(b.getDeposit_money());
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  private void getDikou(final int deposit) {
    RxNet.request(ApiManager.getInstance().GetDikou(map), new RxNetCallBack<ShouXuFeiBean.DataBean>() {
      @Override
      public void onSuccess(ShouXuFeiBean.DataBean d) {
        // Amount to pay = server deposit + lixi − offset, formatted by twoXiaoShu. For example,
        // 2000 + 36.5 − 20 gives 2016.5. The deposit is the server's value, not the typed text.
        tv_pay.setText("管理费抵扣：" + d.getCan_offset() + "元\n需支付：" + StringUtil.twoXiaoShu(deposit + lixi - d.getCan_offset()) + "元");
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  private void submit() {
    showLoading();
    // map is sent as confirm last left it, including the server's borrow_duration.
    RxNet.requestWithoutBody(ApiManager.getInstance().requestCaoPan(map), new FinishCallBack(MyCaoPanAty.getStartIntent(this)));
  }
}
