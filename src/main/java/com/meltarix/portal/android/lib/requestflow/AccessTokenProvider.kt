/*
 * Obtains OAuth access tokens for one Android account from AccountManager and keeps them in a
 * TokenCache keyed by scope. The blocking and suspending provide paths check the cache first and
 * ask AccountManager only on a miss. They then store the parsed AccessToken, read it back from the
 * cache and prefix it with "Bearer ". The OTT path skips the cache: it fetches and invalidates
 * AccountManager's current token, then fetches again. The invalidate methods drop cache entries
 * and also invalidate the matching tokens in AccountManager.
 */
package com.meltarix.portal.android.lib.requestflow

import java.time.Clock
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.WorkerThread
import com.meltarix.portal.android.lib.ott.OttAuthenticatorException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Provides and manages the access tokens of an Android account, cached per scope.
 */
class AccessTokenProvider(
    private val accountManager: AccountManager,
    val androidAccount: Account,
    private val ioDispatcher: CoroutineDispatcher
    ) {

    /**
     * This one UTC clock is passed both to the cache and to parseAccessToken, so stored expiry
     * times and cache checks use the same time source.
     */
    private val clock = Clock.systemUTC()
    private val accessTokenCache = TokenCache(clock)

    fun invalidateAllAccessTokens() {
        // Copies the cached tokens into a list first, so every one is invalidated in
        // AccountManager before the map is cleared.
        var tokenEntry = ArrayList<AccessToken>(accessTokenCache.cacheMap.values)
        for (accessToken in tokenEntry) {
            accountManager.invalidateAuthToken(androidAccount.type, accessToken.token)
        }
        accessTokenCache.cacheMap.clear()
    }

    fun invalidateTokenOfScope(scope: String) {
        val tokenEntry = accessTokenCache.cacheMap.get(scope)
        // The entry is removed before invalidation; an unknown scope leaves the cache unchanged
        // and makes no AccountManager call.
        accessTokenCache.cacheMap.remove(scope)
        if (tokenEntry != null) {
            accountManager.invalidateAuthToken(androidAccount.type, tokenEntry.token)
        }
    }

    /**
     * Returns an access token (or null).
     */
    @WorkerThread
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class)
    fun provideAccessToken(scope: String): String? {
        // On a cache miss the token is fetched synchronously: with no callback, reading result
        // blocks this thread until AccountManager finishes. notifyAuthFailure is true, so
        // AccountManager may post a notification when the user must re-authenticate.
        if (accessTokenCache.getOrRemove(scope) == null) {
            val responseBundle: Bundle?
            responseBundle = accountManager.getAuthToken(
                androidAccount,
                scope,
                null,
                true,
                null, null
            ).result

            if (responseBundle != null) {
                val accessTokenResult = AccessTokenResultDelegate.parseAccessToken(
                    responseBundle,
                    clock
                )
                accessTokenCache.cacheMap.put(scope, accessTokenResult)
            } else {
                throw IOException("unknown behavior, bundle is missing")
            }
        }

        // The cache is read again rather than returning the parsed value directly, and a null here
        // yields null; for a cached token "abc" the result is "Bearer abc".
        val accessToken = accessTokenCache.getOrRemove(scope)

        return if (accessToken == null) {
            null
        } else {
            "Bearer " + accessToken.token
        }
    }

    @Throws(Exception::class)
    fun getOttAccessTokenBlocking(scope: String?): String {
        // runBlocking blocks the calling thread until the suspending OTT fetch completes, and
        // rethrows its exception.
        return runBlocking { getOttAccessTokenAsync(scope) }
    }

    @Throws(OttAuthenticatorException::class)
    suspend fun getOttAccessTokenAsync(scope: String?): String {
        // Runs on ioDispatcher because both blockingGetAuthToken calls block. It returns the raw
        // token without the "Bearer " prefix, and each of the three AccountManager failures is
        // logged and wrapped in OttAuthenticatorException.
        return withContext(ioDispatcher) {
            try {
                invalidateCachedAccessTokenForOTT(scope);
                accountManager.blockingGetAuthToken(androidAccount, scope, true);
             } catch (e: AuthenticatorException) {
                Timber.e(e, "Could not get access token to retrieve OTT");
                throw OttAuthenticatorException("Could not get access token to retrieve OTT", e)
            } catch (e: IOException) {
                Timber.e(e, "Could not get access token to retrieve OTT");
                throw OttAuthenticatorException("Could not get access token to retrieve OTT", e);
            } catch (e: OperationCanceledException) {
                Timber.e(e, "Could not get access token to retrieve OTT");
                throw OttAuthenticatorException("Could not get access token to retrieve OTT", e);
            }
        }
    }

    /**
     * Returns an access token (or null).
     */
    @WorkerThread
    @Throws(
        OperationCanceledException::class,
        IOException::class,
        AuthenticatorException::class,
        IllegalArgumentException::class,
        UnsupportedOperationException::class
    )
    /**
     * The cache lookup and fetch run on ioDispatcher; a null result stays null, otherwise the
     * token gets the "Bearer " prefix.
     */
    suspend fun provideAccessTokenAsync(scope: String?): String? {
        val accessTokenResult =
            withContext(ioDispatcher){ provideAccessTokenDetailsAsync(scope) }
        return accessTokenResult?.let { "Bearer ${it.token}" }
    }

    @SuppressLint("MissingPermission")
    suspend fun provideAccessTokenDetailsAsync(scope: String?): AccessToken? {
        // scope!! throws NullPointerException for a null scope before any lookup; on a hit the
        // cache is read a second time for the return value.
        if (accessTokenCache.getOrRemove(scope!!)!=null)
            return accessTokenCache.getOrRemove(scope)

        // Bridges the callback form of getAuthToken into a suspension. The callback resumes with
        // the parsed token or with one of three checked exceptions, and does nothing once the
        // coroutine is cancelled.
        val accessTokenResult = suspendCancellableCoroutine<AccessToken?>{ cont ->
            val future = accountManager.getAuthToken(
                androidAccount,
                scope,
                null,
                true,
                { future ->
                    if (!cont.isCancelled) {
                        try {
                            val responseBundle = future.result ?:
                                throw IOException("unknown behavior, bundle is missing")

                            cont.resume(AccessTokenResultDelegate.parseAccessToken(responseBundle,
                                clock))
                        } catch (e: OperationCanceledException) {
                            cont.resumeWithException(e);
                        } catch (e: IOException) {
                            cont.resumeWithException(e);
                        } catch (e: AuthenticatorException) {
                            cont.resumeWithException(e);
                        }
                    }
                }, null)

            // Cancelling the coroutine cancels the AccountManager future; any error from cancel is
            // swallowed so cancellation itself cannot fail.
            cont.invokeOnCancellation {
                try {
                    future.cancel(true)
                } catch (ignored: Throwable) {}
            }
        }

        // parseAccessToken returns a non-null AccessToken or throws, so the resumed value is
        // non-null here. It is cached under the scope and then read back.
        accessTokenCache.cacheMap.put(scope!!, accessTokenResult!!);
        return accessTokenCache.getOrRemove(scope)
    }

    /**
     * Fetches the token AccountManager currently holds for the scope and invalidates it, so the
     * next blockingGetAuthToken call asks the authenticator again instead of returning the stored
     * token.
     */
    @Throws(AuthenticatorException::class, IOException::class, OperationCanceledException::class)
    private fun invalidateCachedAccessTokenForOTT(scope: String?) {
        val responseBundle: String?
        responseBundle = accountManager.blockingGetAuthToken(androidAccount, scope, true)
        accountManager.invalidateAuthToken(androidAccount.type, responseBundle)
    }
}
