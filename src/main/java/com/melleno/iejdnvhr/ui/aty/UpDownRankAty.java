/*
 * Shows one ranking list sorted by change, loaded once on create, with the title and sort
 * direction taken from the start intent; tapping a row opens that stock's details.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.UpRangeRankBean;
import com.melleno.iejdnvhr.ui.adapter.ZhangDieBangAdapter;

import java.util.Map;

/**
 * Gainers or losers ranking over every stock; a row opens the stock.
 */
public class UpDownRankAty extends BaseActivity {

  private ZhangDieBangAdapter adapter;

  /**
   * isUp true opens the gainers, false the losers.
   */
  public static Intent getStartIntent(Context context, String title, boolean isUp) {
    Intent intent = new Intent(context, UpDownRankAty.class);
    intent.putExtra("title", title);
    intent.putExtra("isUp", isUp);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new ZhangDieBangAdapter(R.layout.item_zhangdie_bang);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        // Opens the details without a code list, which StockDetailsAty accepts as null.
        startActivity(StockDetailsAty.getStartIntent(getContext(), adapter.getData().get(position).getCode(), null));
      }
    });
    // initStockList takes the screen title and this adapter, and the request's answer fills the
    // same adapter through FillCallBack.
    initStockList(getIntent().getStringExtra("title"), adapter);
    // "desc" lists gainers first, "asc" losers first.
    Map<String, String> map = new ArrayMap<>();
    // A missing isUp extra counts as true, which gives the gainers.
    map.put("sort", getIntent().getBooleanExtra("isUp", true) ? "desc" : "asc");
    // The loading indicator shows before the single request, which is made only here and never
    // repeated.
    showLoading();
    RxNet.request(ApiManager.getInstance().getUpRangeRank(map), new FillCallBack<UpRangeRankBean>(adapter));
  }
}
