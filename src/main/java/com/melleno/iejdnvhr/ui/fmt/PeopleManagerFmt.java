/*
 * Shows the current user's invited people in a paged vertical list inside AgentSpreadAty. Each
 * resume resets page to 1 and requests that page. A load-more request calls getData again with
 * whatever page the last success left behind. Responses go through LoadMoreHelper, which receives
 * the adapter and the page and returns the page to use next. Tapping a row opens a detail screen
 * for that entry, passing along a value read from the host activity.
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
import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;
import com.melleno.iejdnvhr.ui.adapter.PeopleManagerAdapter;
import com.melleno.iejdnvhr.ui.aty.AgentManagerDetailAty;
import com.melleno.iejdnvhr.ui.aty.AgentSpreadAty;
import com.melleno.iejdnvhr.ui.wight.LoadProgressView;
import com.melleno.iejdnvhr.utils.LoadMoreHelper;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

public class PeopleManagerFmt extends BaseLazyWithFirstLoadFmt {
    /**
     * Reused for every request. put overwrites token and page each time, so the previous page
     * value is never sent again.
     */
    private Map<String, String> map = new ArrayMap<>();
    RecyclerView recyclerView;
    private PeopleManagerAdapter peopleManagerAdapter;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on resume, and is
     * replaced by LoadMoreHelper's result after each success.
     */
    int page = 1;
    private AgentSpreadAty agentSpreadAty;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_people_manager, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        initVerticalRecyclerView(recyclerView);
        peopleManagerAdapter = new PeopleManagerAdapter(R.layout.item_people_manager);
        // Load-more is off when the adapter is created, so the listener below fires only after
        // load-more is enabled.
        peopleManagerAdapter.setEnableLoadMore(false);
        peopleManagerAdapter.setLoadMoreView(new LoadProgressView());
        peopleManagerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        // This cast throws ClassCastException if the fragment is attached to any other activity.
        agentSpreadAty = (AgentSpreadAty) getActivity();
        peopleManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter's current data list, so it covers only the rows
                // loaded so far.
                startActivity(AgentManagerDetailAty.getStartIntent(getActivity(), peopleManagerAdapter.getData().get(position), agentSpreadAty.getYongjin_bili()));
            }
        });
        recyclerView.setAdapter(peopleManagerAdapter);
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading happens here, not in initData, so the list is requested again from page 1 every
        // time the fragment resumes.
        page = 1;
        getData();
    }

    private void getData() {
        map.put("token", UserUtil.getToken());
        map.put("page", "" + page);
        RxNet.request(ApiManager.getInstance().getInvitePeople(map), new RxNetCallBack<List<InvitePeopleBean>>() {
            @Override
            public void onSuccess(List<InvitePeopleBean> invitePeopleBeans) {
                // 10 is passed along with the current page, and the return value becomes page, so
                // the following load-more asks for whatever page it names.
                page = LoadMoreHelper.handleSuccessData(10, page, peopleManagerAdapter, invitePeopleBeans);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
                // page is not reassigned on failure, so the next attempt requests the same page
                // again.
                LoadMoreHelper.handleFailedData(page, peopleManagerAdapter);
            }
        });
    }




}
