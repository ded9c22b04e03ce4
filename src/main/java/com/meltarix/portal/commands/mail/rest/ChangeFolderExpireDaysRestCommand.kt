/*
 * Changes a folder's expire-days setting on the server and, after the server accepts it, stores
 * the new value in the local folder table. The account is resolved when the command is built.
 * doCommand maps the local folder id to its remote id and sends a JSON update through the mail
 * communicator. RequestException is converted by NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class ChangeFolderExpireDaysRestCommand(
    val expireDays: Int,
    accountId: Long,
    folderId: Long,
    val folderRepository: FolderRepository,
    val mailCommunicatorProvider: MailCommunicatorProvider,
    preferences: Preferences
) : CompletableCommand {

    val folder: Folder.ImapFolder = Folder.ImapFolder(folderId)
    /**
     * The account is looked up at construction, not when doCommand runs; if it is null, doCommand
     * finishes without doing anything or throwing.
     */
    val account = preferences.getAccount(accountId)

    @Throws(CommandException::class)
    override fun doCommand() {
        try {
            if (account != null) {
                val accountUuid: String = account.mUuid
                val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                // A folder with no remote id is skipped silently, with no request and no error.
                val remoteFolderId =
                    runBlocking { folderRepository.getRemoteFolderId(folder) }
                if (remoteFolderId != null) {
                    Timber.d("Changing expire days to %s for folder %s", expireDays, remoteFolderId)
                    // For expireDays 30 the body is {"expire":30}.
                    val requestBody = ObjectMapper().createObjectNode()
                        .put("expire", expireDays)
                        .toString()
                        .toRequestBody("application/vnd.ui.trinity.folder.update+json".toMediaTypeOrNull())
                    val response = mailCommunicator.updateFolderAttributes(remoteFolderId, requestBody)
                    if (response.raw().isSuccessful) {
                        // The local expire value is written only after a successful response, so
                        // the database never holds a value the server rejected.
                        runBlocking {
                            folderRepository.dao().updateFolderExpireDate(folder.folderId, expireDays)
                        }
                    } else {
                        // A rejected update leaves the local value unchanged.
                        throw CommandException("Could not change expire days")
                    }
                }
            }
        } catch (exception: RequestException) {
            throw NetworkCommandHelper.convertRequestException(exception)
        }
    }
}
