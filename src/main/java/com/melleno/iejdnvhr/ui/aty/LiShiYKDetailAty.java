/*
 * Shows the closed-position records for one trading account. The account id comes from the
 * "childid" extra and is sent with the token to getLiShiYingKui. On success the adapter receives
 * bean.getList(); on failure only a toast appears.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.LiShiYingKuiBean;
import com.melleno.iejdnvhr.ui.adapter.LiShiYingKuiAdapter;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Trade history (成交记录) of one trading account: the profit of each closed position.
 */
public class LiShiYKDetailAty extends BaseActivity {

  public static Intent getStartIntent(Context context, String childid, String childname) {
    Intent intent = new Intent(context, LiShiYKDetailAty.class);
    intent.putExtra("childid", childid);
    intent.putExtra("childname", childname);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_trade_list);
    initTitle("成交记录");
    final LiShiYingKuiAdapter adapter = new LiShiYingKuiAdapter(R.layout.item_lishi_yingkui);
    initList(R.id.recyclerView, adapter);
    // Only token and id are sent; no paging key, so a single response fills the list.
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserUtil.getToken());
    // childid is sent as given; getStringExtra gives null if the extra is absent.
    map.put("id", getIntent().getStringExtra("childid"));
    RxNet.request(ApiManager.getInstance().getLiShiYingKui(map), new RxNetCallBack<LiShiYingKuiBean>() {
      @Override
      public void onSuccess(LiShiYingKuiBean bean) {
        adapter.setNewData(bean.getList());
        // The empty view is set only after data arrives, so no empty placeholder appears while
        // loading or after a failure.
        adapter.setEmptyView(R.layout.layout_empty_view);
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }
}
