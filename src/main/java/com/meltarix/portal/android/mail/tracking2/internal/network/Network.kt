/*
 * Sends a batch of tracking events to the tracking2 service on backgroundDispatcher and reduces
 * the answer to its status and headers. With an account id, send looks up that account's
 * Tracking2Communicator and runs an authorized call through it, using the scope from the
 * companion. Without one, it builds an unauthenticated Retrofit client with gzip-compressed bodies
 * against the adapter's base URL. Both paths pass the current time in seconds and log the batch
 * size afterwards.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.sender.Tracking2RestInterface
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

internal class Network(
    private val tracking2Adapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider,
    private val backgroundDispatcher: CoroutineDispatcher
) {

    /**
     * On the anonymous path, an HTTP error status comes back as an error response rather than an
     * exception.
     */
    suspend fun send(
        accountUuid: String?,
        trackingEventBatch: AppEventBatchRepresentationV1
    ): Response<Unit> = withContext(backgroundDispatcher) {

        if (accountUuid != null) {
            // The nullable cast lets a missing communicator reach the elvis throw, so an unknown
            // account fails with RequestException instead of falling back to an anonymous send. In
            // both paths, now() of 12345 ms is sent as 12.345 seconds.
            val tracking2Communicator = tracking2Adapter.getTracking2Communicator(accountUuid) as Tracking2Communicator?
            val response = (
                tracking2Communicator?.executeNetworkCallableBlocking(
                    NetworkCallable { authorization ->
                        tracking2Communicator.tracking2Service!!.sendEvents(
                            trackingEventBatch,
                            (timeProvider.now() / 1000.0).toBigDecimal(),
                            authorization
                        )
                    },
                    Tracking2RestInterface::class.java,
                    tracking2OAuthScope
                )
                    ?: throw RequestException("Account for accountUuid $accountUuid could not be found")
                )
            // Reducing the authorized answer the same way gives callers a Response<Unit> whichever
            // path ran.
            response.toUnitResponse()
        } else {
            // Without an account, the target comes only from the adapter's tracking2BaseUrl.
            val baseUrl: String = tracking2Adapter.tracking2BaseUrl

            // A new client and Retrofit instance are built on every anonymous send, and the
            // interceptor gzips each body that has no Content-Encoding yet.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(GzipRequestInterceptor())
                .build()
            val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JacksonConverterFactory(ObjectMapper()))
                .callFactory(okHttpClient)
                .build()
            val tracking2RestInterface: Tracking2RestInterface =
                retrofit.create(Tracking2RestInterface::class.java)

            // Estimated server time is sent in seconds
            tracking2RestInterface.sendEvents(
                trackingEventBatch,
                (timeProvider.now() / 1000.0).toBigDecimal()
            ).execute().toUnitResponse()
        }.also {
            // This runs only after a response was obtained; an exception from either path skips
            // it, and a null account id is printed as null.
            Timber.d("Tracking2: Sent tracking batch for account $accountUuid with ${trackingEventBatch.contents.size} events.")
        }
    }

    /**
     * Only the status and headers of the answer count; its body is dropped.
     */
    private fun Response<*>.toUnitResponse(): Response<Unit> =
        if (isSuccessful) Response.success(Unit, raw()) else Response.error(errorBody() ?: "".toResponseBody(), raw())

    private companion object {
        // The scope is chosen by hint from tracking2AtHint and is used only on the authorized
        // path.
        val tracking2OAuthScope = ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { it.pacExposer.tracking2AtHint }
    }
}
