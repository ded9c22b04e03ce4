/*
 * Marks messages as spam on the server and then deletes the local copies that the server no longer
 * reports. doCommand sends the request through the account's mail communicator and passes a
 * successful response body to handleResponseBody. A non-successful status or a missing account
 * becomes a QueueException, and RequestException is converted by NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider

import timber.log.Timber

class MarkAsSpamCommand(
    val mailCommunicatorProvider: MailCommunicatorProvider,
    val mailProviderClient: MailProviderClient,
    val account: Account,
    val messageUids: List<String>
) : Command<Any> {

    override fun doCommand(): CommandResult {
        return try {
            val response = mailCommunicatorProvider.getMailCommunicator(account.toAccountId()).markAsSpam(
                messageUids
            )
            val call = response.raw()
            if (call.isSuccessful) {
                // A successful response without a body changes nothing locally and still reports
                // SUCCESS.
                response.body()?.let { r ->
                    handleResponseBody(r)
                }
            } else {
                throw QueueException("Could not mark as spam the request was not successful: ${call.code}", true)
            }
            CommandResult.SUCCESS
        } catch (e: RequestException) {
            throw NetworkCommandHelper.convertRequestException(e)
        } catch (e: AccountUnavailableException) {
            throw QueueException("Could not mark as spam since account is gone", true)
        }
    }

    fun handleResponseBody(response: RestMessagesHeadersListResponse) {
        // An empty header list means the server removed every message, so all of messageUids are
        // deleted locally.
        if (!response.hasMails()) {
            Timber.i("Removing all mails since they are directly deleted")
            mailProviderClient.deleteMailsByUuid(messageUids)
        } else if (response.mails.size != messageUids.size) {
            val goneMailsIds = mutableListOf<String>()
            for (id in messageUids) {
                // A message counts as kept only when a returned header's mailURI equals its uid
                // string exactly.
                val contains = response.mails.any { it.mailURI == id }
                if (!contains) {
                    goneMailsIds.add(id)
                }
            }
            Timber.i("Removing gone mails %s", goneMailsIds)
            mailProviderClient.deleteMailsByUuid(goneMailsIds)
        } else {
            Timber.i("No mails removed")
        }
    }
}
