/*
 * Sets ChiCangFmt's recyclerView and swipeRefreshLayout fields from an inflated view and clears
 * them again on unbind; ButterKnife.bind in ChiCangFmt.initViews creates it.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.wight.VpSwipeRefreshLayout;

public class ChiCangFmt_ViewBinding implements Unbinder {
  private ChiCangFmt target;

  @UiThread
  public ChiCangFmt_ViewBinding(ChiCangFmt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChiCangFmt target = this.target;
    // A second unbind throws; ChiCangFmt calls unbind once in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
