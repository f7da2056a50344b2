/*
 * Builds one OkHttpClient and one Retrofit instance, kept in static fields, through which create()
 * turns API interfaces into services. The constructor chains a 10 MB disk cache, a persistent
 * cookie jar and several interceptors. One of them is a network interceptor that signs requests
 * while a network is available. It also gives Retrofit a Gson that reads "" or "null" numbers and
 * strings as 0 or "". execute() runs an Observable on the io scheduler and delivers to its
 * observer on the main thread. A RetrofitClient must be constructed, usually through
 * getInstance(), before create() is called, because only the constructor sets retrofit.
 */
package com.jalvivio.user.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.gson.factory.ParseExceptionCallback;
import com.tencent.bugly.idasc.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.interceptor.logging.Level;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.http.interceptor.CacheInterceptor;
import unnamed.CommonUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.http.cookie.store.PersistentCookieStore;
import unnamed.CookieStoreJar;
import unnamed.HeaderInterceptor;
import unnamed.LoggingInterceptor;
import me.goldze.mvvmhabit.utils.KLog;
import unnamed.NetworkUtils;
import unnamed.SslUtils;
import unnamed.StatusCodeInterceptor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import okio.Buffer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class RetrofitClient {

    /**
     * Shared by all instances and replaced on each construction, so the client built last is the
     * one create() uses everywhere.
     */
    public static Retrofit retrofit;

    public static OkHttpClient okHttpClient;

    /** The back end's address: the setting app.baseUrl, which the start and the tests point at the back-end stand-in. */
    public static String baseUrl = System.getProperty("app.baseUrl", "https://api.example/");

    /**
     * Read once when the class initializes, so the context Utils holds at that moment is the one
     * used for the cache directory and the cookie store.
     */
    public static Context appContext = Utils.getContext();
    /**
     * Like cacheDir, this is null on every new instance, so the constructor's null checks always
     * create both afresh.
     */
    public Cache httpCache = null;
    //缓存路径
    public File cacheDir;

    /**
     * The JVM initializes this nested class, and so builds the instance, only once, on its first
     * use in the first getInstance() call; concurrent first calls get the same object.
     */
    public static class SingletonHolder {
        public static RetrofitClient instance = new RetrofitClient();

        public static RetrofitClient getInstance() {
            return instance;
        }
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Works only after some constructor has set the static retrofit; a null class is rejected
     * before Retrofit sees it.
     */
    public <T> T create(Class<T> apiService) {
        if (apiService == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(apiService);
    }

    /**
     * Always returns null, so values and errors reach only the observer, on the Android main
     * thread, while subscribing and disposing run on the io scheduler. Cancelling goes through the
     * Disposable handed to onSubscribe.
     */
    public static <T> T execute(Observable<T> xmBaseReq, Observer<T> st) {
        xmBaseReq.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(st);
        return null;
    }

    public RetrofitClient() {
        this(baseUrl, null);
    }

    public RetrofitClient(String baseUrl, Map<String, String> headers) {
        if (TextUtils.isEmpty(baseUrl)) {
            // The parameter shadows the static field, so this.baseUrl reads the static value;
            // passing "" therefore uses the app.baseUrl setting or its default.
            baseUrl = this.baseUrl;
        }

        if (cacheDir == null) {
            cacheDir = new File(appContext.getCacheDir(), "jack_cache");
        }
        // If the Cache constructor throws, the error is logged and httpCache stays null, and
        // OkHttp then runs with no disk cache.
        try {
            //设置缓存 10M
            if (httpCache == null)
                httpCache = new Cache(cacheDir, 10 * 1024 * 1024);
        } catch (Exception e) {
            KLog.e("Could not create http cache", e);
        }

        final SslUtils.SslConfig sslConfig = SslUtils.getSslSocketFactory();

        Proxy proxy = Proxy.NO_PROXY;

        // Application interceptors run once per call in the order added: header, cache, status
        // code, then logging. signInterceptor is a network interceptor, so it runs only for
        // requests that reach the network, after OkHttp's cache, and the response it returns is
        // what that cache stores. As an instance field it is initialized before the constructor
        // body runs, so it is already set here although it is declared further down. The pool
        // keeps up to 8 idle connections for 15 s each.
        okHttpClient = new OkHttpClient.Builder()
                .proxy(proxy)
                .cache(httpCache)
                .cookieJar(new CookieStoreJar(new PersistentCookieStore(appContext)))
                .addInterceptor(new HeaderInterceptor(headers))
                .addInterceptor(new CacheInterceptor(appContext))
                .addInterceptor(new StatusCodeInterceptor())
                .addNetworkInterceptor(signInterceptor)
                .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                .addInterceptor(
                        new LoggingInterceptor.Builder()
                                .loggable(false)
                                .setLevel(Level.BASIC)
                                .log(4)
                                .request("请求")
                                .response("响应")
                                .build())
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build();

        // The RxJava2 adapter lets service methods return the Observable that execute() schedules.
        // Retrofit rejects a base URL whose path does not end in "/".
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();


        // Set through GsonFactory's static setter, so each construction installs it again. Every
        // callback builds a message naming the target type, the field and the JSON token found,
        // and posts it to CrashReport as an IllegalArgumentException instead of throwing it.
        GsonFactory.setParseExceptionCallback(new ParseExceptionCallback() {

            /**
             * 上报 Gson 解析异常
             */
            private void handlerGsonParseException(String message) {
                CrashReport.postCatchedException(new IllegalArgumentException(message));
            }

            @Override
            public void onParseListException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken) {
                handlerGsonParseException("解析 List 异常：" + typeToken + "#" + fieldName + "，后台返回的条目类型为：" + jsonToken);
            }

            @Override
            public void onParseMapException(TypeToken<?> typeToken, String fieldName, String mapItemKey, JsonToken jsonToken) {
                handlerGsonParseException("解析 Map 异常：" + typeToken + "#" + fieldName + "，mapItemKey = " + mapItemKey + "，后台返回的条目类型为：" + jsonToken);
            }

            @Override
            public void onParseObjectException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken) {
                handlerGsonParseException("解析对象析异常：" + typeToken + "#" + fieldName + "，后台返回的类型为：" + jsonToken);
            }
        });
    }

    /**
     * The sign covers sessionId, timestamp and trackId, the body text from bodyToString, the path
     * segments joined by CommonUtils.slashSegments, and the stored secretKey. The same three
     * values then go out as headers beside the sign. With no network the request only gets
     * FORCE_CACHE and none of these headers.
     */
    public final Interceptor signInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //没有网络时强制读取缓存，有网络时添加签名等请求头
            if (!NetworkUtils.isNetworkAvailable()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                Log.e("网络错误", "no network");
            } else {
                String sessionId = SPUtils.getInstance().getString("sessionId");
                // Whole seconds: for example 1234567 ms becomes "1234".
                String timestamp = System.currentTimeMillis() / 1000 + "";
                String trackString = UUID.randomUUID().toString();
                HashMap<String, String> params = new HashMap<>();
                params.put("sessionId", sessionId);
                params.put("timestamp", timestamp);
                params.put("trackId", trackString);
                String bodyString = bodyToString(request);
                Log.i("测试Body:", bodyString);
                String signString = CommonUtils.encryptSign(params, bodyString, CommonUtils.slashSegments(request.url().pathSegments()), SPUtils.getInstance().getString("secretKey"));
                Log.i("测试url", CommonUtils.slashSegments(request.url().pathSegments()));
                Log.i("测试签名后", signString);
                // OkHttp rejects a null header value, so each stored value read here must be
                // non-null; only regionId has a default, "-1".
                request = request.newBuilder()
                        .addHeader("trackId", trackString)
                        .addHeader("fromApp", "app")
                        .addHeader("sign", signString)
                        .addHeader("regionId", SPUtils.getInstance().getString("regionId", "-1"))
                        .addHeader("lat", SPUtils.getInstance().getString("lat"))
                        .addHeader("lng", SPUtils.getInstance().getString("lng"))
                        .addHeader("sessionId", sessionId)
                        .addHeader("version", CommonUtils.getVersionCode())
                        .addHeader("timestamp", timestamp)
                        .addHeader("loginDevice", Build.MODEL)
                        .build();
            }
            // Logs a copy of the headers without sessionId; the request that is sent keeps it.
            Log.i("请求头", request.headers().newBuilder().removeAll("sessionId").build().toString());
            Response response = chain.proceed(request);
            if (NetworkUtils.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                return response.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // max-stale is in seconds, so 10485760 / 86400 gives about 121 days of accepted
                // staleness.
                return response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=10485760")
                        .removeHeader("Pragma")
                        .build();
            }

        }
    };


    /**
     * 把一个Request body转成string
     */
    public static String bodyToString(final Request request){
        try {
            // The copy shares the body object, which is written into an in-memory buffer, so that
            // body must be writable a second time when OkHttp sends it. A request without a body,
            // such as a GET, yields "".
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() == null) {
                return "";
            }
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            // On IOException the sign is computed over this error text instead of the body.
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    /**
     * Gson matches adapters by exact type, so the boxed and primitive forms are registered
     * separately; serializeNulls writes null fields as JSON null.
     */
    private Gson buildGson() {
        //自定义的解析器,来解析
        return GsonFactory.newGsonBuilder()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .registerTypeAdapter(Integer.class, new IntegerNullAdapter())
                .registerTypeAdapter(int.class, new IntegerNullAdapter())
                .registerTypeAdapter(Long.class, new LongNullAdapter())
                .registerTypeAdapter(long.class, new LongNullAdapter())
                .registerTypeAdapter(Double.class, new DoubleNullAdapter())
                .registerTypeAdapter(double.class, new DoubleNullAdapter())
                .registerTypeAdapter(String.class, new StringNullAdapter())
                .registerTypeAdapter(org.json.JSONObject.class, new JSONObjectAdapter())
                .create();
    }

    /**
     * A numeric 12.5 gives 12 through getAsInt, but the string "12.5" fails Integer parsing and
     * becomes a JsonSyntaxException; "" and "null" give 0. For an array or object getAsString
     * throws, that is ignored, and getAsInt decides the outcome.
     */
    public class IntegerNullAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为int类型,如果后台返回""或者null,则返回0
                    return 0;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Same rules via getAsLong: "7" gives 7L, "" or "null" give 0L, and "x" gives a
     * JsonSyntaxException.
     */
    public class LongNullAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
        @Override
        public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为long类型,如果后台返回""或者null,则返回0
                    return 0L;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Same rules via getAsDouble: "3.5" gives 3.5 and "" gives 0.0.
     */
    public class DoubleNullAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {
        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为double类型,如果后台返回""或者null,则返回0
                    return 0d;
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    /**
     * Any primitive other than "" or "null" comes back as its text, so a numeric 12 becomes "12".
     */
    public class StringNullAdapter implements JsonSerializer<String>, JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null") || json.getAsString() == null) {//定义为String类型,如果后台返回""或者null,则返回""
                    return "";
                }
            } catch (Exception ignore) {
            }
            try {
                return json.getAsString();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }

    }

    /**
     * Results declared as org.json.JSONObject (the checks before a reservation or a swap) are read
     * from their JSON text; Gson alone would leave them empty.
     */
    public static class JSONObjectAdapter implements JsonDeserializer<org.json.JSONObject> {
        @Override
        public org.json.JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // toString writes the element back as JSON text for org.json; text it rejects,
                // such as a top-level array, becomes a JsonParseException.
                return new org.json.JSONObject(json.toString());
            } catch (org.json.JSONException e) {
                throw new JsonParseException(e);
            }
        }
    }
}
