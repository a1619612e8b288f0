/*
 * Binds the alert dialog's title and message text views and its cancel and confirm buttons from an
 * inflated view into the dialog's fields. It sends clicks on both buttons to the dialog's single
 * onViewClicked handler through debouncing listeners. The constructor does every lookup at once
 * and throws if any required view is absent. unbind reverses this exactly once, clearing the
 * fields and detaching the listeners.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class QieHuanAlertDialog_ViewBinding implements Unbinder {
    private QieHuanAlertDialog target;

    private View btnCancelView;
    private View btnSureView;

    @UiThread
    public QieHuanAlertDialog_ViewBinding(QieHuanAlertDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // One lookup serves both the button field and its click wiring, and the view is kept here
        // so its listener can be detached in unbind.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        // Both buttons call the same handler, which has to tell them apart by the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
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
        QieHuanAlertDialog target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnCancel = null;
        target.btnSure = null;

        // Detaching the listeners stops a late click from calling into a dialog whose fields are
        // now null.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
