/*
 * Fetches the mobile context from the backend and falls back to the cached copy when the network
 * fails. requestMobileContext sets up one extra attempt. getMobileContextWithRetry turns each
 * failure into a cached result, a LoginException or a RequestException. getMobileContext retries a
 * single unauthorized download after invalidating the "context" token. downloadMobileContext
 * performs the request and hands the response to the shared MobileContextResponseHandler. That
 * handler parses the response, writes successful bodies to the cache and reads the cache back on
 * 5xx.
 */
package com.meltarix.portal.android.lib.requestflow

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import com.meltarix.android.loginlogic.R
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.util.Io
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Provides MobileContext information from the backend. The information can be cached.
 */
internal class MobileContextProvider(
    private val context: Context,
    private val accessTokenProvider: AccessTokenProvider
) {

    /**
     * Built once per provider. The cache file name comes from the app files directory, the
     * configured context path and the account name, so each account keeps its own cached context.
     */
    private val mobileContextResponseHandler: MobileContextResponseHandler = MobileContextResponseHandler(
        MobileContextCache(
            directory = context.filesDir,
            contextPath = context.getString(R.string.mobile_context_path),
            accountName = accessTokenProvider.androidAccount.name
        )
    )

    /**
     * @return the requested mobile context. Throws an IOException if there was a bad response (e.g. 500 Error) and
     * the cache entry yields nothing.
     */
    @Throws(
        OperationCanceledException::class,
        IOException::class,
        AuthenticatorException::class,
        IllegalAccessException::class
    )
    private fun downloadMobileContext(mailAppId: String): MobileContextResponse? {
        // The token is requested for the "context" scope, which is the same scope getMobileContext
        // invalidates after an unauthorized response.
        val accessToken = accessTokenProvider.provideAccessToken("context")
        var response: Response<ResponseBody>? = null
        try {
            val rsb = RetrofitServiceBuilder(context, mailAppId)
            val mobileContextService = rsb.build(MobileContextInterface::class.java)
            val mobileContextPath = context.getString(R.string.mobile_context_path)
            // Only paths starting with one of these two prefixes are requested. The
            // RuntimeException is not one of the handled types, so getMobileContextWithRetry
            // rethrows it unchanged.
            if (mobileContextPath.run {
                    startsWith(
                        "MobileCloudStorageContext"
                    ) || startsWith("MobileMailContext")
                }.not()
            ) {
                throw RuntimeException("$mobileContextPath is not an expected context path!")
            }
            response = mobileContextService.requestMobileContext(
                mobileContextPath,
                accessToken
            ).execute()
            // A null parse result, such as an unparseable 200 body, an unhandled status code or a
            // 5xx with no usable cache, becomes an IOException. The caller then tries the cache.
            return mobileContextResponseHandler.parseResponse(response) ?: throw IOException("Could not get MobileContext")
        } finally {
            // Runs on every exit, including when parsing throws, so the response body is always
            // handed to closeQuietly.
            response?.let { Io.closeQuietly(it.body()) }
        }
    }

    @Throws(
        LoginException::class,
        RequestException::class
    )
    /**
     * A retryCount of 1 allows one delayed repeat of the whole getMobileContext sequence after an
     * authentication-type failure.
     */
    fun requestMobileContext(mailAppId: String): MobileContextResponse? {
        val retryHelper = RetryHelper()
        retryHelper.retryCount = 1
        return getMobileContextWithRetry(mailAppId, retryHelper)
    }

    /**
     * Try to download & parse a mobile context response. An unauthorized response is retried once
     * after the context token has been invalidated.
     */
    @Throws(
        OperationCanceledException::class,
        IOException::class,
        AuthenticatorException::class,
        IllegalAccessException::class
    )
    /**
     * Only IllegalAccessException, which the handler throws for 401, triggers the second download.
     * If that download also fails, its exception propagates to the caller.
     */
    private fun getMobileContext(mailAppId: String): MobileContextResponse? {
        return try {
            downloadMobileContext(mailAppId)
        } catch (e: IllegalAccessException) {
            Timber.i(e, "Could not get Mobilecontext on first attempt")
            accessTokenProvider.invalidateTokenOfScope("context")
            downloadMobileContext(mailAppId)
        }
    }

    @Throws(
        LoginException::class,
        RequestException::class
    )
    private fun getMobileContextWithRetry(mailAppId: String, retryHelper: RetryHelper): MobileContextResponse? {
        return try {
            getMobileContext(mailAppId)
        } catch (exception: Exception) {
            when (exception) {
                is IOException -> {
                    Timber.w(exception, "Could not get Mobilecontext because of internet connection problem")

                    // The cache is read again here, independently of the 5xx fallback in the
                    // handler. Both the file's absence and unparseable content lead to the
                    // RequestException below.
                    val cachedResponse = mobileContextResponseHandler.mobileContextCache.cacheFile.takeIf { it.exists() }?.readText()?.let {
                        MobileContextResponseHandler.parseResponse(it)
                    }
                    if (cachedResponse == null) {
                        throw RequestException(exception, "IOException doing getMobileContext")
                    }
                    Timber.i("Using cached MobileContext")
                    cachedResponse
                }
                is AuthenticatorException,
                is OperationCanceledException,
                is IllegalAccessException -> {
                    Timber.e(exception, "Could not get Mobilecontext")
                    val message = exception.message.orEmpty()
                    // Token errors whose message starts with these prefixes are not retried. They
                    // map to LoginException code 21 when the message also contains
                    // Perm.ACCOUNT_LOCKED, otherwise to code 20.
                    if (message.startsWith("invalid_grant") || message.startsWith("no logintoken")) {
                        return when {
                            message.contains("Perm.ACCOUNT_LOCKED") -> throw LoginException(21, exception)
                            else -> throw LoginException(20, exception)
                        }
                    } else {
                        // Example: with retryCount 1 and the server answering 401 every time, the
                        // first pass makes two downloads and ends with "Unauthorized". The count
                        // drops to 0, the thread sleeps one second and two more downloads run. The
                        // final failure then throws LoginException, so there are four requests at
                        // most.
                        return if (retryHelper.retryCount == 0) {
                            throw LoginException(exception, message)
                        } else {
                            retryHelper.retryCount = retryHelper.retryCount - 1
                            try {
                                // Wait for 1000 ms
                                Thread.sleep(1000)
                            } catch (ex: InterruptedException) {
                                Timber.w(ex)
                            }

                            getMobileContextWithRetry(mailAppId, retryHelper)
                        }
                    }
                }
                else -> throw exception
            }
        }
    }

    /**
     * Wraps a mobile context with properly parsed scopes
     */
    internal class MobileContextResponse(val mobileContext: MobileContext, val scopeResolver: ScopeResolver)
}
