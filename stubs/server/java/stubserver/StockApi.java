/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Stock pages of the market area, computed from server.market: the stocks of an
 * industry, the full rank list, stock search, hot searches counted from addHistory calls and each
 * member's watch list (add, delete several, reorder).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.MarketApi.Quote;

import static stubserver.StubServer.format2;
import static stubserver.StubServer.obj;

public class StockApi {

    /** One watch-list row; rows never given a position sort last, by id. */
    static class Watch {
        int id;
        String code;
        int position = Integer.MAX_VALUE;
    }

    private final StubServer server;
    private final Map<Integer, List<Watch>> watches = new HashMap<>();
    /** Searches per stock code, in order of first search. */
    private final Map<String, Integer> hits = new LinkedHashMap<>();
    private int nextId = 1;

    StockApi(StubServer s) {
        server = s;
        s.on("market/index/industry_detail", r -> {
            List<Object> list = new ArrayList<>();
            for (Quote q : server.market.stocks()) {
                if (q.industry.equals(r.param("id"))) {
                    list.add(obj("name", q.name, "code", q.code));
                }
            }
            return list;
        });
        s.on("market/index/top", r -> {
            List<Quote> sorted = new ArrayList<>(server.market.stocks());
            sorted.sort(Comparator.comparingDouble(Quote::changePercent));
            if (!"asc".equals(r.param("sort"))) {
                Collections.reverse(sorted);
            }
            List<Object> list = new ArrayList<>();
            for (Quote q : sorted) {
                list.add(obj("name", q.name, "code", q.code, "trade", format2(q.price), "changepercent", format2(q.changePercent())));
            }
            return list;
        });
        s.on("market/index/stock_search", r -> {
            String key = r.param("key", "").trim();
            List<Object> list = new ArrayList<>();
            for (Quote q : server.market.stocks()) {
                if (!key.isEmpty() && (q.code.contains(key) || q.name.contains(key))) {
                    list.add(obj("name", q.name, "code", q.code));
                }
            }
            return list;
        });
        s.on("market/index/addHistory", r -> {
            hits.merge(stock(r).code, 1, Integer::sum);
            return null;
        });
        s.on("market/index/getHistory_secher", r -> {
            List<String> codes = new ArrayList<>(hits.keySet());
            codes.sort((a, b) -> hits.get(b) - hits.get(a));
            List<Object> list = new ArrayList<>();
            for (String code : codes.subList(0, Math.min(10, codes.size()))) {
                list.add(obj("code", code, "code_title", server.market.find(code).name));
            }
            return list;
        });
        s.on("market/index/add_my_select", r -> {
            List<Watch> list = watchesOf(server.users.userOf(r));
            Quote q = stock(r);
            for (Watch w : list) {
                if (w.code.equals(q.code)) {
                    throw new Fail("已在自选中");
                }
            }
            Watch w = new Watch();
            w.id = nextId++;
            w.code = q.code;
            list.add(w);
            return new Ok("添加成功", null);
        });
        // An empty list is a failure: the 自选 tab shows its empty view only on a failed answer.
        s.on("market/index/my_select", r -> {
            List<Map<String, Object>> list = watchList(server.users.userOf(r));
            if (list.isEmpty()) {
                throw new Fail("暂无自选股");
            }
            return list;
        });
        s.on("market/index/del_my_select_arr", r -> {
            List<String> codes = Arrays.asList(r.param("code", "").split(","));
            watchesOf(server.users.userOf(r)).removeIf(w -> codes.contains(w.code));
            return new Ok("删除成功", null);
        });
        s.on("market/index/setSelf_postion", r -> {
            List<Watch> list = watchesOf(server.users.userOf(r));
            for (String pair : r.param("arr", "").split(",")) {
                String[] idPos = pair.split("\\|");
                for (Watch w : list) {
                    if (idPos.length == 2 && String.valueOf(w.id).equals(idPos[0])) {
                        w.position = Integer.parseInt(idPos[1]);
                    }
                }
            }
            return new Ok("排序成功", null);
        });
    }

    /** The member's watch list in display order (position, then id), with live prices. */
    public List<Map<String, Object>> watchList(Users.User user) {
        synchronized (server) {
            List<Watch> list = watchesOf(user);
            list.sort(Comparator.comparingInt((Watch w) -> w.position).thenComparingInt(w -> w.id));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Watch w : list) {
                Quote q = server.market.find(w.code);
                out.add(obj("id", w.id, "code", w.code, "name", q.name, "current_price", format2(q.price),
                        "yesterday_price", format2(q.yesterday)));
            }
            return out;
        }
    }

    private List<Watch> watchesOf(Users.User user) {
        return watches.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** The stock named by the "code" parameter; fails for an unknown code or an index. */
    private Quote stock(Req r) {
        Quote q = server.market.find(r.param("code", ""));
        if (q == null || q.index) {
            throw new Fail("股票不存在");
        }
        return q;
    }
}
