package com.meltarix.portal.android.mail.mailsync.sync

/**
 * One requested sync of a folder of an account.
 */
data class SyncRun(val account: MailSyncAccount, val folderId: Long)
