/*
 * Moves messages into a folder through the REST API and keeps the local mail store in step with
 * the result. The constructor injects the repositories and communicator, then rejects an empty uid
 * list or the invalid folder id by throwing QueueException. doCommand looks the folder up, posts
 * its path with the uids, and reads the per-message batch result. Messages the server reports as
 * not found are deleted locally and PARTIAL_SUCCESS is returned. Every other failure, including a
 * missing target folder, ends in a QueueException.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.requests.MoveMailsBody

import java.io.IOException
import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.runBlocking


import timber.log.Timber

class MoveMessagesRestCommand(
    private val accountUuid: String,
    private val folderId: Long,
    private val messageUids: List<String>
) : Command<CommandResult> {

    @Inject
    lateinit var mailRepository: MailRepository

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    init {
        // Injection runs before validation, so the lateinit fields are set whenever construction
        // succeeds.
        ComponentProvider.getApplicationComponent().inject(this)
        if (messageUids.isEmpty()) {
            throw QueueException("mailIds cannot be empty or null", true)
        }
        if (folderId == Folder.Invalid.folderId) {
            throw QueueException("Invalid folderid, cannot execute command", true)
        }
    }

    override fun doCommand(): CommandResult {
        // runBlocking blocks the calling thread until the repository lookup finishes.
        val folder = runBlocking { folderRepository.getMailFolder(Folder.ImapFolder(folderId)) }
            ?: throw QueueException("Unable to find folder in the DB", true)
        try {
            Timber.d("Move messages: %s", messageUids)
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            val response = mailCommunicator.moveMessages(
                MoveMailsBody(
                    "/Folder/${folder.uid}",
                    messageUids.toTypedArray()
                )
            )
            val responseBody = response.body()
            val http = response.raw()
            // Only exactly 200 with a body counts as success; other 2xx codes fall through to the
            // final else branch and throw.
            if (http.code == 200 && responseBody != null) {
                val mailIdsBusted = MailBatchResponseHandler.handleResponseBody(responseBody)
                // The batch result is looked up by HTTP status, so this holds the uids whose
                // individual move returned 404.
                val notFoundMailUuids =
                    mailIdsBusted[HttpURLConnection.HTTP_NOT_FOUND]

                // A missing or empty 404 list leaves the method to fall through to SUCCESS after
                // the try block.
                if (notFoundMailUuids != null && notFoundMailUuids.isNotEmpty()) {
                    runBlocking { mailRepository.deleteMailsByRemoteUids(notFoundMailUuids) }
                    return CommandResult.PARTIAL_SUCCESS
                }
            } else if (http.code == HttpURLConnection.HTTP_NOT_FOUND) {
                val enhancedStatus =
                    http.headers["X-UI-Enhanced-Status"]
                // Putting the constant first lets a missing header, which is null, compare as
                // false without a check.
                if ("FLD_NOT_FOUND" == enhancedStatus) {
                    val msg = "Could not move message, because: $enhancedStatus"
                    val folderNotFoundException = FolderNotFoundException(folder.name)
                    throw QueueException(msg, true, folderNotFoundException)
                }
                // A 404 without the folder marker gets the same generic failure as any other
                // status.
                throw QueueException("Could not move messages: ${http.code}", true)
            } else {
                throw QueueException("Could not move messages: ${http.code}", true)
            }
        } catch (e: RequestException) {
            throw NetworkCommandHelper.convertRequestException(e)
        } catch (jpe: JsonParseException) {
            // Jackson's parse and mapping exceptions are IOException subclasses, so these clauses
            // must come before the IOException clause to be reached; all three keep the exception
            // as the cause.
            throw QueueException(jpe.message, true, jpe)
        } catch (jme: JsonMappingException) {
            throw QueueException(jme.message, true, jme)
        } catch (e: IOException) {
            throw QueueException(e.message, true, e)
        }
        return CommandResult.SUCCESS
    }
}
