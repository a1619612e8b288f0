/*
 * Lists people invited by the current user inside SpreadDetailsAty. initData fetches only the
 * first page, once, and the result replaces the adapter contents. A loading indicator is shown for
 * the request and hidden on both success and failure. A failure only shows the message and leaves
 * the list as it was.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.InvitePeopleBean;
import com.melleno.iejdnvhr.ui.adapter.InvitePeopleAdapter;
import com.melleno.iejdnvhr.ui.aty.SpreadDetailsAty;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

public class SpreadInviteFmt extends BaseLazyWithFirstLoadFmt {
    private RecyclerView recyclerView;
    private InvitePeopleAdapter invitePeopleAdapter;
    /**
     * Reused across calls; token and page are overwritten before each request.
     */
    private Map<String, String> map = new ArrayMap<>();

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_tuiguang_yaoqing, container, false);
        recyclerView = view.findViewById(R.id.rv);
        // This cast throws ClassCastException if the host is not a SpreadDetailsAty. getAgent_id
        // is read once here, so a later change in the host does not reach the adapter.
        SpreadDetailsAty spreadDetailsAty = (SpreadDetailsAty) getActivity();
        initVerticalRecyclerView(recyclerView);
        invitePeopleAdapter = new InvitePeopleAdapter(R.layout.item_invite_people, spreadDetailsAty.getAgent_id());
        recyclerView.setAdapter(invitePeopleAdapter);
        return view;
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        showLoading();
        map.put("token", UserUtil.getToken());
        // page is fixed at 1 and no load-more listener is registered, so only the first page is
        // ever shown.
        map.put("page", "1");
        RxNet.request(ApiManager.getInstance().getInvitePeople(map), new RxNetCallBack<List<InvitePeopleBean>>() {
            @Override
            public void onSuccess(List<InvitePeopleBean> invitePeopleBeans) {
                hideLoading();
                // setNewData replaces all existing rows rather than appending.
                invitePeopleAdapter.setNewData(invitePeopleBeans);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
