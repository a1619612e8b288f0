/*
 * Builds a two-page pager, member management and rebate details, and fetches the agent's spread
 * info to fill tv_info with the rate, invite count, total rebate and link. The rate is kept in
 * yongjin_bili so other code can read it through getYongjin_bili, which gives null until the
 * request succeeds and stays null if it fails.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.SpeadInfoBean;
import com.melleno.iejdnvhr.ui.fmt.FanYongFmt;
import com.melleno.iejdnvhr.ui.fmt.PeopleManagerFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

/**
 * Agent's spread page: the agent's rate and counts, the people below them and the rebates.
 */
public class AgentSpreadAty extends BaseActivity {

  /**
   * The agent's commission rate; null until the screen loads it.
   */
  private String yongjin_bili;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, AgentSpreadAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initPager sets the content view, so the tv_info found in the callback belongs to aty_pager.
    initPager("代理推广", new String[]{"会员管理", "返佣明细"}, new PeopleManagerFmt(), new FanYongFmt());
    RxNet.request(ApiManager.getInstance().getSpreadInfo(UserUtil.getToken()), new RxNetCallBack<SpeadInfoBean>() {
      @Override
      public void onSuccess(SpeadInfoBean bean) {
        yongjin_bili = bean.getAgent_rate();
        TextView tvInfo = findViewById(R.id.tv_info);
        // tv_info is made visible only on success; after a failure it keeps whatever visibility
        // the layout gives it.
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText("我的返佣比例：" + yongjin_bili + "%\n已邀请：" + bean.getCount_m() + "人　累计返佣：" + bean.getCount() + "元\n推广链接：" + bean.getUrl());
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  public String getYongjin_bili() {
    return yongjin_bili;
  }
}
