/*
 * Shows a titleless popup 85% as wide as the screen, with a RecyclerView of notices fetched once
 * from getIndexNotice when the dialog is created. onCreate builds the views and the adapter first
 * and starts the request last, because the success callback writes into that adapter. Either
 * callback or the close text ends the dialog through dismiss.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.IndexAtyDialogBean;
import com.melleno.iejdnvhr.ui.adapter.IndexAtyDialogAdapter;

import java.util.List;

/**
 * Popup listing the notices from getIndexNotice. It closes itself when there is no notice or the
 * request fails, and the close text closes it too.
 */
public class IndexatyDialog extends Dialog {

    private IndexAtyDialogAdapter adapter;

    public IndexatyDialog(@NonNull Context context) {
        super(context, R.style.LocatonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_index_notice);
        RecyclerView rvNotice = findViewById(R.id.rv_notice);
        rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IndexAtyDialogAdapter(R.layout.item_index_dialog);
        rvNotice.setAdapter(adapter);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The width is truncated, not rounded: on a 1080 px wide screen 1080 × 0.85 gives 918 px,
        // and the height follows the content.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must stay after the adapter is created, or onSuccess would call setNewData on a null
        // adapter.
        doHttp();
    }

    private void doHttp() {
        RxNet.request(ApiManager.getInstance().getIndexNotice(), new RxNetCallBack<List<IndexAtyDialogBean.DataBean>>() {
            @Override
            public void onSuccess(List<IndexAtyDialogBean.DataBean> data) {
                // A null list and an empty list are handled the same; only a list with at least
                // one notice keeps the popup open.
                if (data == null || data.isEmpty()) {
                    dismiss();
                } else {
                    adapter.setNewData(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                dismiss();
            }
        });
    }
}
