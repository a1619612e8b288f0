/*
 * search() switches between the result list and the default panel according to whether the key is
 * empty, and asks getStockListByKey for matches. Taps on results, history and hot searches all end
 * in choose(). choose() writes the stock to the local store through DbHandle, reports it with
 * addHotSearch, and then either returns it or opens StockDetailsAty. A result row's child click
 * goes to addMySelect, which needs a login and marks that row selected on success. The history
 * list is reloaded from DbHandle.getListBySql on start, after clearing and after a choice that
 * does not close the screen.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.db.DbHandle;
import com.melleno.iejdnvhr.data.entity.HotSearchBean;
import com.melleno.iejdnvhr.data.entity.SearchKeyBean;
import com.melleno.iejdnvhr.data.entity.SearchResBean;
import com.melleno.iejdnvhr.ui.adapter.LiShiSouSuoAdapter;
import com.melleno.iejdnvhr.ui.adapter.ReMenSouSuoAdapter;
import com.melleno.iejdnvhr.ui.adapter.SearchResAdapter;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

/**
 * Stock search. Typing lists matches (their add button puts one on the watch list); with no key
 * the local history and the hot searches show. A chosen stock is recorded in both; with isSelect
 * true it is returned under "code", otherwise its details open.
 */
public class SearchStockAty extends BaseActivity {

  /**
   * Decides in choose whether a stock is returned to the caller or opened.
   */
  private boolean isSelect;
  private EditText et_search;
  private View rv_res;
  private View sv_default;
  private SearchResAdapter searchResAdapter;
  private LiShiSouSuoAdapter liShiSouSuoAdapter;
  private ReMenSouSuoAdapter reMenSouSuoAdapter;

  public static Intent getStartIntent(Context context, boolean isSelect) {
    Intent intent = new Intent(context, SearchStockAty.class);
    intent.putExtra("isSelect", isSelect);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_search_stock);
    isSelect = getIntent().getBooleanExtra("isSelect", false);
    // A back-out answers RESULT_CANCELED with an empty code.
    if (isSelect) {
      // choose replaces this with RESULT_OK, so any other way out keeps the cancelled answer.
      setResult(RESULT_CANCELED, new Intent().putExtra("code", ""));
    }
    findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Finishing here keeps the preset cancelled result when isSelect is true.
        finish();
      }
    });
    rv_res = findViewById(R.id.rv_res);
    sv_default = findViewById(R.id.sv_default);
    searchResAdapter = new SearchResAdapter(R.layout.item_search_res);
    searchResAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchResBean bean = searchResAdapter.getData().get(position);
        choose(bean.getName(), bean.getCode());
      }
    });
    searchResAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views of a result row, which the class comment names as the add button, go here
        // instead of choose.
        addMySelect(position);
      }
    });
    liShiSouSuoAdapter = new LiShiSouSuoAdapter(R.layout.item_lishi_sousuo);
    liShiSouSuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchKeyBean bean = liShiSouSuoAdapter.getData().get(position);
        choose(bean.getName(), bean.getCode());
      }
    });
    reMenSouSuoAdapter = new ReMenSouSuoAdapter(R.layout.item_remen_sousuo);
    reMenSouSuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotSearchBean bean = reMenSouSuoAdapter.getData().get(position);
        // Hot searches use getCode_title as the name stored in history.
        choose(bean.getCode_title(), bean.getCode());
      }
    });
    initList(R.id.rv_res, searchResAdapter);
    initList(R.id.rv_lishi, liShiSouSuoAdapter);
    initList(R.id.rv_remen, reMenSouSuoAdapter);
    findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DbHandle.clearBySql();
        // The store is cleared first and the list reloaded from it, so the list shows what the
        // store now holds.
        liShiSouSuoAdapter.setNewData(DbHandle.getListBySql());
      }
    });
    et_search = findViewById(R.id.et_search);
    afterTextChanged(et_search, new Runnable() {
      @Override
      public void run() {
        search();
      }
    });
    // History comes from the local store at once, before the hot-search request returns.
    liShiSouSuoAdapter.setNewData(DbHandle.getListBySql());
    RxNet.request(ApiManager.getInstance().getHotSearch(), new RxNetCallBack<List<HotSearchBean>>() {
      @Override
      public void onSuccess(List<HotSearchBean> data) {
        reMenSouSuoAdapter.setNewData(data);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  private void search() {
    final String key = et_search.getText().toString().trim();
    // Because of trim, spaces alone count as an empty key and show the default panel.
    rv_res.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
    sv_default.setVisibility(key.isEmpty() ? View.VISIBLE : View.GONE);
    if (key.isEmpty()) {
      // No request is made for an empty key. Old results stay in the hidden list until the next
      // non-empty search replaces them.
      return;
    }
    Map<String, String> map = new ArrayMap<>();
    map.put("key", key);
    RxNet.request(ApiManager.getInstance().getStockListByKey(map), new RxNetCallBack<List<SearchResBean>>() {
      @Override
      public void onSuccess(List<SearchResBean> data) {
        // An answer for an older key is dropped.
        if (key.equals(et_search.getText().toString().trim())) {
          searchResAdapter.setNewData(data);
        }
      }

      @Override
      public void onFailure(String msg) {
        // On failure the list keeps whatever it showed before.
        showToast(msg);
      }
    });
  }

  private void addMySelect(final int position) {
    if (!UserUtil.isLogin()) {
      // A guest gets the login prompt, and nothing is sent.
      LoginAlertDialog.newInstance().show(getFragmentManager(), "login_alert");
      return;
    }
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserUtil.getToken());
    map.put("code", searchResAdapter.getData().get(position).getCode());
    RxNet.requestWithoutBody(ApiManager.getInstance().addMySelect(map), new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
        showToast(msg);
        // Only this row is flagged and redrawn. The list is not fetched again.
        searchResAdapter.getData().get(position).setSelected(true);
        searchResAdapter.notifyItemChanged(position);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  /**
   * Records the stock in the local history and the hot searches, then returns or opens it.
   */
  private void choose(String name, String code) {
    // The choice is stored locally first, whether it is then returned or opened.
    DbHandle.insertBySql(name, code);
    Map<String, String> map = new ArrayMap<>();
    map.put("code", code);
    // Both callbacks are empty, so the hot-search report never affects the screen, whatever its
    // outcome.
    RxNet.requestWithoutBody(ApiManager.getInstance().addHotSearch(map), new RxNetCallBack<String>() {
      @Override
      public void onSuccess(String msg) {
      }

      @Override
      public void onFailure(String msg) {
      }
    });
    if (isSelect) {
      // The history list is not reloaded here because the screen closes.
      setResult(RESULT_OK, new Intent().putExtra("code", code));
      finish();
    } else {
      // Reloaded so the list reflects the insert above when the user comes back from the details.
      liShiSouSuoAdapter.setNewData(DbHandle.getListBySql());
      startActivity(StockDetailsAty.getStartIntent(this, code, null));
    }
  }
}
