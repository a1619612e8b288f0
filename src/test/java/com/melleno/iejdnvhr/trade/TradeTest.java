/*
 * Robolectric tests that drive the app's trade screens against a stub server and check both what
 * the screens show and the stub's account state. Each test first calls open, which fixes the
 * server clock on a Wednesday and opens a funded sub-account for a logged-in member. Orders are
 * then placed either through TradeAty's pages or directly through ApiManager by order, and the
 * server clock is advanced a day where a purchase must become sellable. Several tests mark an
 * endpoint down in server.down and watch server.last, which holds the latest request per path, to
 * see polls retry after a failure or stop.
 */
package com.melleno.iejdnvhr.trade;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.entity.BaseResponse;
import com.melleno.iejdnvhr.ui.aty.LiShiYKDetailAty;
import com.melleno.iejdnvhr.ui.aty.QueryAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SearchStockAty;
import com.melleno.iejdnvhr.ui.aty.TradeAty;
import com.melleno.iejdnvhr.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.MarketApi;
import stubserver.Req;
import stubserver.TradeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.format2;
import static stubserver.StubServer.obj;

public class TradeTest extends AppTestBase {

    /**
     * One day in milliseconds, used to advance the server clock; from the Wednesday that open
     * picks this lands on a Thursday, still a trading day.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Set by open, so every test must call open before any helper that reads it.
     */
    private TradeApi.Account account;

    /** A sub-account of a new member, with the clock on the latest Wednesday so the next day trades. */
    private void open(double warnLine) {
        Calendar c = Calendar.getInstance();
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        server.clock.set(c.getTimeInMillis());
        account = server.trade.openAccount(loginAs("13900000001"), "A001", 100000, warnLine, 88000);
    }

    /**
     * Starts TradeAty for the current account and lets pending work run; the tests pair each mode
     * with the pager page of the same index (0 buy, 1 sell, 2 orders, 3 holdings, 4 query).
     */
    private TradeAty trade(int mode, String code) {
        TradeAty aty = Robolectric.buildActivity(TradeAty.class, TradeAty.getStartIntent(RuntimeEnvironment.getApplication(),
                mode, account.id + "", code, account.name)).setup().get();
        settle();
        return aty;
    }

    private static View page(TradeAty aty, int i) {
        // Pager pages are found by a fragment tag built from the pager's id and the page's
        // position; the page must already have been created, or the lookup returns null and
        // getView throws.
        return aty.getFragmentManager().findFragmentByTag("page:" + R.id.vp + ":" + i).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the quote and the balance, then fills the form: a null price keeps the market order. */
    private void fill(View form, String price, String count) throws Exception {
        // The form is ready only when the quote (7.18 for 600000), the usable money and the count
        // hint starting with 可 have all arrived; filling it earlier would race the loads.
        waitFor(() -> text(form, R.id.tv_zuixinjia).equals("7.18") && !text(form, R.id.tv_canUse_money).equals("--元")
                && ((EditText) form.findViewById(R.id.edit_count)).getHint().toString().startsWith("可"));
        if (price != null) {
            // The buy page has tv_buy_method and the sell page tv_sell_method; clicking it
            // switches from a market order to a price order before the price is typed.
            form.findViewById(form.findViewById(R.id.tv_buy_method) != null ? R.id.tv_buy_method : R.id.tv_sell_method).performClick();
            ((EditText) form.findViewById(R.id.edit_cur_price)).setText(price);
        }
        ((EditText) form.findViewById(R.id.edit_count)).setText(count);
    }

    /** An order sent the way the app sends it; a null price is a market order. */
    private BaseResponse order(boolean buy, int count, String price) {
        Map<String, String> m = new HashMap<>();
        m.put("token", UserUtil.getToken());
        m.put("id", account.id + "");
        m.put("code", "600000");
        m.put("count", count + "");
        // Model 2 is a market order and 1 a price order, and only a price order carries a price.
        m.put("model", price == null ? "2" : "1");
        if (price != null) {
            m.put("price", price);
        }
        // blockingFirst makes the request synchronous, so the stub's account state has changed by
        // the time this returns.
        return (buy ? ApiManager.getInstance().buyStock(m) : ApiManager.getInstance().sellStock(m)).blockingFirst();
    }

    @Test
    public void limitBuyAtPriceFillsAndShowsInHoldings() throws Exception {
        open(92000);
        TradeAty aty = trade(0, "");
        View buy = page(aty, 0);
        buy.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(aty).getNextStartedActivity();
        shadowOf(aty).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("code", "600000"));
        // 200 shares at 7.18 come to 1436, and the asserts below expect a cost of 1441, so 5 is
        // charged on top.
        fill(buy, "7.18", "200");
        buy.findViewById(R.id.btn_buy).performClick();
        waitFor(aty::isFinishing);
        assertEquals("委托已成交", lastToast());
        TradeApi.Position p = account.positions.get("600000");
        assertEquals(200, p.count);
        assertEquals(1441, p.cost, 0.001);
        assertEquals(100000 - 1441, account.cash, 0.001);

        // The holdings page shows the average cost, here 1441 / 200 = 7.205, as format2 renders
        // it.
        View holdings = page(trade(3, ""), 3);
        waitFor(() -> texts(holdings).contains("浦发银行"));
        assertTrue(texts(holdings).contains(format2(p.cost / p.count)));
        assertTrue(texts(holdings).contains("200"));
    }

    @Test
    public void limitBuyBelowPriceStaysPendingAndCancelReleasesCash() throws Exception {
        open(92000);
        TradeAty aty = trade(0, "600000");
        View buy = page(aty, 0);
        // A price of 7.00 is below the 7.18 quote, so the order rests unfilled; 100 × 7.00 = 700
        // plus the 5 charge gives the 705 frozen.
        fill(buy, "7.00", "100");
        buy.findViewById(R.id.btn_buy).performClick();
        waitFor(aty::isFinishing);
        TradeApi.Order o = account.orders.get(0);
        assertEquals("已报", o.status);
        assertEquals(705, account.frozen, 0.001);
        assertNull(account.positions.get("600000"));

        View list = page(trade(2, ""), 2);
        waitFor(() -> texts(list).contains("撤单"));
        assertTrue(texts(list).contains("7.00"));
        // tv_caozuo is the cancel button on the only row; cancelling must unfreeze the 705 and
        // leave cash untouched at 100000.
        list.findViewById(R.id.tv_caozuo).performClick();
        waitFor(() -> texts(list).contains("已撤单"));
        assertEquals("撤单成功", lastToast());
        assertEquals("已撤", o.status);
        assertEquals(0, account.frozen, 0.001);
        assertEquals(100000, account.cash, 0.001);
    }

    @Test
    public void buyBelowWarningLineIsRefused() throws Exception {
        // A warning line of 100500 is above the 100000 the account starts with, so even a market
        // buy of 100 shares is refused before any order is recorded.
        open(100500);
        TradeAty aty = trade(0, "600000");
        View buy = page(aty, 0);
        fill(buy, null, "100");
        buy.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> "低于预警线，禁止买入".equals(lastToast()));
        assertFalse(aty.isFinishing());
        assertTrue(account.orders.isEmpty());
    }

    @Test
    public void sellOverSellableIsRefusedByServer() throws Exception {
        open(92000);
        // Status "1" means the market buy filled; the day's advance then makes those 200 shares
        // sellable.
        assertEquals("1", order(true, 200, null).getStatus());
        server.clock.advance(DAY);
        TradeAty aty = trade(1, "600000");
        View sell = page(aty, 1);
        fill(sell, null, "");
        assertEquals("可卖出200股", ((EditText) sell.findViewById(R.id.edit_count)).getHint().toString());
        // A sell at 7.50 is above the quote, so it rests and freezes 100 of the 200 shares behind
        // the form's back; the hint read above still says 200.
        assertEquals("委托已提交", order(false, 100, "7.50").getMessage());
        ((EditText) sell.findViewById(R.id.edit_count)).setText("200");
        sell.findViewById(R.id.btn_sell).performClick();
        // The form sends 200 on its stale hint and the server refuses, naming the 100 left; no
        // third order is added.
        waitFor(() -> "可卖数量不足，可卖100股".equals(lastToast()));
        assertFalse(aty.isFinishing());
        assertEquals(2, account.orders.size());
        assertEquals(100, account.positions.get("600000").frozen);
    }

    @Test
    public void todaysPurchaseSellsOnlyNextDay() throws Exception {
        open(92000);
        order(true, 100, null);
        View sell = page(trade(1, "600000"), 1);
        fill(sell, null, "");
        // Shares bought today are not sellable yet, so the hint reads 0 until the clock moves to
        // the next day.
        assertEquals("可卖出0股", ((EditText) sell.findViewById(R.id.edit_count)).getHint().toString());

        server.clock.advance(DAY);
        TradeAty aty = trade(1, "600000");
        View next = page(aty, 1);
        fill(next, null, "");
        assertEquals("可卖出100股", ((EditText) next.findViewById(R.id.edit_count)).getHint().toString());
        ((EditText) next.findViewById(R.id.edit_count)).setText("100");
        next.findViewById(R.id.btn_sell).performClick();
        waitFor(aty::isFinishing);
        assertNull(account.positions.get("600000"));
        // The buy cost 718 + 5 = 723; the sale of 100 at 7.18 brings 718, less 5 and a further
        // 0.72.
        assertEquals(100000 - 723 + 718 - 5 - 0.72, account.cash, 0.001);
    }

    @Test
    public void queryDealsListsTheDeal() throws Exception {
        open(92000);
        order(true, 300, null);
        TradeAty aty = trade(4, "");
        page(aty, 4).findViewById(R.id.tv_chengjiao).performClick();
        QueryAty query = Robolectric.buildActivity(QueryAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        View list = query.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("浦发银行"));
        List<String> row = texts(list);
        assertTrue(row.contains("买入"));
        assertTrue(row.contains("7.18"));
        assertTrue(row.contains("300"));
        // 300 shares at 7.18 make the 2154.00 deal amount.
        assertTrue(row.contains("2154.00"));
    }

    @Test
    public void tradeTabShowsAccountFigures() throws Exception {
        open(92000);
        order(true, 200, null);
        // Raising the quote to 7.50 makes the 200 shares worth 1500.00 on the tab, and the profit
        // the total less the 100000 opening balance.
        server.market.setPrice("600000", 7.50);
        RootAty root = Robolectric.buildActivity(RootAty.class).setup().get();
        settle();
        root.findViewById(R.id.ll_tab).findViewById(R.id.tv_jiaoyi).performClick();
        settle();
        View tab = root.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_jiaoyi)).getView();
        String total = format2(server.trade.total(account));
        waitFor(() -> text(tab, R.id.tv_money).equals(total));
        assertEquals("1500.00", text(tab, R.id.tv_shizhi));
        assertEquals(format2(account.cash), text(tab, R.id.tv_canUse_money));
        assertEquals(format2(server.trade.total(account) - 100000), text(tab, R.id.tv_yingkui));
        assertEquals(account.id + "", UserUtil.getChildAccountId());

        // Logging out and switching tabs away and back must clear the shown total to 0.00, and
        // masking it by tapping twice must leave it there.
        UserUtil.handleQuitResult();
        root.findViewById(R.id.ll_tab).findViewById(R.id.tv_tougu).performClick();
        settle();
        root.findViewById(R.id.ll_tab).findViewById(R.id.tv_jiaoyi).performClick();
        settle();
        assertEquals("0.00", text(tab, R.id.tv_money));
        // masked and shown again
        tab.findViewById(R.id.tv_money).performClick();
        settle();
        tab.findViewById(R.id.tv_money).performClick();
        assertEquals("0.00", text(tab, R.id.tv_money));
    }

    @Test
    public void tradeTabPollOutlivesAFailureAndKeepsItsAccount() throws Exception {
        open(92000);
        String info = "market/trade/account_info";
        // While the account-info path is down the first poll fails; clearing it afterwards lets
        // the restarted poll show the real total.
        server.down.add(info);
        RootAty root = Robolectric.buildActivity(RootAty.class).setup().get();
        settle();
        root.findViewById(R.id.ll_tab).findViewById(R.id.tv_jiaoyi).performClick();
        waitFor(() -> server.last.containsKey(info));
        // The failure must reach the poll's retry now, so that its restart falls inside the wait below.
        settle();
        server.down.clear();
        View tab = root.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_jiaoyi)).getView();
        // A real sleep, because the poll runs on its own timer; waitFor alone may end before the
        // next poll fires.
        Thread.sleep(4000);
        waitFor(() -> text(tab, R.id.tv_money).equals(format2(server.trade.total(account))));

        // The validity row asks for the financing's details; the next poll still asks for the account.
        tab.findViewById(R.id.ll_caopanyouxiaoqi).performClick();
        settle();
        // Compared by identity: a new Req object means a new poll, whose id must still be this
        // sub-account's.
        Req before = server.last.get(info);
        Thread.sleep(4000);
        waitFor(() -> server.last.get(info) != before);
        assertEquals(account.id + "", server.last.get(info).param("id"));
    }

    @Test
    public void historyShowsARecordBoughtForNothing() throws Exception {
        open(92000);
        // A closed trade whose buy money is 0, with its sell time in seconds; the history must
        // still list it with the 718.00 sale amount.
        account.closedTrades.add(obj("status", "已清仓", "name", "浦发银行", "code", "600000", "buy", obj("money", 0),
                "sell", obj("money", 718.0, "sellTime", server.clock.now() / 1000)));
        LiShiYKDetailAty aty = Robolectric.buildActivity(LiShiYKDetailAty.class,
                LiShiYKDetailAty.getStartIntent(RuntimeEnvironment.getApplication(), account.id + "", account.name)).setup().get();
        View list = aty.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("浦发银行"));
        assertTrue(texts(list).contains("718.00"));
    }

    @Test
    public void historyListsClosedPositionProfit() throws Exception {
        open(92000);
        order(true, 100, null);
        server.clock.advance(DAY);
        server.market.setPrice("600000", 7.50);
        order(false, 100, null);
        LiShiYKDetailAty aty = Robolectric.buildActivity(LiShiYKDetailAty.class,
                LiShiYKDetailAty.getStartIntent(RuntimeEnvironment.getApplication(), account.id + "", account.name)).setup().get();
        View list = aty.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("浦发银行"));
        // Bought 100 at 7.18 for 723, sold at 7.50 for 750 less 5 and 0.75, leaving 744.25; 744.25
        // − 723 is the 21.25 shown.
        assertTrue(texts(list).contains("21.25"));
        assertEquals(1, account.closedTrades.size());
    }

    @Test
    public void downLimitOfAHalfCentRoundsUp() throws Exception {
        open(92000);
        // 10.05 less a tenth is 9.045, which the form must show as 9.05, rounding the half cent
        // up.
        server.market.find("600000").yesterday = 10.05;
        View buy = page(trade(0, "600000"), 0);
        waitFor(() -> text(buy, R.id.tv_down_stop).length() > 0);
        assertEquals("9.05", text(buy, R.id.tv_down_stop));
    }

    /** Backing out of the stock search keeps the form's stock; a price of only "." counts as no price. */
    @Test
    public void formsKeepTheirStockOnBackOutAndTakeALonePoint() throws Exception {
        open(92000);
        TradeAty aty = trade(0, "600000");
        // Runs the same steps on the buy page (0) and the sell page (1).
        for (int i = 0; i < 2; i++) {
            View form = page(aty, i);
            fill(form, null, "");
            form.findViewById(R.id.btn_genghuan).performClick();
            Intent search = shadowOf(aty).getNextStartedActivity();
            SearchStockAty back = Robolectric.buildActivity(SearchStockAty.class, search).setup().get();
            back.findViewById(R.id.iv_fanhui).performClick();
            // Delivers the search screen's own back-out result, then a bare cancel with no intent,
            // and the form must keep 600000 through both.
            shadowOf(aty).receiveResult(search, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
            shadowOf(aty).receiveResult(search, Activity.RESULT_CANCELED, null);
            // The add button steps the empty count to 100, which only works while the form still
            // has its stock.
            form.findViewById(R.id.iv_add).performClick();
            assertEquals("100", ((EditText) form.findViewById(R.id.edit_count)).getText().toString());
            form.findViewById(i == 0 ? R.id.tv_buy_method : R.id.tv_sell_method).performClick();
            ((EditText) form.findViewById(R.id.edit_cur_price)).setText(".");
            // A price of only "." must be taken as no price, giving 0.00元 instead of a parse
            // failure.
            assertEquals("0.00元", text(form, R.id.tv_weituo_money));
        }
    }

    /** Orders wait for a quote, and the quote polls outlive a failure. */
    @Test
    public void quotePollsOutliveAFailure() throws Exception {
        open(92000);
        // With the quote path down neither page has a quote, so both order buttons refuse with a
        // toast; once it is back, both pages' polls must pick up 7.18.
        server.down.add("market/index/market");
        TradeAty aty = trade(0, "600000");
        View buy = page(aty, 0);
        View sell = page(aty, 1);
        buy.findViewById(R.id.btn_buy).performClick();
        assertEquals("未发现行情信息", lastToast());
        settle();
        sell.findViewById(R.id.btn_sell).performClick();
        assertEquals("未发现行情信息", lastToast());
        server.down.clear();
        waitFor(() -> text(buy, R.id.tv_zuixinjia).equals("7.18") && text(sell, R.id.tv_zuixinjia).equals("7.18"));
    }

    /** Gives the account n more holdings of 100 shares, each of a stock added to the market. */
    private void holdings(int n) {
        // Codes run from 609000 upwards; each holding is 100 shares bought at the flat 10 price,
        // for a cost of 1000.
        for (int i = 0; i < n; i++) {
            MarketApi.Quote q = new MarketApi.Quote();
            q.code = "60" + (9000 + i);
            q.exchange = "sh";
            q.name = "股票" + i;
            q.yesterday = q.open = q.price = q.high = q.low = 10;
            server.market.stocks().add(q);
            TradeApi.Position p = new TradeApi.Position();
            p.code = q.code;
            p.name = q.name;
            p.count = 100;
            p.cost = 1000;
            p.until = "2000-01-01";
            account.positions.put(p.code, p);
        }
    }

    @Test
    public void holdingsPollReplacesItsPageAndOutlivesAFailure() throws Exception {
        open(92000);
        // 51 holdings are one more than the 50 rows the page shows, so the page size can be
        // checked.
        holdings(51);
        String position = "market/trade/position";
        View list = page(trade(3, ""), 3);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> rows.getData().size() == 50);
        Req before = server.last.get(position);
        server.down.add(position);
        // The real sleep lets the position poll fire while the path is down, and the new Req shows
        // it did.
        Thread.sleep(4000);
        waitFor(() -> server.last.get(position) != before);
        settle();
        server.down.clear();
        server.market.setPrice("609000", 11);
        Thread.sleep(4000);
        // Waits until either the poll appended rows or 609000's new 11.00 price appeared; only 50
        // rows proves each poll replaced the page instead of adding to it.
        waitFor(() -> rows.getData().size() > 50 || texts(list).contains("11.00"));
        assertEquals(50, rows.getData().size());
    }

    @Test
    public void pausedTradeScreenStopsItsHoldingsPolls() throws Exception {
        open(92000);
        ActivityController<TradeAty> c = Robolectric.buildActivity(TradeAty.class, TradeAty.getStartIntent(
                RuntimeEnvironment.getApplication(), 0, account.id + "", "600000", account.name)).setup();
        settle();
        // Visiting page 1 then page 3 makes the pager create the holdings page and start its poll.
        for (int i : new int[]{1, 3}) {
            ((ViewPager) c.get().findViewById(R.id.vp)).setCurrentItem(i);
            settle();
        }
        c.pause().stop();
        settle();
        Req before = server.last.get("market/trade/position");
        // Longer than the other waits, so a poll that survived pausing would have sent at least
        // one new position request.
        Thread.sleep(8500);
        settle();
        assertSame(before, server.last.get("market/trade/position"));
    }
}
