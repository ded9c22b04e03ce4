/*
 * Exposes four getters through which code outside the mail sync reaches objects built by its
 * graph: the smart folder operation, the header persister, the module adapter and the sync
 * preferences.
 */
package com.meltarix.portal.android.mail.mailsync.di

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister

/**
 * The Dagger component of the mail sync.
 */
interface MailSyncInjectionComponent {
    fun getListSmartFolderOperation(): ListSmartFolderOperation

    fun getRestMessageHeaderPersister(): RestMessageHeaderPersister

    fun getMailSyncModuleAdapter(): MailSyncModuleAdapter

    fun getSyncPreferences(): SyncPreferences
}
