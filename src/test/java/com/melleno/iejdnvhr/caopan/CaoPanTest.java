/*
 * Drives the financing-account flows through the app's own screens and checks both what each
 * screen shows and what the server object then holds: the member's wallet in user.account, the
 * trading account's total, and the fin records. Most tests start with apply, which logs in, fills
 * the by-day form and submits it. They then reach the account's detail through detail, which
 * builds MyCaoPanAty into the list field and taps its first row. page and rows read the three
 * ViewPager pages of that list, so list must be set before they are called. Most money figures
 * trace back to the 2000 deposit at 5倍 for 5天 that apply makes.
 */
package com.melleno.iejdnvhr.caopan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.ui.aty.CaoPanDetailAty;
import com.melleno.iejdnvhr.ui.aty.ExpandPeiziAty;
import com.melleno.iejdnvhr.ui.aty.FreeTryAty;
import com.melleno.iejdnvhr.ui.aty.MyCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RequestCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.CaoPanApi;
import stubserver.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Financing accounts through the app's screens against the stand-in. */
public class CaoPanTest extends AppTestBase {

    /**
     * The member that apply or the free-trial test logs in; tests write its account field to set
     * the wallet and read it back to see what was charged.
     */
    private Users.User user;

    /** Applies by day on RequestCaoPanAty: deposit 2000, 5倍, 5天; returns the screen after 确认申请. */
    private RequestCaoPanAty apply(double wallet) throws Exception {
        // Setting account after login writes the wallet straight into the server-side member
        // record, so each caller decides whether the 2025.00 charge can be paid.
        user = loginAs("13800000001");
        user.account = wallet;
        RequestCaoPanAty aty = Robolectric.buildActivity(RequestCaoPanAty.class,
                RequestCaoPanAty.getStartIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        waitFor(() -> ((EditText) aty.findViewById(R.id.edit_money)).getHint() != null);
        ((EditText) aty.findViewById(R.id.edit_money)).setText("2000");
        settle();
        RecyclerView grid = aty.findViewById(R.id.rv);
        // Child 3 of the multiple grid is 5倍, and 2000 × 5 = 10000元 of capital, which is checked
        // before it is tapped.
        assertEquals("10000元", ((TextView) grid.getChildAt(3).findViewById(R.id.tv_money)).getText().toString());
        grid.getChildAt(3).performClick();
        aty.findViewById(R.id.tv_qixian).performClick();
        settle();
        // The term picker is a fragment tagged qixian, and its child 2 is the 5天 option, as the
        // next assertion confirms.
        RecyclerView days = aty.getFragmentManager().findFragmentByTag("qixian").getView().findViewById(R.id.rv);
        days.getChildAt(2).performClick();
        settle();
        assertEquals("操盘期限：5天", text(aty, R.id.tv_qixian));
        aty.findViewById(R.id.btn_next).performClick();
        // 2025.00 is the 2000 deposit plus 25.00 interest on the 10000 for 5 days.
        waitFor(() -> text(aty, R.id.tv_pay).contains("需支付：2025.00元"));
        assertTrue(text(aty, R.id.tv_info).contains("预警线：11000.00元"));
        assertTrue(text(aty, R.id.tv_info).contains("利息：25.00元"));
        aty.findViewById(R.id.btn_submit).performClick();
        // Returns as soon as any toast shows, whether success or refusal, so callers check
        // lastToast themselves.
        waitFor(() -> lastToast() != null);
        return aty;
    }

    private static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    /**
     * The first financing record on the server; apply must have succeeded, or there is no record
     * to read.
     */
    private CaoPanApi.Fin fin() {
        return server.caopan.fins.get(0);
    }

    /**
     * The MyCaoPanAty that page and rows read from, so detail or a test must set it first.
     */
    private MyCaoPanAty list;

    /** Opens MyCaoPanAty and taps the first row of its 全部 page, as a person reaches the detail. */
    private CaoPanDetailAty detail() throws Exception {
        list = Robolectric.buildActivity(MyCaoPanAty.class).setup().get();
        settle();
        // Row 0 of the 全部 page is the account apply opened; the tap only records an intent, which
        // is then built into the detail screen by hand.
        page(0).getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        CaoPanDetailAty aty = Robolectric.buildActivity(CaoPanDetailAty.class, next).setup().get();
        // The order number filling in shows that the detail request has answered.
        waitFor(() -> text(aty, R.id.tv_danhao).length() > 0);
        settle();
        return aty;
    }

    /** Shows page i of MyCaoPanAty once its list has loaded. */
    private RecyclerView page(int i) throws Exception {
        ((ViewPager) list.findViewById(R.id.vp)).setCurrentItem(i);
        // Pages are found by the fragment tag page:<pager id>:<index>.
        View v = list.getFragmentManager().findFragmentByTag("page:" + R.id.vp + ":" + i).getView();
        // A page is read only after its SwipeRefreshLayout stops refreshing, so callers see the
        // loaded list rather than an empty one.
        waitFor(() -> !((SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        settle();
        return v.findViewById(R.id.recyclerView);
    }

    private int rows(int i) throws Exception {
        // Counts adapter data rather than laid-out children, so rows off the screen still count.
        return ((BaseQuickAdapter) page(i).getAdapter()).getData().size();
    }

    private void sure(Activity aty, String tag) throws Exception {
        // Waits for the confirm dialog fragment with this tag (renew or stop), then taps its
        // btn_sure; the settle calls let the dialog lay out and the tap's work run.
        waitFor(() -> aty.getFragmentManager().findFragmentByTag(tag) != null);
        settle();
        aty.getFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.btn_sure).performClick();
        settle();
    }

    @Test
    public void applyByDayOpensTheAccountAndListsIt() throws Exception {
        RequestCaoPanAty aty = apply(10000);
        assertEquals("申请成功", lastToast());
        // 10000 − 2025 = 7975 is left in the wallet, and the trading account holds the 10000
        // borrowed plus the 2000 deposit.
        assertEquals(7975, user.account, 0.001);
        assertEquals(10000 + 2000, server.trade.total(fin().acc), 0.001);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(MyCaoPanAty.class.getName(), next.getComponent().getClassName());
        list = Robolectric.buildActivity(MyCaoPanAty.class, next).setup().get();
        settle();
        // Page 0 shows the 12000 total as 1.20万.
        assertTrue(texts(page(0)).containsAll(Arrays.asList("子账号:" + fin().acc.name, "操盘中", "1.20万")));
        // Page 1 holds running accounts and page 2 ended ones, as the stop test shows when the
        // counts flip.
        assertEquals(1, rows(1));
        assertEquals(0, rows(2));
        RootAty root = Robolectric.buildActivity(RootAty.class).setup().get();
        // The 交易 tab shows the same account with 12000.00; its validity row opens the detail,
        // whose trade button passes the sub-account id as childid.
        root.findViewById(R.id.ll_tab).findViewById(R.id.tv_jiaoyi).performClick();
        View trade = root.findViewById(R.id.fl_content);
        waitFor(() -> texts(trade).containsAll(Arrays.asList("子账号:" + fin().acc.name, "12000.00", "1.10万")));
        trade.findViewById(R.id.ll_caopanyouxiaoqi).performClick();
        waitFor(() -> shadowOf(root).peekNextStartedActivity() != null);
        CaoPanDetailAty detail = Robolectric.buildActivity(CaoPanDetailAty.class, shadowOf(root).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail, R.id.tv_jiaoyi_zhanghao).equals(fin().acc.name));
        detail.findViewById(R.id.btn_trade).performClick();
        assertEquals(fin().acc.id + "", shadowOf(detail).getNextStartedActivity().getStringExtra("childid"));
    }

    @Test
    public void tooLittleBalanceShowsTheRefusal() throws Exception {
        apply(2000);
        // A wallet of 2000 is short of the 2025.00 needed, so nothing is opened and nothing is
        // charged.
        assertEquals("账户余额不足", lastToast());
        assertTrue(server.caopan.fins.isEmpty());
        assertEquals(2000, user.account, 0.001);
    }

    @Test
    public void freeTrialOpensOnce() throws Exception {
        user = loginAs("13800000002");
        user.account = 10;
        // The same screen runs twice: the first application succeeds and the second gets the
        // once-only refusal.
        for (String toast : new String[]{"申请成功", "免费体验每人只能申请一次"}) {
            FreeTryAty aty = Robolectric.buildActivity(FreeTryAty.class).setup().get();
            waitFor(() -> text(aty, R.id.tv_money).equals("2000元"));
            aty.findViewById(R.id.btn_shenqing).performClick();
            waitFor(() -> toast.equals(lastToast()));
        }
        assertEquals(1, server.caopan.fins.size());
        assertEquals(4, fin().type);
        // The trial costs 1, so 10 − 1 = 9; the trading account gets 2000 plus that 1, which makes
        // 2001.
        assertEquals(9, user.account, 0.001);
        assertEquals(2001, server.trade.total(fin().acc), 0.001);
    }

    @Test
    public void addMarginRaisesTheDeposit() throws Exception {
        apply(10000);
        CaoPanDetailAty aty = detail();
        assertEquals("2000.00元", text(aty, R.id.tv_baozhengjin));
        aty.findViewById(R.id.tv_zhuijia_bzhj).performClick();
        // The add-margin dialog's view is a plain EditText and is typed into directly.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("1000");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deposit becomes 2000 + 1000 = 3000, the wallet 7975 − 1000 = 6975 and the trading
        // account 12000 + 1000 = 13000.
        waitFor(() -> text(aty, R.id.tv_baozhengjin).equals("3000.00元"));
        assertEquals("1000.00元", text(aty, R.id.tv_zhuijiabaozhengjin));
        assertEquals(6975, user.account, 0.001);
        assertEquals(13000, server.trade.total(fin().acc), 0.001);
    }

    @Test
    public void renewExtendsTheEndDateAndChargesTheFee() throws Exception {
        apply(10000);
        CaoPanDetailAty aty = detail();
        aty.findViewById(R.id.tv_shenqing_yanqi).performClick();
        waitFor(() -> aty.getFragmentManager().findFragmentByTag("qixian") != null);
        settle();
        // Child 2 is again 5天, now added to the existing term.
        RecyclerView days = aty.getFragmentManager().findFragmentByTag("qixian").getView().findViewById(R.id.rv);
        days.getChildAt(2).performClick();
        sure(aty, "renew");
        // The new end is the verify time plus 10 days, the first 5 plus the 5 just added; the
        // extra 25.00 takes the wallet to 7950 and the total interest to 50.00.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(fin().verify + 10 * 86400000L));
        waitFor(() -> text(aty, R.id.tv_time).endsWith("至" + end));
        assertEquals(7950, user.account, 0.001);
        assertEquals("50.00元", text(aty, R.id.tv_zonglixi_jiage));
    }

    @Test
    public void stopReturnsTheMoneyAndEndsTheAccount() throws Exception {
        apply(10000);
        // Buys 1000 shares of 600000 (model 2) through the app's ApiManager, then moves the price
        // to 7.50 so the stop settles a position worth 7500.
        Map<String, String> buy = new HashMap<>();
        buy.put("token", UserUtil.getToken());
        buy.put("id", fin().acc.id + "");
        buy.put("code", "600000");
        buy.put("count", "1000");
        buy.put("model", "2");
        assertEquals("委托已成交", ApiManager.getInstance().buyStock(buy).blockingFirst().getMessage());
        server.market.setPrice("600000", 7.50);
        CaoPanDetailAty aty = detail();
        aty.findViewById(R.id.btn_stop_caopan).performClick();
        sure(aty, "stop");
        // The detail closes itself once the stop succeeds.
        waitFor(aty::isFinishing);
        // 12000 less 7180 and 5 fee bought 1000 shares now worth 7500; less the 10000 borrowed
        assertEquals(7975 + 4815 + 7500 - 10000, user.account, 0.001);
        // MyCaoPanAty started the detail for a result; feeding RESULT_OK back gets it to reload,
        // after which the account shows 已结束 and moves from page 1 to page 2.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(texts(page(0)).contains("已结束"));
        assertEquals(0, rows(1));
        assertEquals(1, rows(2));
    }

    @Test
    public void expandRaisesTheCapitalByTheMultiple() throws Exception {
        apply(10000);
        CaoPanDetailAty detail = detail();
        detail.findViewById(R.id.tv_kuoda_pz).performClick();
        ExpandPeiziAty aty = Robolectric.buildActivity(ExpandPeiziAty.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        settle();
        ((EditText) aty.findViewById(R.id.edit_money_number)).setText("1000");
        // 1012.50 is the 1000 of extra deposit plus 12.50, half the first 25.00, because 5倍 of
        // 1000 borrows 5000, half of 10000. The total becomes 12000 + 6000 = 18000, the borrowing
        // 15000 and the wallet 7975 − 1012.5 = 6962.5.
        waitFor(() -> text(aty, R.id.tv_sure_pay).equals("1012.50元"));
        assertEquals("18000.0元", text(aty, R.id.tv_zongCaoPanZijin));
        aty.findViewById(R.id.btn_shenqing).performClick();
        waitFor(() -> "扩大配资成功".equals(lastToast()));
        assertEquals(18000, server.trade.total(fin().acc), 0.001);
        assertEquals(15000, fin().borrow, 0.001);
        assertEquals(6962.5, user.account, 0.001);
    }

    @Test
    public void autoRenewalStaysOnWhenTheRowIsBoundAgain() throws Exception {
        apply(10000);
        list = Robolectric.buildActivity(MyCaoPanAty.class).setup().get();
        settle();
        RecyclerView rows = page(0);
        // Turning auto-renewal on for row 0 sends the request, which the toast and the server's
        // renewal flag of 1 confirm.
        rows.getChildAt(0).findViewById(R.id.tv_switch_up).performClick();
        waitFor(() -> "已开启自动续期".equals(lastToast()));
        // as when the row is scrolled away and back
        rows.getAdapter().notifyDataSetChanged();
        settle();
        // After the rebind the switch is still checked, so the row's switch state has to come from
        // its data and not from the recycled view.
        assertTrue(((SwitchButton) rows.getChildAt(0).findViewById(R.id.switchButton)).isChecked());
        assertEquals(1, fin().renewal);
    }

    @Test
    public void listAnswerAfterLeavingIsDropped() throws Exception {
        apply(10000);
        // A callback's exception reaches this handler; on a device it ends the app.
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions from Rx callbacks go to this handler and are collected in crashes; the reset
        // in finally keeps the handler from reaching other tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Holding the stand-in keeps the list requests waiting until the screen is gone.
            synchronized (server) {
                ActivityController<MyCaoPanAty> c = Robolectric.buildActivity(MyCaoPanAty.class).setup();
                settle();
                c.pause().stop().destroy();
            }
            settle();
        } finally {
            RxJavaPlugins.reset();
        }
        // The list request did reach the server, so an empty crashes list means the late answer
        // was dropped quietly rather than never sent.
        assertTrue(server.last.containsKey("apicom/financing"));
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
