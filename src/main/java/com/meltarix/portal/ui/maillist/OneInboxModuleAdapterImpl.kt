/*
 * Synchronizes an account's mail settings when the list shows the inbox or the general smart
 * folder, then reports the account's stored One Inbox choice through the onFinish callback. The
 * account is looked up in preferences again inside the completion block, so the reported state is
 * read after the sync has run.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.view.OneInboxSyncState
import com.meltarix.portal.repository.MailSettingsRepository

class OneInboxModuleAdapterImpl(
    private val preferences: Preferences,
    private val mailSettingsRepository: MailSettingsRepository,
    private val oneInboxRepository: OneInboxRepository,
) : OneInboxModuleAdapter {

    /**
     * Only these two folder types start a sync, and any other folder type returns without ever
     * calling onFinish.
     */
    private val folderTypesWithOneInboxSwitch = setOf(
        FolderType.ImapFolder.Inbox,
        FolderType.SmartFolder.General,
    )

    override suspend fun synchronizeMailSettings(
        accountId: Long,
        folderType: FolderType,
        onFinish: (OneInboxSyncState) -> Unit,
    ) {
        if (folderType !in folderTypesWithOneInboxSwitch) {
            return
        }
        oneInboxRepository.isOneInboxChosen(accountId)
        // If no account has this id, neither the sync nor onFinish happens, so the caller gets no
        // callback.
        preferences.getAccount(accountId)?.let { account ->
            mailSettingsRepository.synchronizeIfNecessary(account) {
                // Report the state read after the settings were synchronized
                preferences.getAccount(accountId)?.let {
                    // An account without a stored choice reports One Inbox as not chosen.
                    val oneInboxChosen = oneInboxRepository.isOneInboxChosen(accountId) == true
                    // mUuid is asserted non-null, so an account without a uuid throws inside the
                    // completion block instead of reporting.
                    onFinish(
                        OneInboxSyncState(
                            it.mUuid!!,
                            oneInboxChosen,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
