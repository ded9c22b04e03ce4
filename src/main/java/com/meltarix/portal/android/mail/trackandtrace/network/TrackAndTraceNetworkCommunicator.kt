/*
 * Builds the track-and-trace Retrofit service on demand and sends paged generic-order requests
 * through the inherited executeNetworkCallable with a scope hint. The REST interface stays null
 * until initRetrofitService is called with a suitable class. isRetrofitServiceReady reports that
 * state, and a request throws ServiceNotInitializedException while it is missing.
 */
package com.meltarix.portal.android.mail.trackandtrace.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException


import okhttp3.OkHttpClient

class TrackAndTraceNetworkCommunicator(
    private val applicationContext: Context,
    authenticationServiceNetworkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(
    authenticationServiceNetworkCommunicator
), TrackAndTraceCommunicator {

    /**
     * MailUidNetworkCallable also reads this field directly; null means not yet initialized.
     */
    internal var trackAndTraceRestInterface: TrackAndTraceRestInterface? = null

    /**
     * Takes the scope from the resolver's pacExposer hint for the v3 service and goes with each
     * paged generic-orders request.
     */
    internal val trackAndTraceOAuthScope: OAuthScopeProvider.ByHint =
        OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.trackAndTraceV3AtHint }

    override fun <T> isRetrofitServiceReady(serviceClass: Class<T>): Boolean {
        // Reads the field once, so the null check and the type check see the same value.
        val trackingRestInterface = trackAndTraceRestInterface
        return trackingRestInterface != null && serviceClass.isInstance(trackingRestInterface)
    }

    override fun initRetrofitService(mcontext: MobileContext, service: Class<*>) {
        // Accepts TrackAndTraceRestInterface or any supertype of it; any other class reaches the
        // exception.
        if (service.isAssignableFrom(TrackAndTraceRestInterface::class.java)) {
            val trackAndTraceBaseUri = mcontext.trackAndTraceV3ServiceUri
            trackAndTraceRestInterface = RetrofitServiceBuilder(applicationContext, trackAndTraceBaseUri)
                .apply { this.okHttpClient = this@TrackAndTraceNetworkCommunicator.okHttpClient }
                .build(TrackAndTraceRestInterface::class.java)
        } else {
            throw IllegalArgumentException("Service $service cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    override suspend fun requestGenericOrders(offset: Int, limit: Int, attachmentsFilter: AttachmentsFilter, unreadFilter: UnreadFilter, ifNoneMatch: String?): Any? {
        // The lambda gets the access token and only builds the Call, sending each filter as its
        // string value.
        return executeNetworkCallable(NetworkCallable {
            accessToken -> trackAndTraceRestInterface?.requestGenericOrders(
                offset, limit, attachmentsFilter.value, unreadFilter.value, ifNoneMatch, accessToken
            ) ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
        }, TrackAndTraceRestInterface::class.java, trackAndTraceOAuthScope)
    }
}
