/*
 * Adapts a CookieStore to OkHttp's CookieJar. Cookies from responses are saved to the store, and
 * request cookies are loaded from it. Both calls synchronize on the jar.
 */
package unnamed;
import me.goldze.mvvmhabit.http.cookie.store.CookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStoreJar implements CookieJar {

    public CookieStore cookieStore;

    /**
     * 用户可以自定义cookieStore存储策略
     */
    public CookieStoreJar(CookieStore cookieStore) {
        // A null store is rejected here because both CookieJar methods dereference it.
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        this.cookieStore = cookieStore;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    @Override public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookie(url);
    }
}
