/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. The home tab: configuration, banners, pop-up notices, the customer-service ad,
 * the pictures and web pages they point to, and the lines to switch between, all from home.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;

public class HomeApi {

    private final StubServer server;
    private final JsonObject home = StubServer.json("/home.json");

    HomeApi(StubServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("pictures").entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            server.putFile(e.getKey(), "image/png", Png.solid(a.get(0).getAsInt(), a.get(1).getAsInt(),
                    Integer.parseInt(a.get(2).getAsString().substring(1), 16)));
        }
        for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("pages").entrySet()) {
            String html = e.getValue().getAsString();
            server.on(e.getKey(), r -> Raw.html(html));
        }
        server.on("apicom/index/getconf", r -> conf());
        server.on("apicom/index/getSlider", this::banners);
        server.on("apicom/index/getNotice", r -> home.get("notices"));
        server.on("apicom/index/getAd", r -> {
            JsonObject ad = home.getAsJsonObject("ad");
            return obj("chatLink", r.base() + ad.get("chatLink").getAsString(),
                    "chargePic", ad.get("chargePic").getAsString());
        });
        server.on("siteline.php", this::line);
    }

    /** A value of the configuration in home.json, e.g. "kfphone". */
    public String conf(String key) {
        return home.getAsJsonObject("conf").get(key).getAsString();
    }

    private Object conf() {
        JsonObject c = home.getAsJsonObject("conf").deepCopy();
        c.addProperty("iftrade", server.market.tradingOpen());
        return c;
    }

    /** The banners of one equipment ("1" is the app), all of them when none is given. */
    private Object banners(Req r) {
        String equipment = r.param("equipment");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (equipment != null && !equipment.equals(b.get("equipment").getAsString())) {
                continue;
            }
            String url = b.get("url").getAsString();
            list.add(obj("jumpid", b.get("jumpid").getAsInt(),
                    "url", url.isEmpty() || url.startsWith("http") ? url : r.base() + url,
                    "title", b.get("title").getAsString(),
                    "colomid", b.get("colomid").getAsInt(),
                    "img_url", r.base() + b.get("img").getAsString()));
        }
        return list;
    }

    /** The line after the one the request came in on, so each switch moves to the other line. */
    private Object line(Req r) {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("lines")) {
            lines.add(e.getAsString().replace("{port}", String.valueOf(server.port())));
        }
        int next = (lines.indexOf(r.base()) + 1) % lines.size();
        return new Ok("已切换到线路" + (next + 1), obj("url", lines.get(next)));
    }
}
