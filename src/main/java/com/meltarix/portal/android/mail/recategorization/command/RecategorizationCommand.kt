/*
 * Asks the server to move one mail from a source group to a target group for an account, and
 * returns the HTTP response wrapped in a Result. It reuses the account's
 * RecategorizationNetworkCommunicator from the provider's shared map, or creates and stores one on
 * first use. It then passes that communicator a callable that receives an OAuth token and builds
 * the Retrofit call. Errors become a failed Result, but cancellation is rethrown.
 */
package com.meltarix.portal.android.mail.recategorization.command

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.recategorization.network.RecategorizationCommunicatorProvider
import com.meltarix.portal.android.mail.recategorization.network.RecategorizationNetworkCommunicator
import com.meltarix.portal.android.mail.recategorization.network.interfaces.RecategorizationRetrofitInterface
import com.meltarix.portal.android.mail.recategorization.network.request.RecategorizationRequestBody
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.android.lib.auth.NetworkCallable

import java.util.concurrent.CancellationException

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response

class RecategorizationCommand(
    val recategorizationCommunicatorProvider: RecategorizationCommunicatorProvider
) {

    suspend fun recategorizeMail(
        id: AccountId,
        mailId: String,
        sourceGroup: String,
        targetGroup: String
    ): Result<Response<ResponseBody>> {
        // Any exception thrown while building the communicator or running the call is caught here
        // and returned as a failed Result.
        return runCatching {
            val request = RecategorizationRequestBody(
                sourceGroup = sourceGroup,
                targetGroup = targetGroup
            )
            val communicators = recategorizationCommunicatorProvider.accountsToRecategorizationNetworkCommunicator
            // The first call for an account builds the communicator from the provider's context,
            // that account's NetworkCommunicator and the shared OkHttpClient, then stores it so
            // later calls for the same account reuse it.
            val networkCommunicator = communicators[id] ?: run {
                RecategorizationNetworkCommunicator(
                    applicationContext = recategorizationCommunicatorProvider.applicationContext,
                    communicator = recategorizationCommunicatorProvider.networkCommunicatorProvider.getNetworkCommunicator(id),
                    okHttpClient = recategorizationCommunicatorProvider.okHttpClient
                ).also {
                    communicators[id] = it
                }
            }
            val response =
                networkCommunicator.executeNetworkCallable(
                    callable = object : NetworkCallable<ResponseBody> {
                        override fun doRequest(oauthToken: String): Call<ResponseBody> {
                            // The interface stays null until initRetrofitService has run for
                            // RecategorizationRetrofitInterface, so a missing service fails with
                            // ServiceNotInitializedException rather than returning a null call.
                            return networkCommunicator.recategorizationRetrofitInterface?.recategorizeMail(
                                oauthToken = oauthToken,
                                mailId = mailId,
                                recategorizationRequestBody = request
                            )
                                ?: throw ServiceNotInitializedException(RecategorizationRetrofitInterface::class.java)
                        }
                    },
                    c = RecategorizationRetrofitInterface::class.java,
                    scopeProvider = networkCommunicator.mailOAuthScope
                )
            response
        }.onFailure {
            // cancellation must not be swallowed into the result
            if (it is CancellationException) {
                // Rethrowing inside onFailure lets the exception escape recategorizeMail, so a
                // cancelled coroutine stops instead of receiving a failed Result.
                throw it
            }
        }
    }
}
