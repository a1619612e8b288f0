/*
 * Shows the rows returned by getChiCangList for the sub-account that the hosting TradeAty has
 * selected, in a pull-to-refresh list that loads 50 rows a page. Pull-to-refresh, refreshData and
 * load-more all go through getData, which requests the page held in the shared page field and lets
 * LoadMoreHelper fill the adapter and return the next page. Once initData runs, a five-second poll
 * reloads the first page into the same adapter and also rewrites page. The poll is disposed on
 * pause and rebuilt on resume, and tapping a row opens a new TradeAty for that row's code.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.ChiCangBean;
import com.melleno.iejdnvhr.ui.adapter.JiaoYiChiCangAdapter;
import com.melleno.iejdnvhr.ui.aty.TradeAty;
import com.melleno.iejdnvhr.ui.wight.VpSwipeRefreshLayout;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChiCangFmt extends BaseLazyWithFirstLoadFmt {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    TradeAty tradeAty;
    JiaoYiChiCangAdapter jiaoYiChiCangAdapter;
    /**
     * Request parameters of getData, rebuilt on every call so each request carries the current
     * page and sub-account id.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Request parameters of the poll, apart from those of getData, which refresh and load-more
     * rewrite.
     */
    private Map<String, String> mapAlways = new ArrayMap<>();
    /**
     * Handle on the running poll; it is null until initData first starts the poll, which keeps
     * onResume from starting one before then.
     */
    private Disposable disposable;
    /**
     * Next page for getData to request, starting at 1; refresh sets it back to 1, and
     * LoadMoreHelper's return value replaces it after each successful getData or poll tick.
     */
    private int page = 1;
    //股票代号
    private  String code;
    private  String childid;
    private  String childname;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_chicang, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The cast means only TradeAty can host this fragment; any other activity throws
        // ClassCastException here.
        tradeAty = (TradeAty) getActivity();


        initSwipeRefreshLayout(swipeRefreshLayout);
        initVerticalRecyclerView(recyclerView);
        jiaoYiChiCangAdapter = new JiaoYiChiCangAdapter(R.layout.item_jiaoyi_chicang_list);
        // Load-more calls getData with whatever page currently holds, so the list grows by
        // appending 50-row pages.
        jiaoYiChiCangAdapter.setEnableLoadMore(true);
        jiaoYiChiCangAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        jiaoYiChiCangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                code=jiaoYiChiCangAdapter.getData().get(position).getCode();
                    // Opens another TradeAty for the tapped code, keeping the current sub-account
                    // id and name; the 1 is passed through as given.
                    startActivity(TradeAty.getStartIntent(getActivity(), 1, tradeAty.getCurrentChildId(),code,tradeAty.getCurrentChildName()));
            }
        });
        recyclerView.setAdapter(jiaoYiChiCangAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });

        return view;
    }

    @Override
    protected void initData() {
        getChiCangInfoAlways();
    }
    public void refreshData() {
        page = 1;
        getData();

    }

    /**
     * The poll stops while the screen is paused and starts again on resume, once initData has
     * started it.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearGetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the poll only after onPause has disposed it; on the first resume disposable is
        // still null, so only initData starts polling.
        if (disposable != null && disposable.isDisposed()) {
            getChiCangInfoAlways();
        }
    }

    /**
     * Calling this twice, or before the poll exists, does nothing.
     */
    public void clearGetData() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    public void getData() {
        // The spinner is forced on only for a first-page load, such as refreshData; pages added by
        // load-more use the adapter's own footer instead.
        if (page == 1 && !swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
        map.clear();
        map.put("id", tradeAty.getCurrentChildId());
        map.put("page", page + "");
        // Keep this page size equal to Count in onSuccess, because the helper is given Count as
        // the size of the page just requested.
        map.put("num", "50");
        map.put("token", UserUtil.getToken());
        RxNet.request(ApiManager.getInstance().getChiCangList(map), new RxNetCallBack<ChiCangBean>() {
            @Override
            public void onSuccess(ChiCangBean chiCangBean) {
                swipeRefreshLayout.setRefreshing(false);
                final int Count = 50;
                // The helper fills the adapter from the returned list, and its return value
                // becomes the page for the next load-more.
                page = LoadMoreHelper.handleSuccessData(Count, page, jiaoYiChiCangAdapter, chiCangBean.getList());


            }

            @Override
            public void onFailure(String errorMsg) {
                swipeRefreshLayout.setRefreshing(false);
                showToast(errorMsg);
            }
        });
    }

    /**
     * Builds the poll's own request map once, for the first page, so every tick reloads the first
     * page and replaces the rows with it. Polling then starts.
     */
    private void getChiCangInfoAlways(){
        // Rebuilding the map on each start picks up a token or sub-account id that changed since
        // the last start.
        mapAlways.clear();
        mapAlways.put("token", UserUtil.getToken());
        mapAlways.put("id", tradeAty.getCurrentChildId());
        mapAlways.put("page", "1");
        mapAlways.put("num" ,"50");
        // Poll the position list every 5 seconds; a failed request starts it again 5 seconds later
        disposable = Observable
                .interval(0, 5000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<ChiCangBean>>>() {
                             @Override
                             public ObservableSource<BaseResponse<ChiCangBean>> apply(Long aLong) throws Exception {
                                 Log.v("Dbg666", "获取持仓信息:" + aLong);

                                 // flatMap keeps earlier requests running when a new tick fires,
                                 // so a slow response can arrive after a newer one and be applied
                                 // last.
                                 return ApiManager.getInstance().getChiCangList(mapAlways);
                             }
                         }
                ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RxNet.retryAfter(5000))
                .subscribe(new Consumer<BaseResponse<ChiCangBean>>() {
                    @Override
                    public void accept(BaseResponse<ChiCangBean> chiCangBean) throws Exception {
                        // Any other status shows the server message, and the next tick still runs.
                        if (chiCangBean.getStatus().equals("1")){
                            int Count = 50;
                            // Page 1 is passed whatever page holds, and the result is written back
                            // to page, so a load-more after a tick asks for the page that follows
                            // the polled one.
                            page = LoadMoreHelper.handleSuccessData(Count, 1, jiaoYiChiCangAdapter, chiCangBean.getData().getList());
                        }else {
                            showToast(chiCangBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Not reached: retryWhen starts the poll again after an error
                    }
                });
    }
}
