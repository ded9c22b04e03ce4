/*
 * Owns the Retrofit service that sends tracking2 event batches, built on demand from the
 * tracking2Uri in the MobileContext. The service is exposed through tracking2Service so that
 * callables such as Tracking2EventsCallable can read it. isRetrofitServiceReady tells callers
 * whether it has been built yet.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.tracking2.internal.network.GzipRequestInterceptor
import com.meltarix.portal.android.mail.tracking2.internal.sender.Tracking2RestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import okhttp3.OkHttpClient

internal class Tracking2Communicator(
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    val applicationContext: Context,
    timeRetriever: TimeRetriever
) : ModuleNetworkCommunicator(communicator) {

    var tracking2Service: Tracking2RestInterface? = null

    private val tracking2OAuthScope =
        ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { res: PacsAndResolver -> res.pacExposer.tracking2AtHint }

    @Throws(RequestException::class)
    override fun initRetrofitService(context: MobileContext, clazz: Class<*>) {
        // The URI check comes before the class check, so a missing tracking2Uri raises
        // RequestException whatever class is requested.
        if (context.tracking2Uri == null) {
            throw RequestException("PACs does not contain a tracking2Uri, can not initRetrofitService")
        }

        if (clazz.isAssignableFrom(Tracking2RestInterface::class.java)) {
            tracking2Service = RetrofitServiceBuilder(applicationContext, context.tracking2Uri!!)
                .also {
                    // newBuilder derives a separate client that adds GzipRequestInterceptor and
                    // shares the base client's configuration, so the injected client itself is
                    // left unchanged.
                    it.okHttpClient = okHttpClient.newBuilder()
                        .addInterceptor(GzipRequestInterceptor())
                        .build()
                }
                .build(Tracking2RestInterface::class.java)
        } else {
            error("Service $clazz cannot be initialized")
        }
    }

    /**
     * Returns false while tracking2Service is null.
     */
    override fun <T> isRetrofitServiceReady(clazz: Class<T>): Boolean {
        return clazz.isInstance(tracking2Service)
    }
}
