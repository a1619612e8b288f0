/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Financing accounts (配资/操盘): terms per type from caopan.json, fees, applying,
 * the account list and details, renew, add margin, expand, draw profit, stop, auto-renew and the
 * contract. Wallet money moves through Users; each account trades in a TradeApi sub-account.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.format2;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.round2;
import static stubserver.StubServer.time;

public class CaoPanApi {

    /** One financing account. Money fields are yuan; times are epoch milliseconds. */
    public static class Fin {
        public int id, userId, type, multiple, duration, renewal, status = 1;
        public String orderId;
        public double deposit, borrow, init, interest, settled;
        public long verify, end;
        public TradeApi.Account acc;
        final List<Object> expands = new ArrayList<>(), renewals = new ArrayList<>(), margins = new ArrayList<>(),
                draws = new ArrayList<>();
    }

    private final StubServer server;
    private final JsonObject data = StubServer.json("/caopan.json");
    /** Newest first. */
    public final List<Fin> fins = new ArrayList<>();
    private int nextId = 1;

    CaoPanApi(StubServer s) {
        server = s;
        s.on("apicom/stock/day", r -> terms(r, 1, "day"));
        s.on("apicom/stock/week", r -> terms(r, 2, "week"));
        s.on("apicom/stock/month", r -> terms(r, 3, "month"));
        s.on("apicom/stock/free_m", r -> {
            JsonObject t = typeTerms(5);
            return obj("free_set", t.get("multiples"), "free_loss", new Object[]{t.get("loss_warn"), t.get("loss_close")},
                    "money_range", new Object[]{t.get("min"), t.get("max")}, "account_money", user(r).account);
        });
        s.on("apicom/stock/free_taste", r -> {
            JsonObject t = typeTerms(4);
            int dep = t.get("min").getAsInt(), m = t.getAsJsonArray("multiples").get(0).getAsInt();
            return obj("deposit", dep, "multiple", m, "money", dep * m, "duration", t.getAsJsonArray("durations").get(0));
        });
        s.on("apicom/handle/applySave", r -> apply(r, false));
        s.on("apicom/handle/applySaveSub", r -> apply(r, true));
        s.on("apicom/financing/calculate_rate", r -> (float) interest(r));
        s.on("apicom/financing/calculate_rate_new", r -> offsets(user(r), interest(r)));
        s.on("apicom/financing/calculate_rate_renewal_new", r -> {
            Fin f = live(r);
            return offsets(user(r), round2(f.borrow * r.intParam("borrow_duration", 0) * rate(f.type) / 100));
        });
        s.on("apicom/financing", this::list);
        s.on("apicom/financing/details", r -> {
            Fin f = fin(r);
            return obj("result", detail(f), "addfinancing", f.expands, "renewal", f.renewals, "addmoney", f.margins,
                    "rev_extraction", f.draws);
        });
        s.on("apicom/financing/contract", r -> {
            String text = data.get("contract").getAsString();
            for (Map.Entry<String, Object> e : detail(fin(r)).entrySet()) {
                text = text.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
            }
            return text;
        });
        s.on("apicom/financing/autorenewal", r -> {
            Fin f = live(r);
            if (f.type > 3) {
                throw new Fail("该配资不支持自动续期");
            }
            f.renewal = 1 - f.renewal;
            sync(f);
            return new Ok(f.renewal == 1 ? "已开启自动续期" : "已关闭自动续期");
        });
        s.on("apicom/financing/renewal", this::renew);
        s.on("apicom/financing/addmoney", this::addMoney);
        s.on("apicom/financing/expend", this::expand);
        s.on("apicom/financing/drawprofit", this::drawProfit);
        s.on("apicom/financing/stop", this::stop);
    }

    private Users.User user(Req r) {
        return server.users.userOf(r);
    }

    private JsonObject typeTerms(int type) {
        JsonObject t = data.getAsJsonObject("types").getAsJsonObject(String.valueOf(type));
        if (t == null) {
            throw new Fail("配资类型不正确");
        }
        return t;
    }

    private double rate(int type) {
        return typeTerms(type).get("rate").getAsDouble();
    }

    private static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) {
            if (e.getAsInt() == v) {
                return true;
            }
        }
        return false;
    }

    private static boolean byDay(int type) {
        return type == 1 || type == 4 || type == 5;
    }

    private static long plus(int type, long from, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.add(byDay(type) ? Calendar.DATE : Calendar.MONTH, n);
        return c.getTimeInMillis();
    }

    private Object terms(Req r, int type, String key) {
        JsonObject t = typeTerms(type);
        return obj("money_range", new Object[]{t.get("min"), t.get("max")}, key + "_rate_a", t.get("multiples"),
                key + "_use_time", t.get("durations"), "account_money", user(r).account);
    }

    /** Interest on deposit_money × multiple for borrow_duration periods, or the periods left until endTime (s). */
    private double interest(Req r) {
        int type = r.intParam("type", 0);
        double periods = r.param("borrow_duration") != null ? r.intParam("borrow_duration", 0)
                : Math.max(1, Math.ceil((Long.parseLong(r.param("endTime")) * 1000.0 - server.clock.now())
                / (86400000.0 * (byDay(type) ? 1 : 30))));
        return round2(r.intParam("deposit_money", 0) * r.intParam("multiple", 0) * rate(type) * periods / 100);
    }

    private double offset(Users.User u, double fee) {
        return round2(Math.min(Math.min(u.giveFee, data.get("give_one_offset").getAsDouble()), fee));
    }

    private Object offsets(Users.User u, double fee) {
        return obj("can_offset", offset(u, fee), "give_one_offset", data.get("give_one_offset").getAsDouble(),
                "give_fee", round2(u.giveFee));
    }

    /** Charges an interest, paid first from the gift fee up to the offset. */
    private void charge(Users.User u, double fee, String info) {
        double off = offset(u, fee);
        if (fee - off > 0) {
            server.users.chargeFee(u, round2(fee - off), info);
        }
        if (off > 0) {
            server.money.giveFee(u, -off, info);
        }
    }

    private Object apply(Req r, boolean save) {
        Users.User u = user(r);
        int type = r.intParam("type", 0);
        JsonObject t = typeTerms(type);
        int dep = r.intParam("deposit_money", 0), m = r.intParam("multiple", 0);
        int dur = r.intParam("borrow_duration", t.getAsJsonArray("durations").get(0).getAsInt());
        if (dep < t.get("min").getAsInt() || dep > t.get("max").getAsInt()) {
            throw new Fail("保证金需在" + t.get("min") + "-" + t.get("max") + "元之间");
        }
        if (!has(t.getAsJsonArray("multiples"), m)) {
            throw new Fail("请选择配资倍数");
        }
        if (!has(t.getAsJsonArray("durations"), dur)) {
            throw new Fail("请选择操盘期限");
        }
        Fin f = new Fin();
        f.type = type;
        f.deposit = dep;
        f.multiple = m;
        f.duration = dur;
        f.borrow = dep * m;
        f.init = f.deposit + f.borrow;
        f.interest = round2(f.borrow * dur * rate(type) / 100);
        if (!save) {
            return obj("total", (int) f.init, "init_money", (int) f.init, "multiple", m, "deposit_money", dep,
                    "borrow_money", (int) f.borrow, "borrow_duration", dur, "type", type, "member_id", u.id,
                    "rate", t.get("rate").getAsString(), "loss_warn", t.get("loss_warn").getAsString(),
                    "loss_close", t.get("loss_close").getAsString(), "order_id", "", "trading_time", 0,
                    "position", data.get("position").getAsString(), "sort_order", 0, "give_fee", round2(u.giveFee),
                    "give_one_offset", data.get("give_one_offset").getAsDouble(), "can_offset", offset(u, f.interest));
        }
        for (Fin o : fins) {
            if (type == 4 && o.type == 4 && o.userId == u.id) {
                throw new Fail("免费体验每人只能申请一次");
            }
        }
        if (u.account < dep + f.interest - offset(u, f.interest)) {
            throw new Fail("账户余额不足");
        }
        f.id = nextId++;
        f.userId = u.id;
        f.orderId = server.clock.format("yyyyMMddHHmmss") + f.id;
        f.verify = server.clock.now();
        f.end = plus(type, f.verify, dur);
        String name = t.get("name").getAsString();
        server.users.move(u, Users.DEPOSIT, -dep, name + "保证金 " + f.orderId);
        u.bondAccount = round2(u.bondAccount + dep);
        charge(u, f.interest, name + "利息 " + f.orderId);
        f.acc = server.trade.openAccount(u, "CP" + (10000 + f.id), f.init, line(f, "loss_warn"), line(f, "loss_close"));
        sync(f);
        fins.add(0, f);
        return new Ok("申请成功");
    }

    private double line(Fin f, String key) {
        return round2(f.borrow + f.deposit * typeTerms(f.type).get(key).getAsDouble() / 100);
    }

    private void relines(Fin f) {
        f.acc.warnLine = line(f, "loss_warn");
        f.acc.closeLine = line(f, "loss_close");
    }

    private Fin fin(Req r) {
        Users.User u = user(r);
        int id = r.intParam("id", 0);
        for (Fin f : fins) {
            if (f.id == id && f.userId == u.id) {
                return f;
            }
        }
        throw new Fail("记录不存在");
    }

    private Fin live(Req r) {
        Fin f = fin(r);
        if (f.status != 1) {
            throw new Fail("该配资已结束");
        }
        return f;
    }

    private double total(Fin f) {
        return f.status == 1 ? server.trade.total(f.acc) : f.settled;
    }

    private Map<String, Object> item(Fin f) {
        return obj("id", f.id, "init_money", f.init, "status", f.status, "status_text", f.status == 1 ? "操盘中" : "已结束",
                "sub_account", f.acc.name, "type", typeTerms(f.type).get("name").getAsString(), "renewal", f.renewal,
                "return_money", round2(total(f) - f.init), "verify_time", time(f.verify, "yyyy-MM-dd"),
                "end_time", time(f.end, "yyyy-MM-dd"), "avail", f.acc.cash);
    }

    private Map<String, Object> detail(Fin f) {
        Map<String, Object> m = item(f);
        m.put("status", m.get("status_text"));
        m.putAll(obj("stock_subaccount_id", f.acc.id, "order_id", f.orderId, "deposit_money", f.deposit,
                "multiple", f.multiple, "rate", typeTerms(f.type).get("rate").getAsString(), "borrow_interest", f.interest,
                "end_time_st", f.end / 1000, "loss_warn_money", line(f, "loss_warn"),
                "loss_close_money", line(f, "loss_close"), "borrow_money", f.borrow));
        return m;
    }

    private Object list(Req r) {
        Users.User u = user(r);
        int status = r.intParam("status", 0);
        List<Object> out = new ArrayList<>();
        for (Fin f : fins) {
            if (f.userId == u.id && (status == 0 || f.status == status)) {
                out.add(item(f));
            }
        }
        return obj("data", r.page(out, 10));
    }

    private Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = obj(kv);
        m.put("create_time", server.clock.format("yyyy-MM-dd"));
        m.put("create_time_m", server.clock.format("HH:mm:ss"));
        return m;
    }

    private Object renew(Req r) {
        Fin f = live(r);
        int n = r.intParam("borrow_duration", 0);
        if (f.type > 3) {
            throw new Fail("该配资不支持延期");
        }
        if (!has(typeTerms(f.type).getAsJsonArray("durations"), n)) {
            throw new Fail("请选择延期期限");
        }
        double fee = round2(f.borrow * n * rate(f.type) / 100);
        charge(user(r), fee, "延期利息 " + f.orderId);
        f.end = plus(f.type, f.end, n);
        f.duration += n;
        f.interest = round2(f.interest + fee);
        f.renewals.add(0, rec("borrow_duration", n + (byDay(f.type) ? "天" : "个月"), "borrow_fee", format2(fee), "status", "已延期"));
        sync(f);
        return new Ok("延期成功");
    }

    /** The trading account shows its financing's id, type, auto-renewal and end date. */
    private void sync(Fin f) {
        f.acc.borrowId = f.id;
        f.acc.type = f.type;
        f.acc.renewal = f.renewal;
        f.acc.endTime = time(f.end, "yyyy-MM-dd");
    }

    private Object addMoney(Req r) {
        Fin f = live(r);
        Users.User u = user(r);
        int money = r.intParam("money", 0);
        if (money <= 0) {
            throw new Fail("请输入追加金额");
        }
        if (u.account < money) {
            throw new Fail("账户余额不足");
        }
        server.users.move(u, Users.ADD_MARGIN, -money, "追加保证金 " + f.orderId);
        u.bondAccount = round2(u.bondAccount + money);
        f.deposit += money;
        f.init += money;
        server.trade.addCash(f.acc, money);
        relines(f);
        f.margins.add(0, rec("money", format2(money), "status", "已追加"));
        return new Ok("追加成功");
    }

    private Object expand(Req r) {
        Fin f = live(r);
        Users.User u = user(r);
        int dep = r.intParam("deposit_money", 0);
        if (f.type > 3) {
            throw new Fail("该配资不支持扩大配资");
        }
        if (dep <= 0 || dep % 100 != 0) {
            throw new Fail("输入金额是100的整数倍");
        }
        double periods = Math.max(1, Math.ceil((f.end - server.clock.now()) / (86400000.0 * (byDay(f.type) ? 1 : 30))));
        double fee = round2(dep * f.multiple * rate(f.type) * periods / 100);
        if (u.account < dep + fee - offset(u, fee)) {
            throw new Fail("账户余额不足");
        }
        server.users.move(u, Users.EXPAND, -dep, "扩大配资 " + f.orderId);
        u.bondAccount = round2(u.bondAccount + dep);
        charge(u, fee, "扩大配资利息 " + f.orderId);
        f.deposit += dep;
        f.borrow += dep * f.multiple;
        f.init += dep * (f.multiple + 1);
        f.interest = round2(f.interest + fee);
        server.trade.addCash(f.acc, dep * (f.multiple + 1));
        relines(f);
        f.expands.add(0, rec("money", format2(dep), "borrow_interest", format2(fee), "status", "已通过"));
        return new Ok("扩大配资成功");
    }

    private Object drawProfit(Req r) {
        Fin f = live(r);
        double p = round2(server.trade.total(f.acc) - f.init);
        if (p <= 0) {
            throw new Fail("暂无可提取的盈利");
        }
        if (f.acc.cash < p) {
            throw new Fail("可用资金不足，请先卖出股票");
        }
        server.trade.addCash(f.acc, -p);
        server.users.move(user(r), Users.DRAW_PROFIT, p, "提取盈利 " + f.orderId);
        f.draws.add(0, rec("money", format2(p), "status", "已提取"));
        return new Ok("提取成功");
    }

    private Object stop(Req r) {
        Fin f = live(r);
        Users.User u = user(r);
        f.settled = server.trade.total(f.acc);
        server.trade.close(f.acc);
        f.status = 2;
        f.renewal = 0;
        double back = Math.max(0, round2(f.settled - f.borrow));
        u.bondAccount = round2(u.bondAccount - f.deposit);
        server.users.move(u, Users.SETTLE, back, "结算返还 " + f.orderId);
        return new Ok("操盘已终止，返还" + format2(back) + "元");
    }
}
