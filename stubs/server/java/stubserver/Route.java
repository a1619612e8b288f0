/*
 * Stand-in written for this project, part of the replacement for the app's backend server, which
 * cannot be had. A handler for one path.
 */
package stubserver;

public interface Route {

    /**
     * Returns the envelope's data (a Map, List, String, number...), an Ok to set the success
     * message too, or a Raw to answer with bytes instead of the envelope. Throws Fail for a
     * status "0" answer.
     */
    Object handle(Req r) throws Exception;
}
