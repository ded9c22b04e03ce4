/*
 * Tests the Room mail database and its content provider. Each test gets a fresh in-memory instance
 * that is built before it and closed after it, so no rows carry over from one test to the next.
 * Helpers build folder, mail and attachment entities with fixed values, apart from the few fields
 * a test varies. The tests then call the DAOs and the virtual-folder repository the way the sync
 * and the list would. The last test drives RoomMailProvider directly to check its change
 * notifications.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentProviderOperation
import android.net.Uri
import androidx.room.Room
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mail store that the mail sync fills (J07) and the mail list reads (J06). */
@RunWith(RobolectricTestRunner::class)
class MailDatabaseTest {
    private lateinit var database: MailDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread, where Room
        // otherwise refuses them.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MailDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = database.close()

    /**
     * Every folder belongs to account-uid with account id 1. The remote uid is repeated in several
     * columns, and type is the folder-type number: 0 for the inbox and 3 for trash in these tests.
     */
    private fun folder(remoteUid: String, type: Int) = FolderEntity(
        0L, remoteUid, "account-uid", 1L, remoteUid, remoteUid, type, 0, 0, true, 0L, 0L, 0, false, remoteUid,
        null, null, 0L, 0L, null
    )

    /**
     * Every mail is visible, has no attachments and belongs to account-uid with account id 1. date
     * is written to both the date column and internalDate.
     */
    private fun mail(remoteUid: String, folderId: Long, date: Long, unread: Boolean) = MailEntity(
        null, remoteUid, folderId, "account-uid", 1L, "Subject $remoteUid", "Sender", "from@example.com", null,
        "to@example.com", null, null, date, null, null, "Preview", 0, 0, 0, null, null, null, "email",
        internalDate = date, hasAttachments = false, isUnread = unread, isForwarded = false, isAnswered = false,
        isStarred = false, isVisible = true, sealUri = null, isTrusted = false, trustedLogoId = null,
        trustedCheckId = null, shouldShowPictures = false, hasDisplayParts = true
    )

    @Test
    fun syncedMailsAreListedFilteredAndMoved() = runBlocking {
        val folderDao = database.folderDao()
        val mailDao = database.mailDao()
        // insert returns the new row id, and the mails use that id as their folderId.
        val inbox = folderDao.insert(folder("INBOX", 0))
        val trash = folderDao.insert(folder("TRASH", 3))
        val ids = mailDao.insertOrReplaceList(
            listOf(mail("a", inbox, 1_000L, unread = true), mail("b", inbox, 2_000L, unread = false))
        )
        // Mail c is inserted and then given hidden state 1 through its id. The listing below must
        // leave it out even though it is the newest.
        mailDao.updateMailsHiddenState(arrayOf(mailDao.insert(mail("c", inbox, 3_000L, unread = true))), 1)

        // Passing both true and false to each of the three filter lists filters nothing.
        // listOf(true) as the first list narrows the result to unread mails.
        val both = listOf(true, false)
        val visible = mailDao.getVisibleMailsByFolderIdFlow(inbox, both, both, both).first()
        // The list is newest first: b (2000) comes before a (1000), and c (3000) is absent because
        // it is hidden.
        assertEquals(listOf("b", "a"), visible.map { it.remoteMailUid })
        val unreadOnly = mailDao.getVisibleMailsByFolderIdFlow(inbox, listOf(true), both, both).first()
        assertEquals(listOf("a"), unreadOnly.map { it.remoteMailUid })

        // Exactly one row changes, mail a, and getById on ids[0] then reads it as read.
        assertEquals(1, mailDao.updateMailUnreadState(listOf("a"), false))
        assertFalse(mailDao.getById(ids[0])!!.isUnread)
        // The move goes by remote uid. Afterwards b is found under the trash id, getMailUids lists
        // it for account 1, and its folder type reads back as the string 3.
        mailDao.moveMails("account-uid", listOf("b"), trash)
        assertEquals(trash, mailDao.getMail(trash, "b")!!.folderId)
        assertEquals(listOf("b"), mailDao.getMailUids(1L, trash))
        assertEquals(mapOf(ids[1] to "3"), mailDao.getFolderTypesForMailIds(listOf(ids[1])))
    }

    private fun attachment(mailId: Long, name: String) = AttachmentEntity(
        0L, mailId, "text/csv", name, 120L, 1, null, null, null, null, "Mail/m1/Attachment/$name", -1, null, false
    )

    /** A mail's new attachments (id 0) each get a row; synced again, a stored one is replaced by its uri. */
    @Test
    fun newAttachmentsOfAMailAreAllStored() = runBlocking<Unit> {
        val mailId = database.mailDao().insert(mail("m1", database.folderDao().insert(folder("INBOX", 0)), 1_000L, unread = true))
        val dao = database.attachmentDao()
        // Both attachments have id 0, so each one is inserted as a new row.
        dao.insertAttachmentList(arrayListOf(attachment(mailId, "north.csv"), attachment(mailId, "south.csv")))
        // south.csv is inserted a second time, again with id 0. The sorted names still hold just
        // two entries, so no third row was added.
        dao.insertAttachmentList(arrayListOf(attachment(mailId, "south.csv")))
        assertEquals(listOf("north.csv", "south.csv"), dao.getAttachments(mailId).mapNotNull { it.name }.sorted())
    }

    @Test
    fun smartFolderIsFoundByTypeAndTrimmedPastTheKeptMails() = runBlocking {
        val inbox = database.folderDao().insert(folder("INBOX", 0))
        val dao = database.virtualFolderDao()
        // The general smart folder belongs to account 1, and the id it returns links the three
        // mails through the cross-reference rows.
        val general = dao.insert(
            VirtualFolderEntity(0L, "vf-1", "account-uid", 1L, "General", "/q", "general", 0, 3, false, 0L, 0L, null, 0L, 0, "", "", 0L, null)
        )
        // m1, m2 and m3 get dates 1000, 2000 and 3000, so ids[0] is the oldest.
        val ids = database.mailDao().insertOrReplaceList((1..3).map { mail("m$it", inbox, it * 1_000L, unread = false) })
        database.mailVirtualFolderXRefDao().insertOrUpdateList(ids.map { MailVirtualFolderXRefEntity(it, general) })
        // The repository takes a function that supplies the database, here the in-memory instance.
        val repository = VirtualFolderRepository { database }

        assertEquals(Folder.VirtualFolder(general), repository.getVirtualFolder(1L, FolderType.SmartFolder.General))
        // 3000 is the date of m3, the newest of the three linked mails, and the synced count below
        // is all three.
        assertEquals(3_000L, dao.getMostRecentMailTimeStampForFolder(1L, general))
        assertEquals(3, dao.getNumberOfSyncedMails(general))
        // Keeping the newest two leaves the oldest to remove.
        assertEquals(listOf(ids[0]), repository.getRedundantMails(Folder.VirtualFolder(general), 2).map { it.id })
    }

    /** After a batch fails part-way, the provider's later changes still reach the observers. */
    @Test
    fun changesAreAnnouncedAfterAFailedBatch() {
        val app = RuntimeEnvironment.getApplication()
        val authority = RoomMailProvider.getAuthority(app)
        val provider = Robolectric.setupContentProvider(RoomMailProvider::class.java, authority)
        val view = Uri.parse("content://$authority/mail_extended_view")
        // The batch holds a single delete on mail_extended_view, which must fail with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            provider.applyBatch(arrayListOf(ContentProviderOperation.newDelete(view).build()))
        }
        // An update on the same view after the failed batch must still notify observers. The set
        // of notified uris must be exactly that one view uri.
        provider.update(view, null, null, null)
        assertEquals(setOf(view), shadowOf(app.contentResolver).notifiedUris.map { it.uri }.toSet())
    }
}
