package com.melleno.iejdnvhr.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 公用设置
 */
public class WebSettingUtil {

    /**
     * Enables JavaScript and DOM storage and keeps link navigation inside the WebView.
     */
    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes link taps load in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }
}
