/*
 * Decides whether a mail's external content may load without the user asking. The account's
 * load-external-content setting must be on, and the mail must not sit in a folder whose service
 * type is spam. The account comes from preferences, and the folder type comes from the module
 * adapter.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.model.Folder

class ExternalContentManager(
    private val preferences: PreferencesInterface,
    private val moduleAdapter: MailViewModuleAdapter
) {
    suspend fun isAllowedToLoadContentAutomatically(mail: Mail, accountId: Long): Boolean {
        val account = preferences.getAccount(accountId)
        // A missing account counts as the setting being off.
        val isLoadExternalContentEnabled = account?.isLoadExternalContentEnabled ?: false
        // Because of short-circuiting, the folder type is looked up only when the setting is on.
        if (!isLoadExternalContentEnabled || isSpamFolder(mail.folderId)) {
            return false
        }
        return true
    }

    private suspend fun isSpamFolder(
        folderId: Long
    ): Boolean {
        return FolderType.ImapFolder.Spam == moduleAdapter.getFolderServiceType(
            Folder.ImapFolder(
                folderId
            )
        )
    }
}
