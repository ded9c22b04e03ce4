package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.smartinbox.isActive

// Only for smart folders outside of OneInbox, and only while the smart inbox permission is not active
internal suspend fun MainFragmentViewModel.shouldCategoryRejectionFragmentBeOpened(
        folderType: FolderType,
        folder: Folder?
) = folderType is FolderType.SmartFolder && folder != null && !isOneInboxActive()
        && (getSIPermission()?.isActive() != true)
