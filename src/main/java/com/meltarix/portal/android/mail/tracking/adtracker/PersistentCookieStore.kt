/*
 * The constructor loads each stored cookie that decodes and has not expired into an in-memory map.
 * From then on, add and the two remove methods change the map and the preferences together, while
 * the getters read only the map. Every public method is synchronized on the store, so the map is
 * never read and written at once.
 */
package com.meltarix.portal.android.mail.tracking.adtracker

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import timber.log.Timber

/**
 * The tracking cookies, kept in shared preferences so that they outlive the process. Each cookie
 * is stored under "host|name" as the hex string of SerializableHttpCookie's writeObject bytes.
 * While useCookies is false, the store neither takes nor hands out cookies.
 */
class PersistentCookieStore(context: Context) : CookieStore {

    /**
     * Only add, get and getCookies check this flag; getURIs, remove and removeAll act on the
     * stored cookies whatever its value.
     */
    var useCookies = false

    private val preferences = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE)
    private val cookies = HashMap<String, HttpCookie>()

    init {
        // Entries that are not strings, do not decode or have expired are left out of the map but
        // stay in the preferences.
        preferences.all.forEach { (key, value) ->
            val cookie = (value as? String)?.let { SerializableHttpCookie().decode(it) }
            if (cookie != null && !cookie.hasExpired()) cookies[key] = cookie
        }
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        if (!useCookies) return
        // The key uses the cookie's domain if it has one, else the request host: with no domain,
        // host mail.example.org and name sid, the key is mail.example.org|sid.
        val key = "${cookie.domain ?: uri?.host}|${cookie.name}"
        // A cookie that arrives already expired is not stored; instead it deletes any stored
        // cookie with the same key.
        if (cookie.hasExpired()) {
            cookies.remove(key)
            preferences.edit().remove(key).apply()
        } else {
            // Filling in the host gives get's domainMatches a domain to compare; the key built
            // above already used this host.
            if (cookie.domain == null) cookie.domain = uri?.host
            cookies[key] = cookie
            // If encoding fails, the cookie lives only in memory and is gone once the process
            // ends.
            encode(cookie)?.let { preferences.edit().putString(key, it).apply() }
        }
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> {
        if (!useCookies) return emptyList()
        val host = uri.host ?: return emptyList()
        return cookies.values.filter { !it.hasExpired() && HttpCookie.domainMatches(it.domain, host) }
    }

    @Synchronized
    override fun getCookies(): List<HttpCookie> = if (useCookies) cookies.values.filter { !it.hasExpired() } else emptyList()

    @Synchronized
    override fun getURIs(): List<URI> = cookies.values.mapNotNull { cookie -> cookie.domain?.let { URI("http", it.trimStart('.'), null, null) } }.distinct()

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        // The uri is ignored; the cookie is found by HttpCookie equality among the stored values.
        val key = cookies.entries.firstOrNull { it.value == cookie }?.key ?: return false
        cookies.remove(key)
        preferences.edit().remove(key).apply()
        return true
    }

    @Synchronized
    override fun removeAll(): Boolean {
        val hadCookies = cookies.isNotEmpty()
        cookies.clear()
        preferences.edit().clear().apply()
        return hadCookies
    }

    private fun encode(cookie: HttpCookie): String? = try {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { SerializableHttpCookie().apply { this.cookie = cookie }.writeObject(it) }
        // Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned: byte
        // -1 gives ff, byte 10 gives 0a.
        bytes.toByteArray().joinToString("") { "%02x".format(it) }
    } catch (e: IOException) {
        Timber.d(e, "IOException in encodeCookie")
        null
    }

    private companion object {
        const val COOKIE_PREFS = "CookiePrefsFile"
    }
}
