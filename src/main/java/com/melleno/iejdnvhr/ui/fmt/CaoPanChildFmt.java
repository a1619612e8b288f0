/*
 * Shows one paged list, filtered by the "status" argument. The list loads page 1 the first time it
 * is visible, again on pull-to-refresh and again on return from the detail screen, and asks for
 * the next page when scrolled to the end. Every load goes through getData, which fills the shared
 * request map and lets LoadMoreHelper update the adapter and choose the next page. Replies that
 * arrive after the view is gone are dropped.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.content.Intent;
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
import com.melleno.iejdnvhr.data.entity.CaoPanBean;
import com.melleno.iejdnvhr.ui.adapter.CaoPanChildAdapter;
import com.melleno.iejdnvhr.ui.aty.CaoPanDetailAty;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.ui.wight.VpSwipeRefreshLayout;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

public class CaoPanChildFmt extends BaseLazyFmt {

    CaoPanChildAdapter caoPanChildAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    /**
     * Reused across requests with keys overwritten each call; a status key, once put, stays, which
     * matches because status is read from the same arguments on every view creation.
     */
    Map<String, String> map = new ArrayMap<>();
    /**
     * Page of the next request; onSuccess replaces it with LoadMoreHelper's return value.
     */
    int page = 1;
    int status;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_caopan_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must return a bundle here; with no "status" key getInt yields 0, which
        // getData treats as no filter and so sends no status key.
        status = getArguments().getInt("status");

        initSwipeRefreshLayout(swipeRefreshLayout);
        initVerticalRecyclerView(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
        caoPanChildAdapter = new CaoPanChildAdapter(R.layout.item_caopan_child_list);
        // Load-more starts off; its listener only calls getData with whatever page is current.
        caoPanChildAdapter.setEnableLoadMore(false);
        caoPanChildAdapter.setLoadMoreView(new LoadProgressView());
        caoPanChildAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        recyclerView.setAdapter(caoPanChildAdapter);

        caoPanChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemStatus = caoPanChildAdapter.getData().get(position).getStatus();
                // statuses 0 and -1 have no detail page
                if (itemStatus != -1 && itemStatus != 0) {
                    // Request code 1004 is matched in onActivityResult to reload the list when the
                    // detail screen returns.
                    startActivityForResult(CaoPanDetailAty.getStartIntent(getActivity(), caoPanChildAdapter.getData().get(position).getId(), itemStatus, caoPanChildAdapter.getData().get(position).getReturn_money(), caoPanChildAdapter.getData().get(position).getType()), 1004);
                }
            }
        });
        return view;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whatever the result code is.
        if(requestCode==1004){
            page=1;
            getData();
        }
    }

    @Override
    protected void initData() {

        page = 1;
        getData();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getData() {
        // Only a first-page load shows the pull spinner, and one already started by a pull is left
        // running; later pages use the adapter's LoadProgressView footer.
        if (page == 1 && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        map.put("page", "" + page);
        if (status != 0) {
            map.put("status", "" + status);
        }
        map.put("token", UserUtil.getToken());
        RxNet.request(ApiManager.getInstance().getCaoPanList(map), new RxNetCallBack<CaoPanBean>() {
            @Override
            public void onSuccess(CaoPanBean bean) {
                // The view may be destroyed before the reply arrives; unbind has then nulled
                // swipeRefreshLayout, so the reply is ignored.
                if (getView() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                page = LoadMoreHelper.handleSuccessData(10, page, caoPanChildAdapter, bean.getData());

            }

            @Override
            public void onFailure(String msg) {
                if (getView() == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showToast(msg);
                LoadMoreHelper.handleFailedData(page, caoPanChildAdapter);
            }
        });
    }

}
