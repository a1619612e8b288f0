/*
 * Wires the views of a CaoPanDetailAty to its fields and click handler, then undoes that wiring.
 * The constructor finds each view by id in the given root, casts it to the field's type and stores
 * it on the target. Eleven of those views also get a debounced click listener that forwards to the
 * target's single onViewClicked(View). Views with a listener are also kept in this object's own
 * fields so unbind can detach them later. unbind may run at most once, and afterwards the target
 * holds no view references.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.melleno.iejdnvhr.R;

/**
 * Unbinder handle for one activity instance; it stays usable until unbind clears the target.
 */
public class CaoPanDetailAty_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a second call.
   */
  private CaoPanDetailAty target;

  /**
   * Each of these fields keeps a clicked view only so unbind can remove its listener; views bound
   * without a listener are not kept here.
   */
  private View ivFanhuiView;
  private View tvShenqingYanqiView;
  private View tvZhuijiaBzhjView;
  private View tvKuodaPzView;
  private View tvTiquYlView;
  private View tvJingjiexianView;
  private View tvPingcangxianView;
  private View btnStopCaopanView;
  private View tvSwitchUpView;
  private View tvLookView;
  private View btnTradeView;

  /**
   * Convenience entry for an activity: it binds against the window's decor view, so it must be
   * called after setContentView has placed the layout there, or the required lookups fail.
   */
  @UiThread
  public CaoPanDetailAty_ViewBinding(CaoPanDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. All lookups are required, so an id missing from that
   * layout stops binding with an exception that names the field or method given in the description
   * string.
   */
  @UiThread
  public CaoPanDetailAty_ViewBinding(final CaoPanDetailAty target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same reference is used three times: cast for the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    // castView checks the view against ImageView and reports the field name if the layout holds
    // another view class at this id.
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    ivFanhuiView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // Every clickable view passes itself on, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so this object keeps
    // no reference to them.
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shenqing_yanqi, "field 'tvShenqingYanqi' and method 'onViewClicked'");
    target.tvShenqingYanqi = Utils.castView(view, R.id.tv_shenqing_yanqi, "field 'tvShenqingYanqi'", TextView.class);
    tvShenqingYanqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuijia_bzhj, "field 'tvZhuijiaBzhj' and method 'onViewClicked'");
    target.tvZhuijiaBzhj = Utils.castView(view, R.id.tv_zhuijia_bzhj, "field 'tvZhuijiaBzhj'", TextView.class);
    tvZhuijiaBzhjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuoda_pz, "field 'tvKuodaPz' and method 'onViewClicked'");
    target.tvKuodaPz = Utils.castView(view, R.id.tv_kuoda_pz, "field 'tvKuodaPz'", TextView.class);
    tvKuodaPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiqu_yl, "field 'tvTiquYl' and method 'onViewClicked'");
    target.tvTiquYl = Utils.castView(view, R.id.tv_tiqu_yl, "field 'tvTiquYl'", TextView.class);
    tvTiquYlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingjiexian, "field 'tvJingjiexian' and method 'onViewClicked'");
    target.tvJingjiexian = Utils.castView(view, R.id.tv_jingjiexian, "field 'tvJingjiexian'", TextView.class);
    tvJingjiexianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingcangxian, "field 'tvPingcangxian' and method 'onViewClicked'");
    target.tvPingcangxian = Utils.castView(view, R.id.tv_pingcangxian, "field 'tvPingcangxian'", TextView.class);
    tvPingcangxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZonglixi = Utils.findRequiredViewAsType(source, R.id.tv_zonglixi, "field 'tvZonglixi'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Typed as the third-party SwitchButton, so the layout must use that widget class at this id.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvZhuijiabaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_zhuijiabaozhengjin, "field 'tvZhuijiabaozhengjin'", TextView.class);
    target.tvCaopanZijin = Utils.findRequiredViewAsType(source, R.id.tv_caopan_zijin, "field 'tvCaopanZijin'", TextView.class);
    target.tvYingkui = Utils.findRequiredViewAsType(source, R.id.tv_yingkui, "field 'tvYingkui'", TextView.class);
    target.tvJiaoyiZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_zhanghao, "field 'tvJiaoyiZhanghao'", TextView.class);
    target.tvJingjiexianJiage = Utils.findRequiredViewAsType(source, R.id.tv_jingjiexian_jiage, "field 'tvJingjiexianJiage'", TextView.class);
    target.tvPingchangxianJiage = Utils.findRequiredViewAsType(source, R.id.tv_pingchangxian_jiage, "field 'tvPingchangxianJiage'", TextView.class);
    target.tvZonglixiJiage = Utils.findRequiredViewAsType(source, R.id.tv_zonglixi_jiage, "field 'tvZonglixiJiage'", TextView.class);
    target.tv_zongZiChan = Utils.findRequiredViewAsType(source, R.id.tv_zongZiChan, "field 'tv_zongZiChan'", TextView.class);
    target.con_continue = Utils.findRequiredViewAsType(source, R.id.con_continue, "field 'con_continue'", ConstraintLayout.class);
    target.ll_caozuo = Utils.findRequiredViewAsType(source, R.id.ll_caozuo, "field 'll_caozuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_caopan, "field 'btn_stop_caopan' and method 'onViewClicked'");
    target.btn_stop_caopan = Utils.castView(view, R.id.btn_stop_caopan, "field 'btn_stop_caopan'", Button.class);
    btnStopCaopanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btn_status = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btn_status'", TextView.class);
    // This view and the next two are bound only for clicks: the target has no field for them, and
    // the description string names only the method.
    view = Utils.findRequiredView(source, R.id.tv_switch_up, "method 'onViewClicked'");
    tvSwitchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trade, "method 'onViewClicked'");
    btnTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaoPanDetailAty target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above still holds even if one of the steps
    // below fails.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, 25 in all, so the activity keeps
    // no views after unbinding.
    target.ivFanhui = null;
    target.tvBiaoti = null;
    target.tvShenqingYanqi = null;
    target.tvZhuijiaBzhj = null;
    target.tvKuodaPz = null;
    target.tvTiquYl = null;
    target.tvJingjiexian = null;
    target.tvPingcangxian = null;
    target.tvZonglixi = null;
    target.tvDanhao = null;
    target.tvTime = null;
    target.switchButton = null;
    target.tvBaozhengjin = null;
    target.tvZhuijiabaozhengjin = null;
    target.tvCaopanZijin = null;
    target.tvYingkui = null;
    target.tvJiaoyiZhanghao = null;
    target.tvJingjiexianJiage = null;
    target.tvPingchangxianJiage = null;
    target.tvZonglixiJiage = null;
    target.tv_zongZiChan = null;
    target.con_continue = null;
    target.ll_caozuo = null;
    target.btn_stop_caopan = null;
    target.btn_status = null;

    // Listeners are detached because each anonymous listener captures target. Left in place, a
    // view would keep the activity reachable, and a late click would still call into it.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    tvShenqingYanqiView.setOnClickListener(null);
    tvShenqingYanqiView = null;
    tvZhuijiaBzhjView.setOnClickListener(null);
    tvZhuijiaBzhjView = null;
    tvKuodaPzView.setOnClickListener(null);
    tvKuodaPzView = null;
    tvTiquYlView.setOnClickListener(null);
    tvTiquYlView = null;
    tvJingjiexianView.setOnClickListener(null);
    tvJingjiexianView = null;
    tvPingcangxianView.setOnClickListener(null);
    tvPingcangxianView = null;
    btnStopCaopanView.setOnClickListener(null);
    btnStopCaopanView = null;
    tvSwitchUpView.setOnClickListener(null);
    tvSwitchUpView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    btnTradeView.setOnClickListener(null);
    btnTradeView = null;
  }
}
