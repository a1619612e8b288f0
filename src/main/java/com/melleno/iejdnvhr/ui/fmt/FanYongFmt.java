/*
 * Lists invite award rows ten to a page, fetched with the user's token and order "1" once the lazy
 * base calls initData. Load-more calls getData with the page field. On success LoadMoreHelper
 * fills the adapter and returns the next page; on failure it handles the adapter's load-more
 * state. Tapping a row shows an alert dialog with that row's info text.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.InviteAwordBean;
import com.melleno.iejdnvhr.ui.adapter.InviteAwordAdapter;
import com.melleno.iejdnvhr.ui.dialog.AppAlertDialog;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

public class FanYongFmt extends BaseLazyWithFirstLoadFmt {
    RecyclerView recyclerView;
    private InviteAwordAdapter awordAdapter;
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Next page to request, starting at 1; only the helper's return value changes it, since this
     * list has no pull-to-refresh.
     */
    int page = 1;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fmt_fanyong,container,false);
        recyclerView=view.findViewById(R.id.recyclerView);
        initVerticalRecyclerView(recyclerView);
        set1pxDivider(recyclerView);
        awordAdapter=new InviteAwordAdapter(R.layout.item_invate_aword);
        // Load-more starts switched off; the listener set below fires only once it is enabled.
        awordAdapter.setEnableLoadMore(false);
        awordAdapter.setLoadMoreView(new LoadProgressView());
        awordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        },recyclerView);
        awordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppAlertDialog.newInstance("122", "返佣来源", awordAdapter.getData().get(position).getInfo(), "知道了").show(getFragmentManager(), "231");
            }
        });
        recyclerView.setAdapter(awordAdapter);
        return view;
    }

    @Override
    protected void initData() {
        getData();
    }
    private void getData() {
        // map is never cleared, but each call overwrites the same three keys, so every request
        // sends the current page.
        map.put("token", UserUtil.getToken());
        map.put("page", page + "");
        map.put("order", "1");
        RxNet.request(ApiManager.getInstance().getInvitePeopleAward(map), new RxNetCallBack<List<InviteAwordBean>>() {
            @Override
            public void onSuccess(List<InviteAwordBean> result) {
                // A null list ends loading with the end view kept visible (loadMoreEnd(false)) and
                // leaves page unchanged.
                if (result != null) {
                    // The helper is given 10 as the page size, while the request itself sends no
                    // size.
                    int PAGE_COUNT = 10;
                    page = LoadMoreHelper.handleSuccessData(PAGE_COUNT, page, awordAdapter, result);
                } else {
                    awordAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                showToast(errorMsg);
                // The helper gets the page that failed; page keeps its value, so the next request
                // asks for the same page.
                LoadMoreHelper.handleFailedData(page, awordAdapter);
            }
        });
    }
}
