/*
 * Shows the user's account page. On each reveal it checks the login state and either hides the
 * account sections and zeroes the figures, or shows those sections and fetches the account summary
 * from the server. Taps on its rows and buttons are routed to other screens. onCreateView inflates
 * the layout under a day or night theme and raises the loading cover, which setUser (reached from
 * onResume and onHiddenChanged) ends directly or through getMineInfo's callbacks. The fields
 * isAgentMan and phone are filled by the last successful fetch and read later by the click
 * handler.
 */
package com.melleno.iejdnvhr.ui.fmt;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.data.RxNet;
import com.melleno.iejdnvhr.data.RxNetCallBack;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.MineInfoBean;
import com.melleno.iejdnvhr.ui.aty.AgentSpreadAty;
import com.melleno.iejdnvhr.ui.aty.GiveGuanliFeeAty;
import com.melleno.iejdnvhr.ui.aty.HelpCenterAty;
import com.melleno.iejdnvhr.ui.aty.KeFuWebAty;
import com.melleno.iejdnvhr.ui.aty.LoginAty;
import com.melleno.iejdnvhr.ui.aty.MoneyDetailsAty;
import com.melleno.iejdnvhr.ui.aty.MsgAty;
import com.melleno.iejdnvhr.ui.aty.MyCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RechargeNewAty;
import com.melleno.iejdnvhr.ui.aty.SpreadAty;
import com.melleno.iejdnvhr.ui.aty.UserSetAty;
import com.melleno.iejdnvhr.ui.aty.WithdrawCashAty;
import com.melleno.iejdnvhr.ui.dialog.AppAlertDialog;
import com.melleno.iejdnvhr.ui.dialog.LoginAlertDialog;
import com.melleno.iejdnvhr.utils.AppUtil;
import com.melleno.iejdnvhr.utils.ImageUtil;
import com.melleno.iejdnvhr.utils.ScreenUtil;
import com.melleno.iejdnvhr.utils.StringUtil;
import com.melleno.iejdnvhr.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFmt extends BaseFmt {

    /**
     * Set in onCreateView and released in onDestroyView; after that every bound view field is null
     * until the next onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.con_userinfo)
    ConstraintLayout con_userinfo;//已登录状态的 个人信息板块
    @BindView(R.id.ll_money_info)
    LinearLayout ll_money_info;//已登录状态的 资金信息板块
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_phone)
    TextView tv_phone;//用户名/手机号码
    @BindView(R.id.tv_status_bar)
    TextView tvStatusBar;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_zhanghu_zijin)
    TextView tvZhanghuZijin;//账户资金
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;//保证金
    @BindView(R.id.tv_dongjie_jine)
    TextView tvDongjieJine;//冻结金额
    @BindView(R.id.tv_yuE)
    TextView tvYuE;//账户余额
    @BindView(R.id.tv_giveguanlifee)
    TextView tv_giveguanlifee;//赠送管理费
    @BindView(R.id.tv_recommend_people)
    TextView tv_recommend_people;//推荐用户人数
    @BindView(R.id.tv_msg_num)
    TextView tv_msg_num;//消息数量
    @BindView(R.id.ll_cztx)
    LinearLayout ll_cztx;//充值、提现按钮板块
    @BindView(R.id.btn_quit)
    Button btn_quit;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;

    /**
     * Rebuilt on every onCreateView, so a change of the stored night-mode flag only shows once the
     * view is recreated.
     */
    Context contextThemeWrapper;//主题资源类
    /**
     * Unformatted mobile number from the last successful fetch, handed to the withdrawal screen;
     * it is null until a fetch succeeds.
     */
    String phone;
    /**
     * True only when the last fetch reported an agent id other than 0 and 3; it picks which
     * promotion screen opens and is false before any fetch.
     */
    private boolean isAgentMan = false;
    /**
     * Mirrors the last onHiddenChanged value so onResume can skip refreshing a fragment that is
     * currently hidden.
     */
    private boolean isHiddenFmt = false;//判断该fmt是否被隐藏了

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with the wrapper makes the layout resolve its attributes from the
        // chosen theme rather than the activity's own.
        if (UserUtil.getIsNightMode())
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeNight);
        else
            contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeLight);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        View view = localInflater.inflate(R.layout.fmt_mine, container, false);
        unbinder = ButterKnife.bind(this, view);

        tv_version_code.setText("版本号: " + AppUtil.getVersionName(getContext()));
        // From API 19 the status-bar placeholder is sized to the real status bar height so the
        // content starts below it; on older levels it is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//KITKAT = 19
            tvStatusBar.setHeight(ScreenUtil.getStatusBarHeight(getActivity()));//重新調整佈局
        } else {
            tvStatusBar.setVisibility(View.GONE);
        }
        // The cover stays up until setUser runs: it is hidden at once when logged out, or by the
        // fetch callbacks when logged in.
        showLoading();//网络请求开始之前调用
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume along with its activity; skipping it here avoids a
        // fetch for an unseen page, and onHiddenChanged refreshes when it is shown.
        if (!isHiddenFmt) {
            setUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the click listeners, so nothing in this class may
        // touch those views afterwards.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_zhanghu, R.id.tv_peizi, R.id.tv_mingxi, R.id.tv_givefee, R.id.ll_tuiguang, R.id.tv_guanyu, R.id.tv_help_center, R.id.iv_msg, R.id.btn_login, R.id.btn_recharge, R.id.btn_withdraw_cash, R.id.btn_quit, R.id.ll_user_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg://消息
                // Account-specific destinations share this guard: without a login they show the
                // login prompt and return instead of opening the screen.
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(MsgAty.getStartIntent(getActivity()));
                break;

            case R.id.btn_login://登录
                Intent intent = LoginAty.getStartIntent(getActivity());
                startActivity(intent);
                break;

            case R.id.btn_quit:// 退出登录
                // Quit clears the stored login and then reruns setUser, which now takes the
                // logged-out branch and resets the page; tapping it while logged out only shows
                // the prompt.
                if (UserUtil.isLogin()) {
                    UserUtil.handleQuitResult();
                    setUser();
                } else
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                break;

            case R.id.ll_user_money:
                // Explains that account funds equal bond plus frozen amount plus available
                // balance; no login is needed.
                AppAlertDialog.newInstance("123", "温馨提示", "账户资金=保证金+冻结金额+可用余额", "确定").show(getChildFragmentManager(), "1123");
                break;

            case R.id.tv_zhanghu:
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(UserSetAty.getStartIntent(getActivity()));// 账户设置
                break;

            case R.id.tv_peizi://我的仓盘
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(MyCaoPanAty.getStartIntent(getActivity()));
                break;

            case R.id.tv_mingxi://账户明细
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(MoneyDetailsAty.getStartIntent(getActivity()));
                break;

            case R.id.tv_givefee://赠送管理费
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(GiveGuanliFeeAty.getStartIntent(getActivity()));
                break;

            case R.id.ll_tuiguang://推广
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                // Relies on the last fetch; before one succeeds isAgentMan is false, so the
                // ordinary promotion screen opens.
                if (isAgentMan)
                    startActivity(AgentSpreadAty.getStartIntent(getActivity()));
                else
                    startActivity(SpreadAty.getStartIntent(getActivity()));
                break;

            case R.id.tv_help_center://帮助中心
                startActivity(HelpCenterAty.getStartIntent(getActivity(), 2));
                break;

            case R.id.tv_guanyu://关于我们
                //传递一个链接url
                intent = KeFuWebAty.getStartIntent(getActivity(), "关于我们", AppConstants.Base_Url_Test + "app/index/about?isapp=1");
                startActivity(intent);
                break;

            case R.id.btn_recharge:// 充值
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(RechargeNewAty.getStartIntent(getActivity()));
                break;

            case R.id.btn_withdraw_cash://提现
                if (!UserUtil.isLogin()) {
                    LoginAlertDialog.newInstance().show(getChildFragmentManager(), "login_alert");
                    return;
                }
                startActivity(WithdrawCashAty.getStartIntent(getActivity(), phone));
                break;

        }
    }


    /**
     * Logged in, it reveals the user, money, recharge/withdraw sections and the quit button, then
     * fetches fresh figures and leaves the cover to the callbacks. Logged out, it ends the cover
     * at once. It also writes zero placeholders into the balance, fee and referral views, hides
     * the account sections and the message badge, and shows the login button.
     */
    private void setUser() {
        if (UserUtil.isLogin()) {
            btn_login.setVisibility(View.GONE);
            con_userinfo.setVisibility(View.VISIBLE);
            ll_money_info.setVisibility(View.VISIBLE);
            ll_cztx.setVisibility(View.VISIBLE);
            btn_quit.setVisibility(View.VISIBLE);
            getMineInfo();
        } else {
            hideLoading();
            tvYuE.setText("账户余额\n0.00");
            tv_giveguanlifee.setText("赠送管理费\n0.00");
            tv_recommend_people.setText("0人");
            con_userinfo.setVisibility(View.GONE);
            ll_money_info.setVisibility(View.GONE);
            btn_login.setVisibility(View.VISIBLE);
            ll_cztx.setVisibility(View.GONE);
            btn_quit.setVisibility(View.GONE);
            tv_msg_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reruns setUser, so the figures are refetched each time it
        // becomes visible while logged in.
        isHiddenFmt = hidden;
        if (!isHiddenFmt)//fmt显示了
            setUser();
    }

    /**
     * Requests the account summary with the stored token; both callbacks end the loading cover,
     * and success fills the views only while the view still exists.
     */
    private void getMineInfo() {
        RxNet.request(ApiManager.getInstance().getMineInfo(UserUtil.getToken()), new RxNetCallBack<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean mineInfoBean) {
                hideLoading();//网络请求 成功之后 调用
                // The loading cover belongs to the activity, so it is hidden even without a view.
                if (getView() == null) {
                    return;
                }
                // The total is shown bare, while the other amounts get their label and a line
                // break in front; a balance of 100.00 shows as the label above 100.00.
                tvZhanghuZijin.setText(mineInfoBean.getMoney().getTotal());//账户资金
                tvBaozhengjin.setText("保证金\n" + mineInfoBean.getMoney().getBond_account());
                tvDongjieJine.setText("冻结金额\n" + mineInfoBean.getMoney().getFreeze());
                tvYuE.setText("账户余额\n" + mineInfoBean.getMoney().getAccount());
                tv_giveguanlifee.setText("赠送管理费\n" + mineInfoBean.getMoney().getGive_fee());

                // A null or empty head image address falls back to the bundled default avatar;
                // otherwise ImageUtil loads it into ivHeader with this fragment passed along.
                if (TextUtils.isEmpty(mineInfoBean.getInfo().getHead_img()))
                    ivHeader.setImageResource(R.drawable.ic_moren_toux);//默认头像
                else ImageUtil.loadNetSmallPic(MineFmt.this, mineInfoBean.getInfo().getHead_img(), ivHeader);
                //判断是否是代理
                if (mineInfoBean.getInfo().getAgent_id() != 0 && mineInfoBean.getInfo().getAgent_id() != 3) {
                    isAgentMan = true;
                } else {
                    isAgentMan = false;
                }
                //在界面上显示账号头部信息
                tv_phone.setText(StringUtil.handleBankAndPhoneNumber(mineInfoBean.getInfo().getMobile() + ""));
                phone = mineInfoBean.getInfo().getMobile() + "";

                //保存account_uid到本地
                UserUtil.putAccountUId(mineInfoBean.getMoney().getMid() + "");

                //推荐用户人数
                tv_recommend_people.setText(mineInfoBean.getInfo().getLink_m() + "人");

                // The badge appears only for a positive count; zero hides it.
                if (mineInfoBean.getInfo().getMsg_num() > 0) {
                    tv_msg_num.setVisibility(View.VISIBLE);
                    tv_msg_num.setText(mineInfoBean.getInfo().getMsg_num() + "");
                } else tv_msg_num.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                // Failure leaves the previously shown figures untouched and reports the message as
                // a toast.
                hideLoading();//网络请求 失败之后 调用
                showToast(msg);
            }
        });
    }

}
