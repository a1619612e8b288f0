/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Market data computed from the snapshot in market.json: quotes by code, the
 * industry rows of the market tab and the gainers and losers lists. Prices stay where the data
 * file puts them until setPrice moves one.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.format2;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.round2;

public class MarketApi {

    /** One stock or index. Prices in yuan (points), volume in shares, turnover in 万元. */
    public static class Quote {
        /** Six digits, without the exchange prefix. */
        public String code;
        /** "sh" or "sz". */
        public String exchange;
        public String name;
        /** Industry id; null for an index. */
        public String industry;
        public double yesterday;
        public double open;
        public double price;
        public double high;
        public double low;
        public long volume;
        public double turnover;
        /** In 亿股; 0 for an index. */
        public double totalShares;
        public double floatShares;
        public double eps;
        public double bps;
        public boolean index;

        public double change() {
            return round2(price - yesterday);
        }

        public double changePercent() {
            return (price - yesterday) / yesterday * 100;
        }

        /** Limit-up price: +10%, or +20% for codes starting with "3" or "688". */
        public double upStop() {
            return round2(yesterday * (1 + band()));
        }

        public double downStop() {
            return round2(yesterday * (1 - band()));
        }

        private double band() {
            return code.startsWith("3") || code.startsWith("688") ? 0.2 : 0.1;
        }
    }

    private static final String[] LEVELS = {"one", "two", "three", "four", "five"};

    private final StubServer server;
    private final JsonObject data = StubServer.json("/market.json");
    private final List<Quote> stocks = new ArrayList<>();
    private final List<Quote> indices = new ArrayList<>();

    MarketApi(StubServer server) {
        this.server = server;
        for (JsonElement e : data.getAsJsonArray("stocks")) {
            stocks.add(StubServer.fromJson(e, Quote.class));
        }
        for (JsonElement e : data.getAsJsonArray("indices")) {
            Quote q = StubServer.fromJson(e, Quote.class);
            q.index = true;
            indices.add(q);
        }
        server.on("market/index/market_bat", r -> {
            List<Object> list = new ArrayList<>();
            for (String code : r.param("code", "").split(",")) {
                Quote q = find(code);
                if (q != null) {
                    list.add(quote(q));
                }
            }
            return list;
        });
        server.on("market/index/market", r -> {
            Quote q = find(r.param("code", ""));
            if (q == null) {
                throw new Fail("股票不存在");
            }
            return oneStock(q);
        });
        server.on("market/index/sinahy", r -> industries());
        server.on("market/index/stock_top10", r -> rank(true));
        server.on("market/index/stock_bot10", r -> rank(false));
    }

    /**
     * The stock or index for a code. With an "sh"/"sz" prefix the exchange must match (sh000001 is
     * the index, sz000001 the stock); a bare code is looked up among stocks first. Null if unknown.
     */
    public Quote find(String code) {
        String c = code.trim().toLowerCase();
        String exchange = null;
        if (c.startsWith("sh") || c.startsWith("sz")) {
            exchange = c.substring(0, 2);
            c = c.substring(2);
        }
        for (List<Quote> list : Arrays.asList(stocks, indices)) {
            for (Quote q : list) {
                if (q.code.equals(c) && (exchange == null || q.exchange.equals(exchange))) {
                    return q;
                }
            }
        }
        return null;
    }

    /** All stocks (no indices), in data-file order. */
    public List<Quote> stocks() {
        return stocks;
    }

    /** Moves a stock's price, widening the day's high and low; for tests and order matching. */
    public void setPrice(String code, double price) {
        Quote q = find(code);
        q.price = round2(price);
        q.high = Math.max(q.high, q.price);
        q.low = Math.min(q.low, q.price);
    }

    /** Whether the clock is inside a trading session on a weekday. */
    public boolean tradingOpen() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(server.clock.now());
        int day = c.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
            return false;
        }
        String hm = server.clock.format("HH:mm");
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            String[] s = e.getAsString().split("-");
            if (hm.compareTo(s[0]) >= 0 && hm.compareTo(s[1]) < 0) {
                return true;
            }
        }
        return false;
    }

    /** A quote in the StockBean layout (market_bat). Indices keep their prefix in "code". */
    public Map<String, Object> quote(Quote q) {
        Map<String, Object> m = obj("code", q.index ? q.exchange + q.code : q.code, "name", q.name,
                "exchange_code", q.exchange, "mini_trans", 100,
                "yesterday_price", format2(q.yesterday), "open_price", format2(q.open), "current_price", format2(q.price),
                "highest", format2(q.high), "lowest", format2(q.low),
                "volume", String.valueOf(q.volume), "turnover", format2(q.turnover),
                "time", server.clock.format("yyyy-MM-dd HH:mm:ss"));
        // Five bid levels from the current price down and five asks above it, 0.01 apart; an index
        // has no order book.
        long lots = Math.max(5, q.volume / 100 / 400);
        for (int i = 0; i < 5; i++) {
            m.put("buy_" + LEVELS[i] + "_price", format2(q.index ? 0 : q.price - 0.01 * i));
            m.put("sell_" + LEVELS[i] + "_price", format2(q.index ? 0 : q.price + 0.01 * (i + 1)));
            m.put("buy_" + LEVELS[i] + "_amount", String.valueOf(q.index ? 0 : lots * (10 + (i * 7 + q.code.hashCode() % 5 + 5) % 10) / 10));
            m.put("sell_" + LEVELS[i] + "_amount", String.valueOf(q.index ? 0 : lots * (10 + (i * 3 + q.code.hashCode() % 7 + 7) % 10) / 10));
        }
        return m;
    }

    /** The OneStockBean layout (market): the quote plus market values and ratios. */
    private Object oneStock(Quote q) {
        Map<String, Object> m = quote(q);
        m.put("circulation_market_value", format2(q.price * q.floatShares));
        m.put("total_market_value", format2(q.price * q.totalShares));
        m.put("turnover_rate", format2(q.floatShares == 0 ? 0 : q.volume / (q.floatShares * 1e8) * 100));
        m.put("pe_ratio", format2(q.eps == 0 ? 0 : q.price / q.eps));
        m.put("pb_ratio", format2(q.bps == 0 ? 0 : q.price / q.bps));
        return m;
    }

    /**
     * One 13-column row per industry: id, name, company count, average price, average change,
     * average change %, volume, turnover (yuan), then the leading stock's code, change %, price,
     * change and name.
     */
    private Object industries() {
        List<List<String>> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("industries")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            List<Quote> members = new ArrayList<>();
            for (Quote q : stocks) {
                if (id.equals(q.industry)) {
                    members.add(q);
                }
            }
            if (members.isEmpty()) {
                continue;
            }
            double price = 0, change = 0, percent = 0, turnover = 0;
            long volume = 0;
            Quote lead = members.get(0);
            for (Quote q : members) {
                price += q.price;
                change += q.change();
                percent += q.changePercent();
                volume += q.volume;
                turnover += q.turnover;
                if (q.changePercent() > lead.changePercent()) {
                    lead = q;
                }
            }
            int n = members.size();
            rows.add(Arrays.asList(id, e.getAsJsonObject().get("name").getAsString(), String.valueOf(n),
                    format2(price / n), format2(change / n), String.format(Locale.US, "%.3f", percent / n), String.valueOf(volume),
                    String.valueOf(Math.round(turnover * 10000)), lead.code, format2(lead.changePercent()),
                    format2(lead.price), format2(lead.change()), lead.name));
        }
        return rows;
    }

    /** The ten stocks with the highest (or lowest) change %. */
    private Object rank(boolean up) {
        List<Quote> sorted = new ArrayList<>(stocks);
        Collections.sort(sorted, new Comparator<Quote>() {
            @Override
            public int compare(Quote a, Quote b) {
                return up ? Double.compare(b.changePercent(), a.changePercent())
                        : Double.compare(a.changePercent(), b.changePercent());
            }
        });
        List<Object> list = new ArrayList<>();
        for (Quote q : sorted.subList(0, Math.min(10, sorted.size()))) {
            list.add(obj("name", q.name, "code", q.code, "trade", format2(q.price), "changepercent", format2(q.changePercent())));
        }
        return list;
    }
}
