/*
 * Runs mail searches against the server and mirrors the hits into local storage. Both search
 * overloads build a query body with generateBaseSearchJsonBody, searchInAccounts sends it to one
 * account or to every account, and executeSearchInAccount hands each result to
 * postProcessSearchResults. That step stores headers per folder, notifies observers, calls the
 * caller's listener and then downloads text bodies. The smartSearch pair sends a free-text request
 * through a separate executor, reuses the same post-processing, and turns the response or any
 * failure into a SmartSearchResult. Full-text behaviour depends on account flags read from
 * preferences at call time.
 */
package com.meltarix.portal.ui.search

import androidx.annotation.VisibleForTesting
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.response.MessageHeaderMapper
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.SmartSearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.request.SearchEngineMode
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation
import com.meltarix.portal.search.domain.model.SmartSearchError
import com.meltarix.portal.search.domain.model.SmartSearchResult
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class SearchRepo(
    private val preferences: Preferences,
    private val mailProviderClient: MailProviderClient,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val smartSearchRequestExecutor: SmartSearchRequestExecutor,
    private val ioDispatcher: CoroutineDispatcher,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val textBodyDownloader: TextBodyDownloader,
) {
    private suspend fun executeSearchInAccount(
        account: Account,
        searchJsonBody: CompositeMailQueryRepresentation,
        query: String?,
        mailsDownloadedListener: (() -> Unit)?,
    ) {
        // The result maps a folder type to that folder's matching headers, and post-processing,
        // including body downloads, finishes before the query is remembered.
        val searchMails = searchRequestExecutor.searchForMessages(account.uuid, searchJsonBody)
        postProcessSearchResults(account, searchMails, mailsDownloadedListener)

        // Searches by UID pass a null query, so they never record a query, even for accounts that
        // qualify.
        val isFullTextSearchFeature = query != null && isFullTextSearchFeatureEnabled(account.accountId)
        val uris = mutableListOf<String>()
        val responses = mutableListOf<RestMessageHeaderResponse>()
        if (isFullTextSearchFeature) {
            searchMails.entries.forEach { entry ->
                responses.addAll(entry.value)
            }
            uris.addAll(responses.map { it.mailURI })
            // All URIs from all folders are stored under this account's id together with the raw
            // query text.
            mailRepository.rememberQueryForMails(account.accountId, query, ArrayList(uris))
        }
    }

    /**
     * Returns true for a stored account only if its isGMXNet or isWEBDE flag is set. An id with no
     * stored account, such as -100, falls back to the unified marker, which requires every
     * configured account to have one of those flags; with no accounts configured the loop never
     * runs and the result stays true.
     */
    @VisibleForTesting
    internal fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean {
        var enabled = true
        val account = preferences.getAccount(accountId)
        val accountUuid = account?.uuid ?: "com.meltarix.portal.ui.database.MailProvider.unified_account"
        if (accountUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account") {
            // The unified account qualifies only if every account does
            preferences.accounts.forEach { accountWithOptions ->
                if (!(accountWithOptions.isGMXNet || accountWithOptions.isWEBDE)) {
                    enabled = false
                    return@forEach
                }
            }
        } else {
            // A second lookup by uuid; if it finds no account the result is false.
            enabled = preferences.getAccount(accountUuid)?.let {
                it.isGMXNet || it.isWEBDE
            } ?: false
        }
        return enabled
    }

    /**
     * Folder types with no matching local folder are skipped, so their mails are not stored, but
     * their URIs still go to the body downloader below.
     */
    private suspend fun postProcessSearchResults(
        account: Account,
        searchMails: Map<String, List<RestMessageHeaderResponse>>,
        mailsDownloadedListener: (() -> Unit)?,
    ) {
        withContext(ioDispatcher) {
            searchMails.entries.forEach { (folderType, mails) ->
                folderRepository.getMailFolder(account.uuid, folderType)?.let { folder ->
                    restMessageHeaderPersister.insertMailsFromSearchIntoFolder(
                        account.accountId,
                        account.uuid,
                        folder.toImapFolder(),
                        mails,
                    )
                }
            }
            // Runs once after all folders are written, even when the map is empty, so observers of
            // the extended mail view reload.
            mailProviderClient.context.contentResolver.notifyChange(RoomMailProvider.getMailExtendedViewUri(mailProviderClient.authority), null)
        }

        val uris: MutableList<String> = mutableListOf()
        val responses: MutableList<RestMessageHeaderResponse> = mutableListOf()
        searchMails.entries.forEach { entry ->
            responses.addAll(entry.value)
        }
        uris.addAll(responses.map { it.mailURI })
        // The listener runs on the caller's context after headers are stored but before bodies
        // download, so a result list can be shown early.
        mailsDownloadedListener?.invoke()
        withContext(ioDispatcher) {
            textBodyDownloader.download(account.uuid, uris)
        }
    }

    /**
     * An id of -100 searches every configured account one after another with the same body; an id
     * with no stored account does nothing.
     */
    suspend fun searchInAccounts(
        accountId: Long,
        searchJsonBody: CompositeMailQueryRepresentation,
        query: String?,
        mailsDownloadedListener: (() -> Unit)?,
    ) {
        if (accountId != -100L) {
            preferences.getAccount(accountId)?.let {
                executeSearchInAccount(it, searchJsonBody, query, mailsDownloadedListener)
            }
        } else {
            preferences.accounts.forEach {
                executeSearchInAccount(it, searchJsonBody, query, mailsDownloadedListener)
            }
        }
    }

    suspend fun search(
        searchMailUids: List<String>,
        accountId: Long,
    ) {
        withContext(ioDispatcher) {
            // Duplicates are dropped before joining, for example ["7","9","7"] gives
            // "mail.id.in:7,9".
            val query = searchMailUids.distinct().joinToString(separator = ",")
            val searchBody =
                generateBaseSearchJsonBody("mail.id.in:$query")

            searchInAccounts(accountId, searchBody, null, null)
        }
    }

    /**
     * Search by query
     *
     * @param accountId      the account id. Use -100 for unified inbox
     * @param query          the user entered query
     * @param mailsDownloadedListener listener which gets invoked after the mails are downloaded for
     *                                search
     */
    suspend fun search(
        accountId: Long,
        query: String,
        mailsDownloadedListener: (() -> Unit)?,
    ) {
        withContext(ioDispatcher) {
            // For -100 the query form is chosen by the unified check, while executeSearchInAccount
            // later checks each account's own flag before remembering the query.
            val isFullTextSearchFeatureEnabled = isFullTextSearchFeatureEnabled(accountId)
            val searchBody =
                if (isFullTextSearchFeatureEnabled) {
                    // The full-text form places the raw query after "query="; the other form
                    // matches it across the listed header fields.
                    generateBaseSearchJsonBody("mail.fulltext:query=$query")
                } else {
                    generateBaseSearchJsonBody("mail.header:from,replyTo,cc,bcc,to,subject:$query")
                }
            searchInAccounts(accountId, searchBody, query, mailsDownloadedListener)
        }
    }

    /**
     * This variant takes a resolved account and applies no timeout and no exception mapping; the
     * public overload adds both.
     */
    @OptIn(ExperimentalUuidApi::class)
    internal suspend fun smartSearch(
        account: Account,
        searchString: String,
    ): SmartSearchResult {
        val accountId = account.toAccountId()
        val excludedFolders = SmartSearchRequestExecutor.excludedFolderTypes
        // A fresh random id is made on every call, so no two calls send the same conversation id.
        val conversationId = Uuid.random().toString()
        val mode = SearchEngineMode.QUICK

        val urlizeSmartSearchResponse = smartSearchRequestExecutor.search(accountId, searchString, conversationId, mode)

        val searchMails = urlizeSmartSearchResponse.searchResult?.mails
        // A null mail list is treated as empty, so post-processing still runs, notifying observers
        // and calling the downloader with no URIs.
        val generateMailsPerFolderMap = MessageHeaderMapper.generateMailsPerFolderMap(searchMails ?: emptyList())

        postProcessSearchResults(account, generateMailsPerFolderMap, null)

        // An Error is returned only when there are no mails, the type is not the no-content
        // marker, and the type or detail is non-blank. For example, no mails with a blank type and
        // a null detail yields a Success with an empty list.
        if (searchMails.isNullOrEmpty() && urlizeSmartSearchResponse.type != "urn:problem:mam:llama:no-content-detected") {
            val type = urlizeSmartSearchResponse.type
            if (type?.isNotBlank() == true || urlizeSmartSearchResponse.detail?.isNotBlank() == true) {
                return SmartSearchResult.Error(
                    type = urlizeSmartSearchResponse.type,
                    detail = urlizeSmartSearchResponse.detail,
                )
            }
        }

        // Success carries the URIs in the order the server returned them, plus a textual response
        // that may be null.
        val uris = searchMails?.map { it.mailURI }?.toImmutableList() ?: persistentListOf()

        return SmartSearchResult.Success(uris, urlizeSmartSearchResponse.searchResult?.textualResponse)
    }

    suspend fun smartSearch(
        accountId: Long,
        searchString: String,
    ): SmartSearchResult {
        return try {
            // A missing account throws IllegalStateException from error(), which the catch below
            // turns into a Generic error with that message.
            val account = preferences.getAccount(accountId) ?: error("Account not available")
            // The 25000 ms limit covers the request, header storage and body downloads together.
            withTimeout(25000.milliseconds) {
                smartSearch(
                    account,
                    searchString,
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "smartSearch failed")
            when (e) {
                is TimeoutCancellationException -> {
                    SmartSearchResult.Error(
                        detail = e.message,
                        error = SmartSearchError.Generic,
                    )
                }

                else -> {
                    // Other cancellations are rethrown so that cancelling the caller's coroutine
                    // is not swallowed into a result.
                    if (e is CancellationException) {
                        throw e
                    } else {
                        SmartSearchResult.Error(
                            detail = e.message,
                            error =
                                when (e) {
                                    is NoNetworkCommandException -> {
                                        // Only NoNetworkCommandException maps to Network; every
                                        // other exception maps to Generic.
                                        SmartSearchError.Network
                                    }

                                    else -> {
                                        SmartSearchError.Generic
                                    }
                                },
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Every search body asks for at most 100 mails, newest first by INTERNALDATE, and excludes
         * the SPAM, TRASH and DRAFTS folder types.
         */
        @JvmStatic
        fun generateBaseSearchJsonBody(query: String): CompositeMailQueryRepresentation {
            return CompositeMailQueryRepresentation(
                include = listOf(SingleMailQueryRepresentation(listOf(query))),
                orderBy = "INTERNALDATE desc",
                amount = 100,
                excludeFolderTypeOrId = listOf("SPAM", "TRASH", "DRAFTS"),
            )
        }
    }
}
