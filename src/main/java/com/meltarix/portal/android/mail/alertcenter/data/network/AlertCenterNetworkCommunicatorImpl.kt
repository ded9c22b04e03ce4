/*
 * Runs alert center requests for one account through the authenticated base communicator. Each
 * call passes executeNetworkCallable a lambda that receives an access token and builds a Retrofit
 * call on alertCenterService, using the scope chosen by the alert center hint. The service stays
 * null until initRetrofitService builds it from the context's alert center base URI and the
 * injected OkHttpClient. Until then, every lambda throws ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator.OAuthScopeProvider
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sent as the Content-Type header of the PATCH. It marks the body as a JSON Patch document with a
 * version parameter.
 */
private const val UPDATE_ALERT_ITEMS_CONTENT_TYPE = "application/json-patch+json;version=2"

/**
 * Communicator to make calls to get Alert center items using code behind
 *
 * @param applicationContext the context.
 * @param networkCommunicator communicator that needed by [ModuleNetworkCommunicator]
 */
internal class AlertCenterNetworkCommunicatorImpl(
    private val applicationContext: Context,
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(networkCommunicator), AlertCenterNetworkCommunicator {

    /**
     * All three calls share this provider, so the token for every request comes from the same
     * hint-selected scope.
     */
    private val alertCenterOAuthScope = OAuthScopeProvider.ByHint { it.pacExposer.alertCenterAtHint }

    /**
     * Null until initRetrofitService succeeds. The lambdas read it at call time, so a service
     * built later is used by the next request.
     */
    private var alertCenterService: AlertCenterRestInterface? = null

    @Throws(RequestException::class)
    override suspend fun getAlertItems(): Response<AlertItemsResponse> = executeNetworkCallable(
        callable = { accessToken ->
            alertCenterService?.getAlertItems(accessToken)
                ?: throw ServiceNotInitializedException(AlertCenterRestInterface::class.java)
        },
        c = AlertCenterRestInterface::class.java,
        scopeProvider = alertCenterOAuthScope
    )

    @Throws(RequestException::class)
    override suspend fun getMetaInfo(): Response<AlertMetaInfoResponse> = executeNetworkCallable(
        callable = { accessToken ->
            alertCenterService?.getMetaInfo(accessToken)
                ?: throw ServiceNotInitializedException(AlertCenterRestInterface::class.java)
        },
        c = AlertCenterRestInterface::class.java,
        scopeProvider = alertCenterOAuthScope
    )

    @Throws(RequestException::class)
    override fun initRetrofitService(context: MobileContext, service: Class<*>) {
        val baseUri = context.alertCenterBaseUri

        // A missing base URI fails with RequestException before the class is checked. Otherwise
        // isAssignableFrom accepts AlertCenterRestInterface itself or any supertype of it, such as
        // Object. Any other class is rejected with IllegalArgumentException.
        if (baseUri == null) {
            val msg = "PACs does not contain a smAdi2 Adition Uri, can not initRetrofitService"
            throw RequestException(msg)
        } else if (service.isAssignableFrom(AlertCenterRestInterface::class.java)) {
            // The builder's client is replaced with the injected one, so all alert center requests
            // go through that client.
            alertCenterService = RetrofitServiceBuilder(applicationContext, baseUri)
                .apply { this.okHttpClient = this@AlertCenterNetworkCommunicatorImpl.okHttpClient }
                .build(AlertCenterRestInterface::class.java)
        } else {
            throw IllegalArgumentException("Service $service cannot be initialized")
        }
    }

    /**
     * isInstance on null yields false, so this reports not ready until the service has been built.
     */
    override fun <T> isRetrofitServiceReady(service: Class<T>) = service.isInstance(alertCenterService)

    /**
     * Unlike the two GET calls, this one passes the content type explicitly, because the PATCH
     * interface method has no default for it.
     */
    @Throws(RequestException::class)
    override suspend fun updateAlertItems(request: UpdateAlertStateRequest): Response<ResponseBody> = executeNetworkCallable(
        callable = { accessToken ->
            val call = alertCenterService?.updateAlertItem(
                updateAlertStateRequest = request,
                accessToken = accessToken,
                contextType = UPDATE_ALERT_ITEMS_CONTENT_TYPE
            )
            call ?: throw ServiceNotInitializedException(AlertCenterRestInterface::class.java)
        },
        c = AlertCenterRestInterface::class.java,
        scopeProvider = alertCenterOAuthScope
    )
}
