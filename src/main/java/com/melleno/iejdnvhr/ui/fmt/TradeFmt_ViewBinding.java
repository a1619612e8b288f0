/*
 * Binds the views of an inflated layout to a TradeFmt. The constructor stores 24 views in the
 * fragment's fields and attaches a debouncing click listener to 20 views, and every listener
 * forwards to the same target.onViewClicked. The binding keeps its own reference to each listened
 * view, because 15 of them have no field on the fragment. It must be built on the UI thread.
 * unbind() may then run exactly once to null the fragment's fields and detach every listener.
 */
package com.melleno.iejdnvhr.ui.fmt;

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

import com.melleno.iejdnvhr.R;

public class TradeFmt_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). A null value marks the binding as already
   * cleared, and unbind() checks this to refuse a second call.
   */
  private TradeFmt target;

  /**
   * These twenty fields keep each view that got a click listener, so unbind() can remove it. For
   * tvMairuView through tvKuodapeiziView they are the only reference, since those views are never
   * stored on the fragment.
   */
  private View btnLoginView;
  private View clTopView;
  private View llTradeView;
  private View llCaopanyouxiaoqiView;
  private View tvMoneyView;
  private View tvMairuView;
  private View tvMaichuView;
  private View tvChedanView;
  private View tvChicangView;
  private View tvWeituoJiluView;
  private View tvPingcangxianView;
  private View tvChengjiaoJiluView;
  private View tvJiaogeJiluView;
  private View tvJingjiexianView;
  private View tvChaxunView;
  private View btnCallKefuView;
  private View tvLeijiyingkuiView;
  private View tvShenqingyanqiView;
  private View tvZhuijiazijinView;
  private View tvKuodapeiziView;

  /**
   * source is the root that is searched for every id. All lookups are "required", so a layout
   * missing any of these ids, or holding one of the wrong type, makes construction fail with a
   * message naming the field or method. A field is never silently left null.
   */
  @UiThread
  public TradeFmt_ViewBinding(final TradeFmt target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a listener and, in some cases, a typed
    // field on the fragment.
    View view;
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_status_bar, "field 'tvStatusBar'", TextView.class);
    // Uses two steps instead of findRequiredViewAsType. The untyped View is kept in btnLoginView
    // for later listener removal, while the cast result goes to the fragment field. The
    // description names both the field and the method, so an error points at whichever use failed.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // The listener captures the final target parameter, so the view holds a path back to the
    // fragment until unbind() clears it. All sources share one onViewClicked, so that method must
    // tell them apart by the clicked view's id. The debouncing base class lets doClick drop rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-listener pattern as btn_login, here typed as ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cl_top, "field 'cl_top' and method 'onViewClicked'");
    target.cl_top = Utils.castView(view, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    clTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern, typed as LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_trade, "field 'll_trade' and method 'onViewClicked'");
    target.ll_trade = Utils.castView(view, R.id.ll_trade, "field 'll_trade'", LinearLayout.class);
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to ll_with_btn are lookup-only. They get no listener, so the binding keeps
    // no copy of them and unbind() only nulls the fragment field.
    target.btnJiaoyiZhanghao = Utils.findRequiredViewAsType(source, R.id.btn_jiaoyi_zhanghao, "field 'btnJiaoyiZhanghao'", TextView.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.iv_logo_jiaoyi = Utils.findRequiredViewAsType(source, R.id.iv_logo_jiaoyi, "field 'iv_logo_jiaoyi'", ImageView.class);
    target.tvJingjiexianJiage = Utils.findRequiredViewAsType(source, R.id.tv_jingjiexian_jiage, "field 'tvJingjiexianJiage'", TextView.class);
    target.tvPingchangxianJiage = Utils.findRequiredViewAsType(source, R.id.tv_pingchangxian_jiage, "field 'tvPingchangxianJiage'", TextView.class);
    target.tvjlJingjiexianJiage = Utils.findRequiredViewAsType(source, R.id.tv_jljingjiexian_jiage, "field 'tvjlJingjiexianJiage'", TextView.class);
    target.tvjlPingchangxianJiage = Utils.findRequiredViewAsType(source, R.id.tv_jlpingchangxian_jiage, "field 'tvjlPingchangxianJiage'", TextView.class);
    target.ll_with_btn = Utils.findRequiredViewAsType(source, R.id.ll_with_btn, "field 'll_with_btn'", LinearLayout.class);
    // A clickable LinearLayout bound to both a field and onViewClicked, placed between lookup-only
    // views in layout-id order.
    view = Utils.findRequiredView(source, R.id.ll_caopanyouxiaoqi, "field 'll_caopanyouxiaoqi' and method 'onViewClicked'");
    target.ll_caopanyouxiaoqi = Utils.castView(view, R.id.ll_caopanyouxiaoqi, "field 'll_caopanyouxiaoqi'", LinearLayout.class);
    llCaopanyouxiaoqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More lookup-only views. These are only assigned here and nulled in unbind().
    target.ll_with_tv = Utils.findRequiredViewAsType(source, R.id.ll_with_tv, "field 'll_with_tv'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_canUse_money = Utils.findRequiredViewAsType(source, R.id.tv_canUse_money, "field 'tv_canUse_money'", TextView.class);
    target.tv_dongjie_jine = Utils.findRequiredViewAsType(source, R.id.tv_dongjie_jine, "field 'tv_dongjie_jine'", TextView.class);
    target.tv_yingkui = Utils.findRequiredViewAsType(source, R.id.tv_yingkui, "field 'tv_yingkui'", TextView.class);
    target.tv_time_name = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tv_time_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_money is the last view that is both stored on the fragment and clickable.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'onViewClicked'");
    target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shizhi = Utils.findRequiredViewAsType(source, R.id.tv_shizhi, "field 'tv_shizhi'", TextView.class);
    target.tv_jiaoyi_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_zhanghao, "field 'tv_jiaoyi_zhanghao'", TextView.class);
    target.iv_zidongxufei = Utils.findRequiredViewAsType(source, R.id.iv_zidongxufei, "field 'iv_zidongxufei'", ImageView.class);
    // From here on, views are click-only. The description mentions only the method, the view is
    // never cast, and the fragment has no field for it. The binding field is the sole way unbind()
    // can reach it.
    view = Utils.findRequiredView(source, R.id.tv_mairu, "method 'onViewClicked'");
    tvMairuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maichu, "method 'onViewClicked'");
    tvMaichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chedan, "method 'onViewClicked'");
    tvChedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chicang, "method 'onViewClicked'");
    tvChicangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weituo_jilu, "method 'onViewClicked'");
    tvWeituoJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every click-only view below follows the identical pattern. Adding one means a new binding
    // field, a block here, and a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.tv_pingcangxian, "method 'onViewClicked'");
    tvPingcangxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengjiao_jilu, "method 'onViewClicked'");
    tvChengjiaoJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaoge_jilu, "method 'onViewClicked'");
    tvJiaogeJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingjiexian, "method 'onViewClicked'");
    tvJingjiexianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaxun, "method 'onViewClicked'");
    tvChaxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_call_kefu is a click-only view like the text views around it, despite the button prefix.
    view = Utils.findRequiredView(source, R.id.btn_call_kefu, "method 'onViewClicked'");
    btnCallKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leijiyingkui, "method 'onViewClicked'");
    tvLeijiyingkuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shenqingyanqi, "method 'onViewClicked'");
    tvShenqingyanqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuijiazijin, "method 'onViewClicked'");
    tvZhuijiazijinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener. After the constructor returns, all 20 listener fields are non-null, which
    // unbind() relies on since it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.tv_kuodapeizi, "method 'onViewClicked'");
    tvKuodapeiziView = view;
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
    TradeFmt target = this.target;
    // A second unbind(), or one after clearing, fails fast instead of throwing a
    // NullPointerException halfway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so the binding drops its fragment
    // reference even though the locals below still use the copy.
    this.target = null;

    // After this point the fragment's view fields are null. Any fragment code reading them after
    // unbind() would throw a NullPointerException.
    target.tvStatusBar = null;
    target.btn_login = null;
    target.cl_top = null;
    target.ll_trade = null;
    target.btnJiaoyiZhanghao = null;
    target.iv_down = null;
    target.iv_logo_jiaoyi = null;
    target.tvJingjiexianJiage = null;
    target.tvPingchangxianJiage = null;
    target.tvjlJingjiexianJiage = null;
    target.tvjlPingchangxianJiage = null;
    target.ll_with_btn = null;
    target.ll_caopanyouxiaoqi = null;
    target.ll_with_tv = null;
    target.ll_all = null;
    target.tv_canUse_money = null;
    target.tv_dongjie_jine = null;
    target.tv_yingkui = null;
    target.tv_time_name = null;
    target.tv_time = null;
    target.tv_money = null;
    target.tv_shizhi = null;
    target.tv_jiaoyi_zhanghao = null;
    target.iv_zidongxufei = null;

    // Removing each listener breaks the view-to-fragment link held by the anonymous listener.
    // Nulling the field then lets the view itself be collected.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    clTopView.setOnClickListener(null);
    clTopView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;
    llCaopanyouxiaoqiView.setOnClickListener(null);
    llCaopanyouxiaoqiView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvMairuView.setOnClickListener(null);
    tvMairuView = null;
    tvMaichuView.setOnClickListener(null);
    tvMaichuView = null;
    tvChedanView.setOnClickListener(null);
    tvChedanView = null;
    tvChicangView.setOnClickListener(null);
    tvChicangView = null;
    tvWeituoJiluView.setOnClickListener(null);
    tvWeituoJiluView = null;
    tvPingcangxianView.setOnClickListener(null);
    tvPingcangxianView = null;
    tvChengjiaoJiluView.setOnClickListener(null);
    tvChengjiaoJiluView = null;
    tvJiaogeJiluView.setOnClickListener(null);
    tvJiaogeJiluView = null;
    tvJingjiexianView.setOnClickListener(null);
    tvJingjiexianView = null;
    tvChaxunView.setOnClickListener(null);
    tvChaxunView = null;
    btnCallKefuView.setOnClickListener(null);
    btnCallKefuView = null;
    tvLeijiyingkuiView.setOnClickListener(null);
    tvLeijiyingkuiView = null;
    tvShenqingyanqiView.setOnClickListener(null);
    tvShenqingyanqiView = null;
    tvZhuijiazijinView.setOnClickListener(null);
    tvZhuijiazijinView = null;
    tvKuodapeiziView.setOnClickListener(null);
    tvKuodapeiziView = null;
  }
}
