/*
 * Talks to the NetId shared-login and client-info endpoints for one account. Each Retrofit service
 * is kept in a nullable field. initRetrofitService fills that field using the URI from the
 * MobileContext and the shared OkHttp client. isRetrofitServiceReady reports whether a matching
 * instance exists. The request methods run through executeNetworkCallable with the NetId OAuth
 * scope, and the base follow URL is read from the PAC.
 */
package com.meltarix.portal.android.mail.netid.network

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.netid.network.api.NetIdClientInfoRestInterface
import com.meltarix.portal.android.mail.netid.network.api.NetIdSharedLoginTokenRestInterface
import com.meltarix.portal.android.mail.netid.network.api.SharedLoginPayload
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient

internal class NetIdModuleNetworkCommunicator(
    private val applicationContext: Context,
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(communicator) {

    /**
     * Both fields stay null until initRetrofitService builds them. A request made while its field
     * is still null throws ServiceNotInitializedException.
     */
    private var sharedLoginService: NetIdSharedLoginTokenRestInterface? = null
    private var clientInfoService: NetIdClientInfoRestInterface? = null

    /**
     * The scope is resolved from the netIdAtHint in the PAC exposer, and both requests share it.
     */
    private val netIdOAuthScope = OAuthScopeProvider.ByHint { it.pacExposer.netIdAtHint }

    override fun <T> isRetrofitServiceReady(serviceToInit: Class<T>): Boolean {
        // Null fields drop out of the list, so this is false until a service of the requested type
        // has been built.
        return listOfNotNull(sharedLoginService, clientInfoService)
            .any {
                serviceToInit.isInstance(it)
            }
    }

    override fun initRetrofitService(mobileContext: MobileContext, serviceToInit: Class<*>) {
        when {
            // isAssignableFrom is true when the requested class is this interface or one of its
            // supertypes.
            serviceToInit.isAssignableFrom(NetIdSharedLoginTokenRestInterface::class.java) -> {
                sharedLoginService = RetrofitServiceBuilder(
                    applicationContext,
                    mobileContext.getNetIdSharedLoginUri()
                ).apply { this.okHttpClient = this@NetIdModuleNetworkCommunicator.okHttpClient }
                    .build(NetIdSharedLoginTokenRestInterface::class.java)
            }
            serviceToInit.isAssignableFrom(NetIdClientInfoRestInterface::class.java) -> {
                clientInfoService = RetrofitServiceBuilder(
                    applicationContext,
                    mobileContext.getNetIdClientInfoUri()
                ).apply { this.okHttpClient = this@NetIdModuleNetworkCommunicator.okHttpClient }
                    .build(NetIdClientInfoRestInterface::class.java)
            }

            else -> {
                // Any other class is rejected with an exception.
                throw IllegalArgumentException("Service $serviceToInit cannot be initialized")
            }
        }
    }

    /**
     * Requests a shared-login URL. It sends the token taken from the auth value together with the
     * given token and uid.
     */
    suspend fun getSharedLoginToken(token: String, uid: String) =
        executeNetworkCallable(
            NetworkCallable { auth: String ->
                // The auth value is "<scheme> <token>"; only the token part goes into the payload
                sharedLoginService?.sharedLoginUrl(SharedLoginPayload(auth.split(' ')[1], token, uid))
                    ?: throw ServiceNotInitializedException(NetIdSharedLoginTokenRestInterface::class.java)
            },
            NetIdSharedLoginTokenRestInterface::class.java,
            netIdOAuthScope
        )

    /**
     * Looks up the partner name for partnerId through the client-info service.
     */
    suspend fun getClientInfo(partnerId: String) =
        executeNetworkCallable(
            NetworkCallable { auth: String ->
                clientInfoService?.getNetIdPartnerName(partnerId)
                    ?: throw ServiceNotInitializedException(NetIdClientInfoRestInterface::class.java)
            },
            NetIdClientInfoRestInterface::class.java,
            netIdOAuthScope
        )

    /**
     * Returns an empty string when the PAC or its follow URI is null.
     */
    suspend fun getBaseFollowUrl(): String =
        requestPac()?.netIdFollowUri ?: ""
}
