/*
 * Adds every entry of the header map to each outgoing OkHttp request before the request continues
 * down the interceptor chain.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public Map<String, String> headers;


    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        //获取request的创建者builder
        Request.Builder builder = request.newBuilder();
        // A null or empty map leaves the request unchanged. addHeader appends values, so a name
        // already on the request ends up with a second value.
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key)).build();
            }
        }
        //获取处理后的新newRequest
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

}
