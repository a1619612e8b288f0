/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Chart data from kline.json: the stored minutes of today up to the clock's time of
 * day, the stored daily bars, and week and month bars grouped from those daily bars.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

public class KLineApi {

    private static final DateTimeFormatter YYMMDD = DateTimeFormatter.ofPattern("yyMMdd");

    private final StubServer server;
    private final JsonObject data = StubServer.json("/kline.json");

    KLineApi(StubServer server) {
        this.server = server;
        server.on("market/index/minute_k", r -> {
            List<Object> list = new ArrayList<>();
            String now = server.clock.format("HHmm");
            for (JsonElement e : stored(r, "minutes")) {
                JsonArray a = e.getAsJsonArray();
                if (a.get(0).getAsString().compareTo(now) > 0) {
                    break;
                }
                list.add(obj("price", a.get(1).getAsDouble(), "time", a.get(0).getAsString(),
                        "price_equal", a.get(2).getAsDouble(), "volume", a.get(3).getAsLong()));
            }
            return list;
        });
        server.on("market/index/day_k", r -> bars(r, 0));
        server.on("market/index/week_k", r -> bars(r, 1));
        server.on("market/index/month_k", r -> bars(r, 2));
    }

    /** The stored array of a stock ("days" or "minutes"); empty for a stock without chart data. */
    private JsonArray stored(Req r, String key) {
        MarketApi.Quote q = server.market.find(r.param("code", ""));
        if (q == null) {
            throw new Fail("股票不存在");
        }
        JsonObject stock = q.index ? null : data.getAsJsonObject(q.code);
        return stock == null ? new JsonArray() : stock.getAsJsonArray(key);
    }

    /**
     * Daily bars oldest first; period 1 groups them by week (Monday to Sunday), 2 by month. A group
     * opens at its first day's open, closes at its last day's close and is dated by its last day.
     */
    private Object bars(Req r, int period) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (JsonElement e : stored(r, "days")) {
            JsonArray a = e.getAsJsonArray();
            String time = a.get(0).getAsString();
            LocalDate day = LocalDate.parse(time, YYMMDD);
            String key = period == 0 ? time : period == 1 ? day.with(DayOfWeek.MONDAY).toString() : time.substring(0, 4);
            double high = a.get(2).getAsDouble();
            double low = a.get(3).getAsDouble();
            long volume = a.get(5).getAsLong();
            Map<String, Object> bar = groups.get(key);
            if (bar == null) {
                groups.put(key, obj("open", a.get(1).getAsDouble(), "high", high, "low", low,
                        "close", a.get(4).getAsDouble(), "volume", volume, "time", time));
            } else {
                bar.put("high", Math.max((Double) bar.get("high"), high));
                bar.put("low", Math.min((Double) bar.get("low"), low));
                bar.put("close", a.get(4).getAsDouble());
                bar.put("volume", (Long) bar.get("volume") + volume);
                bar.put("time", time);
            }
        }
        return new ArrayList<>(groups.values());
    }
}
