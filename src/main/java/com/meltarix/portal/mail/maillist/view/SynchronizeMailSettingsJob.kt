/*
 * Starts mail settings synchronization for the model's account and the given folder's type. Sync
 * states are routed back into the model's switch flow through OneInboxStateCallback.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

private class SynchronizeMailSettingsJob(private val model: MailListFragmentViewModel, private val newValue: MailListRepresentation) {

    suspend operator fun invoke() {
        model.oneInboxModuleAdapter.synchronizeMailSettings(
            model.accountId,
            (newValue as FolderRepresentation?)?.type ?: FolderType.ImapFolder.Undefined,
            OneInboxStateCallback(model)
        )
    }

}
