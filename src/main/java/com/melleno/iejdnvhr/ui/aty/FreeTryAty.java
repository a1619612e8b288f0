/*
 * Shows the free-trial offer from getfree and fills the request map with type "4", deposit,
 * multiple and duration when the offer arrives. Applying adds the token and sends the map to
 * requestCaoPan. The result goes to FinishCallBack along with the intent for MyCaoPanAty.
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
import com.melleno.iejdnvhr.data.entity.FreeBean;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.Map;

/**
 * Free-trial screen: the offer from getfree; applying opens the trial account (type 4) through the
 * same submit as RequestCaoPanAty.
 */
public class FreeTryAty extends BaseActivity {

  /**
   * Filled by the getfree success; submit adds the token, so applying before the offer arrives
   * sends only the token.
   */
  private Map<String, String> map = new ArrayMap<>();

  public static Intent getStartIntent(Context context) {
    return new Intent(context, FreeTryAty.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_free_try);
    initTitle("免费体验");
    findViewById(R.id.btn_shenqing).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submit();
      }
    });
    RxNet.request(ApiManager.getInstance().getfree(), new RxNetCallBack<FreeBean.DataBean>() {
      @Override
      public void onSuccess(FreeBean.DataBean b) {
        ((TextView) findViewById(R.id.tv_money)).setText(b.getMoney() + "元");
        ((TextView) findViewById(R.id.tv_info)).setText(b.getDeposit() + "元开启|交易" + b.getDuration() + "天|无手续费");
        // "4" is the free-trial type number used by the trading screens.
        map.put("type", "4");
        map.put("deposit_money", b.getDeposit() + "");
        map.put("multiple", b.getMultiple() + "");
        map.put("borrow_duration", b.getDuration() + "");
      }

      @Override
      public void onFailure(String msg) {
        showToast(msg);
      }
    });
  }

  private void submit() {
    map.put("token", UserUtil.getToken());
    showLoading();
    // The loading view shown here is left for FinishCallBack to handle along with the result.
    RxNet.requestWithoutBody(ApiManager.getInstance().requestCaoPan(map), new FinishCallBack(MyCaoPanAty.getStartIntent(this)));
  }
}
