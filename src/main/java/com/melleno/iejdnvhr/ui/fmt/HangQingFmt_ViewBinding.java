/*
 * Binds HangQingFmt's view fields from the inflated layout and sends clicks on the watchlist tab
 * and the search icon to its onViewClicked. The constructor finds each required view by id and
 * fails if a view is missing or has the wrong type. It keeps the two clickable views so unbind can
 * remove their listeners. unbind nulls every field and may run only once.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class HangQingFmt_ViewBinding implements Unbinder {
  private HangQingFmt target;

  private View tvZixuanView;
  private View ivSousuoView;

  @UiThread
  public HangQingFmt_ViewBinding(final HangQingFmt target, View source) {
    this.target = target;

    View view;
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_status_bar, "field 'tvStatusBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zixuan, "field 'tvZixuan' and method 'onViewClicked'");
    target.tvZixuan = Utils.castView(view, R.id.tv_zixuan, "field 'tvZixuan'", TextView.class);
    tvZixuanView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one is handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHangqing = Utils.findRequiredViewAsType(source, R.id.tv_hangqing, "field 'tvHangqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "field 'ivSousuo' and method 'onViewClicked'");
    target.ivSousuo = Utils.castView(view, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
    ivSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvNeirong = Utils.findRequiredViewAsType(source, R.id.rv_neirong, "field 'rvNeirong'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HangQingFmt target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusBar = null;
    target.tvZixuan = null;
    target.tvHangqing = null;
    target.ivSousuo = null;
    target.rvNeirong = null;

    // Clearing the listeners removes the views' references to the fragment after unbind.
    tvZixuanView.setOnClickListener(null);
    tvZixuanView = null;
    ivSousuoView.setOnClickListener(null);
    ivSousuoView = null;
  }
}
