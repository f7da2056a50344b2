package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.internal.platform.Platform;
import okio.Buffer;

/**
 * Logging callback that takes a level, a tag and a message.
 */
public interface LogPrinter {
    void log(int level, String tag, String message);


    /**
     * Interface fields are static, so push runs once when the interface is initialized.
     */
    boolean started = push();

    static boolean push() {
        new LogPrinter() {
            @Override
            public void log(int level, String tag, String message) {
                // The tag is not passed on; only level and message reach the OkHttp Platform
                // logger.
                Platform.get().log(level, message, null);
            }
        };
        return true;
    }

    /** A request with a text body: its line, headers and body. */
    static void logRequestText(LoggingInterceptor.Builder config, Request request) {
        String body;
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = formatBody(buffer.readUtf8());
        } catch (IOException e) {
            body = "(" + e.getMessage() + ")";
        }
        print(config, true, request.method() + " " + request.url() + "\n" + request.headers() + body);
    }

    /** A request with no body, or one that is not text: its line and headers. */
    static void logRequest(LoggingInterceptor.Builder config, Request request) {
        print(config, true, request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void logResponse(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful, int status,
                            String headers, String body, List<String> segments) {
        print(config, false, "/" + String.join("/", segments) + " " + status + (isSuccessful ? "" : " failed")
                + " in " + tookMs + " ms\n" + headers + body);
    }

    static void logResponseWithoutBody(LoggingInterceptor.Builder config, long tookMs, boolean isSuccessful, int status,
                                       String headers, List<String> segments) {
        logResponse(config, tookMs, isSuccessful, status, headers, "", segments);
    }

    /** JSON indented, one member a line; any other text as it is. */
    static String formatBody(String body) {
        try {
            return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(body));
        } catch (RuntimeException notJson) {
            return body;
        }
    }

    /** To the builder's logger, else to OkHttp's platform log, at the builder's log level. */
    static void print(LoggingInterceptor.Builder config, boolean isRequest, String text) {
        if (config.getLogger() != null) {
            config.getLogger().log(config.getLogLineLimit(), config.getTagFor(isRequest), text);
        } else {
            Platform.get().log(config.getLogLineLimit(), config.getTagFor(isRequest) + " " + text, null);
        }
    }
}
