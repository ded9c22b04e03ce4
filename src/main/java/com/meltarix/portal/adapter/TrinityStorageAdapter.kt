/*
 * Reports an account's maximum mail size by looking the account up in preferences by name,
 * returning zero bytes when no account is found or its quota gives no size.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage
import com.meltarix.portal.android.mail.maildrop.config.StorageAdapter

class TrinityStorageAdapter(private val preferences: Preferences) : StorageAdapter {
    override fun getMaxMailSizeInDigitalStorage(accountName: String): DigitalStorage {
        val account = preferences.getAccount(accountName)

        val size = if (account != null) {
            account.mailaccountQuota.maxMailSizeBytes
        } else null

        return size ?: DigitalStorage(0L)
    }
}
