/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Invitations: a member's invitees are the members whose inviterId is theirs; when an
 * invitee is charged a financing fee the inviter is paid the inviter's rate of it as a reward. An
 * agent (agent_id other than 0 and 3) sets the rate of the people below them and stops or restarts
 * them. Settings come from invite.json.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.round2;
import static stubserver.StubServer.time;

public class InviteApi {

    private static class Award {
        int to, from;
        double affect;
        String info;
        long time;
    }

    private final StubServer server;
    private final JsonObject conf = StubServer.json("/invite.json");
    /** Rates set by an agent, by member id; others have the default of their level. */
    private final Map<Integer, Double> rates = new HashMap<>();
    private final Set<Integer> stopped = new HashSet<>();
    private final List<Award> awards = new ArrayList<>();

    InviteApi(StubServer s) {
        server = s;
        s.users.feeListeners.add(this::reward);
        s.on("apicom/Invite/conf", r -> {
            Users.User u = s.users.userOf(r);
            return obj("count", earned(u.id, 0), "count_m", invitees(u.id).size(), "agent_rate", rate(u),
                    "agent_id", u.agentId, "share_title", conf.get("share_title").getAsString(),
                    "share_content", conf.get("share_content").getAsString(),
                    "url", r.base() + conf.get("link").getAsString() + u.id);
        });
        s.on("apicom/Invite", r -> {
            Users.User u = s.users.userOf(r);
            List<Object> list = new ArrayList<>();
            for (Users.User p : r.page(invitees(u.id), 10)) {
                list.add(obj("id", p.id, "mobile", p.phone, "create_time", time(p.createdAt, "yyyy-MM-dd"),
                        "create_time_m", time(p.createdAt, "HH:mm:ss"), "back_end", time(backEnd(p), "yyyy-MM-dd"),
                        "agent_id", p.agentId, "profit_member", invitees(p.id).size(),
                        "invitation_money", earned(p.id, 0), "agents_profit_money", earned(u.id, p.id),
                        "agent_rate", rate(p), "agent_pro", stopped.contains(p.id) ? 0 : 1));
            }
            return list;
        });
        s.on("apicom/Invite/award", r -> {
            int me = s.users.userOf(r).id;
            List<Object> list = new ArrayList<>();
            for (int i = awards.size() - 1; i >= 0; i--) {
                Award a = awards.get(i);
                if (a.to == me) {
                    list.add(obj("create_time", time(a.time, "yyyy-MM-dd"), "create_time_m", time(a.time, "HH:mm:ss"),
                            "affect", a.affect, "info", a.info));
                }
            }
            return r.page(list, 10);
        });
        s.on("apicom/Invite/lookup", r -> {
            List<Object> list = new ArrayList<>();
            for (Users.User p : invitees(below(r).id)) {
                list.add(obj("mobile", p.phone, "create_time", time(p.createdAt, "yyyy-MM-dd"),
                        "create_time_m", time(p.createdAt, "HH:mm:ss")));
            }
            return list;
        });
        s.on("apicom/Invite/changRate", r -> {
            Users.User p = below(r);
            double rate;
            try {
                rate = Double.parseDouble(r.param("agent_rate", ""));
            } catch (NumberFormatException e) {
                throw new Fail("请输入返佣比例");
            }
            if (rate < 0 || rate > rate(s.users.userOf(r))) {
                throw new Fail("返佣比例不能超过您的比例");
            }
            rates.put(p.id, rate);
            return obj("agent_rate", rate, "profit_member", invitees(p.id).size(), "agent_pro", stopped.contains(p.id) ? 0 : 1);
        });
        s.on("apicom/Invite/changStop", r -> {
            Users.User p = below(r);
            if (r.intParam("status", 0) == 1) {
                stopped.remove(p.id);
                return new Ok("已恢复代理");
            }
            stopped.add(p.id);
            return new Ok("已停止代理");
        });
    }

    /** The person named by "id", who must have been invited by the requesting agent. */
    private Users.User below(Req r) {
        Users.User me = server.users.userOf(r);
        if (me.agentId == 0 || me.agentId == 3) {
            throw new Fail("您还不是代理商");
        }
        Users.User p = server.users.byId(r.intParam("id", 0));
        if (p == null || p.inviterId != me.id) {
            throw new Fail("该用户不是您邀请的用户");
        }
        return p;
    }

    private void reward(Users.User payer, double fee) {
        Users.User inviter = server.users.byId(payer.inviterId);
        if (inviter == null || stopped.contains(inviter.id) || inviter.agentId == 0 && server.clock.now() > backEnd(payer)) {
            return;
        }
        Award a = new Award();
        a.to = inviter.id;
        a.from = payer.id;
        a.affect = round2(fee * rate(inviter) / 100);
        a.info = "邀请用户" + payer.phone.substring(0, 3) + "****" + payer.phone.substring(7) + "缴纳管理费"
                + StubServer.format2(fee) + "元，按" + rate(inviter) + "%返佣";
        a.time = server.clock.now();
        if (a.affect > 0) {
            server.users.move(inviter, Users.REWARD, a.affect, a.info);
            awards.add(a);
        }
    }

    private double rate(Users.User u) {
        Double r = rates.get(u.id);
        return r != null ? r : conf.get(u.agentId == 0 || u.agentId == 3 ? "reward_rate" : "agent_rate").getAsDouble();
    }

    private long backEnd(Users.User p) {
        return p.createdAt + conf.get("valid_days").getAsLong() * 86400000L;
    }

    private double earned(int to, int from) {
        double sum = 0;
        for (Award a : awards) {
            if (a.to == to && (from == 0 || a.from == from)) {
                sum += a.affect;
            }
        }
        return round2(sum);
    }

    /** The members invited by this one, newest first. */
    private List<Users.User> invitees(int id) {
        List<Users.User> list = new ArrayList<>();
        synchronized (server) {
            for (Users.User u : server.users.all()) {
                if (u.inviterId == id) {
                    list.add(u);
                }
            }
        }
        Collections.reverse(list);
        return list;
    }
}
