package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity


import kotlinx.coroutines.flow.Flow

@Dao
@JvmSuppressWildcards
abstract class MailVirtualFolderXRefDao : BaseDao<MailVirtualFolderXRefEntity>() {

    /**
     * A link that already exists is replaced instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrUpdateList(xRefList: List<MailVirtualFolderXRefEntity>)

    /**
     * Returns mails that are visible within the [VirtualFolderId].
     */
    @Transaction
    @Query(
        "SELECT mail.* FROM mail" +
            " INNER JOIN mailVirtualFolderXRef ON mailVirtualFolderXRef.mailId = mail._id" +
            " LEFT JOIN folder on folder._id = mail.folderId" +
            " WHERE mailVirtualFolderXRef.virtualFolderId = :virtualFolderId AND deleted != 1" +
            " AND (IFNULL(folder.shownIn, 0) IN (0, :shownIn))" +
            " AND mail._id NOT IN (:excludedMailIds)" +
            " AND IFNULL(mail.folderId, 0) NOT IN (:excludedFolderIds)" +
            " ORDER BY receivedAt DESC"
    )
    /**
     * The LEFT JOIN keeps mails that have no folder row. Those mails, and mails in folders whose
     * shownIn is 0 or NULL, always pass the shownIn filter; other mails pass only if their value
     * is in shownIn. A mail without a folderId is checked against excludedFolderIds as 0. Rows
     * with deleted NULL also fail deleted != 1. Results are newest received first.
     */
    abstract fun getVisibleMailsForVirtualFolder(
        virtualFolderId: VirtualFolderId,
        shownIn: ArrayList<Int>,
        excludedMailIds: ArrayList<MailId>,
        excludedFolderIds: ArrayList<Long>
    ): Flow<List<MailDb>>

    @Query("SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId")
    abstract suspend fun getSyncedMailIds(virtualFolderId: VirtualFolderId): List<MailId>

    @Query(
        "SELECT mailId FROM mailVirtualFolderXRef INNER JOIN mail ON mailVirtualFolderXRef.mailId = mail._id WHERE virtualFolderId = :virtualFolderId AND folderId = (IFNULL(mail.folderId, 0)) AND mailId IN (:mailIds)"
    )
    /**
     * Only ids taken from mailIds and linked to the virtual folder can come back.
     */
    abstract suspend fun getExistingMailIdsFor(virtualFolderId: VirtualFolderId, mailIds: ArrayList<MailId>): List<MailId>

    @Query(
        "SELECT virtualFolderId FROM mailVirtualFolderXRef WHERE mailId = :mailId"
    )
    abstract suspend fun getVirtualFoldersForMail(mailId: MailId): List<VirtualFolderId>

    @Query(
        "SELECT mailId FROM mailVirtualFolderXRef WHERE mailId = :mailId"
    )
    /**
     * Returns mailId once per virtual folder link, so the list size equals the number of links.
     */
    abstract suspend fun getXrefsForMail(mailId: MailId): List<MailId>

    @Query(
        "DELETE FROM mailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId AND mailId IN (:removedMailIds)"
    )
    abstract suspend fun removeXrefsFor(virtualFolderId: VirtualFolderId, removedMailIds: List<MailId>)

    @Query("UPDATE mail SET isRemoteNew = 0 WHERE _id IN (:mailIds)")
    abstract suspend fun updateIsNewForMailsIn(mailIds: List<MailId>)

    @Query("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (:mailIds)")
    abstract suspend fun deleteByMailIds(mailIds: Set<MailId>)

    /**
     * A null folderId compares with = NULL, matches nothing and gives an empty list.
     */
    @Query("SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId=:folderId")
    abstract suspend fun getMailIdsForVirtualFolderId(folderId: VirtualFolderId?): List<MailId>

    @Query("SELECT count(*) FROM mailVirtualFolderXRef WHERE virtualFolderId = :virtualFolderId")
    abstract suspend fun getNumberOfSyncedMails(virtualFolderId: VirtualFolderId): Int
}
