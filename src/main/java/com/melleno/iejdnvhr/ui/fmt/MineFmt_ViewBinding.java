/*
 * Connects MineFmt to its inflated layout. The constructor looks up each required view by id,
 * stores the typed ones into the fragment's fields, and gives every clickable one a listener that
 * forwards to onViewClicked. It keeps its own references to the clickable views, including those
 * with no field in MineFmt, so unbind can detach their listeners. One instance serves one bind:
 * after unbind clears the fragment's fields and listeners, a second unbind throws.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melleno.iejdnvhr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFmt_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MineFmt target;

  /**
   * Clickable views kept only so unbind can remove their listeners; btn_login and btn_quit also
   * have fields in MineFmt, the others are held only here.
   */
  private View btnLoginView;
  private View btnQuitView;
  private View tvZhanghuView;
  private View tvPeiziView;
  private View tvMingxiView;
  private View tvGivefeeView;
  private View llTuiguangView;
  private View tvGuanyuView;
  private View tvHelpCenterView;
  private View ivMsgView;
  private View btnRechargeView;
  private View btnWithdrawCashView;
  private View llUserMoneyView;

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the field or
   * method in the message, so a layout that drops an id fails at bind time.
   */
  @UiThread
  public MineFmt_ViewBinding(MineFmt target, View source) {
    this.target = target;

    target.con_userinfo = Utils.findRequiredViewAsType(source, R.id.con_userinfo, "field 'con_userinfo'", ConstraintLayout.class);
    target.ll_money_info = Utils.findRequiredViewAsType(source, R.id.ll_money_info, "field 'll_money_info'", LinearLayout.class);
    // Scratch variable reused for every clickable view: looked up, saved for unbind, then given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    // btn_login is both a field and a click target, so the same view is cast into the field and
    // also saved for unbind.
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // Every listener is a DebouncingOnClickListener, which drops taps that follow too closely on
    // an earlier one. Each forwards the tapped view to onViewClicked, which tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_status_bar, "field 'tvStatusBar'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvZhanghuZijin = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu_zijin, "field 'tvZhanghuZijin'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvDongjieJine = Utils.findRequiredViewAsType(source, R.id.tv_dongjie_jine, "field 'tvDongjieJine'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yuE, "field 'tvYuE'", TextView.class);
    target.tv_giveguanlifee = Utils.findRequiredViewAsType(source, R.id.tv_giveguanlifee, "field 'tv_giveguanlifee'", TextView.class);
    target.tv_recommend_people = Utils.findRequiredViewAsType(source, R.id.tv_recommend_people, "field 'tv_recommend_people'", TextView.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.ll_cztx = Utils.findRequiredViewAsType(source, R.id.ll_cztx, "field 'll_cztx'", LinearLayout.class);
    // btn_quit gets the same treatment as btn_login: field, saved reference and listener.
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btn_quit' and method 'onViewClicked'");
    target.btn_quit = Utils.castView(view, R.id.btn_quit, "field 'btn_quit'", Button.class);
    btnQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    // From here on the clickable views have no field in MineFmt; they are looked up only to attach
    // the listener and to be released later.
    view = Utils.findRequiredView(source, R.id.tv_zhanghu, "method 'onViewClicked'");
    tvZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peizi, "method 'onViewClicked'");
    tvPeiziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "method 'onViewClicked'");
    tvMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_givefee, "method 'onViewClicked'");
    tvGivefeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuiguang, "method 'onViewClicked'");
    llTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanyu, "method 'onViewClicked'");
    tvGuanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
    tvHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "method 'onViewClicked'");
    btnWithdrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money block leads to the funds explanation dialog in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_user_money, "method 'onViewClicked'");
    llUserMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs once per binding, from MineFmt.onDestroyView; overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFmt target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment.
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment itself lives
    // on.
    target.con_userinfo = null;
    target.ll_money_info = null;
    target.btn_login = null;
    target.tv_phone = null;
    target.tvStatusBar = null;
    target.ivHeader = null;
    target.tvZhanghuZijin = null;
    target.tvBaozhengjin = null;
    target.tvDongjieJine = null;
    target.tvYuE = null;
    target.tv_giveguanlifee = null;
    target.tv_recommend_people = null;
    target.tv_msg_num = null;
    target.ll_cztx = null;
    target.btn_quit = null;
    target.tv_version_code = null;

    // Removing each listener drops the path from the view back to the fragment through the
    // forwarding listener.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnQuitView.setOnClickListener(null);
    btnQuitView = null;
    tvZhanghuView.setOnClickListener(null);
    tvZhanghuView = null;
    tvPeiziView.setOnClickListener(null);
    tvPeiziView = null;
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    tvGivefeeView.setOnClickListener(null);
    tvGivefeeView = null;
    llTuiguangView.setOnClickListener(null);
    llTuiguangView = null;
    tvGuanyuView.setOnClickListener(null);
    tvGuanyuView = null;
    tvHelpCenterView.setOnClickListener(null);
    tvHelpCenterView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnWithdrawCashView.setOnClickListener(null);
    btnWithdrawCashView = null;
    llUserMoneyView.setOnClickListener(null);
    llUserMoneyView = null;
  }
}
