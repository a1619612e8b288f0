/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. Thrown by a handler to answer status "0" with this message.
 */
package stubserver;

public class Fail extends RuntimeException {

    public Fail(String message) {
        super(message);
    }
}
