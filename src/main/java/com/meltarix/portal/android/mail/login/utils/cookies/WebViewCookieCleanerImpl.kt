/*
 * Keeps the preserved cookies across a full cookie wipe. cleanCookies moves to the main dispatcher
 * and logs any exception thrown while preparing. prepareCookies reads each whitelisted URL's
 * cookies and keeps the preserved names. It then deletes every cookie, writes the kept ones back
 * and flushes. With nothing to keep, it only deletes.
 */
package com.meltarix.portal.android.mail.login.utils.cookies

import android.webkit.CookieManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class WebViewCookieCleanerImpl(
    private val cookieManager: CookieManager,
    private val whiteListedUrls: Set<String>,
    private val preservedCookieNames: Set<String>,
    private val mainDispatcher: CoroutineDispatcher
) : WebViewCookieCleaner {

    override suspend fun cleanCookies() {
        withContext(mainDispatcher) {
            try {
                prepareCookies()
            } catch (exception: Exception) {
                Timber.e(exception, "Error while cleaning and preserving cookies.")
            }
        }
    }

    private fun prepareCookies() {
        val cookieMap = mutableMapOf<String, MutableList<CookieNameValuePair>>()

        whiteListedUrls.forEach { url ->
            cookieManager.getCookie(url)?.let { raw ->
                raw.asCookiesList().filterByKeys(preservedCookieNames).takeIf { it.isNotEmpty() }?.let { filtered ->
                    cookieMap.getOrPut(url) { mutableListOf() }.apply { addAll(filtered) }
                }
            }
        }

        if (cookieMap.isEmpty()) {
            cookieManager.removeAllCookies {
                if (!it) {
                    Timber.e("Error while deleting all cookies when no preserved cookies were found.")
                }
            }
            return
        }

        cookieManager.setAcceptCookie(true)
        // Re-applying runs inside the removal callback, so the kept cookies are written only after
        // the wipe reports success; writing them first would let the wipe erase them.
        cookieManager.removeAllCookies { success ->
            if (success) {
                cookieMap.forEach { (baseUrl, cookies) ->
                    cookies.forEach { pair ->
                        val rawCookie = "${pair.name}=${pair.value ?: ""}; Secure; HttpOnly; Path=/"
                        // For example, ls.prev-logins=abc from an auth host is rewritten as
                        // "ls.prev-logins=abc; Secure; HttpOnly; Path=/", and a null value becomes
                        // an empty one.
                        cookieManager.setCookie(baseUrl, rawCookie) { success ->
                            if (!success) {
                                Timber.e("Preserved cookie could not be re-applied.")
                            }
                        }
                    }
                }

                cookieManager.flush()
            } else {
                Timber.e("Error while deleting all cookies before re-applying preserved ones.")
            }
        }
    }
}
