/*
 * Connects the date dialog's date picker and its confirm and cancel buttons from an inflated view
 * to the dialog's fields. Clicks on both buttons go through debouncing listeners to the dialog's
 * onViewClicked, which tells them apart by view id. unbind clears the fields and removes the
 * listeners, and may run only once.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

public class SelectDateDialog_ViewBinding implements Unbinder {
    private SelectDateDialog target;

    private View btnQuedingView;
    private View btnQuxiaoView;

    @UiThread
    public SelectDateDialog_ViewBinding(SelectDateDialog target, View source) {
        this.target = target;

        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
        // A missing required view makes the lookup throw at once, with the field and method named
        // in the message.
        View view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btn_queding' and method 'onViewClicked'");
        target.btn_queding = Utils.castView(view, R.id.btn_queding, "field 'btn_queding'", Button.class);
        btnQuedingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quxiao, "field 'btn_quxiao' and method 'onViewClicked'");
        target.btn_quxiao = Utils.castView(view, R.id.btn_quxiao, "field 'btn_quxiao'", Button.class);
        btnQuxiaoView = view;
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
        SelectDateDialog target = this.target;
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datePicker = null;
        target.btn_queding = null;
        target.btn_quxiao = null;

        // Listeners are removed so that clicks after unbinding cannot reach the dialog's cleared
        // fields.
        btnQuedingView.setOnClickListener(null);
        btnQuedingView = null;
        btnQuxiaoView.setOnClickListener(null);
        btnQuxiaoView = null;
    }
}
