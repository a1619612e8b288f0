/*
 * Connects MySelectFmt to the views in its inflated layout. The constructor looks up each required
 * view by id and stores typed references in the fragment's fields. It also routes clicks on eight
 * views to the fragment's single onViewClicked handler, which tells them apart by the clicked
 * view. unbind reverses this: it nulls the fragment's fields and detaches every listener. The
 * constructor runs once after inflation on the UI thread, and unbind may succeed only once after
 * that.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class MySelectFmt_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null state marks the binding as released, which makes a second unbind
   * call throw.
   */
  private MySelectFmt target;

  /**
   * These eight references are kept only so unbind can detach the click listeners. ll_zhangfu,
   * ll_zhangdie and tv_del_selected have no field on the fragment, so these references are the
   * binding's only handle on them.
   */
  private View tvBianjiView;
  private View tvZixuanView;
  private View tvHangqingView;
  private View tvAllSelectView;
  private View ivSousuoView;
  private View llZhangfuView;
  private View llZhangdieView;
  private View tvDelSelectedView;

  @UiThread
  public MySelectFmt_ViewBinding(final MySelectFmt target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted text names the field in that error message.
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_status_bar, "field 'tvStatusBar'", TextView.class);
    // Clickable views are fetched untyped first, so the same view object can both be cast into the
    // fragment field and be given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zixuan, "field 'tvZixuan' and method 'onViewClicked'");
    target.tvZixuan = Utils.castView(view, R.id.tv_zixuan, "field 'tvZixuan'", TextView.class);
    tvZixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangqing, "field 'tvHangqing' and method 'onViewClicked'");
    target.tvHangqing = Utils.castView(view, R.id.tv_hangqing, "field 'tvHangqing'", TextView.class);
    tvHangqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are stored for the fragment to use but get no click handling here.
    target.rvZhishu = Utils.findRequiredViewAsType(source, R.id.rv_zhishu, "field 'rvZhishu'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.con_table_header = Utils.findRequiredViewAsType(source, R.id.con_table_header, "field 'con_table_header'", LinearLayout.class);
    target.ll_edit_top = Utils.findRequiredViewAsType(source, R.id.ll_edit_top, "field 'll_edit_top'", LinearLayout.class);
    target.con_edit_bottom = Utils.findRequiredViewAsType(source, R.id.con_edit_bottom, "field 'con_edit_bottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'onViewClicked'");
    target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "field 'iv_sousuo' and method 'onViewClicked'");
    target.iv_sousuo = Utils.castView(view, R.id.iv_sousuo, "field 'iv_sousuo'", ImageView.class);
    ivSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the fragment receives no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_zhangfu, "method 'onViewClicked'");
    llZhangfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhangdie, "method 'onViewClicked'");
    llZhangdieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_selected, "method 'onViewClicked'");
    tvDelSelectedView = view;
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
    // The target is copied to a local and the field is nulled before anything is cleared, so any
    // later unbind call fails the null check.
    MySelectFmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.tvStatusBar = null;
    target.tvBianji = null;
    target.tvZixuan = null;
    target.tvHangqing = null;
    target.rvZhishu = null;
    target.rv_list = null;
    target.con_table_header = null;
    target.ll_edit_top = null;
    target.con_edit_bottom = null;
    target.tv_all_select = null;
    target.iv_sousuo = null;

    // Each anonymous listener captures the fragment as target, so listeners are removed before
    // each reference is dropped. If they stayed attached, the fragment would remain reachable
    // through the views.
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    tvZixuanView.setOnClickListener(null);
    tvZixuanView = null;
    tvHangqingView.setOnClickListener(null);
    tvHangqingView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    ivSousuoView.setOnClickListener(null);
    ivSousuoView = null;
    llZhangfuView.setOnClickListener(null);
    llZhangfuView = null;
    llZhangdieView.setOnClickListener(null);
    llZhangdieView = null;
    tvDelSelectedView.setOnClickListener(null);
    tvDelSelectedView = null;
  }
}
