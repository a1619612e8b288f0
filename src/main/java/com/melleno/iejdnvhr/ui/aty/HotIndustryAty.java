/*
 * Lists every sector from getAllIndustry, each row a list of strings. Rows are sorted by column 5,
 * parsed as a number, from largest to smallest, before FillCallBack's onSuccess fills the adapter.
 * A tap opens OneIndustryAty with columns 1 and 0 of that row.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.ui.adapter.HotIndustryAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Full list of hot sectors, by average change descending; a row opens that sector.
 */
public class HotIndustryAty extends BaseActivity {

  private HotIndustryAdapter adapter;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, HotIndustryAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adapter = new HotIndustryAdapter(R.layout.item_hot_industry);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        List<String> row = adapter.getData().get(position);
        // Column 1 is passed before column 0, matching OneIndustryAty's parameter order.
        startActivity(OneIndustryAty.getStartIntent(getContext(), row.get(1), row.get(0)));
      }
    });
    initStockList("热门行业", adapter);
    showLoading();
    RxNet.request(ApiManager.getInstance().getAllIndustry(), new FillCallBack<List<String>>(adapter) {
      @Override
      public void onSuccess(List<List<String>> data) {
        Collections.sort(data, new Comparator<List<String>>() {
          @Override
          public int compare(List<String> o1, List<String> o2) {
            // Arguments are swapped for descending order, e.g. 2.1 sorts before -0.5; a
            // non-numeric column 5 throws NumberFormatException.
            return Double.compare(Double.parseDouble(o2.get(5)), Double.parseDouble(o1.get(5)));
          }
        });
        // Sorting happens before super.onSuccess, so the adapter receives the rows already
        // ordered.
        super.onSuccess(data);
      }
    });
  }
}
