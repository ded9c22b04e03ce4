/*
 * Exposes track-and-trace order lists and shipment history over a Retrofit client built from the
 * exposer's version-three service URI. Every request wraps its REST call in a NetworkCallable that
 * takes an access token and reads the cached client. initRetrofitService must therefore have
 * stored that client first, or the callable throws ServiceNotInitializedException. The paged order
 * list is a suspend function run through executeNetworkCallable, while the lookup by mail and the
 * tracking history use the blocking executor. All three share one scope resolver and pass the
 * access token as the last REST argument.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceRestInterface
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * The annotation marks the class for exclusion from the JaCoCo coverage report.
 */
@ExcludeFromJacocoGeneratedReport
class TrackAndTraceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator),
    TrackAndTraceCommunicator {

    /**
     * Null until initRetrofitService runs with an accepted type; isInstance(null) is false, so
     * readiness reports false in the meantime.
     */
    private var trackAndTraceRestInterface: TrackAndTraceRestInterface? = null

    /**
     * Resolved later with a PacsAndResolver receiver from the version-three track-and-trace hint;
     * it may yield null.
     */
    private val oauthScope: PacsAndResolver.() -> String? =
        { scopeResolver.resolveScope(pacExposer.trackAndTraceV3AtHint) }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        return retrofitInterfaceType.isInstance(trackAndTraceRestInterface)
    }

    override fun <T> initRetrofitService(
        pacExposer: PacExposer,
        retrofitInterfaceType: Class<T>,
    ) {
        // True for the track-and-trace interface or a supertype such as Object; anything else
        // throws RuntimeException.
        if (retrofitInterfaceType.isAssignableFrom(TrackAndTraceRestInterface::class.java)) {
            trackAndTraceRestInterface =
                RetrofitServiceBuilder(applicationContext, pacExposer.trackAndTraceV3ServiceUri)
                    .setOkHttpClient(okHttpClient)
                    .build(TrackAndTraceRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    override suspend fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter,
        unreadFilter: UnreadFilter,
        ifNoneMatchEtag: String,
    ): Response<GenericOrdersListResponse> {
        // Both filters are converted with value() before the call, and the ETag is forwarded
        // unchanged. Offset and limit pass through without range checks here, so offset 40 with
        // limit 20 reaches the server as is.
        val networkCallable = NetworkCallable { accessToken ->
            trackAndTraceRestInterface?.requestGenericOrders(
                offset,
                limit,
                attachmentsFilter.value(),
                unreadFilter.value(),
                ifNoneMatchEtag,
                accessToken,
            ) ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
        }
        // The non-blocking executor matches this override being a suspend function; the other two
        // requests use the blocking variant.
        return executeNetworkCallable(
            networkCallable,
            TrackAndTraceRestInterface::class.java,
            oauthScope,
        )
    }

    @Throws(RequestException::class)
    override fun requestGenericOrders(mailUUID: String): Response<GenericOrdersListResponse> {
        // Single-mail lookup; the UUID is passed through without validation.
        val networkCallable = NetworkCallable { accessToken ->
            trackAndTraceRestInterface?.requestGenericOrders(mailUUID, accessToken)
                ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            TrackAndTraceRestInterface::class.java,
            oauthScope,
        )
    }

    @Throws(RequestException::class)
    override fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse> {
        // shipmentId is forwarded as given, and a missing client surfaces as
        // ServiceNotInitializedException from inside the callable.
        val networkCallable = NetworkCallable { accessToken ->
            trackAndTraceRestInterface?.requestTrackingHistory(shipmentId, accessToken)
                ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            TrackAndTraceRestInterface::class.java,
            oauthScope,
        )
    }
}
