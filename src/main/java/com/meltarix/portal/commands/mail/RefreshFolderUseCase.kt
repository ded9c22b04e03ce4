/*
 * Refreshes one IMAP folder, running sync only when preSync returns true and otherwise returning
 * without syncing.
 */
package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder

class RefreshFolderUseCase(
    private val mailSyncer: MailSyncer
) {
    suspend fun performRefreshFolder(account: Account, folder: Folder.ImapFolder) {
        if (!mailSyncer.preSync(account, folder)) return
        mailSyncer.sync(account, folder)
    }
}
