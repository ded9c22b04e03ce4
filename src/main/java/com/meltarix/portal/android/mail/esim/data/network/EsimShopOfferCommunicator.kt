/*
 * Turns an eSim shop offer URL into a decorated TargetUrl by calling a REST endpoint on behalf of
 * one account. Each call fetches that account's NetworkCommunicator, wraps it with the shared
 * application context and OkHttpClient in a new EsimShopOfferNetworkCommunicatorImpl, and runs the
 * request through executeNetworkCallable with the shop OAuth scope, whose token reaches the
 * callable.
 */
package com.meltarix.portal.android.mail.esim.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.mail.account.data.AccountId

internal class EsimShopOfferCommunicator(
    private val esimShopOfferNetworkCommunicatorProvider: EsimShopOfferNetworkCommunicatorProvider
) {

    suspend fun decorateEsimShopOfferUrl(accountId: AccountId, esimShopOfferUrl: String): TargetUrl {
        val networkCommunicator = esimShopOfferNetworkCommunicatorProvider.networkCommunicatorProvider
            .getNetworkCommunicator(accountId)

        // A fresh instance per call, so no service state carries over between requests or
        // accounts.
        val esimShopOfferNetworkCommunicator = EsimShopOfferNetworkCommunicatorImpl(
            applicationContext = esimShopOfferNetworkCommunicatorProvider.applicationContext,
            communicator = networkCommunicator,
            okHttpClient = esimShopOfferNetworkCommunicatorProvider.okHttpClient
        )

        return esimShopOfferNetworkCommunicator
            .executeNetworkCallable(
                NetworkCallable { token ->
                    val targetUrl = TargetUrl(esimShopOfferUrl)
                    // The two media-type strings go in the order response type, then request type.
                    esimShopOfferNetworkCommunicator.esimShopOfferService.decorateEsimOfferUrl(
                        token,
                        "application/vnd.mam.cdjwt.response-v1+json",
                        "application/vnd.mam.cdjwt.request-v1+json",
                        targetUrl
                    )
                },
                EsimShopOfferRestInterface::class.java,
                esimShopOfferNetworkCommunicator.esimShopOfferOAuthScope
            )
            .also {
                // A non-2xx response becomes a RequestException with the HTTP status message; a
                // successful response without a body still fails at the !! below with a
                // NullPointerException.
                if (!it.raw().isSuccessful) {
                    throw RequestException(it.raw().message)
                }
            }
            .body()!!
    }
}
