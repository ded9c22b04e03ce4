/*
 * Refreshes one mail folder on demand. The command looks up the folder by id, resolves the account
 * that owns it, and hands both to the REST executor. Dependencies are field-injected from the
 * application component while the object is being built, so doCommand can use them straight away.
 */
package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

import timber.log.Timber

class RefreshFolderCommand(private val folderId: Long) : CompletableCommand {
    @Inject
    lateinit var restNonPersistedCommandsExecutor: RestNonPersistedCommandsExecutor

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand() {
        performRefreshFolder(folderId)
    }

    private fun performRefreshFolder(folderId: Long) {
        val mailFolder = folderRepository.getMailFolder(Folder.ImapFolder(folderId))
        // A missing folder is skipped silently, while a missing account is logged as a warning. In
        // both cases doCommand returns without throwing.
        if (mailFolder != null) {
            val account = preferences.getAccount(mailFolder.accountId)
            if (account != null) {
                restNonPersistedCommandsExecutor.refreshFolder(account, mailFolder)
            } else {
                Timber.w("failed to refresh folder, account not found")
            }
        }
    }
}
