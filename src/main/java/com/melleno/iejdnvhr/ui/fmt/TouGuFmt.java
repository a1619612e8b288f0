/*
 * Builds a screen hosted by RootAty: onCreateView inflates fmt_tougu, binds the views with
 * ButterKnife and sets up the banner pager, and onViewCreated wires the scroll-driven bar fading
 * and a four-entry list with its click routing, then starts the server requests. getIndexInfo's
 * callback edits that list's adapter, so the adapter must be created before that request is
 * started, as onViewCreated does. Each request callback that touches views first checks getView(),
 * because onDestroyView unbinds them. The alpha field is shared by the scroll listener and the
 * day/night methods, and onViewClicked sends each tap to an activity, a dialog or the theme
 * toggle.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tmall.ultraviewpager.UltraViewPager;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.IndexAdBean;
import com.melleno.iejdnvhr.data.entity.IndexBannerBean;
import com.melleno.iejdnvhr.data.entity.IndexInfoBean;
import com.melleno.iejdnvhr.data.entity.MineInfoBean;
import com.melleno.iejdnvhr.data.entity.TouGuShenQingCaoPanBean;
import com.melleno.iejdnvhr.ui.adapter.TouGuBannerAdapter;
import com.melleno.iejdnvhr.ui.adapter.TouGuShenQingCaoPanAdapter;
import com.melleno.iejdnvhr.ui.aty.FreeTryAty;
import com.melleno.iejdnvhr.ui.aty.KeFuWebAty;
import com.melleno.iejdnvhr.ui.aty.LoginAty;
import com.melleno.iejdnvhr.ui.aty.MsgAty;
import com.melleno.iejdnvhr.ui.aty.MyCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RegAty;
import com.melleno.iejdnvhr.ui.aty.RequestCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SearchStockAty;
import com.melleno.iejdnvhr.ui.dialog.CommonDialogFmt;
import com.melleno.iejdnvhr.ui.dialog.IndexatyDialog;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.ui.dialog.QieHuanAlertDialog;
import com.melleno.iejdnvhr.utils.AppUtil;
import com.melleno.iejdnvhr.utils.ScreenUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements CommonDialogFmt.OnSureListener so the confirm button of the dialog shown for iv_kefu
 * lands in onSureListener below.
 */
public class TouGuFmt extends BaseFmt implements CommonDialogFmt.OnSureListener {

    /**
     * Held from onCreateView until onDestroyView, which uses it to release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.ultraViewPager)
    UltraViewPager viewPager_banner;
    @BindView(R.id.tv_leijijiaoyi)
    TextView tv_leijijiaoyi;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_yonghumoney)
    TextView tv_yonghumoney;
    @BindView(R.id.rv_shenqing_caopan)
    RecyclerView rvShenqingCaopan;
    @BindView(R.id.tv_yiyuan_kaiqi)
    TextView tv_yiyuan_kaiqi;
    @BindView(R.id.tv_bar)
    TextView tvStatusBar;
    @BindView(R.id.tv_tiyan)
    HtmlTextView tvTiyan;
    @BindView(R.id.ll_mianfei)
    LinearLayout ll_mianfei;
    @BindView(R.id.con_tiyan)
    ConstraintLayout con_tiyan;
    @BindView(R.id.fl_root)
    FrameLayout fl_root;
    @BindView(R.id.ll_vp_xiabian)
    LinearLayout ll_vp_xiabian;
    @BindView(R.id.tv_xinshou)
    TextView tv_xinshou;
    @BindView(R.id.tv_wodecaopan)
    TextView tv_wodecaopan;
    @BindView(R.id.tv_mianfei_tiyan)
    TextView tv_mianfei_tiyan;
    @BindView(R.id.tv_request)
    TextView tv_request;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.iv_zhuti)
    ImageView iv_zhuti;
    @BindView(R.id.con_bar)
    ConstraintLayout con_bar;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;
    @BindView(R.id.con_wode_caopan)
    LinearLayout con_wode_caopan;
    View rootView;
    private TouGuBannerAdapter touGuBannerAdapter;
    private TouGuShenQingCaoPanAdapter touGuShenQingCaoPanAdapter;
    /**
     * Shared with the adapter made in onViewCreated, which is given this same list, so edits to
     * the list and to adapter.getData() reach the same entries.
     */
    private List<TouGuShenQingCaoPanBean> shenqingCaopanList = new ArrayList<>();
    /**
     * Set by a cast in onViewCreated, so a host activity of any other type would throw
     * ClassCastException there.
     */
    RootAty rootAty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A new IndexatyDialog is shown each time the view is created, not only once per fragment
        // instance.
        IndexatyDialog indexatyDialog = new IndexatyDialog(getActivity());
        indexatyDialog.show();
        rootView = inflater.inflate(R.layout.fmt_tougu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // From KitKat on, the placeholder takes the real status bar height so the content below
        // starts under the bar; on older systems it is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tvStatusBar.setHeight(ScreenUtil.getStatusBarHeight(getActivity()));//动态的设置隐藏布局的高度
        } else {
            //隐藏顶部
            tvStatusBar.setVisibility(View.GONE);
        }
        touGuBannerAdapter = new TouGuBannerAdapter(this);
        viewPager_banner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager_banner.setAdapter(touGuBannerAdapter);
        initVerticalRecyclerView(rvShenqingCaopan);
        // With nested scrolling off, the list does not scroll by itself and moves with the
        // enclosing NestedScrollView.
        rvShenqingCaopan.setNestedScrollingEnabled(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootAty = (RootAty) getActivity();
        // Fades the status bar placeholder and con_bar in over the first 200 pixels of scrolling;
        // the alpha it computes is also read by toDay and toNight.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            float scale = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Inside the first 200 pixels the alpha is recomputed on every event, e.g. scrollY
                // 100 gives scale 0.5 and alpha (int) 127.5 = 127; scrollY 0 gives 0.
                if (scrollY <= 200) {
                    scale = (float) scrollY / 200;//算出滑动距离比例
                    alpha = (int) (scale * 255);
                    if (UserUtil.getIsNightMode()) {
                        tvStatusBar.setBackgroundColor(Color.argb(alpha, 26, 27, 30));
                        con_bar.setBackgroundColor(Color.argb(alpha, 26, 27, 30));
                    } else {
                        tvStatusBar.setBackgroundColor(Color.argb(alpha, 158, 59, 16));
                        con_bar.setBackgroundColor(Color.argb(alpha, 255, 45, 0));
                    }
                } else if (alpha < 255) {
                    alpha = 255;
                    if (UserUtil.getIsNightMode()) {
                        tvStatusBar.setBackgroundColor(Color.argb(alpha, 26, 27, 30));
                        con_bar.setBackgroundColor(Color.argb(alpha, 26, 27, 30));
                    } else {
                        tvStatusBar.setBackgroundColor(Color.argb(alpha, 158, 59, 16));
                        con_bar.setBackgroundColor(Color.argb(alpha, 255, 45, 0));
                    }
                }
            }
        });

        // The order of these four entries matters. The click handler maps positions to request
        // types, and getIndexInfo rewrites the text of the item at index 3. The list outlives the
        // view, so a new view starts it afresh.
        shenqingCaopanList.clear();
        TouGuShenQingCaoPanBean touGuShenQingCaoPanBean1 = new TouGuShenQingCaoPanBean();
        touGuShenQingCaoPanBean1.setDrawableId(R.drawable.icon_day);
        touGuShenQingCaoPanBean1.setBiaoti("按天配资");
        touGuShenQingCaoPanBean1.setNeirong("按天计息灵活多变");
        shenqingCaopanList.add(touGuShenQingCaoPanBean1);
        TouGuShenQingCaoPanBean touGuShenQingCaoPanBean2 = new TouGuShenQingCaoPanBean();
        touGuShenQingCaoPanBean2.setDrawableId(R.drawable.icon_vip);
        touGuShenQingCaoPanBean2.setBiaoti("VIP配资");
        touGuShenQingCaoPanBean2.setNeirong("专属客服|VIP服务|更高倍数,更多收益");
        shenqingCaopanList.add(touGuShenQingCaoPanBean2);
        TouGuShenQingCaoPanBean touGuShenQingCaoPanBean3 = new TouGuShenQingCaoPanBean();
        touGuShenQingCaoPanBean3.setDrawableId(R.drawable.icon_month);
        touGuShenQingCaoPanBean3.setBiaoti("按月配资");
        touGuShenQingCaoPanBean3.setNeirong("自动续约|按月计算|长线操作,利息更低");
        shenqingCaopanList.add(touGuShenQingCaoPanBean3);
        TouGuShenQingCaoPanBean touGuShenQingCaoPanBean4 = new TouGuShenQingCaoPanBean();
        touGuShenQingCaoPanBean4.setDrawableId(R.drawable.icon_mx);
        touGuShenQingCaoPanBean4.setBiaoti("免息配资");
        touGuShenQingCaoPanBean4.setNeirong("短期利器|完全免费|盈利80%归您");
        shenqingCaopanList.add(touGuShenQingCaoPanBean4);
        touGuShenQingCaoPanAdapter = new TouGuShenQingCaoPanAdapter(R.layout.item_tougu_shenqing_caopan, shenqingCaopanList);
        rvShenqingCaopan.setAdapter(touGuShenQingCaoPanAdapter);
        // The login check comes first, so a logged-out user only ever sees the login alert,
        // whichever row is tapped.
        touGuShenQingCaoPanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                // Positions 0, 1 and 2 map to request types 1, 2 and 3; any other position, which
                // here can only be 3, maps to 5.
                if (position == 0) {
                    startActivity(RequestCaoPanAty.getStartIntent(getActivity(), 1));
                } else if (position == 1) {
                    startActivity(RequestCaoPanAty.getStartIntent(getActivity(), 2));
                } else if (position == 2) {
                    startActivity(RequestCaoPanAty.getStartIntent(getActivity(), 3));
                } else {//免息
                    startActivity(RequestCaoPanAty.getStartIntent(getActivity(), 5));
                }
            }
        });
        // getIndexInfo and getdata call the same getIndexInfo endpoint; the first stores settings
        // and fills the stats labels and list row 3, the second fills the deposit and trial texts
        // behind the loading cover.
        getBannerData();
        getIndexInfo();
        getdata();
        doHttpnet();
        // The message count needs a token, so it is only fetched for a logged-in user; otherwise
        // the badge keeps its layout default.
        if (UserUtil.isLogin()) {
            getMsgInfo();
        }
    }

    /**
     * Runs when the fragment is shown again after being hidden, so the badge follows a login or
     * logout done meanwhile.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//显示时
            if (UserUtil.isLogin()) {
                getMsgInfo();
            } else {
                tv_msg_num.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields no longer refer to views, which is why the request
        // callbacks test getView() first.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_sousuo, R.id.ll_yonghuzhuce, R.id.ll_mianfei_tiyan, R.id.iv_kefu, R.id.iv_xiaoxi,
            R.id._ll_qiehuanxianlu, R.id.con_wode_caopan, R.id.ll_mianfei, R.id.tv_tiyan, R.id.iv_zhuti,
            R.id.index_1, R.id.index_2, R.id.index_3, R.id.index_4, R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_kefu:
                // The number shown comes from UserUtil, stored by an earlier getIndexInfo success,
                // and the same stored number is dialed in onSureListener.
                CommonDialogFmt commonDialogFmt = CommonDialogFmt.newInstance(false, "1", "呼叫客服", "是否呼叫电话：" + UserUtil.getKfphone(), "呼叫", "取消");
                commonDialogFmt.show(getChildFragmentManager(), "kefu");
                break;
            case R.id.iv_xiaoxi:
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(MsgAty.getStartIntent(getActivity()));
                break;
            case R.id.con_wode_caopan:
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(MyCaoPanAty.getStartIntent(getActivity()));
                break;
            case R.id.ll_mianfei:
            case R.id.tv_tiyan:
                startActivity(FreeTryAty.getStartIntent(getActivity()));
                break;
            case R.id.iv_zhuti:
                // The theme toggle is refused below Lollipop with a toast, so the stored mode
                // never changes there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    showToast("您当前的系统版本较低");
                    return;
                }
                // The stored flag is flipped before toDay or toNight repaints the views, and only
                // then is rootAty.delFmt() called.
                if (UserUtil.getIsNightMode()) {
                    UserUtil.setIsNightMode(false);
                    toDay();
                    rootAty.delFmt();

                } else {
                    UserUtil.setIsNightMode(true);
                    toNight();
                    rootAty.delFmt();
                }
                break;
            case R.id._ll_qiehuanxianlu:
                startActivity(FreeTryAty.getStartIntent(getActivity()));
                break;
            case R.id.ll_yonghuzhuce:
                startActivity(RegAty.getStartIntent(getActivity()));
                break;
            case R.id.tv_sousuo:
                startActivity(SearchStockAty.getStartIntent(getActivity(), false));
                break;
            // A logged-in user is switched to the tv_wode tab in RootAty by setting the selection,
            // the shown fragment and currentId together.
            case R.id.ll_login:
                if (!UserUtil.isLogin()) {
                    startActivity(LoginAty.getStartIntent(getActivity()));
                } else {
                    ((RootAty) getActivity()).setCurrentSelect(R.id.tv_wode);
                    ((RootAty) getActivity()).setCurrentFragment(R.id.tv_wode);
                    ((RootAty) getActivity()).currentId = R.id.tv_wode;
                }
                break;
            case R.id.index_1:
                // The same URL is logged and then opened, so the log line shows exactly what
                // KeFuWebAty loads.
                Log.e("zkzkzk", AppConstants.Base_Url_Test + "app/index/verify?isapp=1");
                startActivity(KeFuWebAty.getStartIntent(getActivity(), "平台验证", AppConstants.Base_Url_Test + "app/index/verify?isapp=1"));
                break;
            case R.id.index_2:
                // link stays null until doHttpnet succeeds. If that request fails, it keeps
                // whatever value it held before; while it is null the tap does nothing.
                if (link == null) {
                    return;
                }
                startActivity(KeFuWebAty.getStartIntent(getActivity(), "在线客服", link));
                break;
            case R.id.index_3:
                QieHuanAlertDialog alertDialog = QieHuanAlertDialog.newInstance();
                alertDialog.show(getChildFragmentManager(), "qiehuan");
                break;
            case R.id.index_4:
                startActivity(KeFuWebAty.getStartIntent(getActivity(), "关于我们", AppConstants.Base_Url_Test + "app/index/about?isapp=1"));
                break;
        }
    }

    /**
     * Stores trading, phone, hours and SMS-code settings in UserUtil, then fills the three stats
     * labels and rewrites the text of list row 3.
     */
    private void getIndexInfo() {
        RxNet.request(ApiManager.getInstance().getIndexInfo(), new RxNetCallBack<IndexInfoBean.DataBean>() {
            @Override
            public void onSuccess(IndexInfoBean.DataBean data) {
                UserUtil.putIftrade(data.isIftrade());
                UserUtil.putKfphone(data.getKfphone());
                UserUtil.putKftime(data.getKftime());
                UserUtil.setYzmOpen(data.getWeb_register_smscode());
                // The settings above are kept; the views below are gone once the view is destroyed.
                if (getView() == null) {
                    return;
                }
                // Prefixing with an empty string turns the value into text, e.g. open_days 365
                // becomes "365天".
                tv_time.setText("" + data.getOpen_days() + "天");
                tv_leijijiaoyi.setText("" + data.getTrade_money() + "亿");
                tv_yonghumoney.setText("" + data.getWithdraw() + "千万");
                // The new text is the fixed prefix, then getDivideInto(), then the fixed suffix;
                // notifyItemChanged(3) then rebinds only that row.
                touGuShenQingCaoPanAdapter.getData().get(3).setNeirong("短期利器|完全免费|盈利" + data.getDivideInto() + "归您");
                touGuShenQingCaoPanAdapter.notifyItemChanged(3);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Loads the banner list into the adapter and refreshes the pager; indicator, auto-scroll and
     * looping are only set up when there is more than one banner.
     */
    private void getBannerData() {
        RxNet.request(ApiManager.getInstance().getIndexBanner("1"), new RxNetCallBack<List<IndexBannerBean>>() {
            @Override
            public void onSuccess(List<IndexBannerBean> bannerBeanList) {
                if (getView() == null) {
                    return;
                }
                touGuBannerAdapter.setBannerBeanList(bannerBeanList);
                viewPager_banner.refresh();
                // With zero or one banner, the pager gets no indicator, no 3500 ms auto-scroll and
                // no infinite loop.
                if (bannerBeanList.size() > 1) {
                    viewPager_banner.setAutoScroll(3500);
                    viewPager_banner.initIndicator();
                    // The indicator radius is 5 dp converted to pixels, e.g. 10 px at density 2;
                    // the margins passed are 0, 0, 0 and 8.
                    viewPager_banner.getIndicator().setNormalColor(getResources().getColor(R.color.colorWhite)).
                            setFocusColor(getResources().getColor(R.color.colorAccent)).setMargin(0, 0, 0, 8)
                            .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
                    viewPager_banner.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    viewPager_banner.getIndicator().build();
                    viewPager_banner.setInfiniteLoop(true);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }


    /**
     * Repaints the views in the day scheme; both bars keep the current scroll alpha, so a page at
     * the top stays fully transparent.
     */
    private void toDay() {
        tvTiyan.setTextColor(getResources().getColor(R.color.colorBlack_Shen));
        tv_sousuo.setBackgroundResource(R.drawable.bg_tougu_sousuo);
        fl_root.setBackgroundColor(getResources().getColor(R.color.colorPage));
        tvStatusBar.setBackgroundColor(Color.argb(alpha, 255, 45, 0));
        con_bar.setBackgroundColor(Color.argb(alpha, 255, 45, 0));
        ll_vp_xiabian.setBackgroundColor(getResources().getColor(R.color.colorModule));
        tv_xinshou.setTextColor(getResources().getColor(R.color.colorBlack_Shen));
        tv_wodecaopan.setTextColor(getResources().getColor(R.color.colorBlack_Shen));
        ll_mianfei.setBackgroundColor(getResources().getColor(R.color.colorModule));
        tv_mianfei_tiyan.setTextColor(getResources().getColor(R.color.colorBlack_Shen));
        con_tiyan.setBackgroundResource(R.drawable.bg_tougu_tiyan);
        tv_request.setBackgroundColor(getResources().getColor(R.color.colorModule));
        tv_request.setTextColor(getResources().getColor(R.color.colorBlack_Shen));
        tv_line.setBackgroundColor(getResources().getColor(R.color.colorLine));
        // Rebinds every list row so the rows are drawn again after the mode change.
        touGuShenQingCaoPanAdapter.notifyDataSetChanged();
        iv_zhuti.setImageResource(R.drawable.ic_tougu_yejian);
    }

    /**
     * Mirror of toDay for the night scheme, again keeping the current alpha on both bars.
     */
    private void toNight() {
        tvStatusBar.setBackgroundColor(Color.argb(alpha, 26, 27, 30));
        con_bar.setBackgroundColor(Color.argb(alpha, 26, 27, 30));
        tvTiyan.setTextColor(getResources().getColor(R.color.colorWhite));
        tv_sousuo.setBackgroundResource(R.drawable.bg_tougu_sousuo_night);
        fl_root.setBackgroundColor(getResources().getColor(R.color.colorPageNight));
        ll_vp_xiabian.setBackgroundColor(getResources().getColor(R.color.colorModuleNight));
        tv_xinshou.setTextColor(getResources().getColor(R.color.colorWhite));
        tv_wodecaopan.setTextColor(getResources().getColor(R.color.colorWhite));
        ll_mianfei.setBackgroundColor(getResources().getColor(R.color.colorModuleNight));
        tv_mianfei_tiyan.setTextColor(getResources().getColor(R.color.colorWhite));
        con_tiyan.setBackgroundResource(R.drawable.bg_tougu_tiyan_night);
        tv_request.setBackgroundColor(getResources().getColor(R.color.colorModuleNight));
        tv_request.setTextColor(getResources().getColor(R.color.colorWhite));
        tv_line.setBackgroundColor(getResources().getColor(R.color.colorLineNight));
        touGuShenQingCaoPanAdapter.notifyDataSetChanged();
        iv_zhuti.setImageResource(R.drawable.ic_tougu_rijian);
    }

    /**
     * The value from the dialog is ignored; the number dialed is the one UserUtil holds when the
     * user confirms.
     */
    @Override
    public void onSureListener(String value) {
        AppUtil.toCall(getActivity(), UserUtil.getKfphone());
    }

    /**
     * Shows the unread count in tv_msg_num when it is above zero, e.g. 3 shows "3", and hides the
     * badge at zero.
     */
    private void getMsgInfo() {
        RxNet.request(ApiManager.getInstance().getMineInfo(UserUtil.getToken()), new RxNetCallBack<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean data) {
                if (getView() == null) {
                    return;
                }
                if (data.getInfo().getMsg_num() > 0) {
                    tv_msg_num.setVisibility(View.VISIBLE);
                    tv_msg_num.setText("" + data.getInfo().getMsg_num());
                } else {
                    tv_msg_num.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Ranges from 0 to 255 and starts at 0, so both bars are transparent until the page is
     * scrolled.
     */
    int alpha = 0;
    /**
     * Written only by doHttpnet's success callback and read by the index_2 tap.
     */
    private String link;

    public void doHttpnet() {
        RxNet.request(ApiManager.getInstance().getIndexAd(), new RxNetCallBack<IndexAdBean.DataBean>() {
            @Override
            public void onSuccess(IndexAdBean.DataBean dataBean) {
                // Only a field is stored here, so no view check is needed; a failure is ignored
                // without a toast.
                link = dataBean.getChatLink();
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    private void getdata() {
        // Both outcomes below call hideLoading, so the cover never stays up after the reply.
        showLoading();
        RxNet.request(ApiManager.getInstance().getIndexInfo(), new RxNetCallBack<IndexInfoBean.DataBean>() {
            @Override
            public void onSuccess(IndexInfoBean.DataBean dataBean) {
                hideLoading();
                // The loading cover belongs to the activity, so it is hidden even without a view.
                if (getView() == null) {
                    return;
                }
                // Splices deposit and duration into one line, e.g. deposit 100 and duration 2 give
                // "100元开启|交易2天|无手续费".
                tv_yiyuan_kaiqi.setText("" + dataBean.getDeposit() + "元开启|交易" + dataBean.getDuration() + "天|无手续费");
                // Only the money amount sits inside the font tag, so setHtml colors just the
                // amount and its unit.
                String content = "配资体验金<font color=\"#ff5800\">" + dataBean.getMoney() + "元</font>";
                tvTiyan.setHtml(content);
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
