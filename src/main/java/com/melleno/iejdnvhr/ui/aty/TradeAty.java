/*
 * Builds five trading pages for one account and keeps the pager, the tab row and the mode number
 * aligned, so a page, its tab and its mode share one index. The account stays fixed for the life
 * of the activity. Picking another from the popup list stores it through UserUtil and restarts the
 * screen on the same page. On each resume the balance is fetched first and, only if that succeeds,
 * the first page of holdings; both are then handed to the buy and sell pages.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.ChiCangBean;
import com.melleno.iejdnvhr.data.entity.ChildAccountBean;
import com.melleno.iejdnvhr.data.entity.ChildAccountMoneyBean;
import com.melleno.iejdnvhr.ui.adapter.FmtPagerAdapter;
import com.melleno.iejdnvhr.ui.adapter.TradePopupAdapter_Aty;
import com.melleno.iejdnvhr.ui.fmt.BuyFmt;
import com.melleno.iejdnvhr.ui.fmt.CheDanFmt;
import com.melleno.iejdnvhr.ui.fmt.ChiCangFmt;
import com.melleno.iejdnvhr.ui.fmt.QueryFmt;
import com.melleno.iejdnvhr.ui.fmt.SellFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Trading screen of one trading account; hosts BuyFmt, SellFmt, CheDanFmt, ChiCangFmt and
 * QueryFmt. mode: 0 buy, 1 sell, 2 cancel, 3 holdings, 4 query. The title switches the account,
 * which reopens the screen for it; each resume feeds the balance and holdings to buy and sell.
 */
public class TradeAty extends BaseActivity {

  /**
   * Account id and name from the start intent; switching accounts never edits them but starts a
   * new activity instead.
   */
  private String currentChildId;
  private String currentChildName;
  private ViewPager vp;
  private LinearLayout ll_tabs;
  private RecyclerView rv_account;
  private TradePopupAdapter_Aty tradePopupAdapter;
  /**
   * Kept so they can be handed data on resume or refreshed when their page is selected.
   */
  private BuyFmt buyFmt;
  private SellFmt sellFmt;
  private CheDanFmt cheDanFmt;
  /**
   * Shared request parameters, filled again on every resume; entries once put stay, so later
   * balance requests also carry page and num.
   */
  private Map<String, String> map = new ArrayMap<>();

  /**
   * code may be empty.
   */
  public static Intent getStartIntent(Context context, int mode, String childid, String code, String childname) {
    Intent intent = new Intent(context, TradeAty.class);
    intent.putExtra("mode", mode);
    intent.putExtra("childid", childid);
    intent.putExtra("code", code);
    intent.putExtra("childname", childname);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_trade);
    currentChildId = getIntent().getStringExtra("childid");
    currentChildName = getIntent().getStringExtra("childname");
    Bundle args = new Bundle();
    args.putString("code", getIntent().getStringExtra("code"));
    buyFmt = new BuyFmt();
    buyFmt.setArguments(args);
    sellFmt = new SellFmt();
    // The sell page gets its own copy of the same arguments, so the two fragments do not share one
    // Bundle.
    sellFmt.setArguments(new Bundle(args));
    cheDanFmt = new CheDanFmt();
    // This order fixes the page index that each mode and each tab maps to.
    List<Fragment> fragments = Arrays.asList(buyFmt, sellFmt, cheDanFmt, new ChiCangFmt(), new QueryFmt());

    initTitle("子账号:" + currentChildName + " ▾");
    tradePopupAdapter = new TradePopupAdapter_Aty(R.layout.item_trade_account);
    tradePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChildAccountBean bean = tradePopupAdapter.getData().get(position);
        // Stored through UserUtil so other screens, such as the stock details' buy and sell, open
        // this account next time.
        UserUtil.putChildAccountId(bean.getId() + "");
        UserUtil.putChildAccountName(bean.getSub_account());
        // The new screen keeps the current page but gets no stock code; finish removes this one so
        // only one trade screen remains.
        startActivity(getStartIntent(getContext(), vp.getCurrentItem(), bean.getId() + "", "", bean.getSub_account()));
        finish();
      }
    });
    rv_account = initList(R.id.rv_account, tradePopupAdapter);
    findViewById(R.id.tv_biaoti).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The title toggles the account list open and closed.
        rv_account.setVisibility(rv_account.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      }
    });

    vp = findViewById(R.id.vp);
    // A limit as large as the page count keeps every page alive, so the refreshes reach pages that
    // are not shown.
    vp.setOffscreenPageLimit(fragments.size());
    vp.setAdapter(new FmtPagerAdapter(getFragmentManager(), fragments, null));
    ll_tabs = findViewById(R.id.ll_tabs);
    // Tab child i selects page i, so the tab row must list its tabs in the fragment order.
    for (int i = 0; i < ll_tabs.getChildCount(); i++) {
      final int index = i;
      ll_tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          vp.setCurrentItem(index);
        }
      });
    }
    int mode = getIntent().getIntExtra("mode", 0);
    // The page listener is added only after this jump, so the starting tab has to be coloured by
    // hand.
    vp.setCurrentItem(mode, false);
    selectTab(mode);
    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        selectTab(position);
        // The cancel page reloads each time it is opened.
        if (position == 2) {
          cheDanFmt.refreshData();
        }
      }
    });

    // Fills the account list behind the title; on failure the list stays empty and only a message
    // is shown.
    RxNet.request(ApiManager.getInstance().getChildAccount(UserUtil.getToken()), new RxNetCallBack<List<ChildAccountBean>>() {
      @Override
      public void onSuccess(List<ChildAccountBean> list) {
        tradePopupAdapter.setNewData(list);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    map.put("token", UserUtil.getToken());
    map.put("id", currentChildId);
    // The same account id goes under both id and sub_id.
    map.put("sub_id", currentChildId);
    RxNet.request(ApiManager.getInstance().getChildAccountMoneyInfo(map), new RxNetCallBack<ChildAccountMoneyBean>() {
      @Override
      public void onSuccess(final ChildAccountMoneyBean money) {
        // Holdings are requested only after the balance succeeds, and only their first 15 rows.
        map.put("page", "1");
        map.put("num", "15");
        RxNet.request(ApiManager.getInstance().getChiCangList(map), new RxNetCallBack<ChiCangBean>() {
          @Override
          public void onSuccess(ChiCangBean chiCang) {
            // Both pages get the same available balance and the same holdings list.
            buyFmt.refreshData(money.getAvailNumber(), chiCang.getList());
            sellFmt.refreshData(money.getAvailNumber(), chiCang.getList());
          }

          @Override
          public void onFailure(String msg) {
            showToast(msg);
          }
        });
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  private void selectTab(int position) {
    for (int i = 0; i < ll_tabs.getChildCount(); i++) {
      ((TextView) ll_tabs.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.colorAccent : R.color.colorBlack_Shen));
    }
  }

  /**
   * Id of the trading account currently chosen here.
   */
  public String getCurrentChildId() {
    // This stays the intent's id for the activity's whole life, since switching accounts opens a
    // new one.
    return currentChildId;
  }

  public String getCurrentChildName() {
    return currentChildName;
  }
}
