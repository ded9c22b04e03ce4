/*
 * Deletes one mail folder on the server through a REST mail service, then removes it locally.
 * doCommand loads the account and folder, either reparents the folder under the account's trash
 * folder or sends a direct delete, and checks the HTTP result. Only after that does it drop the
 * local folder record and queue a folder list refresh. Everything runs inside runBlocking, so the
 * calling thread waits for the network and repository calls.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.service.PersistentCommandEnqueuer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class DeleteFolderRestCommand(
    private val accountId: Long,
    private val folderId: Long,
    private val folderRepository: FolderRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val folderManager: FolderManager
) : CompletableCommand {

    /**
     * Throws CommandException when the account is missing or the server call fails.
     * RequestExceptions are converted by NetworkCommandHelper.
     */
    @Throws(CommandException::class)
    override fun doCommand() {
        try {
            val account = preferences.getAccount(accountId) ?: throw CommandException("Account not found")
            val accountUid = account.mUuid
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUid)
            runBlocking {
                // If the folder is not stored locally, the command ends quietly: no request, no
                // local delete and no refresh.
                val folder = folderRepository.getMailFolder(Folder.ImapFolder(folderId)) ?: return@runBlocking

                // Folders outside the trash are moved there first; WEB.DE accounts and folders already in the trash are deleted directly
                val response = if (!account.isWEBDE &&
                    !folderManager.isSpecificFolderType(
                        FolderType.ImapFolder.Trash,
                        Folder.ImapFolder(folder.parentFolderId)
                    )
                ) {
                    moveFolderToTrash(mailCommunicator, folder.uid, account.mUuid)
                } else {
                    val folderUid = folder.uid
                    val service = mailCommunicator.services[MailRetrofitRestInterface::class.java]
                        ?: throw IllegalStateException("No service for ${MailRetrofitRestInterface::class.java}")
                    // The service call gets the access token from the communicator. If the
                    // Retrofit instance is null, it throws IllegalStateException instead of
                    // returning a null response.
                    mailCommunicator.executeNetworkCallableBlocking(
                        NetworkCallable { accessToken ->
                            service.instance?.deleteFolder(accessToken, folderUid)
                                ?: throw IllegalStateException("No service for ${MailRetrofitRestInterface::class.java}")
                        },
                        MailRetrofitRestInterface::class.java,
                        service.oAuthScopeProvider
                    )
                }

                // A null response also means the move found no trash folder, so a missing trash
                // becomes "Delete folder failed".
                if (response == null || !response.raw().isSuccessful) {
                    throw CommandException("Delete folder failed")
                }

                // This runs only after the server succeeded, so a failed request leaves the local
                // folder in place.
                folderRepository.deleteFolder(Folder.ImapFolder(folderId))
                persistentCommandEnqueuer.listFolders(accountId, true)
            }
        } catch (e: Exception) {
            // Only RequestException is converted. Every other exception, thrown inside or outside
            // runBlocking, is rethrown unchanged by the run block.
            throw NetworkCommandHelper.convertRequestException(e as? RequestException ?: run {
                throw e
            })
        }
    }

    @Throws(RequestException::class)
    suspend fun moveFolderToTrash(
        mailCommunicator: MailCommunicator,
        folderUid: String,
        accountUid: String
    ): Response<*>? {
        // Returns null when the account has no trash folder.
        val trashFolder = folderRepository.getMailFolder(accountUid, FolderType.ImapFolder.Trash) ?: return null
        // For a trash folder with uid "abc", the body is {"parentFolderURI":"/Folder/abc"}, which
        // moves the folder by changing its parent.
        val jsonData = ObjectMapper().createObjectNode().apply {
            put("parentFolderURI", "/Folder/${trashFolder.uid}")
        }.toString()
        return mailCommunicator.updateFolderAttributes(
            folderUid,
            jsonData.toRequestBody("application/vnd.ui.trinity.folder.update+json".toMediaTypeOrNull())
        )
    }
}
