/*
 * Lists the stocks of one sector through two chained requests. getOneIndustryDetail, called with
 * the sector id, returns the member codes; these are joined with commas and sent to
 * getStockDetails, whose reply goes to FillCallBack with the adapter. The name extra is passed to
 * initStockList along with the adapter. Tapping a row opens StockDetailsAty for that row's code.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.OneIndustryBean;
import com.melleno.iejdnvhr.data.entity.StockBean;
import com.melleno.iejdnvhr.ui.adapter.OneIndustryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stocks of one sector: the member codes from industry_detail, then their quotes; a row opens the
 * stock.
 */
public class OneIndustryAty extends BaseActivity {

  private OneIndustryAdapter adapter;

  public static Intent getStartIntent(Context context, String name, String id) {
    Intent intent = new Intent(context, OneIndustryAty.class);
    intent.putExtra("name", name);
    intent.putExtra("id", id);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new OneIndustryAdapter(R.layout.item_one_industry);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        // The code comes from the quote row the adapter holds at the tapped position, and the
        // second argument is null.
        startActivity(StockDetailsAty.getStartIntent(getContext(), adapter.getData().get(position).getCode(), null));
      }
    });
    initStockList(getIntent().getStringExtra("name"), adapter);
    Map<String, String> map = new ArrayMap<>();
    // The id extra set by getStartIntent selects the sector.
    map.put("id", getIntent().getStringExtra("id"));
    showLoading();
    RxNet.request(ApiManager.getInstance().getOneIndustryDetail(map), new RxNetCallBack<List<OneIndustryBean>>() {
      @Override
      public void onSuccess(List<OneIndustryBean> data) {
        List<String> codes = new ArrayList<>();
        // Codes keep the server's order; for example, members 600000 and 000001 become the single
        // argument "600000,000001".
        for (OneIndustryBean bean : data) {
          codes.add(bean.getCode());
        }
        // The second request starts only after the first succeeds, and an empty member list still
        // sends it with no codes joined.
        RxNet.request(ApiManager.getInstance().getStockDetails(TextUtils.join(",", codes)), new FillCallBack<StockBean>(adapter));
      }

      @Override
      public void onFailure(String msg) {
        // Only a failure of the first request is handled here; the outcome of the second request
        // belongs to FillCallBack.
        hideLoading();
        showToast(msg);
      }
    });
  }
}
