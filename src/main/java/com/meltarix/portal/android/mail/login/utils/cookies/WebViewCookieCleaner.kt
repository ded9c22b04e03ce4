/*
 * Clears WebView cookies while keeping a few named login cookies on a fixed set of auth hosts. The
 * Default companion lets callers invoke WebViewCookieCleaner.cleanCookies() directly and forwards
 * each call to one lazily built WebViewCookieCleanerImpl. The string helpers below parse the raw
 * cookie header that the implementation reads, and keep only the preserved names.
 */
package com.meltarix.portal.android.mail.login.utils.cookies

import android.webkit.CookieManager

import kotlinx.coroutines.Dispatchers

interface WebViewCookieCleaner {

    suspend fun cleanCookies()

    companion object Default : WebViewCookieCleaner {
        // Lazy, so CookieManager.getInstance() is first called on the first cleanCookies call, not
        // when the companion loads.
        private val cookieCleanerImpl: WebViewCookieCleaner by lazy {
            WebViewCookieCleanerImpl(
                cookieManager = CookieManager.getInstance(),
                whiteListedUrls = setOf(
                    "https://auth-alpha.example",
                    "https://auth-beta.example",
                    "https://auth-alpha-test.example",
                    "https://auth-beta-test.example",
                    "https://auth-gamma.example",
                    "https://auth-delta.example",
                    "https://auth-delta-test.example"
                ),
                preservedCookieNames = setOf(
                    "__Host-ls.rec",
                    "ls.prev-logins"
                ),
                mainDispatcher = Dispatchers.Main
            )
        }

        override suspend fun cleanCookies() {
            cookieCleanerImpl.cleanCookies()
        }
    }
}

/**
 * Parses a raw "name=value; name2=value2" cookie header into name/value pairs,
 * skipping blank entries and entries without a name.
 */
fun String.asCookiesList(): List<CookieNameValuePair> =
    takeIf { it.isNotBlank() }?.split(";")?.mapNotNull { entry ->
        val cookie = entry.trim()
        if (cookie.isBlank()) {
            return@mapNotNull null
        }
        // limit = 2 keeps later '=' signs in the value: "a=b=c" gives name a and value b=c.
        val parts = cookie.split("=", limit = 2)
        val name = parts[0].trim()
        when {
            name.isBlank() -> null
            // A bare "flag" entry yields a null value, while "=x" was already dropped above for
            // its blank name.
            parts.size == 1 -> CookieNameValuePair(name, null)
            else -> CookieNameValuePair(name, parts[1].trim())
        }
    } ?: emptyList()

/**
 * Keeps only the pairs whose name matches one of the given keys, ignoring case.
 */
fun List<CookieNameValuePair>.filterByKeys(keys: Set<String>): ArrayList<CookieNameValuePair> =
    filterTo(ArrayList()) { pair -> keys.any { key -> pair.name.equals(key, ignoreCase = true) } }
