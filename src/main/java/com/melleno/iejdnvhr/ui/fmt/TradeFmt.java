/*
 * Runs the trading home screen: the current sub-account's header, its money figures and risk
 * lines, a popup to switch sub-accounts, and buttons that open trade, record, query and detail
 * screens. handleLogin runs on resume and whenever the fragment is shown. It either resets to a
 * logged-out layout or fetches the sub-account list, and once a sub-account id is known it starts
 * a five-second polling loop. Each poll reply goes through handleData, which caches the figures
 * for the masking toggle and keeps the borrow id that getData later sends. Polling stops on pause,
 * on hide and before every restart, so disposable holds at most one live loop.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.data.entity.CaoPanDetailBean1;
import com.melleno.iejdnvhr.data.entity.ChildAccountBean;
import com.melleno.iejdnvhr.data.entity.ChildAccountMoneyBean;
import com.melleno.iejdnvhr.ui.adapter.TradePopupAdapter;
import com.melleno.iejdnvhr.ui.aty.CaoPanDetailAty;
import com.melleno.iejdnvhr.ui.aty.LiShiYKDetailAty;
import com.melleno.iejdnvhr.ui.aty.LoginAty;
import com.melleno.iejdnvhr.ui.aty.QueryAty;
import com.melleno.iejdnvhr.ui.aty.RequestCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.TradeAty;
import com.melleno.iejdnvhr.ui.dialog.AppAlertDialog;
import com.melleno.iejdnvhr.ui.dialog.CommonDialogFmt;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.ui.wight.AppToast;
import com.melleno.iejdnvhr.utils.AppUtil;
import com.melleno.iejdnvhr.utils.ScreenUtil;
import com.melleno.iejdnvhr.utils.SizeUtil;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnSureListener; its callback dials the service number once a dialog reports its
 * confirm button.
 */
public class TradeFmt extends BaseFmt implements CommonDialogFmt.OnSureListener {

    @BindView(R.id.tv_status_bar)
    TextView tvStatusBar;
    @BindView(R.id.ll_trade)
    LinearLayout ll_trade;
    @BindView(R.id.ll_with_tv)
    LinearLayout ll_with_tv;
    @BindView(R.id.ll_with_btn)
    LinearLayout ll_with_btn;
    @BindView(R.id.iv_logo_jiaoyi)
    ImageView iv_logo_jiaoyi;
    @BindView(R.id.tv_jiaoyi_zhanghao)
    TextView tv_jiaoyi_zhanghao;
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.tv_time_name)
    TextView tv_time_name;
    @BindView(R.id.tv_yingkui)
    TextView tv_yingkui;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.btn_jiaoyi_zhanghao)
    TextView btnJiaoyiZhanghao;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_shizhi)
    TextView tv_shizhi;
    @BindView(R.id.tv_canUse_money)
    TextView tv_canUse_money;
    @BindView(R.id.tv_dongjie_jine)
    TextView tv_dongjie_jine;
    @BindView(R.id.iv_zidongxufei)
    ImageView iv_zidongxufei;
    @BindView(R.id.tv_jingjiexian_jiage)
    TextView tvJingjiexianJiage;
    @BindView(R.id.tv_pingchangxian_jiage)
    TextView tvPingchangxianJiage;
    @BindView(R.id.tv_jlpingchangxian_jiage)
    TextView tvjlPingchangxianJiage;
    @BindView(R.id.tv_jljingjiexian_jiage)
    TextView tvjlJingjiexianJiage;
    @BindView(R.id.ll_caopanyouxiaoqi)
    LinearLayout ll_caopanyouxiaoqi;


    /**
     * True while the four money views show "***"; the tv_money click flips it, and handleData then
     * updates only the caches below.
     */
    private boolean isHiddenNumber = false; //是否隐藏数字
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Themed wrapper chosen from the night-mode setting; both the screen layout and the popup
     * layout are inflated through it.
     */
    Context contextThemeWrapper;
    /**
     * The live polling subscription; null until the first loop starts, and disposed by
     * clearGetData.
     */
    private Disposable disposable;
    /**
     * Request parameters of the polling loop.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Request parameters of getData, kept apart so the borrow id never reaches the polling loop.
     */
    private Map<String, String> mapXq = new ArrayMap<>();
    /**
     * Account switcher, built once in onCreateView and shown below ll_all.
     */
    private PopupWindow popupWindow;
    private RecyclerView rvPopup;
    private TradePopupAdapter tradePopupAdapter;
    private String childid;   //当前子账户的id
    private String childname; //当前子账户的名称
    /**
     * Latest poll values for total assets, available balance, market value and frozen amount;
     * unmasking writes them back, so they stay current even while masked.
     */
    private String hidderNumberZongziChan;
    private String hidderNumberKeyongYue;
    private String hidderNumberSHizhi;
    private String hidderNumberDongjieJine;
    private boolean isHiddenFmt = false;//界面是否被隐藏
    /**
     * Tracks whether the popup is open so the header click can toggle it; the dismiss listener
     * also clears it.
     */
    private boolean isShowPop = false;
    /**
     * yujiyingkui, status and type are filled from getData's reply and passed on to
     * CaoPanDetailAty.
     */
    private double yujiyingkui;
    private int status;
    private String type;//类型
    /**
     * Written from getBorrow_id by handleData on every successful poll and read by getData.
     */
    private int id;//操盘id



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The theme must be known before inflation, so the night or light choice is read again
        // each time the view is created.
        if (UserUtil.getIsNightMode()) {
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeNight);
        } else {
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeLight);
        }
        // cloneInContext gives an inflater bound to the themed wrapper, so theme attributes in
        // both layouts resolve against it.
        LayoutInflater myInflater = inflater.cloneInContext(contextThemeWrapper);
        View rootView = myInflater.inflate(R.layout.fmt_jiaoyi, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // On KitKat and above the placeholder view is sized to the status-bar height; on older
        // versions it is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tvStatusBar.setHeight(ScreenUtil.getStatusBarHeight(getActivity()));
        } else {
            tvStatusBar.setVisibility(View.GONE);
        }

        // attachToRoot is false, so the popup view stays detached until the PopupWindow shows it;
        // container only supplies layout params.
        View popupview = myInflater.inflate(R.layout.popup_jiaoyi, container, false);
        rvPopup = popupview.findViewById(R.id.rv);
        // The adapter is attached later in onViewCreated, once tradePopupAdapter exists.
        initVerticalRecyclerView(rvPopup);
        // Full width, and a fixed height of 334dp.
        popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dp2px(getActivity(), 334));
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);
        // The close label only dismisses; the dismiss listener does the cleanup.
        TextView tv_close = popupview.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        // Every dismissal restores full window brightness and clears the shown flag: the close
        // button, an outside touch, or picking an account.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowPop = false;
                backgroundAlpha(1f);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seed the current account from storage, so the launches in onViewClicked have an id
        // before any popup pick.
        childid = UserUtil.getChildAccountId();
        childname = UserUtil.getChildAccountName();
        tradePopupAdapter = new TradePopupAdapter(R.layout.item_trade_popup);
        // Picking an account stores it, relabels the header and restarts polling for it; the popup
        // list itself is not fetched again.
        tradePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击账户切换，刷新
                popupWindow.dismiss();
                isShowPop = false;
                // The numeric id is kept as a string; for example, id 12 becomes "12", the form
                // that storage and the poll map hold.
                childid = tradePopupAdapter.getData().get(position).getId() + "";
                childname = tradePopupAdapter.getData().get(position).getSub_account();
                btnJiaoyiZhanghao.setText("子账号:" + childname);
                UserUtil.putChildAccountId(childid);
                UserUtil.putChildAccountName(childname);
                // The polling method disposes the old loop first, so a switch never leaves two
                // accounts polling.
                getChildAccountMoneyInfoAlways(UserUtil.getChildAccountId());
                tradePopupAdapter.notifyDataSetChanged();

            }
        });
        rvPopup.setAdapter(tradePopupAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("Lin666", "onResume");
        // onResume also runs while the fragment is hidden, so the flag from onHiddenChanged keeps
        // a hidden tab from starting requests.
        if (!isHiddenFmt) {
            handleLogin();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.v("Lin666", "onHiddenChanged");
        // The flag is kept for onResume; showing reruns the login flow and hiding stops polling.
        isHiddenFmt = hidden;
        if (!hidden) {
            handleLogin();
        } else {
            clearGetData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v("Lin666", "onPause");
        //停止资金轮询
        clearGetData();
    }

    private void clearGetData() {
        Log.v("Lin666", "clearGetData");
        // The null and isDisposed checks make a call before any loop exists, or a second call, do
        // nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Logged out resets the screen. Logged in without a stored sub-account fetches the list and
     * lets its reply pick the first one and start polling. Logged in with a stored one shows it,
     * refreshes the popup list and starts polling at once.
     */
    private void handleLogin() {
        if (UserUtil.isLogin()) {
            if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                Log.v("Lin666", "本地没有默认子账号");
                getChildAccount();
            } else {
                Log.v("Lin666", "本地有默认子账号");
                btnJiaoyiZhanghao.setText("子账号:" + UserUtil.getChildAccountName());
                ll_with_btn.setVisibility(View.GONE);
                ll_with_tv.setVisibility(View.VISIBLE);
                // The list is still fetched to fill the popup; its reply skips the default-picking
                // branch because an id is already stored.
                getChildAccount();
                //开启子账户资金轮询
                getChildAccountMoneyInfoAlways(UserUtil.getChildAccountId());
            }
        } else {
            ll_with_btn.setVisibility(View.VISIBLE);
            ll_with_tv.setVisibility(View.GONE);
            // The masking toggle restores these, so they drop the last user's figures too.
            hidderNumberZongziChan = hidderNumberKeyongYue = hidderNumberSHizhi = hidderNumberDongjieJine = "0.00";
            tv_money.setText("0.00");
            tv_shizhi.setText("0.00");
            tv_canUse_money.setText("0.00");
            tv_dongjie_jine.setText("0.00");
            tvJingjiexianJiage.setText("");
            tvPingchangxianJiage.setText("");
            tvjlPingchangxianJiage.setText("");
            tvjlJingjiexianJiage.setText("");
            tv_yingkui.setText("");
            tv_time.setText("");
            btnJiaoyiZhanghao.setText("----");

            // btn_login's click handler dispatches on this exact label.
            btn_login.setText("登录账户");
            // With the adapter emptied, the header click shows the no-account toast instead of
            // opening an empty popup.
            tradePopupAdapter.getData().clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets the activity window's alpha: 0.5f while the popup is open and 1f to restore. The value
     * goes into the window's LayoutParams, so it covers the whole activity, not just this
     * fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @OnClick({R.id.tv_mairu, R.id.tv_maichu, R.id.tv_chengjiao_jilu, R.id.tv_chicang, R.id.tv_chaxun, R.id.tv_weituo_jilu, R.id.tv_chedan, R.id.tv_jiaoge_jilu, R.id.btn_login, R.id.tv_jingjiexian, R.id.tv_pingcangxian, R.id.tv_money, R.id.tv_leijiyingkui, R.id.ll_trade, R.id.tv_zhuijiazijin, R.id.tv_kuodapeizi,R.id.tv_shenqingyanqi,R.id.ll_caopanyouxiaoqi,R.id.btn_call_kefu,R.id.cl_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call_kefu:
                CommonDialogFmt.newInstance(false, "1", "呼叫客服", "是否呼叫电话：" + UserUtil.getKfphone(), "呼叫", "取消").show(getChildFragmentManager(), "kefu");
                break;

            case R.id.cl_top:
            case R.id.ll_trade:
                // The list is empty before any fetch returns, after an empty reply, or after a
                // logged-out reset; in each case the popup stays closed.
                if (tradePopupAdapter.getData().size() == 0) {
                    AppToast.show("未发现子账号的信息");
                    return;
                }
                if (!isShowPop) {
                    // Dropped directly below ll_all with no offset.
                    popupWindow.showAsDropDown(ll_all, 0, 0);
                    isShowPop = true;
                    backgroundAlpha(0.5f);
                } else {
                    isShowPop = false;
                    popupWindow.dismiss();
                    backgroundAlpha(1f);
                }
                break;

            case R.id.tv_money:
                // Masking swaps the views to "***". Unmasking restores the cached strings, which
                // handleData keeps updating, so the figures shown can be newer than the ones that
                // were hidden.
                if (!isHiddenNumber) {
                    //现在不隐藏数字
                    isHiddenNumber = true;
                    tv_money.setText("***");
                    tv_shizhi.setText("***");
                    tv_canUse_money.setText("***");
                    tv_dongjie_jine.setText("***");
                } else {
                    isHiddenNumber = false;
                    tv_money.setText(hidderNumberZongziChan);
                    tv_shizhi.setText(hidderNumberSHizhi);
                    tv_canUse_money.setText(hidderNumberKeyongYue);
                    tv_dongjie_jine.setText(hidderNumberDongjieJine);
                }
                break;

            case R.id.tv_mairu:
                //买入
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    // Every trade and record button checks login and then the stored id. The
                    // intent carries the field childid, which onViewCreated, the popup pick and
                    // getChildAccount keep equal to the stored id.
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        AppToast.show("未发现子账号");
                    } else {
                        // The int selects the TradeAty page; by the case comments, 0 is buy, 1
                        // sell, 2 cancel order, 3 holdings and 4 query.
                        startActivity(TradeAty.getStartIntent(getActivity(), 0, childid, "", childname));
                    }
                }
                break;

            case R.id.tv_leijiyingkui:
                AppAlertDialog.newInstance("1", "累计盈亏", "累计盈亏已卖出股票盈亏（包含提盈）", "确认").show(getFragmentManager(), "appAlertDialog");
                break;

            case R.id.tv_jingjiexian:
                AppAlertDialog.newInstance("1", "预警线", "总操盘资金低于预警线后，该账户禁止继续买入股票", "知道了").show(getFragmentManager(), "appAlertDialog");
                break;

            case R.id.tv_pingcangxian:
                AppAlertDialog.newInstance("1", "平仓线", "总操盘资金低于平仓线后，持仓股票会被强制平仓", "知道了").show(getFragmentManager(), "appAlertDialog");
                break;

            case R.id.tv_maichu:
                //卖出
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        AppToast.show("未发现子账号");
                    } else {
                        startActivity(TradeAty.getStartIntent(getActivity(), 1, childid, "", childname));
                    }
                }
                break;

            case R.id.tv_jiaoge_jilu:
                //交割记录
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        showToast("未发现子账号");
                    } else {
                        // QueryAty gets 3 here for delivery records and 1 further down for order
                        // records.
                        startActivity(QueryAty.getStartIntent(getActivity(), 3, childid, childname));
                    }
                }
                break;

            case R.id.tv_chengjiao_jilu:
                //成交记录
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        showToast("未发现子账号");
                    } else {
                        startActivity(LiShiYKDetailAty.getStartIntent(getActivity(), childid, childname));
                    }
                }
                break;

            case R.id.tv_chicang:
                //持仓
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        showToast("未发现子账号");
                    } else {
                        startActivity(TradeAty.getStartIntent(getActivity(), 3, childid, "", childname));
                    }
                }
                break;

            case R.id.tv_chaxun:
                //查询
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        AppToast.show("未发现子账号");
                    } else {
                        startActivity(TradeAty.getStartIntent(getActivity(), 4, childid, "", childname));
                    }
                }
                break;

            case R.id.tv_weituo_jilu:
                //委托记录
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        showToast("未发现子账号");
                    } else {
                        startActivity(QueryAty.getStartIntent(getActivity(), 1, childid, childname));
                    }
                }

                break;

            case R.id.tv_chedan:
                //撤单
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                } else {
                    if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                        showToast("未发现子账号");
                    } else {
                        startActivity(TradeAty.getStartIntent(getActivity(), 2, childid, "", childname));
                    }
                }
                break;

            case R.id.tv_shenqingyanqi:
            case R.id.tv_kuodapeizi:
            case R.id.tv_zhuijiazijin:
            case R.id.ll_caopanyouxiaoqi:
                // All four open the detail of the current borrow id through getData.
                getData();
                break;

            case R.id.btn_login:
                // The label acts as state: "申请操盘" is set when the account list is empty, and
                // "登录账户" when logged out. Any other text makes the tap do nothing.
                if (btn_login.getText().toString().equals("申请操盘")) {
                    startActivity(RequestCaoPanAty.getStartIntent(getActivity(), 1));
                } else if (btn_login.getText().toString().equals("登录账户")) {
                    //登录账户
                    startActivity(LoginAty.getStartIntent(getActivity()));
                }
                break;


        }

    }

    /**
     * Fetches the user's sub-accounts into the popup adapter. An empty list switches to the apply
     * layout and blanks the figures. A non-empty list with no stored id makes item 0 the default,
     * saves it and starts polling; with an id already stored, only the popup data and the arrow
     * change.
     */
    private void getChildAccount() {
        Log.v("Lin666", "获取子账号");
        RxNet.request(ApiManager.getInstance().getChildAccount(UserUtil.getToken()), new RxNetCallBack<List<ChildAccountBean>>() {
            @Override
            public void onSuccess(List<ChildAccountBean> list) {

                tradePopupAdapter.setNewData(list);
                // The arrow is shown by default and hidden again in the empty case below.
                iv_down.setVisibility(View.VISIBLE);
                if (list.size() == 0) {
                    //如果子账号为0的话，显示申请操盘按钮
                    iv_down.setVisibility(View.GONE);
                    btn_login.setText("申请操盘");
                    ll_with_btn.setVisibility(View.VISIBLE);
                    ll_with_tv.setVisibility(View.GONE);
                    // Unlike the logged-out reset, these texts carry their captions on a line
                    // above the number, as in "可用金额\n0.00".
                    tv_shizhi.setText("持仓市值\n0.00");
                    tv_canUse_money.setText("可用金额\n0.00");
                    tv_dongjie_jine.setText("冻结金额\n0.00");
                    tvJingjiexianJiage.setText("");
                    tvPingchangxianJiage.setText("");
                    tvjlJingjiexianJiage.setText("");
                    tvjlPingchangxianJiage.setText("");
                    tv_yingkui.setText("");
                    tv_time.setText("");
                    btnJiaoyiZhanghao.setText("子账号:----");
                    tv_jiaoyi_zhanghao.setText("辉煌优配");
                    iv_logo_jiaoyi.setImageResource(R.drawable.logo_login);
                    return;
                }

                if (TextUtils.isEmpty(UserUtil.getChildAccountId())) {
                    Log.v("Lin666", "本地没有默认子账号,用新获取的子账号，获取资金信息");
                    btnJiaoyiZhanghao.setText("子账号:" + list.get(0).getSub_account());
                    // The manager name and logo come from the first adapter item. The logo URL is
                    // AppConstants.Base_Url_Test followed by the item's logo path, and Glide
                    // caches it on disk with DiskCacheStrategy.ALL.
                    tv_jiaoyi_zhanghao.setText(tradePopupAdapter.getData().get(0).getStock_manger());
                    Glide.with(mContext).load(AppConstants.Base_Url_Test + tradePopupAdapter.getData().get(0).getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo_jiaoyi);
                    ll_with_btn.setVisibility(View.GONE);
                    ll_with_tv.setVisibility(View.VISIBLE);
                    childid = list.get(0).getId() + "";
                    childname = list.get(0).getSub_account();
                    UserUtil.putChildAccountId(childid);
                    UserUtil.putChildAccountName(list.get(0).getSub_account());
                    //开启子账户资金轮询
                    getChildAccountMoneyInfoAlways(UserUtil.getChildAccountId());
                }
            }

            @Override
            public void onFailure(String e) {
                // A failure only shows a toast; the screen keeps its previous state and no polling
                // starts from here.
                showToast(e);
            }
        });
    }


    /**
     * Starts the balance polling loop for sub-account id, replacing any loop already running.
     */
    private void getChildAccountMoneyInfoAlways(String id) {
        // 先停掉之前的轮询，避免重复轮询
        clearGetData();
        // The map is read by the flatMap on every tick, so it is cleared and refilled only after
        // the old loop is disposed. The same id is sent as both id and sub_id.
        map.clear();
        map.put("token", UserUtil.getToken());
        map.put("id", id);
        map.put("sub_id", id);
        // Emits the first tick at once, then one every 5 seconds. flatMap does not wait for a slow
        // reply, so two requests can be in flight together. Each tick sends whatever the map
        // holds at that moment. A failed request starts the loop again 5 seconds later.
        disposable = Observable.interval(0, 5 * 1000, TimeUnit.MILLISECONDS).flatMap(new Function<Long, ObservableSource<BaseResponse<ChildAccountMoneyBean>>>() {
            @Override
            public ObservableSource<BaseResponse<ChildAccountMoneyBean>> apply(final Long aLong) throws Exception {
                Log.v("Lin666", "获取资金信息:" + aLong);

                return ApiManager.getInstance().getChildAccountMoneyInfo(map);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(RxNet.retryAfter(5 * 1000)).subscribe(new Consumer<BaseResponse<ChildAccountMoneyBean>>() {
            @Override
            public void accept(BaseResponse<ChildAccountMoneyBean> response) throws Exception {
                // Status "1" is handled as success; any other reply shows its message, and that
                // repeats on every tick while the server keeps answering that way.
                if (response.getStatus().equals("1")) {
                    handleData(response.getData());
                }else {
                    showToast(response.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            // Errors that reach this consumer are ignored; retrying is left to retryWhen above.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * Applies one poll reply: caches the four figures and shows them unless masked, fills the risk
     * lines, profit text, status label, renewal icon and end date, and keeps the borrow id for
     * getData.
     */
    private void handleData(ChildAccountMoneyBean data) {
        Log.v("Lin666", "刷新数据");
        hidderNumberZongziChan = data.getZongZiCan();
        hidderNumberKeyongYue = data.getAvail();
        // Only market value goes through StringUtil.twoXiaoShu; the other three figures are shown
        // as the server sent them.
        hidderNumberSHizhi = StringUtil.twoXiaoShu(data.getMarket_value());
        hidderNumberDongjieJine = data.getFreeze_amount();
        id = data.getBorrow_id();


        // While masked, the views keep "***" even though the caches above change.
        if (!isHiddenNumber) {
            tv_money.setText(hidderNumberZongziChan);
            tv_shizhi.setText(hidderNumberSHizhi);
            tv_canUse_money.setText(hidderNumberKeyongYue);
            tv_dongjie_jine.setText(hidderNumberDongjieJine);
        }
        // Type 4 shows dashes for both lines and both distances instead of figures.
        if (data.getType() == 4) {
            tvJingjiexianJiage.setText("--");
            tvPingchangxianJiage.setText("--");
            tvjlJingjiexianJiage.setText("--");
            tvjlPingchangxianJiage.setText("--");

        }else {
            tvJingjiexianJiage.setText(StringUtil.handleWanShou("" + data.getLoss_warn_money()));
            tvPingchangxianJiage.setText(StringUtil.handleWanShou("" + data.getLoss_close_money()));
            //算出距离预警线、平仓线还有多少钱
            tvjlJingjiexianJiage.setText(String.format("%s", new BigDecimal(data.getTotal_money() - data.getLoss_warn_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            tvjlPingchangxianJiage.setText(String.format("%s", new BigDecimal(data.getTotal_money() - data.getLoss_close_money()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }

        tv_yingkui.getPaint().setFakeBoldText(true);
        tv_yingkui.setText(data.getReturn_money());

        tv_time.getPaint().setFakeBoldText(true);
        // Codes -1 to 3 map to labels; any other code leaves the previous label in place.
        switch (data.getB_status()) {
            case -1:
                tv_time_name.setText("待审核");
                break;
            case 0:
                tv_time_name.setText("未通过");
                break;
            case 1:
                tv_time_name.setText("有效期");
                break;
            case 2:
                tv_time_name.setText("已结束");
                break;
            case 3:
                tv_time_name.setText("已逾期");
                break;
        }
        // Renewal 1 shows the auto-renew icon and any other value hides it; after this, the end
        // date is cut to its first ten characters, which throws if the string is shorter.
        if (data.getRenewal() == 1) {
            iv_zidongxufei.setVisibility(View.VISIBLE);
        } else {
            iv_zidongxufei.setVisibility(View.GONE);
        }

        //只显示日期部分
        tv_time.setText(data.getEnd_time().substring(0, 10));
    }

    /**
     * Any confirm dials the service number and type is ignored; the only CommonDialogFmt this
     * fragment creates is the "kefu" call dialog.
     */
    @Override
    public void onSureListener(String type) {
        AppUtil.toCall(getActivity(), UserUtil.getKfphone());
    }


    /**
     * id is 0 until the first successful poll has run handleData. The request has its own map, so
     * the polling loop keeps asking for the account.
     */
    private void getData() {//注意，此时id已经在handleData()方法里面赋值了
        // put overwrites existing keys, so repeated taps send the latest borrow id and token.
        mapXq.put("id", id + "");
        mapXq.put("token", UserUtil.getToken());
        RxNet.request(ApiManager.getInstance().getCaoPanXq1(mapXq), new RxNetCallBack<CaoPanDetailBean1>() {
            @Override
            public void onSuccess(CaoPanDetailBean1 o) {
                // The status string becomes a number through StringUtil.StatusToNumber, and the
                // return money becomes a double through StringUtil.StringToDouble.
                status = StringUtil.StatusToNumber(o.getInfo().getStatus());
                yujiyingkui = StringUtil.StringToDouble(o.getInfo().getReturn_money());
                type = o.getInfo().getType();
                Log.v("gzk--", "id=" + id + "status=" + status + "yujiyingkui=" + yujiyingkui + "type=" + type);
                if (status != -1 && status != 0) { //0未通过     -1待审核
                    // Only states other than -1 and 0 open the detail screen; for those two the
                    // tap ends with no message.
                    startActivity(CaoPanDetailAty.getStartIntent(getActivity(), id, status, yujiyingkui, type));
                }
            }

            @Override
            public void onFailure(String e) {
                showToast(e);
            }
        });
    }


}
