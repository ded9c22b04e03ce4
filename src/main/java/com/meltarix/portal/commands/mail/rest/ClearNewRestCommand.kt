/*
 * Clears the "new" state for the mails matched by a virtual folder, using the search query stored
 * with that folder. The command gets its repository and communicator provider from the application
 * component at construction. doCommand loads the virtual folder, URL-decodes its clear-new query
 * and sends it through the account's mail communicator. A missing folder and every caught request,
 * JSON or I/O error become a QueueException, while a non-success HTTP response is reported as
 * CommandResult.FAILURE.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking

class ClearNewRestCommand(
    val accountUuid: String,
    val virtualFolderId: Long
) : Command<CommandResult> {

    val virtualFolderRepository: VirtualFolderRepository
    val mailCommunicatorProvider: MailCommunicatorProvider

    init {
        // The cast requires the live component implementation, so building this command under any
        // other component type fails with a ClassCastException.
        val component =
            ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        virtualFolderRepository = component.provideVirtualFolderRepositoryProvider.get()
        val mailRepository = component.provideMailRepositoryProvider.get()
        mailCommunicatorProvider = component.provideMailCommunicatorProvider.get()
    }

    @Throws(CommandException::class)
    override fun doCommand(): CommandResult {
        // The folder lookup happens before the try block, so its QueueException is thrown directly
        // and is not rewrapped by the catches below.
        val virtualFolderEntity =
            runBlocking { virtualFolderRepository.getVirtualFolder(Folder.VirtualFolder(virtualFolderId)) }
                ?: throw QueueException("Unable to find virtual folder in the DB: $virtualFolderId", true)
        try {
            val mail = getCommunicator(accountUuid)
            // The stored query is URL-encoded and is decoded as UTF-8; for example "a%20b" and
            // "a+b" both become "a b".
            val decodedQuery =
                URLDecoder.decode(virtualFolderEntity.clearNewQuery, StandardCharsets.UTF_8.toString())
            val response = mail.clearNew(decodedQuery)
            // A server rejection is returned as FAILURE rather than thrown, so callers must check
            // the result.
            return if (response.raw().isSuccessful) {
                CommandResult.SUCCESS
            } else {
                CommandResult.FAILURE
            }
        } catch (requestException: RequestException) {
            throw QueueException(requestException.message, true, requestException)
        } catch (jsonParseException: JsonParseException) {
            throw QueueException(jsonParseException.message, true, jsonParseException)
        } catch (jsonMappingException: JsonMappingException) {
            throw QueueException(jsonMappingException.message, true, jsonMappingException)
        } catch (ioException: IOException) {
            throw QueueException(ioException.message, true, ioException)
        }
    }

    /**
     * Kept as its own method so the account lookup is isolated; it is declared to throw
     * AccountUnavailableException when the account cannot be used.
     */
    @Throws(AccountUnavailableException::class)
    fun getCommunicator(accountUuid: String): MailCommunicator =
        mailCommunicatorProvider.getMailCommunicator(accountUuid)
}
