/*
 * Fills SelectCaoPanDateDialog's tv_title and rv fields from the given root view, and throws at
 * bind time if either id is missing or has the wrong type. unbind clears its own target before the
 * fields, so it works once and a second call throws IllegalStateException.
 */
package com.melleno.iejdnvhr.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

/**
 * Binds the title and the grid of values.
 */
public class SelectCaoPanDateDialog_ViewBinding implements Unbinder {
    private SelectCaoPanDateDialog target;

    @UiThread
    public SelectCaoPanDateDialog_ViewBinding(SelectCaoPanDateDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCaoPanDateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv = null;
    }
}
