/*
 * Inspects each answer after its request has run, reports session-ending codes on RxBus as a side
 * effect, and always hands the same response object back up the chain.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import me.goldze.mvvmhabit.bus.RxBus;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reads the code of every answer's envelope {"code", "message", "result"} and, when it says the
 * session has ended (1001, or 1101 to 1199), posts a StatusCodeEvent on RxBus. The answer itself
 * goes on unchanged to the caller, which shows its message.
 */
public class StatusCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            // peekBody returns a copy, so the caller can still read the original body;
            // Long.MAX_VALUE lets the copy take the whole body.
            JsonElement body = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string());
            JsonElement code = body.isJsonObject() ? ((JsonObject) body).get("code") : null;
            if (code != null && code.isJsonPrimitive()) {
                int value = code.getAsInt();
                // 1150 posts, while 1100 and 1200 do not; a string "1001" also posts, because
                // getAsInt parses it, and a non-numeric string throws and ends in the catch below.
                if (value == 1001 || value > 1100 && value < 1200) {
                    RxBus.getDefault().post(new StatusCodeEvent(value));
                }
            }
        } catch (RuntimeException notAnEnvelope) {
            // not JSON, or no numeric code: nothing to report
        }
        return response;
    }
}
