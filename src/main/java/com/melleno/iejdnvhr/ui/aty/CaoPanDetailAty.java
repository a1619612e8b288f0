package com.melleno.iejdnvhr.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melleno.iejdnvhr.R;
import com.suke.widget.SwitchButton;

/**
 * Details of one trading account (操盘详情). The fields and onViewClicked are what
 * CaoPanDetailAty_ViewBinding binds. Shell for now; the screen itself comes later.
 */
public class CaoPanDetailAty extends BaseActivity {

  @BindView(R.id.iv_fanhui)
  ImageView ivFanhui;
  @BindView(R.id.tv_biaoti)
  TextView tvBiaoti;
  @BindView(R.id.tv_shenqing_yanqi)
  TextView tvShenqingYanqi;
  @BindView(R.id.tv_zhuijia_bzhj)
  TextView tvZhuijiaBzhj;
  @BindView(R.id.tv_kuoda_pz)
  TextView tvKuodaPz;
  @BindView(R.id.tv_tiqu_yl)
  TextView tvTiquYl;
  @BindView(R.id.tv_jingjiexian)
  TextView tvJingjiexian;
  @BindView(R.id.tv_pingcangxian)
  TextView tvPingcangxian;
  @BindView(R.id.tv_zonglixi)
  TextView tvZonglixi;
  @BindView(R.id.tv_danhao)
  TextView tvDanhao;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.switchButton)
  SwitchButton switchButton;
  @BindView(R.id.tv_baozhengjin)
  TextView tvBaozhengjin;
  @BindView(R.id.tv_zhuijiabaozhengjin)
  TextView tvZhuijiabaozhengjin;
  @BindView(R.id.tv_caopan_zijin)
  TextView tvCaopanZijin;
  @BindView(R.id.tv_yingkui)
  TextView tvYingkui;
  @BindView(R.id.tv_jiaoyi_zhanghao)
  TextView tvJiaoyiZhanghao;
  @BindView(R.id.tv_jingjiexian_jiage)
  TextView tvJingjiexianJiage;
  @BindView(R.id.tv_pingchangxian_jiage)
  TextView tvPingchangxianJiage;
  @BindView(R.id.tv_zonglixi_jiage)
  TextView tvZonglixiJiage;
  @BindView(R.id.tv_zongZiChan)
  TextView tv_zongZiChan;
  @BindView(R.id.con_continue)
  ConstraintLayout con_continue;
  @BindView(R.id.ll_caozuo)
  LinearLayout ll_caozuo;
  @BindView(R.id.btn_stop_caopan)
  Button btn_stop_caopan;
  @BindView(R.id.btn_status)
  TextView btn_status;

  /**
   * id is the trading account id, status its StringUtil.StatusToNumber value, yujiyingkui the
   * expected profit and type the product name, e.g. "按天配资".
   */
  public static Intent getStartIntent(Context context, int id, int status, double yujiyingkui, String type) {
    Intent intent = new Intent(context, CaoPanDetailAty.class);
    intent.putExtra("id", id);
    intent.putExtra("status", status);
    intent.putExtra("yujiyingkui", yujiyingkui);
    intent.putExtra("type", type);
    return intent;
  }

  @OnClick({R.id.iv_fanhui, R.id.tv_shenqing_yanqi, R.id.tv_zhuijia_bzhj, R.id.tv_kuoda_pz, R.id.tv_tiqu_yl,
      R.id.tv_jingjiexian, R.id.tv_pingcangxian, R.id.btn_stop_caopan, R.id.tv_switch_up, R.id.tv_look, R.id.btn_trade})
  public void onViewClicked(View view) {
  }
}
