/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Bank cards: each member's cards held in memory (list, add, read, edit, delete) and
 * the provinces and cities from bank.json that the card form picks from. Withdrawals go to a
 * member's first card.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

public class BankApi {

    /** One card; province and city are ids from bank.json. */
    public static class Card {
        public int id;
        public String bankName;
        public String card;
        public String branch;
        public String provinceId;
        public String cityId;
    }

    private final StubServer server;
    private final JsonArray provinces = StubServer.json("/bank.json").getAsJsonArray("provinces");
    private final Map<Integer, List<Card>> cards = new HashMap<>();
    private int nextId = 1;

    BankApi(StubServer s) {
        server = s;
        s.on("apicom/member/getArea", r -> {
            String pid = r.param("pid", "0");
            JsonArray list = "0".equals(pid) ? provinces : region(provinces, pid).getAsJsonArray("cities");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : list) {
                out.add(obj("id", e.getAsJsonObject().get("id"), "name", e.getAsJsonObject().get("name")));
            }
            return out;
        });
        s.on("apicom/member/bankInfo", r -> {
            List<Object> banks = new ArrayList<>();
            for (Card c : cardsOf(s.users.userOf(r))) {
                banks.add(obj("id", c.id, "bankName", c.bankName, "card", c.card));
            }
            return obj("banks", banks);
        });
        s.on("apicom/member/addBank", r -> {
            Card c = new Card();
            fill(c, r);
            c.id = nextId++;
            cardsOf(s.users.userOf(r)).add(c);
            return new Ok("添加成功");
        });
        s.on("apicom/member/editBank", r -> {
            Card c = card(r);
            JsonObject province = region(provinces, c.provinceId);
            return obj("bankinfo", obj("bank_name", c.bankName, "card", c.card, "branch", c.branch,
                    "provinces_id", c.provinceId, "province", province.get("name"), "city_id", c.cityId,
                    "city", region(province.getAsJsonArray("cities"), c.cityId).get("name")));
        });
        s.on("apicom/member/doEdit", r -> {
            fill(card(r), r);
            return new Ok("修改成功");
        });
        s.on("apicom/member/delBank", r -> {
            cardsOf(s.users.userOf(r)).remove(card(r));
            return new Ok("删除成功");
        });
    }

    /** The member's first card, where withdrawals go; null when none is bound. */
    public Card first(Users.User u) {
        List<Card> list = cardsOf(u);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<Card> cardsOf(Users.User u) {
        return cards.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The requesting member's card named by "id". */
    private Card card(Req r) {
        for (Card c : cardsOf(server.users.userOf(r))) {
            if (String.valueOf(c.id).equals(r.param("id"))) {
                return c;
            }
        }
        throw new Fail("银行卡不存在");
    }

    /** Sets the card from the form's fields; every field is needed, and the city must be of the province. */
    private void fill(Card c, Req r) {
        for (String key : new String[]{"bank_name", "card", "branch", "provinces_id", "city_id"}) {
            if (r.param(key, "").trim().isEmpty()) {
                throw new Fail("请填写完整的银行卡信息");
            }
        }
        region(region(provinces, r.param("provinces_id")).getAsJsonArray("cities"), r.param("city_id"));
        c.bankName = r.param("bank_name").trim();
        c.card = r.param("card").trim();
        c.branch = r.param("branch").trim();
        c.provinceId = r.param("provinces_id");
        c.cityId = r.param("city_id");
    }

    private static JsonObject region(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("地区不存在");
    }
}
