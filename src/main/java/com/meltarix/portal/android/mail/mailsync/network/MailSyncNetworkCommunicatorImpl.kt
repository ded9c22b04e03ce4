/*
 * Talks to the mail sync REST service for one user, on top of a shared NetworkCommunicator.
 * initRetrofitService builds the Retrofit service when first needed. Each call goes through
 * executeNetworkCallableBlocking with mailSyncOAuthScope, which supplies the access token passed
 * to the service method.
 */
package com.meltarix.portal.android.mail.mailsync.network

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient

import timber.log.Timber

class MailSyncNetworkCommunicatorImpl(
        private val applicationContext: Context,
        communicator: NetworkCommunicator,
        private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(communicator), MailSyncNetworkCommunicator {

    /**
     * Stays null until initRetrofitService builds it; while it is null, isRetrofitServiceReady
     * returns false because isInstance(null) is false.
     */
    var mailSyncService: MailSyncRetrofitRestInterface? = null

    override fun <T> isRetrofitServiceReady(service: Class<T>): Boolean {
        return service.isInstance(mailSyncService)
    }

    public override fun initRetrofitService(contextMailService: MobileContext, service: Class<*>) {
        // Accepts the REST interface or any of its supertypes; any other class is only logged, and
        // the service is left unchanged.
        if (service.isAssignableFrom(MailSyncRetrofitRestInterface::class.java)) {
            // Throws a NullPointerException when the mail service base URI is null.
            val messageServiceBaseUrl: String = contextMailService.mailServiceBaseUri!!
            val retrofitServiceBuilder = RetrofitServiceBuilder(applicationContext, messageServiceBaseUrl)
            // The injected OkHttpClient is handed to the builder before build.
            retrofitServiceBuilder.okHttpClient = okHttpClient
            mailSyncService = retrofitServiceBuilder.build(MailSyncRetrofitRestInterface::class.java)
        } else {
            Timber.e("Service $service cannot be initialized")
        }
    }

    /**
     * Throws ServiceNotInitializedException from inside the callable when the service has not been
     * built yet.
     */
    fun listFolders(folderPath: String) = executeNetworkCallableBlocking(
            NetworkCallable { accessToken ->
                mailSyncService?.listFolders(accessToken, folderPath)
                        ?: throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)
            },
            MailSyncRetrofitRestInterface::class.java,
            mailSyncOAuthScope
    )

    val mailSyncOAuthScope = ModuleNetworkCommunicator.OAuthScopeProvider.ByHint({ resolver ->
        resolver.pacExposer.mailServiceAtHint
    })
}
