/*
 * Shows a paged list fetched for the child id that the host TradeAty reports, and sends a cheDan
 * request for a row when its tv_caozuo view is tapped. Both requests read that id from the
 * activity at call time, so refreshData reloads page 1 for whatever id is current then. A
 * successful cheDan marks its row locally and redraws only that row instead of reloading the list.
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
import com.melleno.iejdnvhr.data.entity.CheDanBean;
import com.melleno.iejdnvhr.ui.adapter.CheDanAdapter;
import com.melleno.iejdnvhr.ui.aty.TradeAty;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.ui.wight.VpSwipeRefreshLayout;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

public class CheDanFmt extends BaseLazyWithFirstLoadFmt {

    private CheDanAdapter cheDanAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    /**
     * Cast in initViews, so this fragment works only inside a TradeAty.
     */
    TradeAty tradeAty;
    /**
     * Two maps keep the list request and the cheDan request from sharing keys such as page or
     * trust_no.
     */
    private Map<String, String> mapList = new ArrayMap<>();
    private Map<String, String> mapCheDan = new ArrayMap<>();
    private int page = 1;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_chedan, container, false);
        unbinder = ButterKnife.bind(this, view);
        tradeAty = (TradeAty) getActivity();
        initSwipeRefreshLayout(swipeRefreshLayout);
        initVerticalRecyclerView(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stopping the spinner first makes getData see no refresh in progress and start it
                // again itself for page 1, the same path as any first-page load.
                swipeRefreshLayout.setRefreshing(false);
                page = 1;
                getData();
            }
        });
        cheDanAdapter = new CheDanAdapter(R.layout.item_jiaoyi_chedan_list);
        cheDanAdapter.setEnableLoadMore(false);
        cheDanAdapter.setLoadMoreView(new LoadProgressView());
        cheDanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        cheDanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_caozuo){
                    // Only a flag of "0" sends the request; after success the row's flag becomes
                    // "1", so repeated taps on that row do nothing.
                    if (cheDanAdapter.getData().get(position).getCancel_order_flag().equals("0")) {
                        cheDan(position);
                    }
                }
            }
        });
        recyclerView.setAdapter(cheDanAdapter);
        return view;
    }

    @Override
    protected void initData() {
        // page is not reset here; on first use it is 1 from its initializer, otherwise whatever
        // LoadMoreHelper last returned.
        getData();

    }

    public void refreshData() {
        page = 1;
        getData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData() {
        if (page == 1 && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Read on every call so that a change of selection in the activity is picked up by the
        // next load.
        mapList.put("id", tradeAty.getCurrentChildId());
        mapList.put("page", "" + page);
        mapList.put("token", UserUtil.getToken());
        RxNet.request(ApiManager.getInstance().getCheDanList(mapList), new RxNetCallBack<CheDanBean>() {
            @Override
            public void onSuccess(CheDanBean bean) {
                swipeRefreshLayout.setRefreshing(false);
                // LoadMoreHelper gets 15 here, with the current page and the list; its return
                // becomes the next page to request.
                page = LoadMoreHelper.handleSuccessData(15, page, cheDanAdapter, bean.getList());
            }

            @Override
            public void onFailure(String msg) {
                swipeRefreshLayout.setRefreshing(false);
                LoadMoreHelper.handleFailedData(page, cheDanAdapter);
                showToast(msg);
            }
        });
    }

    private void cheDan(final int position) {
        showLoading();
        mapCheDan.put("id", tradeAty.getCurrentChildId());
        // position is captured at tap time, and the success callback updates the row at that same
        // position.
        mapCheDan.put("trust_no", cheDanAdapter.getData().get(position).getTrust_no());
        mapCheDan.put("token", UserUtil.getToken());
        RxNet.requestWithoutBody(ApiManager.getInstance().cheDan(mapCheDan), new RxNetCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                hideLoading();
                showToast(msg);
                cheDanAdapter.getData().get(position).setCancel_order_flag("1");
                cheDanAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
