/*
 * Connects RechargeNewAty_Next to its layout. Each field the activity needs is found by id under a
 * root view and cast to its type. Five clickable views get a listener that passes the tapped view
 * to the activity's onViewClicked, and those views are kept here so unbind can remove their
 * listeners after clearing every field. The constructor must run after the activity's content view
 * is set, and unbind may be called only once.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds the views of RechargeNewAty_Next from the window's decor view and sends the five ids of
 * its click list to onViewClicked.
 * unbind() undoes all of it.
 */
public class RechargeNewAty_Next_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RechargeNewAty_Next target;

  /**
   * The five clickable views are held only so unbind can detach their listeners.
   */
  private View viewTvDianjilianxi;

  private View viewBtnSubmit;

  private View viewIvFanhui;

  private View viewTvCancleOrder;

  private View viewTvPhone;

  @UiThread
  public RechargeNewAty_Next_ViewBinding(RechargeNewAty_Next target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeNewAty_Next_ViewBinding(final RechargeNewAty_Next target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The description names both the field and onViewClicked, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianjilianxi, "field 'tv_dianjilianxi' and method 'onViewClicked'");
    target.tv_dianjilianxi = Utils.castView(view, R.id.tv_dianjilianxi, "field 'tv_dianjilianxi'", TextView.class);
    viewTvDianjilianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", HtmlTextView.class);
    // Cast as TextView, so any TextView subtype in the layout satisfies it, EditText included.
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_order, "field 'tv_cancle_order' and method 'onViewClicked'");
    target.tv_cancle_order = Utils.castView(view, R.id.tv_cancle_order, "field 'tv_cancle_order'", TextView.class);
    viewTvCancleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_kefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    target.tv_dingdantishi = Utils.findRequiredViewAsType(source, R.id.tv_dingdantishi, "field 'tv_dingdantishi'", TextView.class);
    target.tv_dingdanjiezhi = Utils.findRequiredViewAsType(source, R.id.tv_dingdanjiezhi, "field 'tv_dingdanjiezhi'", TextView.class);
    // iv_fanhui has no field in the activity; the view is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "method 'onViewClicked'");
    viewIvFanhui = view;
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
    RechargeNewAty_Next target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.rv = null;
    target.btnSubmit = null;
    target.tv_dianjilianxi = null;
    target.tvBiaoti = null;
    target.tvPhone = null;
    target.edit_name = null;
    target.tv_time = null;
    target.editNumber = null;
    target.tv_cancle_order = null;
    target.ll_kefu = null;
    target.tv_dingdantishi = null;
    target.tv_dingdanjiezhi = null;

    // Removing the listeners drops the click wrappers that reference the activity through target.
    viewTvDianjilianxi.setOnClickListener(null);
    viewTvDianjilianxi = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvFanhui.setOnClickListener(null);
    viewIvFanhui = null;
    viewTvCancleOrder.setOnClickListener(null);
    viewTvCancleOrder = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
