package com.meltarix.portal.database

import android.content.Context
import androidx.room.withTransaction
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * Collects changes to the mail store and applies them together, in one transaction, on commit().
 * A caller starts each batch with a fresh [roomBatchOperations] list; commit() leaves the list as
 * it is, so committing twice applies the same changes twice.
 */
class MailProviderBatchOperation {

    @Inject
    lateinit var mailRepository: MailRepository

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    @Inject
    lateinit var mailDatabase: MailDatabase

    @Inject
    lateinit var applicationContext: Context

    /** The queued changes, applied in the order they were added. */
    var roomBatchOperations: ArrayList<suspend (MailDatabase) -> Unit> = ArrayList()

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** Queues setting the folder's stored unread count to [unreadCount]. */
    fun updateFolderUnreadCount(folderId: Long, unreadCount: Long) {
        roomBatchOperations.add { it.folderDao().updateUnreadCount(folderId, unreadCount.toInt()) }
    }

    /** Queues setting the folder's stored total mail count to [messageCount]. */
    fun updateFolderMessageCount(folderId: Long, messageCount: Long) {
        roomBatchOperations.add { it.folderDao().updateTotalMailCount(folderId, messageCount.toInt()) }
    }

    /** Applies every queued change in one transaction: all of them take effect, or none. */
    suspend fun commit() {
        mailDatabase.withTransaction {
            for (operation in roomBatchOperations) {
                operation(mailDatabase)
            }
        }
    }
}
