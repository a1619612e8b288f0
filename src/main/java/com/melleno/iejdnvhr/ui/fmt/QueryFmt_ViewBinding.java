/*
 * Attaches click listeners to QueryFmt's five query entries, each forwarding the clicked view to
 * the fragment's onViewClicked, and removes them again in unbind. No fragment fields are assigned;
 * the binding keeps its own references to the views only so unbind can detach them. Every view is
 * required, so the constructor throws if the layout lacks any of the five ids.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class QueryFmt_ViewBinding implements Unbinder {
  /**
   * Nulled on the first unbind, so a second call sees null and throws IllegalStateException.
   */
  private QueryFmt target;

  private View tvWeituoView;
  private View tvChengjiaoView;
  private View tvJiaogeView;
  private View tvZjlsView;
  private View tvCqcxView;

  @UiThread
  public QueryFmt_ViewBinding(final QueryFmt target, View source) {
    this.target = target;

    View view;
    // The quoted description names the bound method and appears in the exception raised when the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_weituo, "method 'onViewClicked'");
    tvWeituoView = view;
    // The debouncing listener drops a second tap that lands before the first has been dispatched,
    // so a burst of taps starts QueryAty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chengjiao, "method 'onViewClicked'");
    tvChengjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaoge, "method 'onViewClicked'");
    tvJiaogeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zjls, "method 'onViewClicked'");
    tvZjlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cqcx, "method 'onViewClicked'");
    tvCqcxView = view;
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
    // Copying target to a local and then nulling the field means the check and the clear happen
    // together, so any repeated call fails immediately.
    QueryFmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the fragment, so clearing the listeners cuts the path from the views
    // back to it. The view references are then dropped as well.
    tvWeituoView.setOnClickListener(null);
    tvWeituoView = null;
    tvChengjiaoView.setOnClickListener(null);
    tvChengjiaoView = null;
    tvJiaogeView.setOnClickListener(null);
    tvJiaogeView = null;
    tvZjlsView.setOnClickListener(null);
    tvZjlsView = null;
    tvCqcxView.setOnClickListener(null);
    tvCqcxView = null;
  }
}
