/*
 * Loads one text by the id and type from its start intent and shows the returned title and HTML
 * body, with a loading indicator until the request ends either way.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.TextDetailBean;

import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * One document: its title in the bar and its HTML content below.
 */
public class TextDetailAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String id, String type) {
    Intent intent = new Intent(context, TextDetailAty.class);
    intent.putExtra("id", id);
    intent.putExtra("type", type);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_text_detail);
    findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // The request parameters are just the two intent extras, passed through unchanged.
    Map<String, String> map = new ArrayMap<>();
    map.put("id", getIntent().getStringExtra("id"));
    map.put("type", getIntent().getStringExtra("type"));
    showLoading();
    RxNet.request(ApiManager.getInstance().getTextDetail(map), new RxNetCallBack<TextDetailBean>() {
      @Override
      public void onSuccess(TextDetailBean bean) {
        // Both callbacks hide the loading indicator, so it goes away whether the request succeeds
        // or fails.
        hideLoading();
        ((TextView) findViewById(R.id.tv_biaoti)).setText(bean.getTitle());
        ((HtmlTextView) findViewById(R.id.tv_content)).setHtml(bean.getContent());
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        // On failure the title and body keep what the layout defines, and only the message is
        // shown.
        showToast(msg);
      }
    });
  }
}
