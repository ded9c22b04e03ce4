/*
 * Submits outbox mail to the mail service through a Retrofit interface that is built on demand
 * from the context's mail service base URI. It overrides the ModuleNetworkCommunicator hooks
 * initRetrofitService and isRetrofitServiceReady for that one interface. submitMail wraps the call
 * in a NetworkCallable and runs it through executeNetworkCallableBlocking with the mail-service
 * OAuth scope. Until the interface has been built, the callable throws
 * ServiceNotInitializedException instead of sending.
 */
package com.meltarix.portal.android.mail.outboxsync.network

import android.content.Context

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRetrofitRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class OutboxSyncNetworkCommunicator(
    private val applicationContext: Context,
    communicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient
) : ModuleNetworkCommunicator(communicator) {

    /**
     * Scope chosen from the mail-service hint exposed by pacExposer, and passed with every
     * submission.
     */
    private val draftOAuthScope = OAuthScopeProvider.ByHint { it.pacExposer.mailServiceAtHint }
    /**
     * Null until initMailSubmissionRestService runs, and only that method assigns it.
     */
    private var restService: MailSubmissionRetrofitRestInterface? = null

    override fun initRetrofitService(context: MobileContext, c: Class<*>) {
        when {
            // isAssignableFrom accepts MailSubmissionRetrofitRestInterface itself or any supertype
            // of it, such as Object, while any unrelated class reaches the throw below.
            c.isAssignableFrom(MailSubmissionRetrofitRestInterface::class.java) -> {
                initMailSubmissionRestService(context)
            }
            else -> {
                throw IllegalArgumentException("Service $c cannot be initialized")
            }
        }
    }

    /**
     * Returns true only when restService is non-null and an instance of c, so before
     * initialisation it returns false for every class.
     */
    override fun <T> isRetrofitServiceReady(c: Class<T>): Boolean {
        return c.isInstance(restService)
    }

    fun submitMail(body: MailSubmissionRequestBody, forwardedMailId: String?, repliedMailId: String?, messageId: String?):
        Response<ResponseBody> {
        // The forwarded, replied and message ids are passed through unchanged, nulls included, and
        // the last sendMessage argument is true on every submission.
        return executeNetworkCallableBlocking(
            NetworkCallable<ResponseBody> {
                restService?.sendMessage(it, body, forwardedMailId, repliedMailId, messageId, true)
                    ?: throw ServiceNotInitializedException(MailSubmissionRetrofitRestInterface::class.java)
            },
            MailSubmissionRetrofitRestInterface::class.java,
            draftOAuthScope
        )
    }

    private fun initMailSubmissionRestService(context: MobileContext) {
        val builder = context.mailServiceBaseUri.run {
            RetrofitServiceBuilder(applicationContext, this)
        }
        // The injected OkHttpClient is set on the builder before build, so the resulting service
        // is created with that client.
        builder.okHttpClient = okHttpClient
        restService = builder.build(MailSubmissionRetrofitRestInterface::class.java)
    }
}
