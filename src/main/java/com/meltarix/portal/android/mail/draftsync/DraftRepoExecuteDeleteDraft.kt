/*
 * For each draft id, queues a relative remote path when the draft has a uid; otherwise deletes the
 * draft locally at once.
 */
package com.meltarix.portal.android.mail.draftsync

internal suspend fun DraftRepo.executeDeleteDraft(
    draftMailIds: List<Long>,
    draftMailRemoteIds: ArrayList<String>
) {

    draftMailIds.forEach { draftMailId ->
        val draftMailRemoteId = draftDao.getDraftById(draftMailId)?.uid
        if (draftMailRemoteId != null) {
            draftMailRemoteIds.add("../../Mail/$draftMailRemoteId")
        } else {
            draftDao.deleteDraftById(draftMailId)
        }
    }
}
