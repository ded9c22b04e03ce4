/*
 * Each test gets a fresh in-memory OutboxDatabase, built before it and closed after it, and drives
 * the outbox and attachment DAOs directly. The one test inserts three mails, two for account 1 and
 * one for account 2. It then checks their order, the attachment's link, a sync state change, a
 * date cutoff, and a deletion that spares a mail being sent.
 */
package com.meltarix.portal.android.mail.outboxsync

import androidx.room.Room
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The outbox store that compose fills and the outbox sync sends from (J09). */
@RunWith(RobolectricTestRunner::class)
class OutboxDatabaseTest {
    private lateinit var database: OutboxDatabase

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OutboxDatabase::class.java).build()
    }

    @After
    fun close() = database.close()

    /**
     * The mails differ only by account and creation time, and the uuid follows both, so mail(1L,
     * 1_000L) gets "uuid-1-1000". The test compares the ids that the insert returns, not the 0L
     * given here.
     */
    private fun mail(accountId: Long, created: Long) = OutboxMail(
        0L, accountId, "Subject", "Sender", "sender@example.com", null, "to@example.com", null, null,
        OutboxMailPriority.NORMAL, false, "file:///body", OutboxSyncState.PENDING, Date(created), null, null, null,
        false, "uuid-$accountId-$created"
    )

    @Test
    fun queuedMailsKeepAttachmentsStateAndOrder() = runBlocking {
        val outboxDao = database.outboxDao()
        // The stored row does not keep this 0L mail id: the check below expects the id of the mail
        // it was inserted with.
        val attachment = OutboxAttachment(
            null, 0L, "a.txt", "file:///a.txt", null, null, 3L, "text/plain", OutboxAttachmentSourceType.SMART_DRIVE
        )
        val older = outboxDao.insertMailWithAttachments(mail(1L, 1_000L), arrayListOf(attachment))
        val newer = outboxDao.insertMailWithAttachments(mail(1L, 2_000L), arrayListOf())
        outboxDao.insertMailWithAttachments(mail(2L, 3_000L), arrayListOf())

        // Newest first within account 1: the mail created at 2000 comes before the one at 1000,
        // and the account 2 mail is left out.
        assertEquals(listOf(newer, older), outboxDao.getAllMails(1L).map { it.id })
        val stored = database.attachmentDao().getAttachmentsForMail(older).single()
        assertEquals(older, stored.mailId)
        assertEquals(OutboxAttachmentSourceType.SMART_DRIVE, stored.attachmentSourceType)

        outboxDao.updateSyncState(older, OutboxSyncState.SENDING, "")
        assertEquals(OutboxSyncState.SENDING, outboxDao.getSyncStateById(older))
        // The cutoff is exclusive: the mail created exactly at 2000 is not returned.
        assertEquals(listOf(older), outboxDao.getMailsBefore(1L, Date(2_000L)).map { it.id })

        // A mail that is being sent stays when the sent ones are removed.
        outboxDao.deleteMailsNotCurrentlySendingByIds(setOf(older, newer), 1L)
        // older survives because it is SENDING; newer is gone, so its state reads back as null.
        assertEquals(listOf(older), outboxDao.getAllMails(1L).map { it.id })
        assertNull(outboxDao.getSyncStateById(newer))
    }
}
