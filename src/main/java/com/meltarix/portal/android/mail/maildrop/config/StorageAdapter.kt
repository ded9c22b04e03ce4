package com.meltarix.portal.android.mail.maildrop.config

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage

/**
 * The limit is exclusive: a mail of exactly this size must go via MailDrop.
 */
interface StorageAdapter {

    /**
     * Returns the max mail size of the account identified by [accountUuid].
     */
    fun getMaxMailSizeInDigitalStorage(accountUuid: String): DigitalStorage
}
