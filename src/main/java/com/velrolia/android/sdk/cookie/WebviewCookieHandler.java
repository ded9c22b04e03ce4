/*
 * Connects OkHttp's cookie handling to the WebView CookieManager singleton, so HTTP calls and web
 * content share one cookie store. saveFromResponse writes each received cookie under the request
 * URL. loadForRequest reads back the cookie string stored for a URL, splits it at semicolons and
 * parses each piece into an OkHttp Cookie.
 */
package com.velrolia.android.sdk.cookie;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Implementation of the OkHttp CookieJar interface which stores
 * all Cookies in the WebViews CookieManager.
 */
public final class WebviewCookieHandler implements CookieJar {

    public final CookieManager webviewCookieManager;

    public WebviewCookieHandler() {
        webviewCookieManager = CookieManager.getInstance();
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        String urlString = httpUrl.toString();

        for (Cookie cookie : list) {
            String cookieString = cookie.toString$okhttp(false);
            // Each cookie is stored on its own, with the full request URL as its key.
            webviewCookieManager.setCookie(urlString, cookieString);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        String urlString = httpUrl.toString();

        // getCookie returns name=value pairs joined by semicolons for the URL, or null when there
        // are none.
        String cookiesString = this.webviewCookieManager.getCookie(urlString);

        if (cookiesString != null && !cookiesString.isEmpty()) {
            // E.g. a=1; b=2 splits into a=1 and a space followed by b=2, and each piece is parsed
            // against httpUrl, which supplies defaults such as the host as the domain.
            String[] cookieStringArray = cookiesString.split(";");

            List<Cookie> cookies = new ArrayList<Cookie>(cookieStringArray.length);

            for (String cookieString : cookieStringArray) {
                Cookie cookie = Cookie.parse(httpUrl, cookieString);
                // Unparseable entries yield null and must not reach OkHttp
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }

            return cookies;
        }

        // A null or empty store answer yields an immutable empty list rather than null.
        return Collections.emptyList();
    }
}
