/*
 * Fills CheDanFmt's list and refresh fields from the inflated layout and clears them when the
 * fragment's onDestroyView calls unbind.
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

public class CheDanFmt_ViewBinding implements Unbinder {
  private CheDanFmt target;

  @UiThread
  public CheDanFmt_ViewBinding(CheDanFmt target, View source) {
    this.target = target;

    // Throws if the layout has no such id or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheDanFmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
