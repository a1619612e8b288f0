/*
 * Exercises the 推广 screens: a plain member's SpreadAty with its count, reward and details, and an
 * agent's AgentSpreadAty with its invitees, commission rates and stopping one. invite creates
 * members on the server linked by inviterId, chargeFee charges fees directly, and applyAs drives a
 * real application so an invitee pays interest. openSpread is the common entry: it shows 我的, waits
 * for the logged-in phone, taps 推广 and returns the started intent, so each test can check which
 * screen the member's role leads to.
 */
package com.melleno.iejdnvhr.invite;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.AgentManagerDetailAty;
import com.melleno.iejdnvhr.ui.aty.AgentSpreadAty;
import com.melleno.iejdnvhr.ui.aty.RequestCaoPanAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SpreadAty;
import com.melleno.iejdnvhr.ui.aty.SpreadDetailsAty;
import com.melleno.iejdnvhr.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite page, its details, and an agent managing the people below them, against the stand-in. */
public class InviteScreensTest extends AppTestBase {

    /** Opens 我的, waits for the account, taps 推广 and returns what it starts. */
    private Intent openSpread(String phone) throws Exception {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        aty.findViewById(R.id.ll_tab).findViewById(R.id.tv_wode).performClick();
        settle();
        final View mine = aty.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_wode)).getView();
        // Only the last four digits are compared: phone.substring(7) of an 11-digit number, such
        // as 0002 from 13800000002.
        waitFor(() -> ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString().endsWith(phone.substring(7)));
        mine.findViewById(R.id.ll_tuiguang).performClick();
        return shadowOf(aty).getNextStartedActivity();
    }

    private Users.User invite(String phone, Users.User inviter) {
        // Each invitee gets the password abc123, a wallet of 1000 and the inviter's id, so fees
        // charged to it pay commission up the chain.
        Users.User u = server.users.createUser(phone, "abc123");
        u.inviterId = inviter.id;
        u.account = 1000;
        return u;
    }

    private void chargeFee(Users.User u, double fee) {
        // Holds the server's monitor, the lock the financing list test holds to keep requests
        // waiting, so the charge does not run in the middle of a request.
        synchronized (server) {
            server.users.chargeFee(u, fee, "管理费");
        }
    }

    /** The member applies by day on RequestCaoPanAty: 2000 at 5倍 for 5天, an interest of 25.00. */
    private void applyAs(Users.User u) throws Exception {
        // A wallet of 10000 covers the 2025.00 charge; the login result goes from the server
        // straight into UserUtil, without the login screen.
        u.account = 10000;
        UserUtil.handleLoginResult(server.users.login(u.phone, "abc123"));
        RequestCaoPanAty aty = Robolectric.buildActivity(RequestCaoPanAty.class,
                RequestCaoPanAty.getStartIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        waitFor(() -> ((EditText) aty.findViewById(R.id.edit_money)).getHint() != null);
        ((EditText) aty.findViewById(R.id.edit_money)).setText("2000");
        settle();
        ((RecyclerView) aty.findViewById(R.id.rv)).getChildAt(3).performClick();
        aty.findViewById(R.id.tv_qixian).performClick();
        settle();
        ((RecyclerView) aty.getFragmentManager().findFragmentByTag("qixian").getView().findViewById(R.id.rv)).getChildAt(2).performClick();
        aty.findViewById(R.id.btn_next).performClick();
        waitFor(() -> ((TextView) aty.findViewById(R.id.tv_pay)).getText().toString().contains("需支付：2025.00元"));
        aty.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "申请成功".equals(lastToast()));
    }

    @Test
    public void spreadShowsTheInviteCountAndDetails() throws Exception {
        Users.User me = server.users.createUser("13800000002", "abc123");
        // The invitee's 25.00 interest earns me the 2.5元 reward checked below, a tenth of it.
        applyAs(invite("13900000001", me));
        UserUtil.handleLoginResult(server.users.login(me.phone, "abc123"));
        Intent intent = openSpread(me.phone);
        assertEquals(SpreadAty.class.getName(), intent.getComponent().getClassName());
        final SpreadAty aty = Robolectric.buildActivity(SpreadAty.class, intent).setup().get();
        // 已邀请 and the count share one TextView, joined by a newline.
        waitFor(() -> texts(aty.findViewById(R.id.tv_count_m)).contains("已邀请\n1人"));
        assertEquals("累计奖励\n2.5元", ((TextView) aty.findViewById(R.id.tv_count)).getText().toString());
        aty.findViewById(R.id.btn_share_friend).performClick();
        assertEquals("请先安装微信应用", lastToast());
        aty.findViewById(R.id.tv_details).performClick();
        SpreadDetailsAty details = Robolectric.buildActivity(SpreadDetailsAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        final View rows = details.findViewById(R.id.rv);
        // The details list shows the invitee's full phone number.
        waitFor(() -> texts(rows).contains("13900000001"));
    }

    @Test
    public void agentSetsTheRateAndStopsAnInvitee() throws Exception {
        Users.User agent = loginAs("13800000003");
        // agentId 1 makes this member an agent, so 推广 opens AgentSpreadAty, as asserted below.
        agent.agentId = 1;
        Users.User b = invite("13900000002", agent);
        Users.User c = invite("13900000003", b);
        // c sits one level below b; a 100 fee on b earns the agent 50.0, shown as 替你赚取, and b's
        // row shows masked as 139****0002.
        chargeFee(b, 100);
        Intent intent = openSpread(agent.phone);
        assertEquals(AgentSpreadAty.class.getName(), intent.getComponent().getClassName());
        final AgentSpreadAty aty = Robolectric.buildActivity(AgentSpreadAty.class, intent).setup().get();
        waitFor(() -> aty.getYongjin_bili() != null && texts(aty.findViewById(R.id.viewPager)).contains("139****0002"));
        assertTrue(texts(aty.findViewById(R.id.viewPager)).toString().contains("替你赚取\n50.0元"));
        ((RecyclerView) aty.getFragmentManager().findFragmentByTag("page:" + R.id.viewPager + ":0").getView()).getChildAt(0).performClick();
        final AgentManagerDetailAty detail = Robolectric.buildActivity(AgentManagerDetailAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(detail.findViewById(R.id.recyclerView)).contains("139****0003"));
        EditText rate = detail.findViewById(R.id.et_rate);
        rate.setText("60");
        detail.findViewById(R.id.btn_set).performClick();
        // 60% is refused as higher than the agent's own rate, and 30% is accepted.
        waitFor(() -> "返佣比例不能超过您的比例".equals(lastToast()));
        rate.setText("30");
        detail.findViewById(R.id.btn_set).performClick();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_rate)).getText().toString().startsWith("返佣比例：30.0%"));
        chargeFee(c, 100);
        // b's wallet is 1000 − 100 = 900 after its own fee, and a 100 fee on c then pays b 30,
        // which is 30% of it.
        assertEquals(30, b.account - 900, 0.001);
        detail.findViewById(R.id.btn_stop).performClick();
        waitFor(() -> "已停止代理".equals(lastToast()));
        // After 停止代理, another fee on c pays b nothing, so b still has 930.
        chargeFee(c, 100);
        assertEquals(30, b.account - 900, 0.001);
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void theAgentListKeepsItsCountWhenShownAgain() throws Exception {
        Users.User agent = loginAs("13800000004");
        agent.agentId = 1;
        // i runs from 10 to 21, giving 12 invitees numbered 13900000010 to 13900000021; after
        // pause and resume the adapter must still hold exactly those 12.
        for (int i = 10; i < 22; i++) {
            invite("139000000" + i, agent);
        }
        ActivityController<AgentSpreadAty> aty = Robolectric.buildActivity(AgentSpreadAty.class).setup();
        settle();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) aty.get().getFragmentManager()
                .findFragmentByTag("page:" + R.id.viewPager + ":0").getView()).getAdapter();
        waitFor(() -> rows.getData().size() == 12);
        aty.pause().resume();
        settle();
        assertEquals(12, rows.getData().size());
    }
}
