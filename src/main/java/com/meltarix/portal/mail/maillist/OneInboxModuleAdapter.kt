/*
 * Suspends while syncing mail settings for an account and folder type, and hands a sync state to
 * onFinish instead of returning it.
 */
package com.meltarix.portal.mail.maillist

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.view.OneInboxSyncState

interface OneInboxModuleAdapter {
    suspend fun synchronizeMailSettings(
        accountId: Long,
        folderType: FolderType,
        onFinish: (OneInboxSyncState) -> Unit
    )
}
