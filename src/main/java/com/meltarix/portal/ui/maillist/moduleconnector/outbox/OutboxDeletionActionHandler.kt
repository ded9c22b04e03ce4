/*
 * Deletes the selected outbox mails of an account through the outbox DAO, leaving out any mail
 * that is currently sending.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.ui.maillist.DeleteAction
import timber.log.Timber

class OutboxDeletionActionHandler(private val outboxRepo: OutboxRepo) : DeleteAction {
    override suspend fun deleteMails(checkeditems: Set<Long>, accountId: Long) {
        Timber.v("deleteMails with ids %s for account %s", checkeditems, accountId)
        // Ids of mails being sent at that moment are not deleted, so some checked items may still
        // be in the outbox afterwards.
        outboxRepo.outboxDao.deleteMailsNotCurrentlySendingByIds(checkeditems, accountId)
    }

    override fun undoDeletion(
        accountId: Long,
        checkedItems: ArrayList<Long>,
        ids: ArrayList<Long>
    ) {
    }

}
