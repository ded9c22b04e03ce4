/*
 * Runs RestFS operations for one account against the server. performOperation prepares an
 * operation once, then either runs it locally (Method NONE) or sends it through performRequest,
 * and it calls the cleanup on every path. executeRequest builds each OkHttp call inside an
 * OkHttpRequestFlow: it resolves the API entry point, copies the operation's headers, serializes a
 * JSON body for POST/PUT/PATCH and adds an Authorization header from the login session. Each
 * response sets the shared backoff flag from a traffic-hint header before the operation consumes
 * it. Request failures become SmartDriveException with an ErrorType, and
 * downloadUserInfosAndSystemFolders fetches user info, creating the user on 404, and refreshes the
 * process-wide aliases.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.accounts.Account
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractLocalOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CreateUserOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.LocalDataSyncFailedException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.UserinfoOperation
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.HttpHeaderHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThrowableHelper
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import java.io.IOException
import java.net.HttpURLConnection

import javax.net.ssl.SSLHandshakeException

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST

import okio.BufferedSink

import timber.log.Timber

/**
 * Each instance owns one login session, endpoint resolver and last user info, while the backoff
 * object may be shared and is written only under its own monitor.
 */
class SmartDriveCommunicator(
    context: Context,
    val accountId: AccountId,
    account: Account,
    mobileContextEndPoint: String,
    val backoff: LinearBackoff,
    private val okHttpClient: OkHttpClient,
) {

    companion object {
        /**
         * This is process-wide, so every successful userinfo download by any instance overwrites
         * it; it starts with the default aliases.
         */
        @JvmField
        var aliases: Userinfo.Aliases = initDefaultAliases()

        /**
         * It never returns normally: it always throws a SmartDriveException whose type is picked
         * from the wrapped cause, with the original RequestException kept as its cause.
         */
        fun handleRequestException(e: RequestException) {
            Timber.w("Problem during doing the request: %s", e.localizedMessage)

            val requestCause = e.throwable
            // ServiceUnavailableException is checked first, so it takes precedence over the
            // IOException branch below.
            val errorType = if (requestCause is ServiceUnavailableException) {
                ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE
            } else if (requestCause is IOException) {
                when {
                    requestCause is SSLHandshakeException -> {
                        // The helper's verdict on the handshake exception decides between the
                        // certificate error type and the plain handshake error type.
                        if (ThrowableHelper.containsCause(requestCause)) {
                            ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION
                        } else {
                            ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION
                        }
                    }
                    // An IOException whose message starts with "invalid_grant", such as
                    // "invalid_grant: expired", maps to bad credentials rather than to a
                    // connection error.
                    requestCause.message?.startsWith("invalid_grant") == true -> {
                        ErrorType.GENERAL_BAD_CREDENTIALS
                    }
                    else -> {
                        ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
                    }
                }
            } else if (requestCause is LoginException) {
                ErrorType.GENERAL_BAD_CREDENTIALS
            } else {
                ErrorType.UNKNOWN
            }
            throw SmartDriveException(errorType, e)
        }

        /**
         * Builds one entry per SystemFolder constant, keyed by the constant's name. A constant
         * named X maps to "resourceAlias/X". This serves as the fallback when no user info is
         * available.
         */
        fun initDefaultAliases(): Userinfo.Aliases {
            val hashMap = HashMap<String, String?>()

            Contract.SystemFolder.values().forEach {
                hashMap[it.name] = "resourceAlias/" + it.name
            }

            return Userinfo.Aliases(hashMap)
        }
    }

    val loginSession = SmartDriveLoginSession(
        context.applicationContext,
        account,
        mobileContextEndPoint,
    )

    val context: Context = context.applicationContext

    private val endPointResolver = RestFsEndPointResolver(okHttpClient)

    /**
     * Null until a download yields user info. A download that throws keeps the previous value, and
     * a download that returns no result sets it to null.
     */
    internal var lastUserInfo: Userinfo? = null

    fun downloadUserInfosAndSystemFolders(automaticRequest: Boolean): Userinfo? {
        val userinfoOperation = UserinfoOperation(
            "userinfo",
            AbstractRestFSOperation.Method.GET,
            null,
            accountId,
            "",
        )

        // The flag is only ever set to true here, never cleared.
        if (automaticRequest) {
            userinfoOperation.isAutomaticOperation = true
        }

        try {
            performOperation(userinfoOperation)
            lastUserInfo = userinfoOperation.result as Userinfo?

            if (lastUserInfo == null && userinfoOperation.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // A null result with HTTP 404 means the user does not exist yet. A
                // CreateUserOperation built from the first configured locale then provides the
                // user info instead.
                Timber.w("User seems not to be initialized yet. Will request initialization now")
                val createOperation = CreateUserOperation(context.resources.configuration.locales.get(0)!!, accountId)
                performOperation(createOperation)
                lastUserInfo = createOperation.result as Userinfo?
            }

            // The fallback to the defaults means the shared aliases never become null.
            aliases = lastUserInfo?.aliases ?: initDefaultAliases()
        } catch (smartDriveException: SmartDriveException) {
            // Failures are only logged; the caller gets whatever lastUserInfo holds, possibly from
            // an earlier call.
            Timber.w(smartDriveException, "Error downloading Userinfo")
        }

        return lastUserInfo
    }

    /**
     * The operation must be non-null; a null argument fails at the first `!!`.
     */
    fun performOperation(operation: AbstractRestFSOperation<*>?) {
        try {
            if (!operation!!.performedPrepare) {
                try {
                    operation.onPrepare(context)
                } finally {
                    // The flag is set in finally, so an onPrepare that throws is not run again on
                    // a later call.
                    operation.performedPrepare = true
                }
            }
            // Method NONE requires the operation to be an AbstractLocalOperation; anything else
            // fails the cast.
            if (operation.requestMethod === AbstractRestFSOperation.Method.NONE) {
                (operation as AbstractLocalOperation).performLocalOperation()
            } else {
                performRequest(operation)
            }
        } finally {
            // Cleanup runs on every path, including a failed prepare or a failed request.
            operation!!.performCleanupOnce(context)
        }
    }

    private fun performRequest(operation: AbstractRestFSOperation<*>?) {
        try {
            // use closes the response after onResponse has read it, even if onResponse throws.
            executeRequest(operation).use {
                val headers = HttpHeaderHelper.getHeadersFromResponse(it)
                val trafficHint = headers["X-UI-TRAFFIC-HINT"] as String?

                // The server may ask the client to slow down its requests
                val shouldReduceRequestsRate = "REDUCE-REQUESTS".equals(
                    trafficHint,
                    ignoreCase = true,
                )

                // The flag is overwritten on every response, so a response without the hint clears
                // an earlier slow-down request.
                synchronized(backoff) { backoff.shouldReduceRequestsRate = shouldReduceRequestsRate }

                operation!!.onResponse(context, it)
            }
        } catch (e: LocalDataSyncFailedException) {
            // A local DB sync failure during the response is logged only and does not reach the
            // caller.
            Timber.e(e, "Error performing operation. Problem with local DB sync%s", operation)
        } catch (e: RequestException) {
            // This always throws, so a RequestException reaches the caller as a
            // SmartDriveException.
            handleRequestException(e)
        }
    }

    /**
     * The local DB is updated before the server call, and a local failure aborts before any
     * network request. onPrepare runs here before the local sync, and the prepare flag then makes
     * performOperation skip it. The outer finally covers the path where the local sync throws.
     */
    fun performOptimisticOperationRequest(operation: AbstractOptimisticOperation<*>) {
        try {
            if (!operation.performedPrepare) {
                // Unlike performOperation, the flag is set only after onPrepare succeeds, so a
                // throwing prepare leaves it false.
                operation.onPrepare(context)
                operation.performedPrepare = true
            }
            try {
                operation.optimisticSyncLocalDB(context)
            } catch (e: LocalDataSyncFailedException) {
                // Wrapping gives callers the same exception type that network failures produce.
                throw SmartDriveException(e)
            }

            performOperation(operation)
        } finally {
            operation.performCleanupOnce(context)
        }
    }

    /**
     * The returned Response is open, and the caller must close it, as performRequest does with
     * use.
     */
    fun executeRequest(operation: AbstractRestFSOperation<*>?): Response {
        return object : OkHttpRequestFlow(loginSession, loginSession.accessTokenProvider) {

            @Throws(RequestException::class, IOException::class)
            override fun request(cachedAT: String): Response {
                // Copies the operation's headers into a mutable map that preserves their order.
                val headers: MutableMap<String, String> = LinkedHashMap(operation!!.getHeaders(context))

                // The operation's headers must contain X-UI-API-KEY; without it this throws a
                // NullPointerException.
                val apiEntryPoint = endPointResolver.getApiEntryPoint(this@SmartDriveCommunicator.loginSession, headers["X-UI-API-KEY"]!!)

                val requestBuilder = Request.Builder().url(operation.getUrl(apiEntryPoint))

                when (operation.requestMethod) {
                    AbstractRestFSOperation.Method.GET -> {
                        requestBuilder.method("GET", null)
                    }

                    AbstractRestFSOperation.Method.POST -> {
                        requestBuilder.method(
                            "POST",
                            object : RequestBody() {
                                override fun contentType(): MediaType? {
                                    return "application/json".toMediaTypeOrNull()
                                }

                                // The payload is built only when OkHttp writes the body. Builder
                                // or serialization errors are logged and swallowed, so the request
                                // can go out with an empty or partial body. The PUT and PATCH
                                // bodies below behave the same way.
                                override fun writeTo(sink: BufferedSink) {
                                    try {
                                        val node = operation.builder().build()

                                        // A null node writes nothing, which sends an empty
                                        // JSON-typed body.
                                        node?.let { SafeObjectMapper().writeValue(sink.outputStream(), it) }
                                    } catch (e: Exception) {
                                        Timber.e(e, "Error building payload entity for request %s", operation)
                                    }
                                }
                            },
                        )
                    }

                    AbstractRestFSOperation.Method.PUT -> {
                        requestBuilder.method(
                            "PUT",
                            object : RequestBody() {
                                override fun contentType(): MediaType? {
                                    return "application/json".toMediaTypeOrNull()
                                }

                                override fun writeTo(sink: BufferedSink) {
                                    try {
                                        val node = operation.builder().build()

                                        node?.let { SafeObjectMapper().writeValue(sink.outputStream(), it) }
                                    } catch (e: Exception) {
                                        Timber.e(e, "Error building payload entity for request %s", operation)
                                    }
                                }
                            },
                        )
                    }

                    AbstractRestFSOperation.Method.PATCH -> {
                        requestBuilder.method(
                            "PATCH",
                            object : RequestBody() {
                                override fun contentType(): MediaType? {
                                    return "application/json".toMediaTypeOrNull()
                                }

                                override fun writeTo(sink: BufferedSink) {
                                    try {
                                        val node = operation.builder().build()

                                        node?.let { SafeObjectMapper().writeValue(sink.outputStream(), it) }
                                    } catch (e: Exception) {
                                        Timber.e(e, "Error building payload entity for request %s", operation)
                                    }
                                }
                            },
                        )
                    }

                    AbstractRestFSOperation.Method.DELETE -> {
                        // DELETE carries OkHttp's empty body rather than none.
                        requestBuilder.method("DELETE", EMPTY_REQUEST)
                    }

                    else -> {
                        Timber.e("Can not create Request for Method: " + operation.requestMethod + " (" + operation + ")")
                        // Any other method, such as NONE, cannot become an HTTP request and fails
                        // as an IOException.
                        throw IOException("No request for method " + operation.requestMethod)
                    }
                }

                val builder = Headers.Builder()
                for (entry in headers.entries) {
                    builder.add(entry.key, entry.value)
                }

                try {
                    // getOAuthScope throws ServiceNotInitializedException while no scope can be
                    // resolved. That exception and token failures are only logged, and the request
                    // then goes out without Authorization.
                    val at = this@SmartDriveCommunicator.loginSession.accessTokenProvider.provideAccessToken(
                        getOAuthScope(),
                    )

                    // A null token likewise leaves the Authorization header out.
                    if (at != null) {
                        builder.add("Authorization", at)
                    }
                } catch (e: AuthenticatorException) {
                    Timber.e(e, "Authorization error")
                } catch (e: OperationCanceledException) {
                    Timber.e(e, "Authorization error")
                } catch (e: IOException) {
                    Timber.e(e, "Authorization error")
                } catch (e: ServiceNotInitializedException) {
                    Timber.e(e, "Authorization error")
                }

                requestBuilder.headers(builder.build())

                // The call runs synchronously on the calling thread.
                return okHttpClient.newCall(requestBuilder.build()).execute()
            }

            override fun getOAuthScope(): String {
                val session = this@SmartDriveCommunicator.loginSession
                // The scope comes from the mobile context's RestFS hint, which is the same lookup
                // as getRestFsScope.
                return session.getATScopeByHint(session.pacExposer?.restFSAtHint)
            }
        }.execute()
    }
}
