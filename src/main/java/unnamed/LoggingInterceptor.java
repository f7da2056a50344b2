/*
 * An OkHttp interceptor first overlays a configured set of global headers onto each request. Then,
 * when logging is switched on and the level is not NONE, it hands the request and response to
 * LogPrinter. Bodies with json, xml, plain or html subtypes take the detailed path, where the
 * response body is read in full and rebuilt so the caller still receives it. Builder collects the
 * headers, level, tags, line limit and printer. The interceptor keeps a reference to it, so later
 * Builder changes other than loggable still take effect.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 日志拦截器
 */
public class LoggingInterceptor implements Interceptor {
    public boolean logEnabled;
    public Builder config;

    public LoggingInterceptor(Builder builder) {
        config = builder;
        // loggable is copied once here, while level and headers are read from config on every
        // call.
        logEnabled = Builder.isLoggable(builder);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // getHeaders builds a fresh Headers on each call. The request's headers are appended after
        // the globals rather than replacing them: global A: 1 and request A: 2 leave both lines.
        // headers.get returns the last value for a name, so a request header with two values
        // contributes only its last one.
        if (config.getHeaders().size() > 0) {
            // set global headers, then add the request's own headers
            Headers headers = request.headers();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.headers(config.getHeaders());
            for (String key : headers.names()) {
                requestBuilder.addHeader(key, headers.get(key));
            }
            request = requestBuilder.build();
        }

        // Headers are merged before this check, so they apply even when logging is off.
        if (!logEnabled || config.getLevel() == Level.NONE) {
            return chain.proceed(request);
        }

        MediaType requestMediaType =
                request.body() != null ? request.body().contentType() : null;
        String contentType = requestMediaType != null ? requestMediaType.subtype() : null;
        if (contentType != null && (contentType.contains("json") || contentType.contains("xml") || contentType.contains("plain") || contentType.contains("html"))) {
            LogPrinter.logRequestText(config, request);
        } else {
            LogPrinter.logRequest(config, request);
        }

        // Started after the request is logged, so tookMs leaves out the logging time.
        long startNs = System.nanoTime();

        Response response = chain.proceed(request);

        List<String> segments = request.url().encodedPathSegments();

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        String headers = response.headers().toString();
        int status = response.code();
        boolean isSuccessful = response.isSuccessful();
        ResponseBody responseBody = response.body();
        MediaType _contentType = responseBody.contentType();
        String requestType = _contentType != null ? _contentType.subtype() : null;
        if (requestType != null && (requestType.contains("json") || requestType.contains("xml") || requestType.contains("plain") || requestType.contains("html"))) {
            // Read the response body
            String responseString = responseBody.string();
            // The formatted text is only for the log; the caller gets back the unformatted
            // responseString.
            String bodyString = LogPrinter.formatBody(responseString);
            // Show response
            LogPrinter.logResponse(config, tookMs, isSuccessful, status, headers, bodyString, segments);
            // Re-create the response before returning it because body can be read only once
            ResponseBody body = ResponseBody.create(_contentType, responseString);
            return response.newBuilder().body(body).build();
        } else {
            // Untyped or non-text bodies are left unread, so the original response is returned as
            // it came.
            LogPrinter.logResponseWithoutBody(config, tookMs, isSuccessful, status, headers, segments);
            return response;
        }
    }

    public static class Builder {

        /**
         * Static, so tag() on any Builder changes the fallback tag for every Builder.
         */
        public static String defaultTag = "LoggingI";
        // ログの出力先。
        public LogPrinter logger;
        /**
         * Defaults to false, so an interceptor logs nothing unless loggable(true) was called
         * before build().
         */
        public boolean loggable;
        public int logLineLimit = 4;
        // ログレベル
        public Level level = Level.BASIC;
        // ヘッダー
        public Headers.Builder headers = new Headers.Builder();
        // request tag
        public String requestTag;
        // response tag
        public String responseTag;

        public Builder() {
        }

        public Builder log(int logLineLimit) {
            this.logLineLimit = logLineLimit;
            return this;
        }

        /**
         * 区分を設定します。
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * ヘッダーを追加します。
         */
        public Builder addHeader(String key, String value) {
            // set replaces any earlier value for the same key, so each global header ends up with
            // a single value.
            headers.set(key, value);
            return this;
        }

        /**
         * ログのタグを設定します。
         */
        public Builder tag(String tag) {
            defaultTag = tag;
            return this;
        }

        /**
         * リクエストのタグ
         */
        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        /**
         * レスポンスのタグ
         */
        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        /**
         * 要求のログを表示するかどうか
         */
        public Builder loggable(boolean enable) {
            loggable = enable;
            return this;
        }

        /**
         * ログ出力
         */
        public Builder logger(LogPrinter logger) {
            this.logger = logger;
            return this;
        }

        public Level getLevel() {
            return level;
        }

        public int getLogLineLimit() {
            return logLineLimit;
        }

        public static boolean isLoggable(Builder builder) {
            return builder.loggable;
        }

        public Headers getHeaders() {
            return headers.build();
        }

        public LogPrinter getLogger() {
            return logger;
        }

        public String getTagFor(boolean isRequest) {
            // A null or empty request or response tag falls back to defaultTag. For example,
            // requestTag "Req" with isRequest true gives "Req", while an unset responseTag gives
            // defaultTag.
            return isRequest ? (TextUtils.isEmpty(requestTag) ? defaultTag : requestTag) : (TextUtils.isEmpty(responseTag) ? defaultTag : responseTag);
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
