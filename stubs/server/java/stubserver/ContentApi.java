/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Help columns, documents and platform messages from content.json. Every member
 * starts with all platform messages unread; the member's msgNum is the unread count.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.obj;

public class ContentApi {

    private final JsonObject content = StubServer.json("/content.json");

    ContentApi(StubServer server) {
        JsonArray messages = content.getAsJsonArray("messages");
        server.users.createListeners.add(u -> u.msgNum = messages.size());
        server.on("apicom/column/index", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : content.getAsJsonArray("columns")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("parent").getAsString().equals(r.param("id", "0"))) {
                    list.add(obj("id", c.get("id").getAsInt(), "title", c.get("title").getAsString(),
                            "model", c.get("model").getAsInt()));
                }
            }
            return list;
        });
        server.on("apicom/document/detail", r -> {
            JsonElement d = content.getAsJsonObject("documents").get(r.param("id", ""));
            if (d == null) {
                throw new Fail("文章不存在");
            }
            return d;
        });
        server.on("apicom/message", r -> {
            server.users.userOf(r);
            return obj("msg", r.page(messages, 10));
        });
        server.on("apicom/message/readall", r -> {
            server.users.userOf(r).msgNum = 0;
            return new Ok("已全部标记为已读");
        });
    }
}
