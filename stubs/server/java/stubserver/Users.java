/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Members held in memory: phone, password, session tokens and the wallet. Answers
 * the member info (apicom/member); the register and login routes are added by the sign-in area.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.round2;

public class Users {

    /** One member and its wallet. Money fields are yuan. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public final List<String> tokens = new ArrayList<>();
        public long createdAt;
        /** Available cash. */
        public double account;
        /** Frozen cash, e.g. pending withdrawals. */
        public double freeze;
        /** Deposits locked in live financing. */
        public double bondAccount;
        /** Gift management-fee balance. */
        public double giveFee;
        /** 0 normal user, 3 non-agent promoter, anything else an agent. */
        public int agentId;
        /** The inviting member's id, 0 when none. */
        public int inviterId;
        /** Unread messages. */
        public int msgNum;
        /** Absolute URL, "" for the default avatar. */
        public String headImg = "";

        /** The wallet's money log, oldest first. */
        public final List<Log> log = new ArrayList<>();

        public double total() {
            return round2(account + freeze + bondAccount);
        }
    }

    /** One money-log line; affect is signed, account is the available cash after it. */
    public static class Log {
        public int type;
        public String typeName;
        public double affect;
        public double account;
        public String info;
        public long time;
    }

    /** Money-log type codes, shared by every area that moves wallet money. */
    public static final int RECHARGE = 1, WITHDRAW = 2, DEPOSIT = 3, FEE = 4, EXPAND = 5, ADD_MARGIN = 6,
            DRAW_PROFIT = 7, SETTLE = 8, REWARD = 9, GIVE_FEE = 10;
    public static final String[] TYPE_NAMES = {"", "充值", "提现", "配资保证金", "管理费", "扩大配资", "追加保证金",
            "提取盈利", "结算返还", "邀请奖励", "管理费赠送"};

    /** Called after a member is charged a financing fee, e.g. to pay the inviter's reward. */
    public final List<BiConsumer<User, Double>> feeListeners = new ArrayList<>();

    private final StubServer server;
    private final Map<Integer, User> byId = new LinkedHashMap<>();
    private int nextId = 1001;

    Users(StubServer server) {
        this.server = server;
        server.on("apicom/member", r -> mineInfo(userOf(r), r.param("token")));
    }

    /** The member owning the request's "token" field or parameter; fails with "请先登录". */
    public User userOf(Req r) {
        User u = byToken(r.param("token"));
        if (u == null) {
            throw new Fail("请先登录");
        }
        return u;
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        synchronized (server) {
            for (User u : byId.values()) {
                if (u.tokens.contains(token)) {
                    return u;
                }
            }
        }
        return null;
    }

    public User byPhone(String phone) {
        synchronized (server) {
            for (User u : byId.values()) {
                if (u.phone.equals(phone)) {
                    return u;
                }
            }
        }
        return null;
    }

    public User byId(int id) {
        synchronized (server) {
            return byId.get(id);
        }
    }

    /** Every member, oldest first (the live collection; use under the server lock). */
    public Collection<User> all() {
        return byId.values();
    }

    /** Creates a member; fails with "该手机号已注册" when the phone is taken. */
    public User createUser(String phone, String password) {
        synchronized (server) {
            if (byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            User u = new User();
            u.id = nextId++;
            u.phone = phone;
            u.password = password;
            u.createdAt = server.clock.now();
            byId.put(u.id, u);
            for (Consumer<User> l : createListeners) {
                l.accept(u);
            }
            return u;
        }
    }

    /** Issues a new session token; fails with "手机号或密码错误". */
    public String login(String phone, String password) {
        synchronized (server) {
            User u = byPhone(phone);
            if (u == null || !u.password.equals(password)) {
                throw new Fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            u.tokens.add(token);
            return token;
        }
    }

    /** Moves money in or out of the available cash and writes the money log. */
    public void move(User u, int type, double affect, String info) {
        u.account = round2(u.account + affect);
        Log l = new Log();
        l.type = type;
        l.typeName = TYPE_NAMES[type];
        l.affect = round2(affect);
        l.account = u.account;
        l.info = info;
        l.time = server.clock.now();
        u.log.add(l);
    }

    /** Charges a financing fee (interest or management fee), then tells the fee listeners. */
    public void chargeFee(User u, double fee, String info) {
        if (fee > u.account) {
            throw new Fail("账户余额不足");
        }
        move(u, FEE, -fee, info);
        for (BiConsumer<User, Double> l : feeListeners) {
            l.accept(u, fee);
        }
    }

    private Object mineInfo(User u, String token) {
        int invited = 0;
        for (User o : byId.values()) {
            if (o.inviterId == u.id) {
                invited++;
            }
        }
        return obj("money", obj("id", u.id, "mid", u.id, "account", round2(u.account), "freeze", round2(u.freeze),
                        "give_fee", StubServer.format2(u.giveFee),
                        "bond_account", Math.round(u.bondAccount), "status", 1, "total", u.total()),
                "info", obj("mobile", Long.parseLong(u.phone), "link_m", invited, "token", token,
                        "agent_id", u.agentId, "head_img", u.headImg, "msg_num", u.msgNum));
    }

    /** Called after a member is created, e.g. to count the platform messages as unread. */
    public final List<Consumer<User>> createListeners = new ArrayList<>();
}
