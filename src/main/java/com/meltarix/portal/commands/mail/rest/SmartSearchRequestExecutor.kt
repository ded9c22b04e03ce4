/*
 * Sends a smart-search query for one account and returns the parsed server response. The executor
 * reuses the account's list communicator, or builds one and caches it in the provider's shared
 * map. It then builds a request body that always filters out the folder types in
 * excludedFolderTypes. The call runs through the communicator with a smart-search OAuth scope. Any
 * non-successful HTTP result or missing body becomes a CommandException, and a RequestException is
 * converted by NetworkCommandHelper before it is rethrown.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.network.MailListCommunicatorProvider
import com.meltarix.portal.network.MailListNetworkCommunicator
import com.meltarix.portal.network.interfaces.MailListRetrofitInterface
import com.meltarix.portal.network.request.SearchEngineMode
import com.meltarix.portal.network.request.SmartSearchAppliedFilters
import com.meltarix.portal.network.request.SmartSearchFilterAuthor
import com.meltarix.portal.network.request.SmartSearchFilterState
import com.meltarix.portal.network.request.SmartSearchFolderFilter
import com.meltarix.portal.network.request.SmartSearchFolderType
import com.meltarix.portal.network.request.SmartSearchRequestBody
import com.meltarix.portal.network.response.SmartSearchResponse
import timber.log.Timber

class SmartSearchRequestExecutor(private val mailListCommunicatorProvider: MailListCommunicatorProvider) {

    /**
     * Suspends until the call completes and returns the decoded body. The cursor is not parsed
     * here; it is sent unchanged as the user session id.
     */
    suspend fun search(id: AccountId, query: String, cursor: String, engineMode: SearchEngineMode): SmartSearchResponse {
        try {
            // One communicator per account, created on first use
            val communicators = mailListCommunicatorProvider.accountsToMailListNetworkCommunicator
            // A new communicator is built from the account's base network communicator and the
            // shared OkHttp client. It is written back into the provider's map, so later searches
            // for the same id reuse it.
            val networkCommunicator = communicators[id] ?: MailListNetworkCommunicator(
                mailListCommunicatorProvider.applicationContext,
                mailListCommunicatorProvider.networkCommunicatorProvider.get().getNetworkCommunicator(id),
                mailListCommunicatorProvider.okHttpClient
            ).also { communicators[id] = it }

            // Only a folder filter is applied: the four excluded folder types, marked EXCLUDE with
            // a USER author.
            val payload = SmartSearchRequestBody(
                searchQuery = query,
                userSessionId = cursor,
                searchEngineMode = engineMode,
                appliedFilters = SmartSearchAppliedFilters(
                    folderFilter = SmartSearchFolderFilter(
                        folderTypes = excludedFolderTypes,
                        state = SmartSearchFilterState.EXCLUDE,
                        author = SmartSearchFilterAuthor.USER
                    )
                )
            )

            // The scope is read once and handed to executeNetworkCallable, which supplies the
            // access token the callable receives.
            val scope = networkCommunicator.smartSearchOAuthScope

            return networkCommunicator
                .executeNetworkCallable(
                    NetworkCallable { accessToken ->
                        networkCommunicator.mailListRetrofitInterface?.search(accessToken, payload)
                            ?: throw ServiceNotInitializedException(MailListRetrofitInterface::class.java)
                    },
                    MailListRetrofitInterface::class.java,
                    scope
                ).run {
                    // Retrofit returns a response even for error statuses, so the status is
                    // checked here and any non-2xx code is treated as a failure.
                    if (!raw().isSuccessful) {
                        throw CommandException("Could not smart search for messages")
                    }

                    // A successful status with an empty body is also treated as a failure, so
                    // callers never receive null.
                    body() ?: throw CommandException("Could not smart search for messages")
                }.also {
                    Timber.d("Smart search response: $it")
                }
        } catch (exception: RequestException) {
            // Only RequestException is converted here; every other exception, including the
            // CommandExceptions thrown above, propagates unchanged.
            throw NetworkCommandHelper.convertRequestException(exception)
        }
    }


    companion object {
        /**
         * These folder types are left out of every smart-search request built by search.
         */
        val excludedFolderTypes = listOf(
            SmartSearchFolderType.DRAFTS,
            SmartSearchFolderType.TRASH,
            SmartSearchFolderType.SPAM,
            SmartSearchFolderType.OUTBOX
        )
    }
}
