/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. The server's current time; a test may fix it or move it forward.
 */
package stubserver;

public class Clock {

    private volatile long fixed = -1;
    private volatile long offset;

    /** Epoch milliseconds. */
    public long now() {
        return fixed >= 0 ? fixed : System.currentTimeMillis() + offset;
    }

    /** Stops the clock at this time. */
    public void set(long millis) {
        fixed = millis;
    }

    public void advance(long millis) {
        if (fixed >= 0) {
            fixed += millis;
        } else {
            offset += millis;
        }
    }

    /** The current time in the given SimpleDateFormat pattern, in the default time zone. */
    public String format(String pattern) {
        return StubServer.time(now(), pattern);
    }
}
