/*
 * Holds the DraftRestService that draft sync uses, built on request by initRetrofitService and
 * reported by isRetrofitServiceReady. Until it is built, draftRestService stays null, so each
 * request class in this package throws ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.draftsync.rest

import android.content.Context
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import okhttp3.OkHttpClient
import timber.log.Timber

class DraftSyncServiceNetworkCommunicator(private val applicationContext: Context,
                                          networkCommunicator: NetworkCommunicator,
                                          private val okHttpClient: OkHttpClient) :
        ModuleNetworkCommunicator(networkCommunicator) {

    val draftOAuthScope = OAuthScopeProvider.ByHint { resolver -> resolver.pacExposer.mailServiceAtHint }

    var draftRestService: DraftRestService? = null

    override fun initRetrofitService(mobileContext: MobileContext, service: Class<*>) {
        // isAssignableFrom accepts DraftRestService itself or any supertype of it. Any other class
        // is only logged and leaves the service as it was.
        if (service.isAssignableFrom(DraftRestService::class.java)) {
            draftRestService =
                    RetrofitServiceBuilder(applicationContext, mobileContext.mailServiceBaseUri).apply {
                        // The qualified this is needed here because, inside apply, a bare
                        // okHttpClient would name the builder's own property.
                        okHttpClient = this@DraftSyncServiceNetworkCommunicator.okHttpClient
                    }.build(DraftRestService::class.java)
        } else {
            Timber.e("Service $service cannot be initialized")
        }
    }

    /**
     * This is false while draftRestService is null, since isInstance(null) is false.
     */
    override fun <T> isRetrofitServiceReady(service: Class<T>) = service.isInstance(draftRestService)
}
