/*
 * Connects ExpandPeiziAty to its layout: the constructor looks up each required view, stores it in
 * the activity's fields, and routes clicks on the four listed views to onViewClicked. The
 * clickable views are also kept here, so unbind can detach their listeners and clear the
 * activity's fields in one step.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

/**
 * Binds the views of ExpandPeiziAty from the window's decor view and sends the four clickable
 * ids to its onViewClicked. unbind() undoes all of it.
 */
public class ExpandPeiziAty_ViewBinding implements Unbinder {
  private ExpandPeiziAty target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewIvRefresh;

  private View viewTvChongzhi;

  private View viewIvFanhui;

  private View viewBtnShenqing;

  @UiThread
  public ExpandPeiziAty_ViewBinding(ExpandPeiziAty target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpandPeiziAty_ViewBinding(final ExpandPeiziAty target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has another type; the quoted field name appears in that
    // error.
    target.tv_multiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tv_multiple'", TextView.class);
    target.tv_peizijine = Utils.findRequiredViewAsType(source, R.id.tv_peizijine, "field 'tv_peizijine'", TextView.class);
    target.tv_caopan_zijin = Utils.findRequiredViewAsType(source, R.id.tv_caopan_zijin, "field 'tv_caopan_zijin'", TextView.class);
    target.edit_money_number = Utils.findRequiredViewAsType(source, R.id.edit_money_number, "field 'edit_money_number'", EditText.class);
    target.tv_lixi = Utils.findRequiredViewAsType(source, R.id.tv_lixi, "field 'tv_lixi'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.tv_zongCaoPanZijin = Utils.findRequiredViewAsType(source, R.id.tv_zongCaoPanZijin, "field 'tv_zongCaoPanZijin'", TextView.class);
    target.tv_sure_pay = Utils.findRequiredViewAsType(source, R.id.tv_sure_pay, "field 'tv_sure_pay'", TextView.class);
    target.tv_yuE = Utils.findRequiredViewAsType(source, R.id.tv_yuE, "field 'tv_yuE'", TextView.class);
    target.tvdikou1 = Utils.findRequiredViewAsType(source, R.id.tv_dikou1, "field 'tvdikou1'", TextView.class);
    target.tvdikou2 = Utils.findRequiredViewAsType(source, R.id.tv_dikou2, "field 'tvdikou2'", TextView.class);
    target.tvdikou3 = Utils.findRequiredViewAsType(source, R.id.tv_dikou3, "field 'tvdikou3'", TextView.class);
    // The quoted method name appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    viewIvRefresh = view;
    // A DebouncingOnClickListener ignores further clicks until the first one has been handled on
    // the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onViewClicked'");
    viewTvChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "method 'onViewClicked'");
    viewIvFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shenqing, "method 'onViewClicked'");
    viewBtnShenqing = view;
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
    ExpandPeiziAty target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_multiple = null;
    target.tv_peizijine = null;
    target.tv_caopan_zijin = null;
    target.edit_money_number = null;
    target.tv_lixi = null;
    target.tv_end_time = null;
    target.recyclerView = null;
    target.tvBiaoti = null;
    target.tv_zongCaoPanZijin = null;
    target.tv_sure_pay = null;
    target.tv_yuE = null;
    target.tvdikou1 = null;
    target.tvdikou2 = null;
    target.tvdikou3 = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewTvChongzhi.setOnClickListener(null);
    viewTvChongzhi = null;
    viewIvFanhui.setOnClickListener(null);
    viewIvFanhui = null;
    viewBtnShenqing.setOnClickListener(null);
    viewBtnShenqing = null;
  }
}
