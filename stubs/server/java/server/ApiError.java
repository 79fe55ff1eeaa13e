// Part of the server stand-in (stands in for the app's real server): a failure answered as {"code","msg"}.
package server;

/** Thrown by a handler to answer with a failure envelope; code 400 is a broken rule. */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    /** Fails with code 400 and the message unless ok holds. */
    public static void require(boolean ok, String message) {
        if (!ok) {
            throw bad(message);
        }
    }
}
