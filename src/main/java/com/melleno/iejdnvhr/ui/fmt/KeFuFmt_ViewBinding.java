/*
 * Puts the required WebView from the fragment's root view into KeFuFmt.webView, and throws if the
 * webView id is missing or is not a WebView. unbind clears the field once and throws if called
 * again.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class KeFuFmt_ViewBinding implements Unbinder {
  private KeFuFmt target;

  @UiThread
  public KeFuFmt_ViewBinding(KeFuFmt target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuFmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
