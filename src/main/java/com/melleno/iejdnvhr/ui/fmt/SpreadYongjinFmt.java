/*
 * Shows the current user's invitation award entries in a vertical list. When initData runs, the
 * entries are fetched once from page 1 with order set to 1. Results replace the adapter data, and
 * failures show the message. Tapping an entry opens an AppAlertDialog with that entry's info text.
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
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.List;
import java.util.Map;

public class SpreadYongjinFmt extends BaseLazyWithFirstLoadFmt {
    private RecyclerView recyclerView;
    private InviteAwordAdapter awordAdapter;
    /**
     * Shared by every request; each key is overwritten before a call.
     */
    private Map<String, String> map = new ArrayMap<>();

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_tuiguang_yongjin, container, false);
        recyclerView = view.findViewById(R.id.rv);
        initVerticalRecyclerView(recyclerView);
        awordAdapter = new InviteAwordAdapter(R.layout.item_invate_aword);
        awordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog body is getInfo of the tapped row, found by position in the adapter's
                // current data. The last argument of show is the fragment manager tag.
                AppAlertDialog.newInstance("122", "奖励详情", awordAdapter.getData().get(position).getInfo(), "知道了").show(getFragmentManager(), "231");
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
        // hideLoading is called in both callbacks, so the indicator closes whether the request
        // succeeds or fails.
        showLoading();
        map.put("token", UserUtil.getToken());
        map.put("page", "1");
        // order is sent as a fixed value alongside page 1. No other value for either key is sent
        // from here.
        map.put("order", "1");
        RxNet.request(ApiManager.getInstance().getInvitePeopleAward(map), new RxNetCallBack<List<InviteAwordBean>>() {


            @Override
            public void onSuccess(List<InviteAwordBean> inviteAwordBeans) {
                hideLoading();
                // setNewData replaces the previous rows, so only the latest response is shown.
                awordAdapter.setNewData(inviteAwordBeans);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

}
