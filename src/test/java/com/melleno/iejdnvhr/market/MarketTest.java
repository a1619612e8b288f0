/*
 * Drives the 行情 and 自选 tabs and the rank, industry, search and stock screens, checking order and
 * values against the server's market data and the member's watch list. Views are found by their
 * shown text with byText, and row climbs to the RecyclerView item so that a row's own buttons can
 * be tapped. Watch-list tests add stocks through ApiManager in watchTabOf and then open a fresh
 * RootAty on 自选 through watchTab, which keeps its controller in watchAty for lifecycle steps. The
 * class-wide tall screen gives the lists room for their rows, and one test uses a short screen so
 * that rows fall off it.
 */
package com.melleno.iejdnvhr.market;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.api.ApiManager;
import com.melleno.iejdnvhr.data.db.DbHandle;
import com.melleno.iejdnvhr.data.entity.StockBean;
import com.melleno.iejdnvhr.ui.adapter.HangQingAdapter;
import com.melleno.iejdnvhr.ui.aty.HotIndustryAty;
import com.melleno.iejdnvhr.ui.aty.OneIndustryAty;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.SearchStockAty;
import com.melleno.iejdnvhr.ui.aty.StockDetailsAty;
import com.melleno.iejdnvhr.ui.aty.UpDownRankAty;
import com.melleno.iejdnvhr.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Fail;
import stubserver.Raw;
import stubserver.Route;
import stubserver.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 行情 and 自选 tabs and the market screens they open, against the stand-in. */
@Config(qualifiers = "w360dp-h2400dp")
public class MarketTest extends AppTestBase {

    @Test
    public void marketTabListsGainersInStandInOrder() throws Exception {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        aty.findViewById(R.id.ll_tab).findViewById(R.id.tv_hangqing).performClick();
        settle();
        final View root = aty.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_hangqing)).getView();
        waitFor(() -> texts(root).contains("跌幅榜"));
        // texts is in screen order; i + 2 skips the title and the text after it, then reads the
        // first gainer's name, code, price and change and the next row's name and code.
        List<String> t = texts(root);
        int i = t.indexOf("涨幅榜");
        assertEquals(Arrays.asList("宁德时代", "300750", "194.89", "15.87%", "中芯国际", "688981"), t.subList(i + 2, i + 8));
        // Each section's 更多 sits in its title row, and for 涨幅榜 it opens UpDownRankAty with isUp
        // true.
        row(byText(root, "涨幅榜")).findViewById(R.id.tv_gengduo).performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(UpDownRankAty.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isUp", false));
        row(byText(root, "热门行业")).findViewById(R.id.tv_gengduo).performClick();
        assertEquals(HotIndustryAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.iv_sousuo).performClick();
        assertEquals(SearchStockAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        settle();
        // Tapping the 自选 text inside this tab switches RootAty's current tab id.
        byText(root, "自选").performClick();
        assertEquals(R.id.tv_zixuan, aty.currentId);
    }

    @Test
    public void hotIndustryOpensTheStocksOfAnIndustry() throws Exception {
        HotIndustryAty hot = Robolectric.buildActivity(HotIndustryAty.class).setup().get();
        final View hotRoot = hot.getWindow().getDecorView();
        waitFor(() -> texts(hotRoot).contains("酿酒行业"));
        List<String> t = texts(hotRoot);
        assertTrue(before(t, "电力行业", "酿酒行业"));
        row(byText(hotRoot, "金融行业")).performClick();
        OneIndustryAty one = Robolectric.buildActivity(OneIndustryAty.class, shadowOf(hot).getNextStartedActivity()).setup().get();
        final View root = one.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("东方财富"));
        t = texts(root);
        // Only the 金融行业 stocks show, so 恒瑞医药 must be absent.
        assertTrue(t.containsAll(Arrays.asList("金融行业", "浦发银行", "平安银行", "中国平安", "43.50")));
        assertFalse(t.contains("恒瑞医药"));
        row(byText(root, "中国平安")).performClick();
        // A row tap passes the stock's code as the code extra.
        assertEquals("601318", shadowOf(one).getNextStartedActivity().getStringExtra("code"));
    }

    @Test
    public void rankScreenListsLosersForFalse() throws Exception {
        // false asks for the losers, and the first row shows −7.87%.
        UpDownRankAty aty = Robolectric.buildActivity(UpDownRankAty.class,
                UpDownRankAty.getStartIntent(RuntimeEnvironment.getApplication(), "跌幅榜", false)).setup().get();
        final View root = aty.getWindow().getDecorView();
        // Waiting for a name further down the list means the list has been drawn before its start
        // is read.
        waitFor(() -> texts(root).contains("宁德时代"));
        List<String> t = texts(root);
        assertEquals(Arrays.asList("跌幅榜", "君实生物", "688180", "29.85", "-7.87%", "隆基绿能"), t.subList(0, 6));
        row(byText(root, "君实生物")).performClick();
        assertEquals(StockDetailsAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchRecordsHistoryAndReturnsCodeInPickMode() throws Exception {
        // History starts empty, so the record checked later comes from this search.
        DbHandle.clearBySql();
        // true opens pick mode, in which a row tap finishes the screen with RESULT_OK and the
        // code.
        SearchStockAty aty = Robolectric.buildActivity(SearchStockAty.class,
                SearchStockAty.getStartIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        final View root = aty.getWindow().getDecorView();
        ((EditText) aty.findViewById(R.id.et_search)).setText("茅台");
        waitFor(() -> texts(root).contains("贵州茅台"));
        row(byText(root, "贵州茅台")).performClick();
        assertTrue(aty.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("600519", shadowOf(aty).getResultIntent().getStringExtra("code"));
        assertEquals("600519", DbHandle.getListBySql().get(0).getCode());
        settle();
        SearchStockAty again = Robolectric.buildActivity(SearchStockAty.class,
                SearchStockAty.getStartIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        final View againRoot = again.getWindow().getDecorView();
        // The 1 is the first hot-search rank; once it shows, both the history and the hot sections
        // are drawn.
        waitFor(() -> texts(againRoot).contains("1"));
        List<String> t = texts(againRoot);
        assertEquals(Arrays.asList("历史搜索", "清除", "贵州茅台", "600519", "热门搜索", "1", "贵州茅台", "600519"), t.subList(t.indexOf("历史搜索"), t.size()));
        byText(againRoot, "清除").performClick();
        // 清除 empties the stored history.
        assertTrue(DbHandle.getListBySql().isEmpty());
    }

    @Test
    public void addingFromSearchPutsTheStockOnTheWatchTab() throws Exception {
        Users.User user = loginAs("13800000004");
        final View empty = watchTab();
        waitFor(() -> texts(empty).contains("暂无自选股，点击添加"));
        empty.findViewById(R.id.btn_add).performClick();
        // The add button starts the search from the application context, so the intent is read
        // from the application's shadow.
        SearchStockAty aty = Robolectric.buildActivity(SearchStockAty.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        final View root = aty.getWindow().getDecorView();
        ((EditText) aty.findViewById(R.id.et_search)).setText("平安");
        waitFor(() -> texts(root).contains("中国平安"));
        row(byText(root, "中国平安")).findViewById(R.id.iv_add).performClick();
        waitFor(() -> "添加成功".equals(lastToast()));
        assertEquals("601318", server.stock.watchList(user).get(0).get("code"));
        // The next search's rows reuse the views; neither of its stocks is on the list.
        ((EditText) aty.findViewById(R.id.et_search)).setText("银行");
        waitFor(() -> texts(root).contains("浦发银行"));
        for (String name : new String[]{"浦发银行", "平安银行"}) {
            // Each reused row must show the not-added ic_input_add icon and not the one left over
            // from 中国平安.
            ImageView add = row(byText(root, name)).findViewById(R.id.iv_add);
            assertEquals(name, android.R.drawable.ic_input_add, shadowOf(add.getDrawable()).getCreatedFromResId());
        }
        // A fresh 自选 tab shows the added stock at its 43.50 price.
        final View tab = watchTab();
        waitFor(() -> texts(tab).contains("中国平安"));
        assertTrue(texts(tab).contains("43.50"));
    }

    @Test
    public void deletingAndMovingToTopChangeTheStandInList() throws Exception {
        Users.User user = loginAs("13800000005");
        final View tab = watchTabOfThree();
        // 编辑 enters edit mode, where each row has a to-top button and a selection image; 保存 writes
        // the new order.
        byText(tab, "编辑").performClick();
        settle();
        row(byText(tab, "中国平安")).findViewById(R.id.iv_to_top).performClick();
        settle();
        byText(tab, "保存").performClick();
        // The server list is reordered with 601318 first, and the tab then leaves edit mode,
        // showing 编辑 again and listing 中国平安 before 浦发银行.
        waitFor(() -> codes(user).equals(Arrays.asList("601318", "600000", "000001")));
        waitFor(() -> byText(tab, "编辑") != null && before(texts(tab), "中国平安", "浦发银行"));
        byText(tab, "编辑").performClick();
        settle();
        // Selecting 浦发银行 and deleting leaves 601318 and 000001 on the server.
        row(byText(tab, "浦发银行")).findViewById(R.id.iv_img).performClick();
        byText(tab, "删除").performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        assertEquals(Arrays.asList("601318", "000001"), codes(user));
        waitFor(() -> !texts(tab).contains("浦发银行") && texts(tab).contains("平安银行"));
    }

    @Test
    public void aCollapsedSectionStaysCollapsedAcrossTheRefresh() throws Exception {
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        aty.findViewById(R.id.ll_tab).findViewById(R.id.tv_hangqing).performClick();
        settle();
        RecyclerView rv = aty.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_hangqing))
                .getView().findViewById(R.id.rv_neirong);
        // More than 6 items means the sections after the three index cells have loaded.
        waitFor(() -> rv.getAdapter().getItemCount() > 6);
        int expanded = rv.getAdapter().getItemCount();
        // Position 3 is the hot-industry title, after the three index cells.
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // Collapsing the hot-industry section hides its 6 items.
        assertEquals(expanded - 6, rv.getAdapter().getItemCount());
        // The list is rebuilt every 2 s; the section must come back collapsed.
        Object title = ((HangQingAdapter) rv.getAdapter()).getData().get(3);
        // A different object at position 3 shows the rebuild has happened, and the count must
        // still be 6 short.
        waitFor(() -> ((HangQingAdapter) rv.getAdapter()).getData().get(3) != title);
        assertEquals(expanded - 6, rv.getAdapter().getItemCount());
    }

    @Test
    public void sortingByChangeOrdersTheWatchTabAndTheNextTapFlipsIt() throws Exception {
        loginAs("13800000006");
        final View tab = watchTabOfThree();
        List<String> names = Arrays.asList("平安银行", "浦发银行", "中国平安");
        // The first tap on 涨幅 orders the three names one way, and the second reverses them.
        tab.findViewById(R.id.ll_zhangfu).performClick();
        settle();
        List<String> shown = texts(tab);
        shown.retainAll(names);
        assertEquals(names, shown);
        tab.findViewById(R.id.ll_zhangfu).performClick();
        settle();
        shown = texts(tab);
        shown.retainAll(names);
        assertEquals(Arrays.asList("中国平安", "浦发银行", "平安银行"), shown);
    }

    /** The 自选 tab of the logged-in member, with 600000, 000001 and 601318 added in that order. */
    private View watchTabOfThree() throws Exception {
        // Three stocks are enough to make both order and deletion visible.
        return watchTabOf("600000", "000001", "601318");
    }

    /** The 自选 tab of the logged-in member, with these stocks added in this order. */
    private View watchTabOf(String... codes) throws Exception {
        for (String code : codes) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserUtil.getToken());
            map.put("code", code);
            // blockingFirst waits for each add's answer, so the server holds the stocks in this
            // order before the tab opens.
            ApiManager.getInstance().addMySelect(map).blockingFirst();
        }
        final View tab = watchTab();
        // Waiting for the first code's name means the list has loaded before the test goes on.
        final String first = server.market.find(codes[0]).name;
        waitFor(() -> texts(tab).contains(first));
        return tab;
    }

    /** The RootAty of the last watchTab call. */
    private ActivityController<RootAty> watchAty;

    private View watchTab() {
        // Each call builds a new RootAty and replaces watchAty; the view returned is the content
        // frame holding the tab.
        watchAty = Robolectric.buildActivity(RootAty.class).setup();
        RootAty aty = watchAty.get();
        aty.findViewById(R.id.ll_tab).findViewById(R.id.tv_zixuan).performClick();
        return aty.findViewById(R.id.fl_content);
    }

    /** waitFor through one more poll period: the 自选 tab polls, and retries, every 5 s. */
    private void waitForNextPoll(Callable<Boolean> condition) throws Exception {
        try {
            // waitFor reports a timeout as an AssertionError; catching the first one gives the
            // condition one more full wait, which covers the 5 s poll and its retry.
            waitFor(condition);
        } catch (AssertionError first) {
            waitFor(condition);
        }
    }

    private List<String> codes(Users.User user) {
        // Codes of the member's watch list on the server, in stored order.
        List<String> out = new ArrayList<>();
        for (Map<String, Object> row : server.stock.watchList(user)) {
            out.add((String) row.get("code"));
        }
        return out;
    }

    /** Whether a is shown, and before b. */
    private static boolean before(List<String> t, String a, String b) {
        // contains(a) is needed because indexOf gives −1 for a missing a; a missing b also gives
        // −1, so [x, a] without b yields false.
        return t.contains(a) && t.indexOf(a) < t.indexOf(b);
    }

    /** The first shown TextView under root with this text. */
    private static TextView byText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so GONE or INVISIBLE views and their
        // children never match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order and returns the earliest match in tree order, or
            // null if there is none.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Climbs until the parent is the RecyclerView, so the view must sit inside one of its
        // items.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void movingToTopThenDeletingDeletesTheChosenStock() throws Exception {
        Users.User user = loginAs("13800000007");
        final View tab = watchTabOfThree();
        byText(tab, "编辑").performClick();
        settle();
        row(byText(tab, "中国平安")).findViewById(R.id.iv_to_top).performClick();
        settle();
        // After the move the stock is found again by name, and the delete must remove 601318 and
        // not the stock now at its old position.
        row(byText(tab, "中国平安")).findViewById(R.id.iv_img).performClick();
        byText(tab, "删除").performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        assertEquals(Arrays.asList("600000", "000001"), codes(user));
    }

    @Test
    public void stockBeanHundredthsAreExact() {
        StockBean bean = new StockBean();
        // 2.10 becomes 210 hundredths and 2.10 − 1.05 becomes 105, with no error from binary
        // fractions.
        bean.setCurrent_price("2.10");
        bean.setYesterday_price("1.05");
        assertEquals(210, bean.getNewestPriceInt());
        assertEquals(105, bean.getUpOrDownNumberInt());
    }

    @Test
    public void sortingByChangeAmountTellsOneHundredthApart() throws Exception {
        loginAs("13800000008");
        // With these prices the two changes differ by only 0.01, so sorting must compare exact
        // hundredths.
        server.market.setPrice("600000", 8.17);
        server.market.setPrice("000001", 11.39);
        final View tab = watchTabOf("600000", "000001");
        tab.findViewById(R.id.ll_zhangdie).performClick();
        settle();
        List<String> shown = texts(tab);
        shown.retainAll(Arrays.asList("浦发银行", "平安银行"));
        // +1.04 before +1.05, ascending.
        assertEquals(Arrays.asList("平安银行", "浦发银行"), shown);
    }

    @Test
    public void marketTabKeepsPollingAfterAFailedTick() throws Exception {
        // route returns the current handler so it can be put back after the failure.
        Route industries = server.route("market/index/sinahy");
        server.on("market/index/sinahy", r -> {
            throw new Fail("行业数据未就绪");
        });
        RootAty aty = Robolectric.buildActivity(RootAty.class).setup().get();
        aty.findViewById(R.id.ll_tab).findViewById(R.id.tv_hangqing).performClick();
        settle();
        final View root = aty.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_hangqing)).getView();
        waitFor(() -> texts(root).contains("涨幅榜"));
        // Every industry request fails, so the gainers still show but 热门行业 does not.
        assertFalse(texts(root).contains("热门行业"));
        server.on("market/index/sinahy", industries);
        // 热门行业 appearing once the route is restored proves the tab polled again after a failed
        // request.
        waitFor(() -> texts(root).contains("热门行业"));

        Route gainers = server.route("market/index/stock_top10");
        AtomicInteger hits = new AtomicInteger();
        // An empty text/plain body cannot be read as the gainers' answer, and counting hits shows
        // a poll reached it.
        server.on("market/index/stock_top10", r -> {
            hits.incrementAndGet();
            return new Raw("text/plain", new byte[0]);
        });
        waitFor(() -> hits.get() > 0);
        settle();
        server.on("market/index/stock_top10", gainers);
        server.market.setPrice("300750", 200);
        // 200 for 300750 showing as 200.00 proves polling went on after the unreadable answer.
        waitFor(() -> texts(root).contains("200.00"));
    }

    @Test
    public void watchTabKeepsPollingAfterAFailedTick() throws Exception {
        loginAs("13800000009");
        final View tab = watchTabOfThree();
        Route list = server.route("market/index/my_select");
        Route quotes = server.route("market/index/market_bat");
        AtomicInteger hits = new AtomicInteger();
        // One handler answers both routes with an empty body, and at least two hits must come
        // before the routes are restored.
        Route unreadable = r -> {
            hits.incrementAndGet();
            return new Raw("text/plain", new byte[0]);
        };
        server.on("market/index/my_select", unreadable);
        server.on("market/index/market_bat", unreadable);
        waitForNextPoll(() -> hits.get() >= 2);
        settle();
        server.on("market/index/my_select", list);
        server.on("market/index/market_bat", quotes);
        server.market.setPrice("601318", 44);
        server.market.setPrice("sh000001", 3100);
        // The new prices for 601318 and the sh000001 index showing afterwards prove the tab kept
        // polling.
        waitForNextPoll(() -> texts(tab).containsAll(Arrays.asList("44.00", "3100.00")));
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void saveAndSelectAllReachRowsOffTheScreen() throws Exception {
        Users.User user = loginAs("13800000010");
        List<String> eight = Arrays.asList("600000", "000001", "601318", "300059", "600276", "300760", "688180", "002415");
        final View tab = watchTabOf(eight.toArray(new String[0]));
        byText(tab, "编辑").performClick();
        settle();
        // On the short screen fewer than eight rows are laid out, so saving and selecting all must
        // also reach rows that were never shown.
        assertTrue(((RecyclerView) tab.findViewById(R.id.rv_list)).getChildCount() < eight.size());
        row(byText(tab, "平安银行")).findViewById(R.id.iv_to_top).performClick();
        settle();
        byText(tab, "保存").performClick();
        List<String> moved = new ArrayList<>(eight);
        // Moving 000001 from index 1 to the front gives the order the server must hold: 000001,
        // 600000, 601318 and the rest.
        moved.add(0, moved.remove(1));
        waitFor(() -> codes(user).equals(moved));
        waitFor(() -> byText(tab, "编辑") != null);
        byText(tab, "编辑").performClick();
        settle();
        byText(tab, "全选").performClick();
        // Runs the main looper's queued work so the select-all change takes effect before 删除 is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        byText(tab, "删除").performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        assertTrue(codes(user).isEmpty());
    }

    @Test
    public void turningTheScreenOffAndOnKeepsTheEditedSelection() throws Exception {
        Users.User user = loginAs("13800000011");
        final View tab = watchTabOfThree();
        byText(tab, "编辑").performClick();
        settle();
        row(byText(tab, "浦发银行")).findViewById(R.id.iv_img).performClick();
        // Stops and restarts the activity as turning the screen off and on does; the 浦发银行
        // selection must survive, so 删除 removes only 600000.
        watchAty.pause().stop();
        watchAty.restart().start().resume();
        settle();
        byText(tab, "删除").performClick();
        waitFor(() -> "删除成功".equals(lastToast()));
        assertEquals(Arrays.asList("000001", "601318"), codes(user));
    }
}
