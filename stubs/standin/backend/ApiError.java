package standin.backend;

/**
 * Back-end stand-in (see BackendServer): a business failure that an endpoint answers with. The
 * server sends it as the envelope {"code": code, "message": message, "result": null}.
 */
public class ApiError extends Exception {

    /** No session, or the session has ended: the app sends the user to log in. */
    public static final int NOT_LOGGED_IN = 1101;
    /** A request field is missing or malformed. */
    public static final int BAD_REQUEST = 1002;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
