package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Transaction
import com.meltarix.portal.android.database.room.entities.MailEntity

@Dao
abstract class MailDao {

    // Reads the account's mail ids before deleting the mails, so the caller gets the removed ids back.
    @Transaction
    open suspend fun deleteMailsForAccountAndGetDeletedIds(accountUuid: String): List<Long> {
        // Must run before the delete, because afterwards the query finds no rows for the account.
        val deletedIds = getMailIdsForAccount(accountUuid)
        deleteMailsForAccount(accountUuid)
        return deletedIds
    }

    // Tries a plain insert first and updates the existing row if the insert was rejected.
    @Transaction
    open suspend fun insertOrUpdate(obj: MailEntity): Long {
        val id = insertNoneConflicting(obj)
        // When the insert is rejected, the caller gets updateMail's result instead of an inserted
        // row id.
        return if (isInsertFailed(id)) updateMail(obj)
        else id
    }
}
