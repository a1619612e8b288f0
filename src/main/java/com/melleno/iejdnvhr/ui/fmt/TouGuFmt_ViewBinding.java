/*
 * Binds the views of a TouGuFmt layout to that object's fields and routes clicks on fifteen of
 * them to its single onViewClicked handler. The constructor looks up each view by resource ID in
 * the given root, assigns twenty-three fields and attaches a debouncing click listener to each
 * clickable view, keeping those views in this object's own fields. unbind must be called once,
 * after the constructor, to null the fields and detach every listener. The constructor and unbind
 * must agree on the field set: any view added to one has to be handled in the other.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.melleno.iejdnvhr.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TouGuFmt_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind sets it to null, and a null value
     * is how a second unbind call is detected.
     */
    private TouGuFmt target;

    /**
     * Holds each view that received a click listener so unbind can detach it later; six of these
     * also back a target field, the other nine exist only so their listener can be removed.
     */
    private View llMianfeiView;
    private View tvTiyanView;
    private View tvSousuoView;
    private View ivZhutiView;
    private View conBarView;
    private View conWodeCaopanView;
    private View llLoginView;
    private View llQiehuanxianluView;
    private View ivXiaoxiView;
    private View ivKefuView;
    private View index1View;
    private View index2View;
    private View index3View;
    private View index4View;
    private View llYonghuzhuceView;

    /**
     * Precondition: source must contain every ID used below with a matching view type, otherwise
     * Butterknife throws IllegalStateException partway through, leaving the earlier fields already
     * assigned on target.
     */
    @UiThread
    public TouGuFmt_ViewBinding(TouGuFmt target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the view up and casts it in one step; the quoted
        // description only feeds the exception message when the view is missing or of the wrong
        // type.
        target.fl_root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'fl_root'", FrameLayout.class);
        target.ll_vp_xiabian = Utils.findRequiredViewAsType(source, R.id.ll_vp_xiabian, "field 'll_vp_xiabian'", LinearLayout.class);
        target.tv_xinshou = Utils.findRequiredViewAsType(source, R.id.tv_xinshou, "field 'tv_xinshou'", TextView.class);
        target.tv_wodecaopan = Utils.findRequiredViewAsType(source, R.id.tv_wodecaopan, "field 'tv_wodecaopan'", TextView.class);
        // Lookup and cast are split here because the same uncast View is needed three times: for
        // the typed field, for the unbind bookkeeping field and for attaching the listener.
        View llMianfei = Utils.findRequiredView(source, R.id.ll_mianfei, "field 'll_mianfei' and method 'onViewClicked'");
        target.ll_mianfei = Utils.castView(llMianfei, R.id.ll_mianfei, "field 'll_mianfei'", LinearLayout.class);
        llMianfeiView = llMianfei;
        // DebouncingOnClickListener drops further clicks, across all its instances, until the main
        // thread runs a posted re-enable, so a fast double tap calls onViewClicked once.
        llMianfei.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor passes the clicked view itself, so one
                // handler serves all fifteen views and must tell them apart by the view it
                // receives.
                target.onViewClicked(v);
            }
        });
        target.tv_mianfei_tiyan = Utils.findRequiredViewAsType(source, R.id.tv_mianfei_tiyan, "field 'tv_mianfei_tiyan'", TextView.class);
        target.tv_yiyuan_kaiqi = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan_kaiqi, "field 'tv_yiyuan_kaiqi'", TextView.class);
        target.con_tiyan = Utils.findRequiredViewAsType(source, R.id.con_tiyan, "field 'con_tiyan'", ConstraintLayout.class);
        target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        View tvTiyan = Utils.findRequiredView(source, R.id.tv_tiyan, "field 'tvTiyan' and method 'onViewClicked'");
        target.tvTiyan = Utils.castView(tvTiyan, R.id.tv_tiyan, "field 'tvTiyan'", HtmlTextView.class);
        tvTiyanView = tvTiyan;
        tvTiyan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvShenqingCaopan = Utils.findRequiredViewAsType(source, R.id.rv_shenqing_caopan, "field 'rvShenqingCaopan'", RecyclerView.class);
        // The ID and the field name differ here (tv_bar into tvStatusBar); a rename in the layout
        // must update this ID, not the field name.
        target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvStatusBar'", TextView.class);
        View tvSousuo = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tv_sousuo' and method 'onViewClicked'");
        target.tv_sousuo = Utils.castView(tvSousuo, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
        tvSousuoView = tvSousuo;
        tvSousuo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivZhuti = Utils.findRequiredView(source, R.id.iv_zhuti, "field 'iv_zhuti' and method 'onViewClicked'");
        target.iv_zhuti = Utils.castView(ivZhuti, R.id.iv_zhuti, "field 'iv_zhuti'", ImageView.class);
        ivZhutiView = ivZhuti;
        ivZhuti.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Likewise bound from R.id.ultraViewPager into viewPager_banner, so the field name does
        // not follow the ID.
        target.viewPager_banner = Utils.findRequiredViewAsType(source, R.id.ultraViewPager, "field 'viewPager_banner'", UltraViewPager.class);
        View conBar = Utils.findRequiredView(source, R.id.con_bar, "field 'con_bar' and method 'onViewClicked'");
        target.con_bar = Utils.castView(conBar, R.id.con_bar, "field 'con_bar'", ConstraintLayout.class);
        conBarView = conBar;
        conBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        View conWodeCaopan = Utils.findRequiredView(source, R.id.con_wode_caopan, "field 'con_wode_caopan' and method 'onViewClicked'");
        target.con_wode_caopan = Utils.castView(conWodeCaopan, R.id.con_wode_caopan, "field 'con_wode_caopan'", LinearLayout.class);
        conWodeCaopanView = conWodeCaopan;
        conWodeCaopan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_leijijiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_leijijiaoyi, "field 'tv_leijijiaoyi'", TextView.class);
        target.tv_yonghumoney = Utils.findRequiredViewAsType(source, R.id.tv_yonghumoney, "field 'tv_yonghumoney'", TextView.class);
        // One local is reused for the remaining clickable views because none of them is stored on
        // target; each is kept only in its own field here for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
        llLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id._ll_qiehuanxianlu, "method 'onViewClicked'");
        llQiehuanxianluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "method 'onViewClicked'");
        ivXiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
        ivKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four index views share the same handler as everything else, so adding a fifth needs
        // a new field, a binding here and a matching detach in unbind.
        view = Utils.findRequiredView(source, R.id.index_1, "method 'onViewClicked'");
        index1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_2, "method 'onViewClicked'");
        index2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_3, "method 'onViewClicked'");
        index3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_4, "method 'onViewClicked'");
        index4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yonghuzhuce, "method 'onViewClicked'");
        llYonghuzhuceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called exactly once, on the main thread like the constructor; any subclass override
     * has to call super because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        TouGuFmt target = this.target;
        // A second call fails fast here instead of hitting the view fields, which the first call
        // already set to null and would otherwise throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so a repeated call fails at the check above even if this
        // call throws later.
        this.target = null;

        // Nulling these lets the old view hierarchy be collected when target outlives its views,
        // and any later use of a field shows up as a NullPointerException instead of a stale view.
        target.fl_root = null;
        target.ll_vp_xiabian = null;
        target.tv_xinshou = null;
        target.tv_wodecaopan = null;
        target.ll_mianfei = null;
        target.tv_mianfei_tiyan = null;
        target.tv_yiyuan_kaiqi = null;
        target.con_tiyan = null;
        target.tv_request = null;
        target.tv_line = null;
        target.tvTiyan = null;
        target.rvShenqingCaopan = null;
        target.tvStatusBar = null;
        target.tv_sousuo = null;
        target.iv_zhuti = null;
        target.viewPager_banner = null;
        target.con_bar = null;
        target.nestedScrollView = null;
        target.con_wode_caopan = null;
        target.tv_msg_num = null;
        target.tv_time = null;
        target.tv_leijijiaoyi = null;
        target.tv_yonghumoney = null;

        // Each anonymous listener captured the constructor's target parameter, so a view still
        // holding its listener would keep target reachable; detaching before dropping the
        // reference breaks that link.
        llMianfeiView.setOnClickListener(null);
        llMianfeiView = null;
        tvTiyanView.setOnClickListener(null);
        tvTiyanView = null;
        tvSousuoView.setOnClickListener(null);
        tvSousuoView = null;
        ivZhutiView.setOnClickListener(null);
        ivZhutiView = null;
        conBarView.setOnClickListener(null);
        conBarView = null;
        conWodeCaopanView.setOnClickListener(null);
        conWodeCaopanView = null;
        llLoginView.setOnClickListener(null);
        llLoginView = null;
        llQiehuanxianluView.setOnClickListener(null);
        llQiehuanxianluView = null;
        ivXiaoxiView.setOnClickListener(null);
        ivXiaoxiView = null;
        ivKefuView.setOnClickListener(null);
        ivKefuView = null;
        index1View.setOnClickListener(null);
        index1View = null;
        index2View.setOnClickListener(null);
        index2View = null;
        index3View.setOnClickListener(null);
        index3View = null;
        index4View.setOnClickListener(null);
        index4View = null;
        llYonghuzhuceView.setOnClickListener(null);
        llYonghuzhuceView = null;
    }
}
