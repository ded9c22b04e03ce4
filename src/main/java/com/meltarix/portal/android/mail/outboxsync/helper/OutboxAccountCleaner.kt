/*
 * Removes an account's outbox mail during account data cleaning by passing data.accountId to the
 * outbox DAO's delete.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import android.content.Context

import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao

class OutboxAccountCleaner(private val outboxDao: OutboxDao) : AccountDataHolder {
    /**
     * The Context is not used, and only the account id from data decides what gets deleted.
     */
    override fun cleanAccountData(context: Context, data: AccountCleaningData) {
        outboxDao.deleteMailByAccountId(data.accountId)
    }
}
