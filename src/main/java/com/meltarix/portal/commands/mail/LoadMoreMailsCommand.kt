/*
 * Loads more mail either for one account or, when the id is -100, for the inbox of every account.
 * Both paths end in triggerLoadMoreForAccount, which calls mailSyncer.loadMore and logs any
 * exception instead of rethrowing it.
 */
package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder
import timber.log.Timber

class LoadMoreMailsCommand(
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val mailSyncer: MailSyncer
) {

    suspend fun loadMoreMails(accountId: Long, folder: Folder) {
        // -100 stands for all accounts
        if (accountId != -100L) {
            val account = preferences.getAccount(accountId)
            if (account != null) {
                // isAll is false here, so the extra load of the Unknown-type folder is skipped for
                // a single account.
                triggerLoadMoreForAccount(account, folder, false)
                return
            }
            Timber.w("load more messages called for invalid account")
            return
        }

        // The passed folder is ignored in this mode: each account's own inbox is used, and
        // accounts without one are skipped.
        preferences.accounts.forEach {
            val inboxForThisAccount = folderRepository.getMailFolder(it.mUuid, FolderType.ImapFolder.Inbox)
                ?: return@forEach
            val unified = Folder.ImapFolder(inboxForThisAccount.id)
            triggerLoadMoreForAccount(it, unified, true)
        }
    }

    suspend fun triggerLoadMoreForAccount(account: Account, folder: Folder, isAll: Boolean) {
        try {
            // Catching here lets one account's failure leave the loop over the remaining accounts
            // running.
            loadMoreMails(account, folder, isAll)
        } catch (e: Exception) {
            Timber.w(e, "Failed to load more mails")
        }
    }

    suspend fun loadMoreMails(account: Account, folder: Folder, isAll: Boolean) {
        mailSyncer.loadMore(account, folder)
        // Only in all-accounts mode, and only for WEBDE accounts, does the folder of type Unknown
        // also get loaded, if one exists.
        if (isAll && account.isWEBDE) {
            val spamInboxForThisAccount = folderRepository.getMailFolder(account.mUuid, FolderType.ImapFolder.Unknown)
            spamInboxForThisAccount?.let {
                mailSyncer.loadMore(account, Folder.ImapFolder(it.id))
            }
        }
    }
}
