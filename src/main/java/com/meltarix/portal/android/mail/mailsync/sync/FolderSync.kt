/*
 * Declares suspending sync operations per account: a Boolean-returning pre-sync step, a folder
 * sync, and loading more.
 */
package com.meltarix.portal.android.mail.mailsync.sync

import com.meltarix.portal.model.Folder

internal interface FolderSync {

    suspend fun sync(account: MailSyncAccount, folder: Folder)

    suspend fun preSync(account: MailSyncAccount): Boolean

    suspend fun loadMore(account: MailSyncAccount, folder: Folder)
}
