package standin.backend;

/**
 * Back-end stand-in (see BackendServer): a business failure that an endpoint answers with. The
 * server sends it as the envelope {"code": code, "message": message, "result": result}.
 */
public class ApiError extends Exception {

    /** No session, or the session has ended: the app sends the user to log in. */
    public static final int NOT_LOGGED_IN = 1101;
    /** A request field is missing or malformed. */
    public static final int BAD_REQUEST = 1002;

    public final int code;
    /** The envelope's result, for the failures whose answer carries data; null otherwise. */
    public final Object result;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }
}
