/*
 * Opens the stock details screen and its full-screen chart screen for code 600000. It checks quote
 * texts, the bars in the day, week and minute charts, touch highlighting, redrawn and recreated
 * charts, and the login and trade paths. `open` builds the details activity from its own start
 * intent. `chart` waits until a fragment of a given class holds a chart with data, then returns
 * that chart view so tests can read its bars. `assertShows` compares those bars with what
 * ApiManager returns for the same code. The two tests that read minute data first set the server
 * clock to 13:05.
 */
package com.melleno.iejdnvhr.stock;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.DayKBean;
import com.melleno.iejdnvhr.klinelib.chart.KLineView;
import com.melleno.iejdnvhr.klinelib.model.HisData;
import com.melleno.iejdnvhr.ui.aty.StockAty;
import com.melleno.iejdnvhr.ui.aty.StockDetailsAty;
import com.melleno.iejdnvhr.ui.aty.TradeAty;
import com.melleno.iejdnvhr.ui.fmt.DayK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.DayKFmt;
import com.melleno.iejdnvhr.ui.fmt.MinuteK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.MinuteKFmt;
import com.melleno.iejdnvhr.ui.fmt.MonthK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.MonthKFmt;
import com.melleno.iejdnvhr.ui.fmt.WeekK2Fmt;
import com.melleno.iejdnvhr.ui.fmt.WeekKFmt;
import com.melleno.iejdnvhr.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses loginAs, server, waitFor and settle from AppTestBase and keeps no fields of its own.
 */
public class StockDetailsTest extends AppTestBase {

    /**
     * Builds the screen through its own static start intent, passing null as the third argument,
     * so the extras are the ones that method creates.
     */
    private StockDetailsAty open(String code) {
        return Robolectric.buildActivity(StockDetailsAty.class,
                StockDetailsAty.getStartIntent(RuntimeEnvironment.getApplication(), code, null)).setup().get();
    }

    /** The chart of the page of that type, once its data has arrived. */
    private <T extends View> T chart(Activity aty, Class<? extends Fragment> page, int id) throws Exception {
        // Only the first fragment of the class that already has a view decides the wait, and its
        // chart must hold at least one bar. The cast means the id must name a KLineView.
        waitFor(() -> {
            for (Fragment f : aty.getFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    return !((KLineView) f.getView().findViewById(id)).getData().isEmpty();
                }
            }
            return false;
        });
        // Returns the view from the first fragment of the class, cast to the caller's type, or
        // null if none matches.
        for (Fragment f : aty.getFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    private static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    @Test
    public void showsQuoteAndStoredDayBars() throws Exception {
        StockDetailsAty aty = open("600000");
        List<HisData> bars = this.<KLineView>chart(aty, DayKFmt.class, R.id.kline).getData();
        assertEquals("浦发银行(600000)", text(aty, R.id.tv_biaoti));
        // Price 7.18 against yesterday's close 7.12 gives the change 7.18 − 7.12 = 0.06. A rising
        // price is expected in the colorAccent colour.
        assertEquals("7.18", text(aty, R.id.tv_price));
        assertEquals("0.06", text(aty, R.id.tv_zhangdie));
        assertEquals(aty.getResources().getColor(R.color.colorAccent), ((TextView) aty.findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals("昨收 7.12", text(aty, R.id.tv_yesterday));
        // The reference bars come from ApiManager, blocking on its first emission, so the chart
        // and the expected values are read from the same server data.
        assertShows(ApiManager.getInstance().getDay_K("600000").blockingFirst().getData(), bars);
    }

    @Test
    public void weekChartShowsTheWeekBarsSent() throws Exception {
        StockDetailsAty aty = open("600000");
        List<HisData> weeks = this.<KLineView>chart(aty, WeekKFmt.class, R.id.kline).getData();
        assertShows(ApiManager.getInstance().getWeek_K("600000").blockingFirst().getData(), weeks);
    }

    /** The chart's bars are the bars sent, in order. */
    private static void assertShows(List<DayKBean> sent, List<HisData> bars) {
        assertEquals(sent.size(), bars.size());
        // Dates are compared as yyMMdd strings, so each sent time must be in that form. Prices may
        // differ by at most 1e-9, and volume must match exactly.
        SimpleDateFormat f = new SimpleDateFormat("yyMMdd");
        for (int i = 0; i < bars.size(); i++) {
            DayKBean b = sent.get(i);
            HisData h = bars.get(i);
            assertEquals(b.getTime(), f.format(h.getDate()));
            assertEquals(b.getOpen(), h.getOpen(), 1e-9);
            assertEquals(b.getHigh(), h.getHigh(), 1e-9);
            assertEquals(b.getLow(), h.getLow(), 1e-9);
            assertEquals(b.getClose(), h.getClose(), 1e-9);
            assertEquals(b.getVolume(), h.getVol());
        }
    }

    @Test
    public void aRecreatedChartViewShowsEachBarOnce() throws Exception {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 13);
        c.set(Calendar.MINUTE, 5);
        // Fixes the server clock at 13:05 of the current day, with seconds left as they are,
        // before either screen loads.
        server.clock.set(c.getTimeInMillis());
        StockDetailsAty details = open("600000");
        StockAty full = Robolectric.buildActivity(StockAty.class,
                StockAty.getStartIntent(RuntimeEnvironment.getApplication(), "600000", "浦发银行", 7.12f)).setup().get();
        // Each row holds the screen, the page fragment class and the chart id. Minute pages use
        // timeLine and the others use kline, on both the details and the full-screen screen.
        Object[][] pages = {
                {details, MinuteKFmt.class, R.id.timeLine}, {details, DayKFmt.class, R.id.kline},
                {details, WeekKFmt.class, R.id.kline}, {details, MonthKFmt.class, R.id.kline},
                {full, MinuteK2Fmt.class, R.id.timeLine}, {full, DayK2Fmt.class, R.id.kline},
                {full, WeekK2Fmt.class, R.id.kline}, {full, MonthK2Fmt.class, R.id.kline}};
        for (Object[] p : pages) {
            Activity aty = (Activity) p[0];
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> type = (Class<? extends Fragment>) p[1];
            // Waits for the first load before the page's view is recreated.
            chart(aty, type, (Integer) p[2]);
            // The pager detaches a page and attaches it again, which recreates its view.
            for (Fragment f : aty.getFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    aty.getFragmentManager().beginTransaction().detach(f).commitNow();
                    aty.getFragmentManager().beginTransaction().attach(f).commitNow();
                }
            }
            List<HisData> bars = this.<KLineView>chart(aty, type, (Integer) p[2]).getData();
            // Bars are counted by date. If the recreated view appended the bars again, duplicate
            // dates would make the set smaller than the list.
            Set<Long> dates = new HashSet<>();
            for (HisData h : bars) {
                dates.add(h.getDate());
            }
            assertEquals(type.getSimpleName(), dates.size(), bars.size());
        }
    }

    @Test
    public void touchingABarShowsItsCloseAndLiftingRestoresTheQuote() throws Exception {
        StockDetailsAty aty = open("600000");
        KLineView day = chart(aty, DayKFmt.class, R.id.kline);
        // Tapping the day tab and settling lays the chart out, so it has a width to aim at.
        aty.findViewById(R.id.tv_rik).performClick();
        settle();
        assertTrue(day.getWidth() > 0);
        // Bar 7 of 30 is 2024-12-04, close 7.50.
        float x = day.getWidth() * 7.5f / 30;
        // x = width × 7.5 / 30 is the centre of index 7 when 30 bars span the width; a 600 px
        // chart gives x = 150.
        long t = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        assertEquals("7.50", text(aty, R.id.tv_price));
        assertEquals("2024-12-04", text(aty, R.id.tv_time));
        assertEquals("最高 7.65", text(aty, R.id.tv_high));
        // The highlighted values must survive a settle while the finger is down. Lifting restores
        // the live quote 7.18 and high 7.19.
        settle();
        assertEquals("7.50", text(aty, R.id.tv_price));
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals("7.18", text(aty, R.id.tv_price));
        assertEquals("最高 7.19", text(aty, R.id.tv_high));
    }

    @Test
    public void aNewMinuteOfThePollIsAppendedOnce() throws Exception {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 13);
        c.set(Calendar.MINUTE, 5);
        c.set(Calendar.SECOND, 0);
        // Seconds are zeroed, so 13:05:00 plus 10000 ms reads exactly 13:05:10.
        server.clock.set(c.getTimeInMillis());
        StockDetailsAty aty = open("600000");
        KLineView minutes = chart(aty, MinuteKFmt.class, R.id.timeLine);
        // The chart must already hold more than 121 bars. After a poll ten seconds later in the
        // same minute it must hold exactly 122, so the 13:05 bar is not appended again.
        waitFor(() -> minutes.getData().size() > 121);
        server.clock.advance(10000);
        waitFor(() -> text(aty, R.id.tv_time).endsWith("13:05:10"));
        assertEquals(122, minutes.getData().size());
        HisData last = minutes.getData().get(121);
        assertEquals("1305", new SimpleDateFormat("HHmm").format(last.getDate()));
        assertEquals(7.18, last.getClose(), 1e-9);
        assertEquals(7.18, last.getOpen(), 1e-9);
    }

    /**
     * Native graphics mode makes drawing into the bitmap produce real pixels that can be counted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullChartDrawsTheLimitLineAfterItsDayBars() throws Exception {
        StockDetailsAty details = open("600000");
        // Waits for the quote before tapping tv_quanping, which must start StockAty.
        waitFor(() -> text(details, R.id.tv_price).length() > 0);
        details.findViewById(R.id.tv_quanping).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(StockAty.class.getName(), intent.getComponent().getClassName());
        StockAty aty = Robolectric.buildActivity(StockAty.class, intent).setup().get();
        aty.findViewById(R.id.tv_rik).performClick();
        KLineView day = chart(aty, DayK2Fmt.class, R.id.kline);
        settle();
        // Draws the laid-out chart into an ARGB bitmap and counts pure blue pixels, with the
        // 0xFFFFFF mask ignoring alpha. More than half the width must be blue, for example over
        // 540 for a 1080 px chart, as one horizontal line across it would give.
        Bitmap bitmap = Bitmap.createBitmap(day.getWidth(), day.getHeight(), Bitmap.Config.ARGB_8888);
        day.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int blue = 0;
        for (int p : pixels) {
            if ((p & 0xFFFFFF) == 0x0000FF) {
                blue++;
            }
        }
        assertTrue("limit line pixels: " + blue, blue > bitmap.getWidth() / 2);
    }

    @Test
    public void buyNeedsALoginAndOpensTradeForThisStock() throws Exception {
        StockDetailsAty aty = open("600000");
        // Without a login, the tap must only add the login_alert dialog fragment.
        aty.findViewById(R.id.tv_buy).performClick();
        settle();
        assertNotNull(aty.getFragmentManager().findFragmentByTag("login_alert"));
        // After logging in and storing the sub-account id and name, sell must start TradeAty with
        // mode 1, the sub-account extras and the stock code.
        loginAs("13800000005");
        UserUtil.putChildAccountId("17");
        UserUtil.putChildAccountName("子账户17");
        aty.findViewById(R.id.tv_sell).performClick();
        Intent intent = shadowOf(aty).getNextStartedActivity();
        assertEquals(TradeAty.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("mode", -1));
        assertEquals("17", intent.getStringExtra("childid"));
        assertEquals("600000", intent.getStringExtra("code"));
        assertEquals("子账户17", intent.getStringExtra("childname"));
    }
}
