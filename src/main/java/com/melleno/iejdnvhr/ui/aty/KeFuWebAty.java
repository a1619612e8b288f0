/*
 * Opens a web page with the title and url from the intent, after applying WebSettingUtil's
 * settings.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.utils.WebSettingUtil;

/**
 * Web page with a title bar; a null url leaves the page empty.
 */
public class KeFuWebAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String title, String url) {
    Intent intent = new Intent(context, KeFuWebAty.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_web);
    initTitle(getIntent().getStringExtra("title"));
    WebView webView = findViewById(R.id.webView);
    // Settings go in before loadUrl, so they apply to the first load.
    WebSettingUtil.init(webView);
    webView.loadUrl(getIntent().getStringExtra("url"));
  }
}
