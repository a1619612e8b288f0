/*
 * Shows the gifted management fee list one page at a time. getData requests the current page, and
 * LoadMoreHelper.handleSuccessData, given a page size of 10, returns the page to use next.
 * Scrolling to the end calls getData again. On failure, LoadMoreHelper.handleFailedData gets the
 * page and adapter to update the load-more state.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.GiveFeeBean;
import com.melleno.iejdnvhr.ui.adapter.GiveGuanliFeeAdapter;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

/**
 * Gifted management fee list (赠送管理费), paged from getGiveFeeList.
 */
public class GiveGuanliFeeAty extends BaseActivity {

  private GiveGuanliFeeAdapter adapter;
  /**
   * Reused for every request; page and token are written again before each call.
   */
  private Map<String, String> map = new ArrayMap<>();
  /**
   * Starts at 1 and changes only through the value LoadMoreHelper.handleSuccessData returns.
   */
  private int page = 1;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, GiveGuanliFeeAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_give_guanli_fee);
    initTitle("赠送管理费");
    adapter = new GiveGuanliFeeAdapter(R.layout.item_give_guanli_fee);
    // Load more starts off; whether it is turned back on is left to LoadMoreHelper after each
    // page.
    adapter.setEnableLoadMore(false);
    adapter.setLoadMoreView(new LoadProgressView());
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getData();
      }
    }, initList(R.id.recyclerView, adapter));
    getData();
  }

  private void getData() {
    map.put("page", "" + page);
    map.put("token", UserUtil.getToken());
    RxNet.request(ApiManager.getInstance().getGiveFeeList(map), new RxNetCallBack<List<GiveFeeBean>>() {
      @Override
      public void onSuccess(List<GiveFeeBean> list) {
        page = LoadMoreHelper.handleSuccessData(10, page, adapter, list);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
        LoadMoreHelper.handleFailedData(page, adapter);
      }
    });
  }
}
