/*
 * Runs a message search for one account through the mail REST communicator and groups the returned
 * headers by folder. The caller's query is copied with OUTBOX added to its excluded folder types
 * or ids, and the copy is sent. A failed status becomes a CommandException, and the mails in the
 * body are split into a map keyed by folder by MessageHeaderMapper.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.response.MessageHeaderMapper
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import timber.log.Timber

/**
 * Executes message searches through the mail REST interface.
 */
class SearchRequestExecutor(private val mailCommunicatorProvider: MailCommunicatorProvider) {

    /**
     * Searches the mails of the given account with the given query, excluding the outbox.
     * @throws CommandException when the request fails or the response is not as expected.
     */
	@Throws(CommandException::class)
	fun searchForMessages(
        accountUuid: String,
        queryRepresentation: CompositeMailQueryRepresentation
    ): Map<String, List<RestMessageHeaderResponse>> {
		try {
			val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            val outboxFolderType = "OUTBOX"
            // copy leaves the caller's query unchanged, so only the request that is sent gains the
            // OUTBOX exclusion.
            val queryRepresentationModified = queryRepresentation.copy(excludeFolderTypeOrId = queryRepresentation.excludeFolderTypeOrId + outboxFolderType)
			val messagesHeadersListResponse = mailCommunicator.searchForMessages(queryRepresentationModified)

			if (!messagesHeadersListResponse.raw().isSuccessful) {
				throw CommandException("Could not search for messages")
			}
			// A successful response without a body yields an empty map rather than an error.
			val partitionedMap = messagesHeadersListResponse.body()?.let {
				val partitionedMap = MessageHeaderMapper.generateMailsPerFolderMap(it.mails)
				Timber.d("Size: %s", partitionedMap.size)
				partitionedMap
			} ?: emptyMap()
			return partitionedMap
		} catch (requestException: RequestException) {
			// Communication failures surface as the exception NetworkCommandHelper builds, not as
			// the raw RequestException.
			throw NetworkCommandHelper.convertRequestException(requestException)
		}
	}
}
