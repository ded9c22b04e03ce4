/*
 * Runs only while the UCL config is disabled, and decides whether to keep, clear or replace the
 * shown PCL message. When a message is replaced, it is also sent to the action delegate and its
 * display counter goes up. Both one-shot flags are reset after each run.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.models.UclConfig

internal suspend fun MailListFragmentViewModel.updatePclState(
    folderType: FolderType, accountId: Long
) {
    if (remoteConfigsRepository
            .getAppConfig(UclConfig::class).enabled.not()) {
        val pclMessage = getPclMessageOrNull(accountId, folderType)
        val currentPclMessage = this.pclMessage.value

        // Example: current id 5, new id 7 with counter 2 and both flags false. This branch is
        // taken, and outside Trash or Spam message 5 stays shown.
        if (currentPclMessage != null
            && (pclMessage == null || currentPclMessage.id != pclMessage.id)
            && (pclMessage == null || (isPclFolderChanged.not()
                    && pclMessage.displayCounter != 0
                    && shouldIncreaseCountIfPclPresent.not()))) {
            if (folderType is FolderType.ImapFolder.Trash
                || folderType is FolderType.ImapFolder.Spam
                || pclMessage == null) {
                postPCLMessage(null)
            }
        } else {
            postPCLMessage(pclMessage)
            // With counter 0, message 7 is delegated and its counter becomes 1.
            if (pclMessage != null && (isPclFolderChanged
                        || pclMessage.displayCounter == 0
                        || shouldIncreaseCountIfPclPresent)) {
                _pclActionDelegateLiveData.postValue(pclMessage)
                pclMessage.displayCounter = pclMessage.displayCounter + 1
            }
        }
        isPclFolderChanged = false
        shouldIncreaseCountIfPclPresent = false
    }
}
