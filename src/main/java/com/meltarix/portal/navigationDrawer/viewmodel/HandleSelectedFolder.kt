/*
 * Refreshes the mail list with a given folder when the selected folder qualifies.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

private suspend fun NavigationDrawerViewModelImpl.handleSelectedFolder(
    emitted: Folder,
    folder: Folder,
) {
    // An account with no map entry counts as One Inbox disabled.
    val isOneInbox = oneInboxRepository.userIdOneInboxStateMapFlow.value[selectedAccountId]?.isOneInboxFeatureEnabled == true

    // && binds tighter than ||, so an invalid folder always qualifies, while an Inbox qualifies
    // only with One Inbox enabled.
    val isValidInboxOrInvalidFolder = emitted.isInvalidFolder ||
            folderManager.folderTypeProvider.getFolderType(emitted) is FolderType.ImapFolder.Inbox &&
            isOneInbox

    if (isValidInboxOrInvalidFolder) {
        selectedStateRepository.updateMailList(folder)
    }
}
