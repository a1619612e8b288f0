/*
 * Opens the 客服 tab, the 关于 page, the help center and the messages, and checks what they load from
 * the server: WebView URLs built on server.baseUrl(), the help list and one of its documents, and
 * the unread-message badge on 我的. tab taps a bottom tab of RootAty and returns the view of the
 * fragment tagged with that tab's id.
 */
package com.melleno.iejdnvhr.content;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.HelpCenterAty;
import com.melleno.iejdnvhr.ui.aty.KeFuWebAty;
import com.melleno.iejdnvhr.ui.aty.MsgAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.TextDetailAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 客服 tab, the web pages, the help center and the messages against the stand-in. */
public class ContentScreensTest extends AppTestBase {

    /**
     * The tab's fragment is tagged with the String form of the tab view's id; settle lets the tab
     * switch finish before the lookup.
     */
    private View tab(RootAty aty, int id) {
        aty.findViewById(R.id.ll_tab).findViewById(id).performClick();
        settle();
        return aty.getFragmentManager().findFragmentByTag(String.valueOf(id)).getView();
    }

    @Test
    public void kefuTabLoadsTheChatLink() throws Exception {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        // The 客服 tab's fragment view is itself the WebView; its URL is set only later, hence the
        // wait.
        final WebView web = (WebView) tab(aty, R.id.tv_kefu);
        waitFor(() -> web.getUrl() != null);
        assertEquals(server.baseUrl() + "app/kefu/chat", web.getUrl());
    }

    @Test
    public void aboutOpensTheAboutPage() throws Exception {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        tab(aty, R.id.tv_wode).findViewById(R.id.tv_guanyu).performClick();
        // Tapping 关于 only records the intent, which is built into KeFuWebAty to check the title
        // and the about URL with isapp=1.
        Intent intent = shadowOf(aty).getNextStartedActivity();
        assertEquals(KeFuWebAty.class.getName(), intent.getComponent().getClassName());
        KeFuWebAty web = Robolectric.buildActivity(KeFuWebAty.class, intent).setup().get();
        assertEquals("关于我们", ((TextView) web.findViewById(R.id.tv_biaoti)).getText().toString());
        assertEquals(server.baseUrl() + "app/index/about?isapp=1", ((WebView) web.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void helpCenterRowShowsItsDocument() throws Exception {
        // Category 2 of the help center; its four rows plus the 帮助中心 header make the five texts
        // below, and row 3 is 交易规则.
        HelpCenterAty aty = Robolectric.buildActivity(HelpCenterAty.class, HelpCenterAty.getStartIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        final RecyclerView rv = aty.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 4);
        assertEquals("[帮助中心, 新手指引, 如何申请配资, 充值与提现, 交易规则]", texts(aty.findViewById(android.R.id.content)).toString());
        rv.getChildAt(3).performClick();
        Intent intent = shadowOf(aty).getNextStartedActivity();
        final TextDetailAty detail = Robolectric.buildActivity(TextDetailAty.class, intent).setup().get();
        // The title filling in shows the document has loaded, and its body must mention T+1.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_biaoti)).length() > 0);
        assertEquals("交易规则", ((TextView) detail.findViewById(R.id.tv_biaoti)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("T+1"));
    }

    @Test
    public void markAllReadClearsTheBadge() throws Exception {
        // This member starts with 3 unread messages, shown on the 我的 badge.
        Users.User user = loginAs("13800000001");
        ActivityController<RootAty> root = Robolectric.buildActivity(RootAty.class).setup();
        View mine = tab(root.get(), R.id.tv_wode);
        final TextView badge = mine.findViewById(R.id.tv_msg_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        mine.findViewById(R.id.iv_msg).performClick();
        ActivityController<MsgAty> msg = Robolectric.buildActivity(MsgAty.class, shadowOf(root.get()).getNextStartedActivity()).setup();
        final RecyclerView rv = msg.get().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 3);
        assertTrue(texts(rv).contains("系统维护通知"));
        msg.get().findViewById(R.id.tv_right).performClick();
        waitFor(() -> "已全部标记为已读".equals(lastToast()));
        // Marking all as read sets msgNum to zero on the server record.
        assertEquals(0, user.msgNum);
        msg.pause().stop().destroy();
        // MsgAty is destroyed and RootAty is paused and resumed, as when a person comes back to
        // 我的; the badge must then be hidden.
        root.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
