/*
 * Fetches the smart actions for one mail through a Retrofit service held in a nullable field.
 * getSmartActions passes a NetworkCallable, the service interface class and an OAuth scope to the
 * inherited blocking executor. The callable can only succeed after initRetrofitService has stored
 * a service built against the sidContractsUri of the MobileContext. isRetrofitServiceReady reports
 * whether that has happened.
 */
package com.meltarix.portal.android.mail.mailsync.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient

import retrofit2.Response

internal class SmartActionServiceNetworkCommunicator(
    private val applicationContext: Context,
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(networkCommunicator) {

    private val smartActionsOAuthScope =
        OAuthScopeProvider.ByHint { it.pacExposer.getSidContractsAtHint() }

    /**
     * Null until initRetrofitService succeeds. While it is null, the callable in getSmartActions
     * throws ServiceNotInitializedException.
     */
    private var smartActionsService: SmartActionServiceRestInterface? = null

    @Throws(RequestException::class)
    fun getSmartActions(
        mailId: String,
        accountDisplayName: String
    ): Response<SmartActionsResponse> {
        return executeNetworkCallableBlocking<SmartActionsResponse, SmartActionServiceRestInterface>(
            NetworkCallable { baseUri: String ->
                // The mail id becomes part of the request path, so it must not navigate upwards
                require(!mailId.contains("../")) { "mailId should not contain the path, but is: $mailId" }
                // If the service is still null, the elvis throws ServiceNotInitializedException
                // instead of returning a null response.
                return@NetworkCallable smartActionsService?.smartactions(
                    baseUri,
                    accountDisplayName,
                    mailId,
                    false
                ) ?: throw ServiceNotInitializedException(SmartActionServiceRestInterface::class.java)
            },
            SmartActionServiceRestInterface::class.java,
            smartActionsOAuthScope
        )
    }

    override fun initRetrofitService(mobileContext: MobileContext, serviceInterface: Class<*>) {
        // isAssignableFrom is true for SmartActionServiceRestInterface itself or any of its
        // supertypes. Every other class reaches the IllegalStateException.
        if (serviceInterface.isAssignableFrom(SmartActionServiceRestInterface::class.java)) {
            smartActionsService = RetrofitServiceBuilder(
                applicationContext,
                mobileContext.sidContractsUri
            ).apply {
                // The qualified this is needed because a bare okHttpClient inside apply names the
                // builder's own property. With it, the builder receives the injected client.
                this.okHttpClient = this@SmartActionServiceNetworkCommunicator.okHttpClient
            }.build(SmartActionServiceRestInterface::class.java)
        } else {
            throw IllegalStateException("Service $serviceInterface cannot be initialized")
        }
    }

    /**
     * isInstance(null) is false, so this returns false until the service has been built.
     */
    override fun <T> isRetrofitServiceReady(serviceInterface: Class<T>): Boolean =
        serviceInterface.isInstance(smartActionsService)
}
