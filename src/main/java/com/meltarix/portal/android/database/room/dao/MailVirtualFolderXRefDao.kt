/*
 * Declares Room queries over the mailVirtualFolderXRef link table, which ties mail rows to virtual
 * folders, plus a few reads and one update on mail itself. Room expands each List or Set parameter
 * into an IN list with one placeholder per element. The listing and counting queries share a
 * visibility rule: a mail counts only if it is not hidden and its internalDate is at or after the
 * folder's syncPoint.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity


import kotlinx.coroutines.flow.Flow

@Dao
@JvmSuppressWildcards
abstract class MailVirtualFolderXRefDao : BaseDao<MailVirtualFolderXRefEntity>() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrUpdateList(xRefList: List<MailVirtualFolderXRefEntity>)

    /**
     * Uses the same REPLACE insert as insertOrUpdateList but returns the rowid of each written
     * link, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceList(xRefList: List<MailVirtualFolderXRefEntity>): List<Long>

    /**
     * Returns mails that are visible within the [VirtualFolderId], newest first. Each flag list
     * holds the accepted values of its column.
     */
    @Transaction
    @Query(
        """
        SELECT virtualFolders.type AS virtualFolderType, folder.path AS folderPath, folder.type AS folderType, mail.*
        FROM mail
        INNER JOIN mailVirtualFolderXRef ON mail._id = mailId
        INNER JOIN virtualFolders
            ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId
        LEFT OUTER JOIN folder ON folder._id = mail.folderId
        WHERE isHidden = 0
        AND virtualFolders._id = :virtualFolderId
        AND internalDate >= virtualFolders.syncPoint
        AND isUnread IN (:unreadFlags) AND hasNonInlineAttachments IN (:hasNonInlineAttachmentFlags) AND isStarred IN (:starredFlags)
        ORDER BY internalDate DESC
    """
    )
    /**
     * Room re-emits the list whenever the observed tables change. A flag list of [true, false]
     * turns that filter off, [true] keeps only matching mails, and an empty list matches nothing.
     * The folder join is outer, so mails with no folder row still appear, with a null folderPath
     * and folderType.
     */
    abstract fun getVisibleMailsForVirtualFolder(
        virtualFolderId: VirtualFolderId,
        unreadFlags: ArrayList<Boolean>,
        hasNonInlineAttachmentFlags: ArrayList<Boolean>,
        starredFlags: ArrayList<Boolean>
    ): Flow<List<MailEntity>>

    @Query(
        """
        SELECT mail._id AS id, mail.remote_mail_uid
				FROM mail, mailVirtualFolderXRef
				WHERE mailVirtualFolderXRef.virtualFolderId = :virtualFolderId
				AND mailVirtualFolderXRef.mailId = mail._id
				AND mail.remote_mail_uid IS NOT NULL
    """
    )
    /**
     * Only mails with a remote_mail_uid are returned, so local-only mails linked to the folder are
     * left out.
     */
    abstract suspend fun getSyncedMailIds(virtualFolderId: VirtualFolderId): List<MailIdEntity>

    /**
     * Returns which of the given remote uids are already linked to the virtual folder.
     */
    @Query(
        """
        SELECT remote_mail_uid FROM mail
        INNER JOIN mailVirtualFolderXRef ON _id = mailId
        WHERE _id == mailId AND virtualFolderId == :virtualFolderId AND remote_mail_uid in (:remoteMailUids)
        """
    )
    /**
     * Uids that are not linked to this folder, or that have no mail row, are absent, so the result
     * may be shorter than remoteMailUids.
     */
    abstract suspend fun getExistingMailIdsFor(virtualFolderId: VirtualFolderId, remoteMailUids: List<String>): List<String>

    @Query("SELECT virtualFolderId FROM mailVirtualFolderXRef WHERE mailId == :mailId")
    abstract suspend fun getVirtualFoldersForMail(mailId: MailId): List<VirtualFolderId>

    /**
     * DISTINCT reports each folder once even when several of the given mails link to it, unlike
     * getVirtualFoldersForMail.
     */
    @Query("SELECT DISTINCT virtualFolderId FROM mailVirtualFolderXRef WHERE mailId IN (:mailIds)")
    abstract suspend fun getVirtualFolderIdsForMailIds(mailIds: List<MailId>): List<VirtualFolderId>

    @Query("SELECT * FROM mailVirtualFolderXRef WHERE mailId = :mailId")
    abstract suspend fun getXrefsForMail(mailId: MailId): List<MailVirtualFolderXRefEntity>

    @Query(
        "DELETE FROM mailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId AND mailId IN (:mailIds)"
    )
    abstract suspend fun removeXrefsFor(virtualFolderId: VirtualFolderId, mailIds: List<MailId>)

    /**
     * Writes to the mail table, not the link table, and ignores ids that do not exist.
     */
    @Query("UPDATE mail SET isNew = 0 WHERE _id in (:mailIds)")
    abstract suspend fun updateIsNewForMailsIn(mailIds: List<MailId>)

    /**
     * Removes the given mails' links from every virtual folder, whereas removeXrefsFor touches
     * only one folder.
     */
    @Query("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (:mailIds)")
    abstract suspend fun deleteByMailIds(mailIds: Set<MailId>)

    /**
     * A null id compares with == NULL, matches nothing and gives an empty list.
     */
    @Query("SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId == :virtualFolderId")
    abstract suspend fun getMailIdsForVirtualFolderId(virtualFolderId: VirtualFolderId?): List<MailId>

    /**
     * Counts the visible mails of type email in the folder at or after its syncPoint.
     */
    @Query(
        """
        SELECT COUNT(remote_mail_uid)
        FROM mail
        INNER JOIN mailVirtualFolderXRef ON mail._id = mailId
        WHERE mailType = 'email'
        AND mailVirtualFolderXRef.virtualFolderId = :virtualFolderId
        AND internalDate >= (
            SELECT syncPoint
            FROM virtualFolders
            WHERE _id = :virtualFolderId
        )
        AND isHidden in (0)
    """
    )
    /**
     * COUNT skips mails whose remote_mail_uid is NULL. If the folder has no virtualFolders row,
     * the subquery yields NULL, no date passes the comparison and the count is 0.
     */
    abstract suspend fun getNumberOfSyncedMails(virtualFolderId: VirtualFolderId): Int?
}
