/*
 * Runs once per bind with the dialog and its root view, and any missing or mistyped id throws
 * there. The two clickable views are also held here because unbind clears the dialog's fields
 * first and still needs the views to detach their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

/**
 * Binds the camera and album entries, which both call onViewClicked, and the two upload-state
 * containers.
 */
public class SelectHeaderDialog_ViewBinding implements Unbinder {
    private SelectHeaderDialog target;

    private View tvPaizhaoView;
    private View tvXiangceView;

    @UiThread
    public SelectHeaderDialog_ViewBinding(final SelectHeaderDialog target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_paizhao, "field 'tvPaizhao' and method 'onViewClicked'");
        target.tvPaizhao = Utils.castView(view, R.id.tv_paizhao, "field 'tvPaizhao'", TextView.class);
        tvPaizhaoView = view;
        // The debouncing listener drops a click until the main looper runs the re-enable it posts
        // after the previous click. That flag is shared, so a tap on one entry also blocks an
        // immediate tap on the other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused here; the camera view is already saved in tvPaizhaoView.
        view = Utils.findRequiredView(source, R.id.tv_xiangce, "field 'tvXiangce' and method 'onViewClicked'");
        target.tvXiangce = Utils.castView(view, R.id.tv_xiangce, "field 'tvXiangce'", TextView.class);
        tvXiangceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNoUpload = Utils.findRequiredViewAsType(source, R.id.ll_no_upload, "field 'llNoUpload'", LinearLayout.class);
        target.llUploading = Utils.findRequiredViewAsType(source, R.id.ll_uploading, "field 'llUploading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHeaderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaizhao = null;
        target.tvXiangce = null;
        target.llNoUpload = null;
        target.llUploading = null;

        // Without this, the views would keep calling onViewClicked on a dialog whose fields are
        // now null.
        tvPaizhaoView.setOnClickListener(null);
        tvPaizhaoView = null;
        tvXiangceView.setOnClickListener(null);
        tvXiangceView = null;
    }
}
