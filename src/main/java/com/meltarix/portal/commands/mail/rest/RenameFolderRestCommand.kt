/*
 * Renames a mail folder on the server and then applies the new name and path to the local folder
 * row. doCommand resolves the account and loads the folder by its local id. It then sends a JSON
 * body with the new name to the folder update call, keyed by the folder's uid. The stored row is
 * rewritten only after a successful response, and a missing account or folder makes the command do
 * nothing.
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

class RenameFolderRestCommand(
    private val newFolderName: String,
    private val accountId: Long,
    private val folderId: Long,
    private val folderRepository: FolderRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences
) : CompletableCommand {

    override fun doCommand() {
        try {
            val account = preferences.getAccount(accountId)
            if (account != null) {
                val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
                // runBlocking blocks the calling thread until the repository returns, here and
                // again for the later database update.
                val folder = runBlocking {
                    folderRepository.getMailFolder(Folder.ImapFolder(folderId))
                }
                folder?.let { folder ->
                    val folderPath = folder.path
                    val folderUid = folder.uid
                    Timber.d("renaming $folderPath to $newFolderName")

                    val rootNode = ObjectMapper().createObjectNode()
                    rootNode.put("folderName", newFolderName)

                    val body = rootNode.toString().toRequestBody(
                        "application/vnd.ui.trinity.folder.update+json".toMediaTypeOrNull()
                    )

                    val response = mailCommunicator.updateFolderAttributes(folderUid, body)

                    // Stopping on a non-2xx status leaves the local name and path unchanged when
                    // the server rejects the rename.
                    if (!response.raw().isSuccessful) {
                        throw CommandException("Could not rename folder")
                    }
                    // Keep the parent path and replace only the last segment with the new name
                    val indexOfSlash = folderPath?.lastIndexOf("/") ?: 0
                    // Example: path "INBOX/Work" gives slash index 5, parent "INBOX/" and new path
                    // "INBOX/Renamed". A null path, a path with no slash (-1) or one whose only
                    // slash is at index 0 fails the > 0 test and yields just the new name.
                    var newPath = ""
                    if (indexOfSlash > 0) {
                        val parentPath = folderPath?.substring(0, indexOfSlash + 1)
                        newPath = parentPath.orEmpty()
                    }
                    newPath += newFolderName

                    runBlocking {
                        // The row is addressed by the local folderId, not by the server uid used
                        // for the request.
                        folderRepository.dao().updateFolderNameAndPath(
                            Folder.ImapFolder(folderId).folderId,
                            newFolderName,
                            newPath
                        )
                    }
                }
            }
        } catch (e: RequestException) {
            // RequestException from the communicator is rethrown as the exception
            // NetworkCommandHelper builds from it.
            throw NetworkCommandHelper.convertRequestException(e)
        }
    }
}
