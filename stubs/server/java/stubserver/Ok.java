/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. A success answer with its own message, e.g. new Ok("撤单成功").
 */
package stubserver;

public class Ok {

    final String message;
    final Object data;

    public Ok(String message) {
        this(message, null);
    }

    public Ok(String message, Object data) {
        this.message = message;
        this.data = data;
    }
}
