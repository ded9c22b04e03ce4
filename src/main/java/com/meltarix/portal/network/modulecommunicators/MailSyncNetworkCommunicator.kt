/*
 * Wraps a mail-sync Retrofit interface so that folder lists, message headers and message ids can
 * be fetched with an OAuth token. For each request, the base ModuleNetworkCommunicator is handed
 * three things: a callable, the interface type and this class's scope function. The callable
 * receives the token and calls the Retrofit service. All three requests share one service field,
 * which stays null until initRetrofitService builds it, so a request made before that throws
 * ServiceNotInitializedException from inside its callable. Every request here goes through
 * executeNetworkCallableBlocking rather than a suspending call.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.network.MailSyncRetrofitRestInterface
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator as RoboMailSyncNetworkCommunicator

/**
 * Also implements the mail-sync module's own communicator interface. That interface is imported
 * under the RoboMailSyncNetworkCommunicator alias because its simple name is the same as this
 * class's.
 */
@ExcludeFromJacocoGeneratedReport
class MailSyncNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), RoboMailSyncNetworkCommunicator {

    /**
     * Null until initRetrofitService runs; each successful init replaces it with a newly built
     * service.
     */
    private var mailSyncService: MailSyncRetrofitRestInterface? = null

    /**
     * Passed along with every request; it resolves the OAuth scope from the mail service hint of
     * the given PacsAndResolver and may yield null.
     */
    private val mailSyncOAuthScope: (PacsAndResolver) -> String? =
        { pac -> pac.scopeResolver.resolveScope(pac.pacExposer.mailServiceAtHint) }

    /**
     * isInstance returns false for null, so this reports not ready until the service has been
     * built. It also reports false for any type the built service is not an instance of.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        return retrofitInterfaceType.isInstance(mailSyncService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // isAssignableFrom accepts the interface itself or any of its supertypes, such as the Java
        // class of Any, but rejects an unrelated or narrower type, which falls through to the
        // exception.
        if (retrofitInterfaceType.isAssignableFrom(MailSyncRetrofitRestInterface::class.java)) {
            mailSyncService = RetrofitServiceBuilder(
                applicationContext,
                pacExposer.mailServiceBaseUri
            )
                .setOkHttpClient(okHttpClient)
                .build(MailSyncRetrofitRestInterface::class.java)
        } else {
            throw RuntimeException(
                "Service $retrofitInterfaceType cannot be initialized"
            )
        }
    }

    @Throws(RequestException::class)
    override fun getFolders(foldersEtag: String?): Response<FoldersResponse> {
        // The elvis covers the whole call chain, so the exception is thrown both when the service
        // is null and when the call itself yields null. foldersEtag is forwarded unchanged, null
        // included.
        return executeNetworkCallableBlocking(
            NetworkCallable<FoldersResponse> { oauthToken ->
                mailSyncService?.listFolders(oauthToken, foldersEtag)
                    ?: throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)
            },
            MailSyncRetrofitRestInterface::class.java,
            mailSyncOAuthScope
        )
    }

    @Throws(RequestException::class)
    override fun getMessagesHeaders(
        mailsUri: String?,
        numberOfMessages: Int?,
        conditions: MutableList<String>,
        eTag: String?
    ): Response<RestMessagesHeadersListResponse> {
        // Arguments are forwarded in the same order as the Retrofit method's parameters, and the
        // caller's conditions list is passed as is.
        return executeNetworkCallableBlocking(
            NetworkCallable<RestMessagesHeadersListResponse> { oauthToken ->
                mailSyncService?.getMessagesHeaders(
                    oauthToken, mailsUri, numberOfMessages, conditions, eTag
                ) ?: throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)
            },
            MailSyncRetrofitRestInterface::class.java,
            mailSyncOAuthScope
        )
    }

    @Throws(RequestException::class)
    override fun getMessagesIds(
        mailsUri: String?,
        condition: String?,
        maxAmount: Int?
    ): Response<ResponseBody> {
        // Returns the raw ResponseBody, so reading and parsing the ids is left to the caller.
        return executeNetworkCallableBlocking(
            NetworkCallable<ResponseBody> { oauthToken ->
                mailSyncService?.getMessagesIds(
                    oauthToken, mailsUri, condition, maxAmount
                ) ?: throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)
            },
            MailSyncRetrofitRestInterface::class.java,
            mailSyncOAuthScope
        )
    }

}
