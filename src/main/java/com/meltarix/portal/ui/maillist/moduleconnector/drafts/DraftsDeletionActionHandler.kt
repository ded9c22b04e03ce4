/*
 * Deletes the selected drafts of one account in two steps: it first updates their hidden state
 * through the draft DAO, then asks the repository to delete hidden drafts.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.ui.maillist.DeleteAction

class DraftsDeletionActionHandler(private val draftRepo: DraftRepo) :
    DeleteAction {
    override suspend fun deleteMails(
        checkeditems: Set<Long>,
        accountId: Long
    ) {
        // Runs before deleteHiddenDrafts so that the call sees the updated state of these ids.
        draftRepo.draftDao.updateDraftHiddenState(
            checkeditems.toList(),
            0,
            accountId
        )
        draftRepo.deleteHiddenDrafts(accountId)
    }

    override fun undoDeletion(
        accountId: Long,
        checkedItems: ArrayList<Long>,
        ids: ArrayList<Long>
    ) {
    }

}
