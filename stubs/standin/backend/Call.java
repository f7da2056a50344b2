package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

/**
 * Back-end stand-in (see BackendServer): one request as an endpoint sees it, the JSON body, the
 * headers that the app's sign interceptor adds (sessionId, regionId, lat, lng...) and the shared
 * state.
 */
public class Call {

    public final State state;
    public final JsonObject body;
    public final Headers headers;

    public Call(State state, JsonObject body, Headers headers) {
        this.state = state;
        this.body = body;
        this.headers = headers;
    }

    /** The body field as text, "" when it is absent or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The body field as a number, def when it is absent or not a number. */
    public double num(String key, double def) {
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required body field. */
    public String need(String key) throws ApiError {
        String value = str(key);
        if (value.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "缺少参数" + key);
        }
        return value;
    }

    /** The header's value, "" when it is absent. */
    public String header(String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value;
    }

    /** The header's value as a number, def when it is absent or not a number. */
    public double headerNum(String name, double def) {
        try {
            return Double.parseDouble(header(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The user of the request's session; an endpoint that needs a login calls this first. */
    public State.User user() throws ApiError {
        State.User user = state.userOfSession(header("sessionId"));
        if (user == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return user;
    }
}
