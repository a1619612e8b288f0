package com.melleno.iejdnvhr.ui.fmt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.IndexAdBean;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.utils.WebSettingUtil;

/**
 * Customer-service tab that shows a web page in a WebView.
 */
public class KeFuFmt extends BaseLazyWithFirstLoadFmt {
    Unbinder unbinder;

    @BindView(R.id.webView)
    WebView webView;
    Context contextThemeWrapper;

    private boolean hideFmt = false;
    RootAty rootAty;
    private String link;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initData, which uses webView straight away.
        View view = inflater.inflate(R.layout.fmt_kefu, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    protected void initData() {
        //WebView 公用设置
        WebSettingUtil.init(webView);

        // The page loads when doHttpnet's request returns the link.
        doHttpnet();
    }

    /**
     * Requests the index ad data. On success it stores the chat link in the field and loads it; a
     * failure shows its message and leaves the field and the page unchanged.
     */
    public void doHttpnet() {
        RxNet.request(ApiManager.getInstance().getIndexAd(),
                new RxNetCallBack<IndexAdBean.DataBean>() {
                    @Override
                    public void onSuccess(IndexAdBean.DataBean bean) {
                        link = bean.getChatLink();
                        webView.loadUrl(link);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                }
        );

    }

}
