/*
 * Creates a user-defined mail folder on the server for one account, optionally beneath an existing
 * parent folder, then queues a folder-list refresh. doCommand resolves the account and its mail
 * communicator, maps the local parent folder id to its server uid, and builds a JSON body with
 * generateRequestBody. It then sends that body through the REST interface with an access token. A
 * quota rejection becomes FolderQuotaExceededException, any other failed response becomes
 * CommandException, and RequestException is converted by NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.service.PersistentCommandEnqueuer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddFolderRestCommand(
    val newFolderName: String,
    val accountId: Long,
    val parentFolderId: Long,
    val folderRepository: FolderRepository,
    val mailCommunicatorProvider: MailCommunicatorProvider,
    val preferences: Preferences,
    val persistentCommandEnqueuer: PersistentCommandEnqueuer
) : CompletableCommand {

    @Throws(CommandException::class)
    override fun doCommand() {
        try {
            // The account must exist before anything else is done; a missing account stops the
            // command before any network call.
            val account = preferences.getAccount(accountId) ?: throw CommandException("Account not found")
            val accountUuid: String = account.mUuid
            val mail = mailCommunicatorProvider.getMailCommunicator(accountUuid)

            // The parent's uid is looked up only when a parent was chosen. If the parent is not
            // found locally the uid is null, the request omits parentFolderId, and the folder is
            // created at the top level.
            val parentFolderRemoteId =
                if (parentFolderId != Folder.NoParentFolder.folderId) {
                    // runBlocking blocks the calling thread until the repository lookup finishes.
                    runBlocking {
                        folderRepository.getMailFolder(Folder.ImapFolder(parentFolderId))?.uid
                    }
                } else {
                    null
                }
            val requestBody = generateRequestBody(parentFolderRemoteId).toRequestBody(
                "application/vnd.ui.trinity.folder.create+json".toMediaTypeOrNull()
            )

            val service = mail.services[MailRetrofitRestInterface::class.java]
                ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            // The callable receives an access token from the communicator and fails if the service
            // instance is absent, so a missing instance raises the same exception as a missing
            // service entry.
            val response =
                mail.executeNetworkCallableBlocking(
                    NetworkCallable { accessToken ->
                        service.instance?.createFolder(accessToken, requestBody)
                            ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
                    },
                    MailRetrofitRestInterface::class.java,
                    service.oAuthScopeProvider
                )

            if (!response.raw().isSuccessful) {
                // The special status header is checked only on failure, so only a QUOTA_EXCEEDED
                // rejection gets its own exception type.
                if ("QUOTA_EXCEEDED" == response.raw().headers["X-UI-Enhanced-Status"]) {
                    throw FolderQuotaExceededException("Cannot add more folders")
                }
                throw CommandException("Add folder failed")
            }
            // The folder list is refreshed only after a successful create, so the new folder
            // reaches the local list through that sync.
            persistentCommandEnqueuer.listFolders(accountId, true)
        } catch (exception: RequestException) {
            throw NetworkCommandHelper.convertRequestException(exception)
        }
    }

    /**
     * For name "Work" and parent uid "abc" this yields
     * {"folderName":"Work","folderType":"USER_DEFINED","parentFolderId":"abc"}; with a null parent
     * the last field is left out.
     */
    fun generateRequestBody(parentFolderRemoteId: String?): String =
        ObjectMapper().createObjectNode()
            .put("folderName", newFolderName)
            .put("folderType", "USER_DEFINED").apply {
                // Characters at or below the space code are trimmed first, so a parent uid of "  "
                // counts as empty and is not sent.
                parentFolderRemoteId?.takeIf { it.trim { char -> char <= ' ' } != "" }
                    ?.let { put("parentFolderId", parentFolderRemoteId) }
            }
            .toString()
}
