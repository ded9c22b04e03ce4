/*
 * Wraps a Retrofit client for the smart-actions endpoint behind the shared module communicator.
 * isRetrofitServiceReady and initRetrofitService are the hooks that create and report that client.
 * getSmartActions packages its call as a NetworkCallable that receives an access token, and hands
 * it to the blocking executor together with the service type and an OAuth scope resolver. The
 * nullable service field is the only mutable state. Until initialization has stored a client, the
 * callable throws ServiceNotInitializedException.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.network.SmartActionServiceRestInterface
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

class SmartActionServiceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator) {

    /**
     * Null until initRetrofitService succeeds; isInstance on null yields false, so readiness stays
     * false until then.
     */
    private var smartActionsService: SmartActionServiceRestInterface? = null

    /**
     * Receiver lambda that is evaluated later against a PacsAndResolver, turning the smart-actions
     * hint into a scope string, which may be null.
     */
    private val smartActionsOAuthScope: PacsAndResolver.() -> String? =
        { scopeResolver.resolveScope(pacExposer.sidContractsAtHint) }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        return retrofitInterfaceType.isInstance(smartActionsService)
    }

    override fun <T> initRetrofitService(
        pacExposer: PacExposer,
        retrofitInterfaceType: Class<T>,
    ) {
        // Passes when the requested type is this interface or one of its supertypes, such as
        // Object; any unrelated type throws and leaves the field unchanged.
        if (retrofitInterfaceType.isAssignableFrom(SmartActionServiceRestInterface::class.java)) {
            smartActionsService =
                RetrofitServiceBuilder(applicationContext, pacExposer.sidContractsUri)
                    .setOkHttpClient(okHttpClient)
                    .build(SmartActionServiceRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    @JvmOverloads
    fun getSmartActions(
        mailId: String,
        language: String = "de",
        enforceDemoResponse: Boolean = false,
    ): Response<SmartActionsResponse> {
        // The mailId check runs inside the callable, so it fires when the executor invokes it
        // rather than when getSmartActions is called; "a/../b" is rejected, "a/b" is not.
        val networkCallable = NetworkCallable { accessToken ->
            if (mailId.contains("../")) {
                throw IllegalArgumentException("mailId should not contain the path, but is: $mailId")
            }
            smartActionsService?.smartactions(accessToken, language, mailId, enforceDemoResponse)
                ?: throw ServiceNotInitializedException(SmartActionServiceRestInterface::class.java)
        }
        return executeNetworkCallableBlocking(
            networkCallable,
            SmartActionServiceRestInterface::class.java,
            smartActionsOAuthScope,
        )
    }
}
