/*
 * Sends a composed mail through a mail-submission Retrofit interface, with an OAuth token supplied
 * by the base ModuleNetworkCommunicator. initRetrofitService builds the service from the mail
 * service base URI and the injected OkHttpClient. Until that happens restService is null, and
 * submitMail's callable throws ServiceNotInitializedException. The scope function and the
 * interface type are handed to the base class with each submission.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRetrofitRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class OutboxSyncNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), MailSubmissionCommunicator {

    /**
     * Replaced on every successful initRetrofitService call and read only inside the submission
     * callable.
     */
    private var restService: MailSubmissionRetrofitRestInterface? = null
    /**
     * Resolves the same mail service scope hint as the mail-sync and settings communicators; the
     * result may be null.
     */
    private val draftOAuthScope: (PacsAndResolver) -> String? =
        { pac -> pac.scopeResolver.resolveScope(pac.pacExposer.mailServiceAtHint) }

    /**
     * False while restService is null, since isInstance(null) is false.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        return retrofitInterfaceType.isInstance(restService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Accepts the submission interface or any of its supertypes; any other type throws a
        // RuntimeException naming that type.
        if (retrofitInterfaceType.isAssignableFrom(MailSubmissionRetrofitRestInterface::class.java)) {
            restService = RetrofitServiceBuilder(
                applicationContext,
                pacExposer.mailServiceBaseUri
            )
                .setOkHttpClient(okHttpClient)
                .build(MailSubmissionRetrofitRestInterface::class.java)
        } else {
            throw RuntimeException(
                "Service $retrofitInterfaceType cannot be initialized"
            )
        }
    }

    @Throws(RequestException::class, IOException::class)
    override fun submitMail(
        requestBody: MailSubmissionRequestBody,
        forwardedMailId: String?,
        replayedMailId: String?,
        uuid: String?
    ): Response<ResponseBody> {
        // forwardedMailId, replayedMailId and uuid are passed through as given, null included, and
        // the final argument is always true. Either a null service or a null call result ends in
        // ServiceNotInitializedException.
        return executeNetworkCallableBlocking(
            NetworkCallable<ResponseBody> { oauthToken ->
                restService?.sendMessage(
                    oauthToken, requestBody, forwardedMailId, replayedMailId, uuid, true
                ) ?: throw ServiceNotInitializedException(
                    MailSubmissionRetrofitRestInterface::class.java
                )
            },
            MailSubmissionRetrofitRestInterface::class.java,
            draftOAuthScope
        )
    }
}
