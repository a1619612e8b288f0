/*
 * Lists money detail records in a paged, pull-to-refresh RecyclerView. initViews binds the views
 * and sets up the refresh and load-more hooks. initData reads an optional type filter and loads
 * the first page. getData writes the query into the shared map and gives each result to
 * LoadMoreHelper, whose return value becomes page. A refresh resets page to 1, while a load-more
 * request sends whatever page currently holds.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.MoneyDetailBean;
import com.melleno.iejdnvhr.ui.adapter.MoneyDetailsAdapter;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

public class MoneyDetailFmt extends BaseLazyWithFirstLoadFmt {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MoneyDetailsAdapter moneyDetailsAdapter;

    Unbinder unbinder;

    /**
     * The same map is reused for every request, so a key once put, such as keyword, stays in later
     * queries.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Page 1 is the first page; a refresh sets it back to 1, and only page 1 shows the swipe
     * spinner.
     */
    int page = 1;
    int type;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_refresh_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initSwipeRefreshLayout(swipeRefreshLayout);
        initVerticalRecyclerView(recyclerView);
        set1pxDivider(recyclerView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        moneyDetailsAdapter = new MoneyDetailsAdapter(R.layout.item_money_detail_list);
        // Load-more starts off, so the first page comes only from initData or a pull-to-refresh.
        moneyDetailsAdapter.setEnableLoadMore(false);
        moneyDetailsAdapter.setLoadMoreView(new LoadProgressView());
        moneyDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        recyclerView.setAdapter(moneyDetailsAdapter);
        return view;
    }

    @Override
    protected void initData() {
        // 0 is both the default and the no-filter value: getData then sends no keyword.
        type = getArguments().getInt("type", 0);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views, which is why both network callbacks return early
        // once getView() is null.
        unbinder.unbind();
    }

    private void getData() {
        // Only a first-page load shows the refresh spinner; later pages show the adapter's
        // LoadProgressView instead.
        if (page == 1) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        map.put("page", "" + page);
        map.put("token", UserUtil.getToken());
        map.put("_search_field", "type");
        if (type != 0) {
            map.put("keyword", "" + type);
        }
        RxNet.request(ApiManager.getInstance().getMoneyDetails(map), new RxNetCallBack<List<MoneyDetailBean>>() {
            @Override
            public void onSuccess(List<MoneyDetailBean> moneyDetailBeans) {
                // The response can arrive after onDestroyView; returning here avoids touching
                // unbound views.
                if (getView() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // 10 is the page size handed to LoadMoreHelper; the number it returns is stored
                // and sent by the next load-more request.
                page = LoadMoreHelper.handleSuccessData(10, page, moneyDetailsAdapter, moneyDetailBeans);
            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showToast(msg);
                // page is left unchanged on failure, so the next attempt requests the same page
                // again.
                LoadMoreHelper.handleFailedData(page, moneyDetailsAdapter);
            }
        });
    }

}
