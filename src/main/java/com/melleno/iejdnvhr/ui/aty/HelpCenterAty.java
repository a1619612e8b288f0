package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.HelpCenterBean;
import com.melleno.iejdnvhr.ui.adapter.HelpCenterAdapter;

import java.util.List;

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
    ((TextView) findViewById(R.id.tv_biaoti)).setText("帮助中心");
    findViewById(R.id.iv_fanhui).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    initVerticalRecyclerView(recyclerView);
    set1pxDivider(recyclerView);
    final HelpCenterAdapter adapter = new HelpCenterAdapter(R.layout.item_help_center);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        HelpCenterBean bean = adapter.getData().get(position);
        startActivity(TextDetailAty.getStartIntent(HelpCenterAty.this, bean.getId() + "", bean.getModel() + ""));
      }
    });
    recyclerView.setAdapter(adapter);
    showLoading();
    RxNet.request(ApiManager.getInstance().getHelpCenterList(getIntent().getIntExtra("type", 0) + ""), new RxNetCallBack<List<HelpCenterBean>>() {
      @Override
      public void onSuccess(List<HelpCenterBean> list) {
        hideLoading();
        adapter.setNewData(list);
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }
}
