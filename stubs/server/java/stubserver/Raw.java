/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Bytes answered as they are, outside the JSON envelope (web pages, pictures).
 */
package stubserver;

import java.nio.charset.StandardCharsets;

public class Raw {

    final String type;
    final byte[] body;

    public Raw(String type, byte[] body) {
        this.type = type;
        this.body = body;
    }

    public static Raw html(String text) {
        return new Raw("text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
