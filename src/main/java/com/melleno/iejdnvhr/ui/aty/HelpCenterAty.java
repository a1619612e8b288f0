/*
 * Lists the help columns for the column id passed as "type" (default 0), filled by FillCallBack.
 * Tapping a row opens TextDetailAty with that row's id and model.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.HelpCenterBean;
import com.melleno.iejdnvhr.ui.adapter.HelpCenterAdapter;

/**
 * Help center: the columns under the column id "type"; a row opens its document.
 */
public class HelpCenterAty extends BaseActivity {

  public static Intent getStartIntent(Context context, int type) {
    Intent intent = new Intent(context, HelpCenterAty.class);
    intent.putExtra("type", type);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_list);
    initTitle("帮助中心");
    final HelpCenterAdapter adapter = new HelpCenterAdapter(R.layout.item_help_center);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        // Reads the row from the adapter's current data, so the position matches what is shown.
        HelpCenterBean bean = adapter.getData().get(position);
        startActivity(TextDetailAty.getStartIntent(HelpCenterAty.this, bean.getId() + "", bean.getModel() + ""));
      }
    });
    initList(R.id.recyclerView, adapter);
    showLoading();
    // The loading view is shown before the request, and FillCallBack receives the adapter to fill.
    RxNet.request(ApiManager.getInstance().getHelpCenterList(getIntent().getIntExtra("type", 0) + ""), new FillCallBack<HelpCenterBean>(adapter));
  }
}
