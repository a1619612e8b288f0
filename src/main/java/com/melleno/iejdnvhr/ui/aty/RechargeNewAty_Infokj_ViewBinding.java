/*
 * Wires a RechargeNewAty_Infokj screen to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It then attaches debounced click listeners that
 * all forward to the activity's one onViewClicked handler, which tells the sources apart by view
 * id. The clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. Construct it after the activity's content view is set, since the lookups
 * run at once, and call unbind at most once.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RechargeNewAty_Infokj_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared, which is how a
   * second unbind call is detected.
   */
  private RechargeNewAty_Infokj target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * five View fields below.
   */
  private View viewShoukuanzhanghao;

  private View viewShoukuanren;

  private View viewBankname;

  private View viewOpenbank;

  private View viewCancleOrder;

  private View viewFanhui;

  @UiThread
  public RechargeNewAty_Infokj_ViewBinding(RechargeNewAty_Infokj target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeNewAty_Infokj_ViewBinding(final RechargeNewAty_Infokj target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string only names the field in that error message.
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_shoukuanzhanghao, "field 'tv_shoukuanzhanghao' and method 'onViewClicked'");
    target.tv_shoukuanzhanghao = Utils.castView(view, R.id.tv_shoukuanzhanghao, "field 'tv_shoukuanzhanghao'", TextView.class);
    viewShoukuanzhanghao = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoukuanren, "field 'tv_shoukuanren' and method 'onViewClicked'");
    target.tv_shoukuanren = Utils.castView(view, R.id.tv_shoukuanren, "field 'tv_shoukuanren'", TextView.class);
    viewShoukuanren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname' and method 'onViewClicked'");
    target.tv_bankname = Utils.castView(view, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    viewBankname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_openbank, "field 'tv_openbank' and method 'onViewClicked'");
    target.tv_openbank = Utils.castView(view, R.id.tv_openbank, "field 'tv_openbank'", TextView.class);
    viewOpenbank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_recharge_money = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tv_recharge_money'", TextView.class);
    target.tv_rechargepeople = Utils.findRequiredViewAsType(source, R.id.tv_rechargepeople, "field 'tv_rechargepeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_order, "field 'tv_cancle_order' and method 'onViewClicked'");
    target.tv_cancle_order = Utils.castView(view, R.id.tv_cancle_order, "field 'tv_cancle_order'", TextView.class);
    viewCancleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dingdantishi = Utils.findRequiredViewAsType(source, R.id.tv_dingdantishi, "field 'tv_dingdantishi'", TextView.class);
    target.tv_dingdanjiezhi = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiezhi, "field 'tv_dingdanjiezhi'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", HtmlTextView.class);
    // The back icon is bound only for its click, so no target field is filled, but it still gets a
    // saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "method 'onViewClicked'");
    viewFanhui = view;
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
    RechargeNewAty_Infokj target = this.target;
    // A second call fails here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the view tree.
    target.tvBiaoti = null;
    target.tvPhone = null;
    target.tv_shoukuanzhanghao = null;
    target.tv_shoukuanren = null;
    target.tv_bankname = null;
    target.tv_openbank = null;
    target.tv_recharge_money = null;
    target.tv_rechargepeople = null;
    target.tv_cancle_order = null;
    target.tv_dingdantishi = null;
    target.tv_dingdanjiezhi = null;
    target.tv_time = null;

    // Removing each listener drops that listener's hold on target, so a view that outlives the
    // activity does not keep it reachable.
    viewShoukuanzhanghao.setOnClickListener(null);
    viewShoukuanzhanghao = null;
    viewShoukuanren.setOnClickListener(null);
    viewShoukuanren = null;
    viewBankname.setOnClickListener(null);
    viewBankname = null;
    viewOpenbank.setOnClickListener(null);
    viewOpenbank = null;
    viewCancleOrder.setOnClickListener(null);
    viewCancleOrder = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
  }
}
