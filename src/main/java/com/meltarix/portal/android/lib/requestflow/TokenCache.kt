/*
 * Caches access tokens per scope in a concurrent map. getOrRemove returns a token only while it is
 * more than ten seconds from expiry. Otherwise it evicts the token and returns null, so the caller
 * must fetch a new one.
 */
package com.meltarix.portal.android.lib.requestflow

import java.time.Clock
import java.util.concurrent.ConcurrentHashMap

internal class TokenCache(private val clock: Clock) {

    val cacheMap: ConcurrentHashMap<String, AccessToken> = ConcurrentHashMap()

    fun getOrRemove(scope: String): AccessToken? {
        val token = cacheMap[scope] ?: return null

        val currentTime = clock.millis()
        // tokens expiring within the next ten seconds count as expired
        if (currentTime >= token.expirationTimeMillisUnixEpoch - 10000L) {
            cacheMap.remove(scope)
            return null
        }

        return token
    }
}
