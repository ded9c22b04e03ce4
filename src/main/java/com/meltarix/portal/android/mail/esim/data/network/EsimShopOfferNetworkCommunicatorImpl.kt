/*
 * Builds and tracks the Retrofit service for the eSim shop offer API on top of a shared
 * NetworkCommunicator. initRetrofitService needs the mobile context to carry an eSim shop base URI
 * and then assigns esimShopOfferService. isRetrofitServiceReady reports whether that service
 * exists and matches the requested class. esimShopOfferOAuthScope takes its scope from the eSim
 * shop hint in the PACs.
 */
package com.meltarix.portal.android.mail.esim.data.network

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import okhttp3.OkHttpClient

internal class EsimShopOfferNetworkCommunicatorImpl(
    private val applicationContext: Context,
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(communicator) {

    val esimShopOfferOAuthScope = ModuleNetworkCommunicator.OAuthScopeProvider.ByHint { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.pacExposer.esimShopAtHint
    }

    lateinit var esimShopOfferService: EsimShopOfferRestInterface

    override fun initRetrofitService(context: MobileContext, serviceClass: Class<*>) {
        // A missing base URI throws before any assignment, so the service stays uninitialized.
        if (context.esimShopBaseUri == null) {
            throw RequestException("PACs does not contain eSim shop base URI, can not initRetrofitService")
        }

        when {
            // Only EsimShopOfferRestInterface or one of its supertypes passes; any other class
            // ends in an IllegalStateException from error.
            serviceClass.isAssignableFrom(EsimShopOfferRestInterface::class.java) -> {
                esimShopOfferService =
                    RetrofitServiceBuilder(applicationContext, context.esimShopBaseUri)
                        .apply {
                            // newBuilder().build() yields a client that shares the injected
                            // client's configuration.
                            this.okHttpClient = this@EsimShopOfferNetworkCommunicatorImpl.okHttpClient.newBuilder().build()
                        }
                        .build(EsimShopOfferRestInterface::class.java)
            }
            else -> error("Service $serviceClass cannot be initialized")
        }
    }

    override fun <T> isRetrofitServiceReady(serviceClass: Class<T>): Boolean {
        // Checking isInitialized first avoids an UninitializedPropertyAccessException before
        // initRetrofitService has run.
        return this::esimShopOfferService.isInitialized && serviceClass.isInstance(
            esimShopOfferService
        )
    }
}
