package com.meltarix.portal.ui.search

import android.content.Context

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.withContext

import com.meltarix.portal.mail.R as MailR

class FolderNameExtractor(
    private val context: Context,
    private val preferences: Preferences,
    private val folderManager: FolderManager,
) {
    /**
     * Keyed by folder id only, not by account. Entries are never removed, so a name resolved once
     * is returned for the lifetime of this instance.
     */
    private val folderNameCache = mutableMapOf<Long, String>()

    /**
     * Extracts the display name of the given folder. If the folder is one of the special folders of the account
     * owning it, the localized special name is returned. Otherwise, the last non-empty element of the folder path
     * is returned. Resolved names are cached by folder id.
     *
     * @param accountId Id of the account owning the given folder.
     * @param folder IMAP folder.
     * @return Display name for the given folder, or an empty string if the account is unknown.
     */
    suspend fun extractFromIds(accountId: Long, folder: Folder.ImapFolder): String {
        folderNameCache[folder.folderId]?.let { return it }
        // An unknown account returns "" without caching it, so a later call tries again.
        val account: Account = preferences.getAccount(accountId) ?: return ""
        val folderName: String =
            withContext(folderManager.backgroundDispatcher) { folderManager.getImapFolderName(folder) }
        val name = when {
            // Only the inbox comparison ignores case. The other special names must match exactly.
            folderName.equals(account.mInboxFolderName, ignoreCase = true) -> context.getString(R.string.special_mailbox_name_inbox)
            folderName == account.mOutboxFolderName -> context.getString(MailR.string.special_mailbox_name_outbox_fmt)
            folderName == account.mDraftsFolderName -> context.getString(MailR.string.special_mailbox_name_drafts_fmt)
            folderName == account.mTrashFolderName -> context.getString(MailR.string.special_mailbox_name_trash_fmt)
            folderName == account.mSentFolderName -> context.getString(MailR.string.special_mailbox_name_sent_fmt)
            // A null archive name is compared as "-NONE-", so only a folder with exactly that name
            // gets the archive label.
            folderName == (account.mArchiveFolderName ?: "-NONE-") -> context.getString(MailR.string.special_mailbox_name_archive_fmt)
            folderName == account.spamFolderName -> context.getString(MailR.string.special_mailbox_name_spam_fmt)
            folderName == "Favorites" -> context.getString(MailR.string.special_mailbox_name_favorite_fmt)
            else -> {
                // Example: "Work/Projects/" splits into ["Work", "Projects", ""]. The trailing
                // empty element is dropped, giving "Projects". An empty name or one made only of
                // slashes yields "".
                val pathElements = folderName.split("/".toRegex())
                pathElements.dropLastWhile { it.isEmpty() }.lastOrNull() ?: ""
            }
        }
        folderNameCache[folder.folderId] = name
        return name
    }
}
