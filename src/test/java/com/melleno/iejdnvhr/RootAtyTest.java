/*
 * Drives RootAty under Robolectric against the per-test server from AppTestBase. Each test builds
 * the activity, lets requests settle, then clicks views and checks fragments, dialogs, started
 * intents, toasts and the static AppConstants and UserUtil values. Tabs are found by fragment tag,
 * and dialogs inside the home tab by their child-fragment tags. One test holds io work on a
 * TestScheduler, and another stops the server before starting.
 */
package com.melleno.iejdnvhr;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melleno.iejdnvhr.data.AppConstants;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.fmt.BaseLazyFmt;
import com.melleno.iejdnvhr.utils.UserUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: RootAty with the home tab against the stand-in, tab switching, the day/night and line switches. */
public class RootAtyTest extends AppTestBase {

    /**
     * setup runs create, start and resume; settle then gives the first requests real time to
     * answer and runs what they post.
     */
    private RootAty start() {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        settle();
        return aty;
    }

    /**
     * A tab's tag is its bar view id as a string, so R.id.tv_tougu finds the home fragment; the
     * lookup gives null for a tab never added.
     */
    private Fragment tab(RootAty aty, int id) {
        return aty.getFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    @Test
    public void startsOnHomeTabWithStandInData() throws Exception {
        final RootAty aty = start();
        final Fragment home = tab(aty, R.id.tv_tougu);
        // Polls the looper for up to five seconds until the day count from the server reaches the
        // view.
        waitFor(() -> ((TextView) home.getView().findViewById(R.id.tv_time)).getText().toString().equals("1285天"));
        UltraViewPager banner = home.getView().findViewById(R.id.ultraViewPager);
        // Six banners are for the app (equipment 1); the seventh is for the web only.
        assertEquals(6, banner.getAdapter().getCount());
        assertEquals("400-800-1234", UserUtil.getKfphone());
        // The latest dialog is the notice popup, found by its rv_notice list; two rows mean its
        // non-empty answer kept it open.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        RecyclerView rows = notice.findViewById(R.id.rv_notice);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("新用户注册即可申请免费体验配资"));
    }

    @Test
    public void callingServiceDialsTheStoredNumber() throws Exception {
        RootAty aty = start();
        View home = tab(aty, R.id.tv_tougu).getView();
        // Opens the service dialog; settle lets the child-fragment transaction run before the
        // dialog is looked up by its tag.
        home.findViewById(R.id.iv_kefu).performClick();
        settle();
        Fragment dialog = tab(aty, R.id.tv_tougu).getChildFragmentManager().findFragmentByTag("kefu");
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        Intent dial = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the one the first test reads from UserUtil, so the dial uses what the
        // start-up requests stored.
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void switchingTabsShowsTheMarketTab() throws Exception {
        final RootAty aty = start();
        aty.findViewById(R.id.ll_tab).findViewById(R.id.tv_hangqing).performClick();
        settle();
        assertEquals(R.id.tv_hangqing, aty.currentId);
        // The home tab stays added but hidden, rather than being replaced.
        assertTrue(tab(aty, R.id.tv_tougu).isHidden());
        final Fragment market = tab(aty, R.id.tv_hangqing);
        assertTrue(market.isVisible());
        waitFor(() -> texts(market.getView()).contains("上证指数"));
    }

    @Test
    public void dayNightSwitchRecreatesTheTabsInTheOtherTheme() throws Exception {
        RootAty aty = start();
        View bar = aty.findViewById(R.id.ll_tab);
        bar.findViewById(R.id.tv_hangqing).performClick();
        settle();
        Fragment dayMarket = tab(aty, R.id.tv_hangqing);
        // The day colour is read before switching so it can be compared afterwards.
        int dayColour = ((ColorDrawable) dayMarket.getView().getBackground()).getColor();
        bar.findViewById(R.id.tv_tougu).performClick();
        settle();
        tab(aty, R.id.tv_tougu).getView().findViewById(R.id.iv_zhuti).performClick();
        settle();
        assertTrue(UserUtil.getIsNightMode());
        // Not added any more shows that the switch removed the old tab rather than recolouring it
        // in place.
        assertFalse(dayMarket.isAdded());
        bar.findViewById(R.id.tv_hangqing).performClick();
        settle();
        Fragment nightMarket = tab(aty, R.id.tv_hangqing);
        assertNotSame(dayMarket, nightMarket);
        assertEquals(aty.getResources().getColor(R.color.colorPageNight),
                ((ColorDrawable) nightMarket.getView().getBackground()).getColor());
        // Guards against a day colour equal to the night colour, which would let the colour check
        // above pass without any switch.
        assertFalse(dayColour == aty.getResources().getColor(R.color.colorPageNight));
    }

    @Test
    public void lineSwitchMovesTheHomeTabToTheOtherLine() throws Exception {
        RootAty aty = start();
        String first = AppConstants.Base_Url_Test;
        // The same port under localhost; the server's getLine answer must equal this exact string
        // for the waitFor below to end.
        String other = "http://localhost:" + server.port() + "/";
        // Cancel must leave the address untouched.
        lineDialog(aty).findViewById(R.id.btn_cancel).performClick();
        settle();
        assertEquals(first, AppConstants.Base_Url_Test);
        lineDialog(aty).findViewById(R.id.btn_sure).performClick();
        // The dialog closes at once, so this polls for the address written in onSuccess.
        waitFor(() -> other.equals(AppConstants.Base_Url_Test));
        // The toast text is the response message that doOnNext kept.
        assertEquals("已切换到线路2", lastToast());
        // The home tab loaded again asks the stand-in through the new host, which names the chat
        // link after the host the request came in on.
        RootAty again = start();
        View home = tab(again, R.id.tv_tougu).getView();
        // The click is retried because the chat link comes from a request that may still be in
        // flight; each attempt consumes the next started activity.
        waitFor(() -> {
            home.findViewById(R.id.index_2).performClick();
            Intent web = shadowOf(again).getNextStartedActivity();
            return web != null && (other + "app/kefu/chat").equals(web.getStringExtra("url"));
        });
    }

    /**
     * Each call clicks index_3 again, so it opens a fresh line dialog on the home tab's child
     * fragment manager.
     */
    private View lineDialog(RootAty aty) {
        Fragment home = tab(aty, R.id.tv_tougu);
        home.getView().findViewById(R.id.index_3).performClick();
        settle();
        return home.getChildFragmentManager().findFragmentByTag("qiehuan").getView();
    }

    @Test
    public void leavingBeforeTheAnswersArriveCrashesNothing() throws Exception {
        // The login is stored before the activity exists, so the screens start with a logged-in
        // user.
        loginAs("13800000001");
        // Held before setup, so every request the activity sends waits until triggerActions.
        TestScheduler io = holdRequests();
        ActivityController<RootAty> root = Robolectric.buildActivity(RootAty.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close).performClick();
        root.get().findViewById(R.id.ll_tab).findViewById(R.id.tv_wode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is destroyed while every request is still held.
        root.pause().stop().destroy();
        // Answers now reach screens that are already gone; anything their callbacks throw lands in
        // crashes, which must stay empty.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), crashes);
    }

    /** A lazy page that counts its loads. */
    public static class LazyProbe extends BaseLazyFmt {
        /**
         * Counts the calls to initData.
         */
        int loads;

        @Override
        protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getActivity());
        }

        @Override
        protected void initData() {
            loads++;
        }
    }

    @Test
    public void aLazyFragmentAddedByAPlainTransactionLoadsOnceShown() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        LazyProbe shown = new LazyProbe();
        LazyProbe hidden = new LazyProbe();
        // A plain transaction never sets a visibility hint, so only the hidden state keeps the
        // second probe from loading.
        aty.getFragmentManager().beginTransaction().add(android.R.id.content, shown)
                .add(android.R.id.content, hidden).hide(hidden).commitNow();
        assertEquals(1, shown.loads);
        assertEquals(0, hidden.loads);
        aty.getFragmentManager().beginTransaction().show(hidden).commitNow();
        // Showing it later loads it exactly once.
        assertEquals(1, hidden.loads);
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        // Stopped before start, so every request fails to connect and RxNet's network message is
        // toasted.
        server.stop();
        start();
        waitFor(() -> "网络连接失败".equals(lastToast()));
    }

    @Test
    public void failedRequestShowsTheServerMessage() throws Exception {
        // A token the stand-in does not know: the home tab's unread-count request is refused.
        UserUtil.handleLoginResult("unknown-token");
        // The server refuses the token, and the toast shows the server's own message.
        start();
        waitFor(() -> "请先登录".equals(lastToast()));
    }
}
