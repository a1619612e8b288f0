/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Money: the pay ways and receiving bank accounts from money.json; bank-transfer
 * recharge orders (step 1 pending, step 2 submitted, cancelled, or expired 10 minutes after they
 * were made), which only markPaid (a test standing in for the payment review) credits; withdrawals
 * against the balance to the member's first bank card; the money log and the given management
 * fees. A GIVE_FEE log line's affect is the change of the gift-fee balance, not of the cash. The
 * money log's 保证金 page (type 3) holds every move of the locked deposits, its 管理费 page (4)
 * also the gift fees.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.format2;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.round2;
import static stubserver.StubServer.time;

public class MoneyApi {

    /** A recharge order; status 0 pending, 1 submitted, 2 paid, -1 cancelled. */
    public static class Order {
        public int id;
        public int userId;
        public int money;
        public int status;
        public long createTime;
        public String formName = "";
        public JsonObject account;
    }

    private static final long VALID = 10 * 60 * 1000L;

    public final List<Order> orders = new ArrayList<>();
    private final StubServer server;
    private final JsonObject data = StubServer.json("/money.json");

    MoneyApi(StubServer server) {
        this.server = server;
        server.on("/apicom/recharge/getchargelist", r -> {
            server.users.userOf(r);
            return obj("qrcodes", data.get("qrcodes"), "online_list", data.get("online_list"));
        });
        server.on("/apicom/recharge/getbankaccount", this::bankAccount);
        server.on("/apicom/recharge/savecharge", this::save);
        server.on("/apicom/recharge/cancel_order", this::cancel);
        server.on("apicom/Withdraw", r -> {
            Users.User u = server.users.userOf(r);
            BankApi.Card c = server.bank.first(u);
            return obj("account", format2(u.account), "bank", c == null ? "" : c.bankName, "card", c == null ? "" : c.card);
        });
        server.on("apicom/withdraw/doWithdraw", this::withdraw);
        server.on("apicom/moneylog", r -> r.page(rows(server.users.userOf(r), r.intParam("keyword", 0), false), 10));
        server.on("apicom/moneylog/give_fee_list", r -> r.page(rows(server.users.userOf(r), Users.GIVE_FEE, true), 10));
    }

    /** Marks a submitted order paid, as the payment review does, and credits the wallet. */
    public void markPaid(int id) {
        synchronized (server) {
            Order o = orders.get(id - 1);
            if (o.status != 1 || !open(o)) {
                throw new Fail("订单未提交或已失效");
            }
            o.status = 2;
            server.users.move(server.users.byId(o.userId), Users.RECHARGE, o.money, "银行转账充值");
        }
    }

    /** Gives a member management fee, as the platform does (or spends it, when negative), and writes the GIVE_FEE log line. */
    public void giveFee(Users.User u, double fee, String info) {
        synchronized (server) {
            u.giveFee = round2(u.giveFee + fee);
            Users.Log l = new Users.Log();
            l.type = Users.GIVE_FEE;
            l.typeName = Users.TYPE_NAMES[Users.GIVE_FEE];
            l.affect = fee;
            l.account = u.account;
            l.info = info;
            l.time = server.clock.now();
            u.log.add(l);
        }
    }

    private boolean open(Order o) {
        return (o.status == 0 || o.status == 1) && server.clock.now() - o.createTime < VALID;
    }

    private Order latestOpen(Users.User u) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && open(o)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject account(int id) {
        for (JsonElement e : data.getAsJsonArray("bank_account")) {
            if (id == 0 || e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("收款账户不存在");
    }

    private Object bankAccount(Req r) {
        Order o = latestOpen(server.users.userOf(r));
        if (o == null) {
            throw new Fail("暂无待完成的充值订单");
        }
        JsonObject a = o.account;
        return obj("rechange_info", obj("id", o.id, "money", o.money, "form_name", o.formName, "status", o.status,
                        "create_time", o.createTime / 1000, "bankinfo", obj("card", a.get("card"), "name", a.get("payee"),
                                "bank", a.get("bank_name"), "branch", a.get("open_bank"))),
                "bank_account", data.get("bank_account"));
    }

    private Object save(Req r) {
        Users.User u = server.users.userOf(r);
        if ("1".equals(r.param("step"))) {
            int min = data.get("min_recharge").getAsInt();
            Order o = new Order();
            o.money = r.intParam("money", 0);
            if (o.money < min) {
                throw new Fail("充值金额不能低于" + min + "元");
            }
            o.id = orders.size() + 1;
            o.userId = u.id;
            o.createTime = server.clock.now();
            o.account = account(0);
            orders.add(o);
            return new Ok("订单已生成", obj("id", o.id));
        }
        Order o = latestOpen(u);
        if (o == null || o.status != 0) {
            throw new Fail("订单已失效，请返回重新提交");
        }
        if (r.param("form_name", "").trim().isEmpty()) {
            throw new Fail("请输入付款人姓名");
        }
        o.account = account(r.intParam("charge_id", -1));
        o.formName = r.param("form_name").trim();
        o.status = 1;
        return new Ok("提交成功，请等待到账");
    }

    private Object cancel(Req r) {
        Users.User u = server.users.userOf(r);
        int id = r.intParam("id", 0);
        for (Order o : orders) {
            if (o.id == id && o.userId == u.id && open(o)) {
                o.status = -1;
                return new Ok("订单已取消");
            }
        }
        throw new Fail("订单不存在或已失效");
    }

    private Object withdraw(Req r) {
        Users.User u = server.users.userOf(r);
        double money;
        try {
            money = round2(Double.parseDouble(r.param("money", "0")));
        } catch (NumberFormatException e) {
            money = 0;
        }
        BankApi.Card c = server.bank.first(u);
        if (money <= 0) {
            throw new Fail("请输入正确的提现金额");
        } else if (c == null) {
            throw new Fail("请先绑定银行卡");
        } else if (money > u.account) {
            throw new Fail("可提现余额不足");
        }
        server.users.move(u, Users.WITHDRAW, -money, "提现至" + c.bankName + "尾号" + c.card.substring(c.card.length() - 4));
        u.freeze = round2(u.freeze + money);
        return new Ok("提现申请已提交");
    }

    /** The log rows of one type (0 all), newest first; fee_remain is the gift-fee balance after each. */
    private List<Object> rows(Users.User u, int type, boolean give) {
        List<Object> rows = new ArrayList<>();
        double remain = 0;
        for (int i = 0; i < u.log.size(); i++) {
            Users.Log l = u.log.get(i);
            boolean fee = l.type == Users.GIVE_FEE;
            remain = fee ? round2(remain + l.affect) : remain;
            if (type != 0 && l.type != type && page(l.type) != type) {
                continue;
            }
            rows.add(0, give ? obj("create_time", time(l.time, "yyyy-MM-dd HH:mm"), "type_name", l.typeName,
                    "info", l.info, "affect", format2(l.affect), "remain", format2(remain))
                    : obj("id", i + 1, "affect", fee ? 0 : l.affect, "account", l.account,
                    "fee_affect", format2(fee ? l.affect : 0), "fee_remain", format2(remain),
                    "happend_time", time(l.time, "HH:mm:ss"), "happend_date", time(l.time, "yyyy-MM-dd"),
                    "type_name", l.typeName));
        }
        return rows;
    }

    private static int page(int type) {
        return type == Users.EXPAND || type == Users.ADD_MARGIN || type == Users.SETTLE ? Users.DEPOSIT
                : type == Users.GIVE_FEE ? Users.FEE : type;
    }
}
