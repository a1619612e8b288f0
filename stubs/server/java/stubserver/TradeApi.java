/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Trading sub-accounts: cash, positions, orders, deals and a money flow per account,
 * at the market area's prices; fees and ex-rights entries come from trade.json. Pending orders fill
 * when a later request finds the price at their limit; bought shares can be sold from the next
 * trading day (Monday to Friday) by the server clock. The financing area opens and settles
 * accounts through the public methods here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.format2;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.round2;
import static stubserver.StubServer.time;

public class TradeApi {

    /** One trading sub-account. Money fields are yuan. */
    public static class Account {
        public int id;
        public int userId;
        public String name;
        /** Available and frozen cash. */
        public double cash;
        public double frozen;
        /** The capital it was opened with (deposit plus borrowed), raised by added margin. */
        public double capital;
        /** Warning and close-out lines, in yuan of total assets. */
        public double warnLine;
        public double closeLine;
        public boolean closed;
        /** Financing details shown with the account; the financing area sets them. */
        public int borrowId;
        public int type = 1;
        public int status = 1;
        public int renewal;
        public String endTime;
        public final Map<String, Position> positions = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Deal> deals = new ArrayList<>();
        public final List<Map<String, Object>> flows = new ArrayList<>();
        /** Round trips whose position went back to zero. */
        public final List<Map<String, Object>> closedTrades = new ArrayList<>();
    }

    public static class Position {
        public String code;
        public String name;
        public int count;
        /** Shares frozen by pending sells, and shares bought lately that are locked until (yyyy-MM-dd). */
        public int frozen;
        public int today;
        public String until;
        /** Cost of the shares held, fees included; money spent and received over the round trip. */
        public double cost;
        public double bought;
        public double sold;
    }

    /** What an order and a deal both record. */
    public static class Trade {
        public String no;
        public String code;
        public String name;
        public boolean buy;
        public double price;
        public int count;
        public long time;
    }

    public static class Order extends Trade {
        public int volume;
        /** 已报, 已成 or 已撤. */
        public String status;
        /** Cash a buy froze, fee included. */
        public double frozen;
    }

    public static class Deal extends Trade {
        public double commission;
        public double stamp;
        /** Cash moved by the deal (signed) and available cash after it. */
        public double affect;
        public double cash;
    }

    private final StubServer server;
    private final JsonObject data = StubServer.json("/trade.json");
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private int nextId = 5001;
    private int nextNo = 1;

    TradeApi(StubServer server) {
        this.server = server;
        JsonArray logo = data.getAsJsonArray("logoPicture");
        server.putFile(data.get("logo").getAsString(), "image/png", Png.solid(logo.get(0).getAsInt(),
                logo.get(1).getAsInt(), Integer.parseInt(logo.get(2).getAsString().substring(1), 16)));
        server.on("market/index/getSubAccount", r -> {
            List<Object> list = new ArrayList<>();
            for (Account a : accountsOf(server.users.userOf(r))) {
                list.add(0, obj("id", a.id, "sub_account", a.name, "stock_manger", data.get("manager").getAsString(),
                        "logo", data.get("logo").getAsString()));
            }
            return list;
        });
        server.on("market/trade/account_info", this::info);
        server.on("market/trade/position", r -> {
            Account a = acct(r);
            List<Object> list = new ArrayList<>();
            for (Position p : a.positions.values()) {
                double now = server.market.find(p.code).price;
                list.add(obj("code", p.code, "name", p.name, "ck_price", format2(p.cost / p.count), "now_price", format2(now),
                        "stock_count", p.count, "canbuy_count", sellable(a, p.code),
                        "profit_rate", round2((now * p.count / p.cost - 1) * 100), "ck_profit", round2(now * p.count - p.cost)));
            }
            return obj("list", r.page(list, 15), "total", list.size());
        });
        server.on("market/trade/canbuy_count", r -> sellable(acct(r), r.param("code", "")));
        server.on("market/trade/buy", r -> order(r, true));
        server.on("market/trade/sell", r -> order(r, false));
        server.on("market/trade/cancel_trust", r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : acct(r).orders) {
                if (o.status.equals("已报")) {
                    list.add(0, obj("trust_no", o.no, "trust_time", time(o.time, "HH:mm:ss"), "trust_count", "" + o.count,
                            "trust_price", format2(o.price), "gupiao_code", o.code, "gupiao_name", o.name,
                            "flag2", o.buy ? "买入" : "卖出", "status", o.status, "cancel_order_flag", "0"));
                }
            }
            return obj("list", r.page(list, 15));
        });
        server.on("market/trade/cancel_order", r -> {
            Account a = live(r);
            for (Order o : a.orders) {
                if (o.no.equals(r.param("trust_no"))) {
                    if (!o.status.equals("已报")) {
                        throw new Fail("该委托不可撤销");
                    }
                    o.status = "已撤";
                    if (o.buy) {
                        a.frozen = round2(a.frozen - o.frozen);
                        a.cash = round2(a.cash + o.frozen);
                    } else {
                        a.positions.get(o.code).frozen -= o.count;
                    }
                    return new Ok("撤单成功");
                }
            }
            throw new Fail("委托不存在");
        });
        server.on("market/trade/trust", r -> {
            List<Object> list = new ArrayList<>();
            for (Order o : acct(r).orders) {
                if (inRange(r, o.time)) {
                    list.add(0, obj("gupiao_name", o.name, "trust_price", format2(o.price), "flag2", o.buy ? "买入" : "卖出",
                            "status", o.status, "trust_count", "" + o.count, "volume", o.volume,
                            "trust_time", time(o.time, "HH:mm:ss"), "trust_date", time(o.time, "yyyy-MM-dd")));
                }
            }
            return obj("list", r.page(list, 15));
        });
        server.on("market/trade/deal_stock", r -> {
            List<Object> list = new ArrayList<>();
            for (Deal d : deals(r)) {
                list.add(obj("status", d.buy ? "买入" : "卖出", "trust_count", "" + d.count, "deal_price", format2(d.price),
                        "gupiao_name", d.name, "deal_date", d.time / 1000, "deal_time", time(d.time, "HH:mm:ss")));
            }
            return list;
        });
        server.on("market/trade/delivery", r -> {
            List<Object> list = new ArrayList<>();
            for (Deal d : deals(r)) {
                list.add(obj("gupiao_name", d.name, "gupiao_code", d.code, "deal_price", format2(d.price), "volume", d.count,
                        "business_name", d.buy ? "证券买入" : "证券卖出", "deal_date", d.time / 1000,
                        "transfer_fee", "0.00", "commission", format2(d.commission), "stamp_duty", format2(d.stamp),
                        "deal_no", d.no, "liquidation_amount", format2(d.price * d.count), "residual_amount", format2(d.affect),
                        "residual_quantity", d.cash));
            }
            return list;
        });
        server.on("apicom/moneylog/record", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : acct(r).flows) {
                if (inRange(r, Long.parseLong((String) f.get("create_time")))) {
                    list.add(0, f);
                }
            }
            return r.page(list, 15);
        });
        server.on("market/trade/cqcx", r -> {
            Account a = acct(r);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("chuquan")) {
                JsonObject c = e.getAsJsonObject();
                Position p = a.positions.get(c.get("code").getAsString());
                if (p != null) {
                    list.add(obj("code", p.code, "stock_count", p.count, "bonus", c.get("bonus").getAsDouble(),
                            "song", c.get("song").getAsInt(), "zuan", c.get("zuan").getAsInt(), "date", c.get("date").getAsString()));
                }
            }
            return list;
        });
        server.on("/market/index/stock_profit", r -> {
            List<Object> list = new ArrayList<>(acct(r).closedTrades);
            Collections.reverse(list);
            return obj("list", list);
        });
    }

    /** Opens a sub-account holding the capital as cash. */
    public Account openAccount(Users.User u, String name, double capital, double warnLine, double closeLine) {
        synchronized (server) {
            Account a = new Account();
            a.id = nextId++;
            a.userId = u.id;
            a.name = name;
            a.cash = round2(capital);
            a.capital = round2(capital);
            a.warnLine = warnLine;
            a.closeLine = closeLine;
            a.endTime = server.clock.format("yyyy-MM-dd HH:mm:ss");
            accounts.put(a.id, a);
            flow(a, "转入", "开户资金", capital);
            return a;
        }
    }

    public Account account(int id) {
        synchronized (server) {
            return accounts.get(id);
        }
    }

    /** The member's open accounts, oldest first. */
    public List<Account> accountsOf(Users.User u) {
        List<Account> out = new ArrayList<>();
        synchronized (server) {
            for (Account a : accounts.values()) {
                if (a.userId == u.id && !a.closed) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    /** Adds cash (added margin, expansion) or takes it out (drawn profit) and moves the capital with it. */
    public void addCash(Account a, double amount) {
        synchronized (server) {
            a.cash = round2(a.cash + amount);
            a.capital = round2(a.capital + amount);
            flow(a, amount >= 0 ? "转入" : "转出", "资金调整", amount);
        }
    }

    /** Total assets: available + frozen + market value of the positions. */
    public double total(Account a) {
        synchronized (server) {
            match(a);
            return round2(a.cash + a.frozen + marketValue(a));
        }
    }

    /** Closes the account; later calls on it are refused. */
    public void close(Account a) {
        synchronized (server) {
            a.closed = true;
            a.status = 2;
        }
    }

    private Object info(Req r) {
        Account a = acct(r);
        double total = total(a);
        return obj("id", a.id, "stock_subaccount_id", a.id, "avail", a.cash, "available_amount", a.cash,
                "freeze_amount", format2(a.frozen), "market_value", round2(marketValue(a)), "total_money", total,
                "return_money", format2(total - a.capital), "return_rate", format2((total / a.capital - 1) * 100),
                "loss_warn_money", a.warnLine, "loss_close_money", a.closeLine, "borrow_id", a.borrowId,
                "type", a.type, "b_status", a.status, "renewal", a.renewal, "end_time", a.endTime,
                "commission_scale", data.get("commission").getAsString(), "min_commission", data.get("minCommission").getAsString(),
                "rate_scale", data.get("stampDuty").getAsString());
    }

    private Object order(Req r, boolean buy) {
        Account a = live(r);
        MarketApi.Quote q = server.market.find(r.param("code", ""));
        if (q == null || q.index) {
            throw new Fail("股票不存在");
        }
        int count = r.intParam("count", 0);
        if (count <= 0 || count % 100 != 0) {
            throw new Fail("数量需是100的整数倍");
        }
        boolean market = "2".equals(r.param("model"));
        double price = market ? q.price : round2(Double.parseDouble(r.param("price", "0")));
        if (price > q.upStop() || price < q.downStop()) {
            throw new Fail("委托价格超出涨跌停范围");
        }
        Order o = new Order();
        if (buy) {
            if (total(a) < a.warnLine) {
                throw new Fail("低于预警线，禁止买入");
            }
            o.frozen = round2(price * count + fee(price * count));
            if (o.frozen > a.cash) {
                throw new Fail("可用资金不足");
            }
            a.cash = round2(a.cash - o.frozen);
            a.frozen = round2(a.frozen + o.frozen);
        } else {
            if (count > sellable(a, q.code)) {
                throw new Fail("可卖数量不足，可卖" + sellable(a, q.code) + "股");
            }
            a.positions.get(q.code).frozen += count;
        }
        o.no = String.format("T%06d", nextNo++);
        o.code = q.code;
        o.name = q.name;
        o.buy = buy;
        o.price = price;
        o.count = count;
        o.status = "已报";
        o.time = server.clock.now();
        a.orders.add(o);
        if (buy ? q.price <= price : q.price >= price) {
            fill(a, o, q.price);
            return new Ok("委托已成交");
        }
        return new Ok("委托已提交");
    }

    private void fill(Account a, Order o, double price) {
        Deal d = new Deal();
        double amount = round2(price * o.count);
        d.commission = fee(amount);
        d.stamp = o.buy ? 0 : round2(amount * data.get("stampDuty").getAsDouble());
        Position p = a.positions.get(o.code);
        if (o.buy) {
            if (p == null) {
                p = new Position();
                p.code = o.code;
                p.name = o.name;
                a.positions.put(o.code, p);
            }
            d.affect = -round2(amount + d.commission);
            a.frozen = round2(a.frozen - o.frozen);
            a.cash = round2(a.cash + o.frozen + d.affect);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(server.clock.now());
            do {
                c.add(Calendar.DAY_OF_MONTH, 1);
            } while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
            String until = time(c.getTimeInMillis(), "yyyy-MM-dd");
            if (!until.equals(p.until)) {
                p.until = until;
                p.today = 0;
            }
            p.today += o.count;
            p.count += o.count;
            p.cost = round2(p.cost - d.affect);
            p.bought = round2(p.bought - d.affect);
        } else {
            d.affect = round2(amount - d.commission - d.stamp);
            a.cash = round2(a.cash + d.affect);
            p.cost = round2(p.cost * (p.count - o.count) / p.count);
            p.count -= o.count;
            p.frozen -= o.count;
            p.sold = round2(p.sold + d.affect);
            if (p.count == 0) {
                a.positions.remove(o.code);
                a.closedTrades.add(obj("status", "已清仓", "name", p.name, "code", p.code, "buy", obj("money", p.bought),
                        "sell", obj("money", p.sold, "sellTime", server.clock.now() / 1000)));
            }
        }
        o.status = "已成";
        o.volume = o.count;
        d.no = "D" + o.no.substring(1);
        d.code = o.code;
        d.name = o.name;
        d.buy = o.buy;
        d.price = price;
        d.count = o.count;
        d.cash = a.cash;
        d.time = server.clock.now();
        a.deals.add(d);
        flow(a, o.buy ? "买入" : "卖出", o.name + " " + o.count + "股 @" + format2(price), d.affect);
    }

    /** Fills the pending orders whose limit the current price has reached. */
    private void match(Account a) {
        for (Order o : a.orders) {
            double now = server.market.find(o.code).price;
            if (o.status.equals("已报") && (o.buy ? now <= o.price : now >= o.price)) {
                fill(a, o, now);
            }
        }
    }

    private int sellable(Account a, String code) {
        Position p = a.positions.get(code);
        if (p == null) {
            return 0;
        }
        return p.count - p.frozen - (server.clock.format("yyyy-MM-dd").compareTo(p.until) < 0 ? p.today : 0);
    }

    private double marketValue(Account a) {
        double v = 0;
        for (Position p : a.positions.values()) {
            v += server.market.find(p.code).price * p.count;
        }
        return v;
    }

    private double fee(double amount) {
        return round2(Math.max(amount * data.get("commission").getAsDouble(), data.get("minCommission").getAsDouble()));
    }

    private void flow(Account a, String type, String info, double affect) {
        a.flows.add(obj("create_time", "" + server.clock.now(), "type_name", type, "info", info,
                "affect", format2(affect), "account", format2(a.cash)));
    }

    /** The token owner's account named by "sub_id", else "id", with pending orders matched. */
    private Account acct(Req r) {
        Users.User u = server.users.userOf(r);
        Account a = accounts.get(r.intParam("sub_id", r.intParam("id", 0)));
        if (a == null || a.userId != u.id) {
            throw new Fail("子账户不存在");
        }
        match(a);
        return a;
    }

    private Account live(Req r) {
        Account a = acct(r);
        if (a.closed) {
            throw new Fail("子账户已结束");
        }
        return a;
    }

    private List<Deal> deals(Req r) {
        List<Deal> list = new ArrayList<>();
        for (Deal d : acct(r).deals) {
            if (inRange(r, d.time)) {
                list.add(0, d);
            }
        }
        return r.page(list, 15);
    }

    /** Whether the time's day lies within the optional "start_time" and "end_time" (yyyy-MM-dd). */
    private boolean inRange(Req r, long t) {
        String day = time(t, "yyyy-MM-dd");
        return day.compareTo(r.param("start_time", day)) >= 0 && day.compareTo(r.param("end_time", day)) <= 0;
    }
}
