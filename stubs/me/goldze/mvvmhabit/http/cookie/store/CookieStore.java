/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.http.cookie.store.CookieStore (the library is not
 * served): where the client's cookies are kept.
 */
package me.goldze.mvvmhabit.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);
}
