package com.melleno.iejdnvhr.ui.aty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleno.iejdnvhr.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Bank-transfer recharge order. The fields and onViewClicked are what
 * RechargeNewAty_Infokj_ViewBinding binds. Shell for now; the screen itself comes later.
 */
public class RechargeNewAty_Infokj extends BaseActivity {

  @BindView(R.id.tv_biaoti)
  TextView tvBiaoti;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_shoukuanzhanghao)
  TextView tv_shoukuanzhanghao;
  @BindView(R.id.tv_shoukuanren)
  TextView tv_shoukuanren;
  @BindView(R.id.tv_bankname)
  TextView tv_bankname;
  @BindView(R.id.tv_openbank)
  TextView tv_openbank;
  @BindView(R.id.tv_recharge_money)
  TextView tv_recharge_money;
  @BindView(R.id.tv_rechargepeople)
  TextView tv_rechargepeople;
  @BindView(R.id.tv_cancle_order)
  TextView tv_cancle_order;
  @BindView(R.id.tv_dingdantishi)
  TextView tv_dingdantishi;
  @BindView(R.id.tv_dingdanjiezhi)
  TextView tv_dingdanjiezhi;
  @BindView(R.id.tv_time)
  HtmlTextView tv_time;

  @OnClick({R.id.tv_shoukuanzhanghao, R.id.tv_shoukuanren, R.id.tv_bankname, R.id.tv_openbank,
      R.id.tv_cancle_order, R.id.iv_fanhui})
  public void onViewClicked(View view) {
  }
}
