/*
 * A single getSpreadInfo request with the user token fills the texts and stores the answer in
 * info. The click listeners are attached only after that, so onClick reads info after it has been
 * set. The two share buttons go through one branch and differ only in the WeChat target.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.SpeadInfoBean;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.melleno.iejdnvhr.utils.WxShareAndLoginUtil;

/**
 * Invite/spread screen for users who are not agents: the invite link and counts, sharing to
 * WeChat, and the details. The buttons act once the info has arrived.
 */
public class SpreadAty extends BaseActivity implements View.OnClickListener {

  /**
   * Set once the spread info arrives. The details page and both shares read from it.
   */
  private SpeadInfoBean info;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, SpreadAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_spread);
    initTitle("邀请好友");
    // The loading view is hidden on both success and failure.
    showLoading();
    RxNet.request(ApiManager.getInstance().getSpreadInfo(UserUtil.getToken()), new RxNetCallBack<SpeadInfoBean>() {
      @Override
      public void onSuccess(SpeadInfoBean bean) {
        hideLoading();
        info = bean;
        ((TextView) findViewById(R.id.tv_share_title)).setText(bean.getShare_title());
        ((TextView) findViewById(R.id.tv_share_content)).setText(bean.getShare_content());
        ((TextView) findViewById(R.id.tv_url)).setText(bean.getUrl());
        ((TextView) findViewById(R.id.tv_count_m)).setText("已邀请\n" + bean.getCount_m() + "人");
        ((TextView) findViewById(R.id.tv_count)).setText("累计奖励\n" + bean.getCount() + "元");
        // Attaching here rather than in onCreate keeps the buttons inert until info is set.
        findViewById(R.id.btn_share_friend).setOnClickListener(SpreadAty.this);
        findViewById(R.id.btn_share_moment).setOnClickListener(SpreadAty.this);
        findViewById(R.id.tv_details).setOnClickListener(SpreadAty.this);
      }

      @Override
      public void onFailure(String msg) {
        hideLoading();
        showToast(msg);
      }
    });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_details:
        // The agent id from the spread info is what SpreadDetailsAty receives.
        startActivity(SpreadDetailsAty.getStartIntent(this, info.getAgent_id()));
        break;
      // Both share buttons land here. btn_share_friend targets friends, and any other id targets
      // moments.
      default:
        // The launcher icon is decoded on each tap and used as the share thumbnail.
        WxShareAndLoginUtil.WxUrlShare(info.getUrl(), info.getShare_title(), info.getShare_content(),
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher),
            view.getId() == R.id.btn_share_friend ? WxShareAndLoginUtil.WECHAT_FRIEND : WxShareAndLoginUtil.WECHAT_MOMENT);
    }
  }
}
