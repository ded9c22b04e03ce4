/*
 * Handles deleting mails and undoing it by hiding messages in the repository and queuing
 * persistent commands through the enqueuer.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.service.PersistentCommandEnqueuer

class MailsDeleteActionHandler(
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val mailRepository: MailRepository
) : DeleteAction {

    override suspend fun deleteMails(messageIds: Set<Long>, destFolderId: Long) {
        // Messages are hidden locally before the command is enqueued.
        mailRepository.setMessagesHidden(messageIds, 1)
        persistentCommandEnqueuer.enqueueCommand(messageIds, 3)
    }

    override fun undoDeletion(destFolderId: Long, messagesToBeMoved: ArrayList<Long>, messagesBeDeleted: ArrayList<Long>) {
        // Converting to a set drops any duplicate ids before the move.
        val toBeMoved = messagesToBeMoved.toSet()
        persistentCommandEnqueuer.moveMessages(destFolderId, toBeMoved)

        // No second command is enqueued when the deletion list is empty.
        if (messagesBeDeleted.isNotEmpty()) {
            persistentCommandEnqueuer.enqueueCommand(messagesBeDeleted.toSet(), 6, PersistentCommandEnqueuer.EnqueueStarParams(true))
        }
    }
}
