package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.exception.NetworkCommandHelper
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.commands.mail.RefreshFolderUseCase
import com.meltarix.portal.network.DeleteAllMailsInFolderCallable
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.service.PersistentCommandEnqueuer

/**
 * Empties the Trash or Spam folder on the server, then deletes the emptied mails locally.
 * Finally, refreshes the folder and the folder list.
 *
 * Request errors are converted by [NetworkCommandHelper.convertRequestException].
 * @param mailRepository the repository for mail CRUD operations
 * @param folderRepository the repository for folder CRUD operations
 * @param mailCommunicatorProvider the provider for the requests
 * @param preferences account prefs
 * @param persistentCommandEnqueuer the enqueuer used to refresh the folder list
 * @param refreshFolderUseCase the use case for refreshing a folder
 */
class EmptySpamOrTrashFolderUseCase(
    private val mailRepository: MailRepository,
    private val folderRepository: FolderRepository,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val refreshFolderUseCase: RefreshFolderUseCase
) {

    /**
     * Fails with CommandException when the account or folder is missing, the role is neither Trash
     * nor Spam, or the server does not answer 204. RequestException is converted before it leaves.
     */
    @Throws(CommandException::class)
    suspend fun emptySpamOrTrash(accountId: Long, folderRole: FolderType.ImapFolder) {
        val account = preferences.getAccount(accountId)
        // The account is found by id, but the folder is found by the account's mUuid plus the
        // role. No account means no folder lookup.
        val localFolder = account?.let { folderRepository.getMailFolder(it.mUuid, folderRole) }
        try {
            if (account == null || localFolder == null) {
                throw CommandException("Could not empty Spam or Trash")
            } else {
                // Only Trash and Spam map to a server name. Every other ImapFolder role is
                // rejected below.
                val folderName = when (folderRole) {
                    is FolderType.ImapFolder.Trash -> "TRASH"
                    is FolderType.ImapFolder.Spam -> "SPAM"
                    else -> null
                }
                if (folderName == null) {
                    throw CommandException("Could not empty Spam or Trash")
                }
                val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
                val emptyFolderCallable = DeleteAllMailsInFolderCallable(mailCommunicator, folderName)
                val service = mailCommunicator.services[MailRetrofitRestInterface::class.java]
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
                // This blocks the calling thread even though the function suspends.
                val response = mailCommunicator.executeNetworkCallableBlocking(
                    emptyFolderCallable,
                    MailRetrofitRestInterface::class.java,
                    service.oAuthScopeProvider,
                )

                // Only 204 counts as success, so any other 2xx status still throws. Local mails
                // are removed only after the server confirms, so a failed request leaves the local
                // folder as it was.
                if (response.isSuccessful && response.code() == 204) {
                    // empty the local folder
                    mailRepository.mailDao.deleteAllMailsInFolder(localFolder.toImapFolder().folderId)

                    // now refresh the folder
                    refreshFolderUseCase.performRefreshFolder(account, localFolder.toImapFolder())

                    // also refresh the folder list
                    persistentCommandEnqueuer.listFolders(account.accountId, true)
                } else {
                    throw CommandException("Could not empty Spam or Trash")
                }
            }
        } catch (e: RequestException) {
            // Only RequestException thrown inside the try is converted. Failures from the account
            // and folder lookups above it propagate as they are.
            throw NetworkCommandHelper.convertRequestException(e)
        }
    }
}
