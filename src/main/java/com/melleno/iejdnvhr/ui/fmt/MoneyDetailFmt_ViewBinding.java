/*
 * Fills MoneyDetailFmt's recyclerView and swipeRefreshLayout from its root view and clears them on
 * unbind. Either lookup throws when its id is missing or has the wrong type, so a broken layout
 * fails at bind time rather than at first use. unbind works once, then throws
 * IllegalStateException.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class MoneyDetailFmt_ViewBinding implements Unbinder {
  private MoneyDetailFmt target;

  @UiThread
  public MoneyDetailFmt_ViewBinding(MoneyDetailFmt target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailFmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
