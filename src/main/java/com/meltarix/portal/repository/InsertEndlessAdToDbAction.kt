/*
 * Stores an in-house endless ad in the local mail database as a synthetic mail row, all within one
 * Room transaction. For a virtual folder, it first checks that the folder exists and belongs to
 * the ad's account, and skips with a warning if not. After the mail row is written, the returned
 * id is linked to that folder through a cross-reference row. The action takes all of its inputs in
 * the constructor and does its work when invoked.
 */
package com.meltarix.portal.repository

import android.annotation.SuppressLint
import androidx.room.withTransaction
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.EndlessMailListAdItem
import timber.log.Timber

internal class InsertEndlessAdToDbAction(
    private val insertionTime: Long,
    private val endlessAd: EndlessMailListAdItem,
    private val repository: MailListRepository,
    private val accountUuid: String?,
    private val isVirtualFolder: Boolean
) {
    @SuppressLint("TimberArgCount")
    suspend operator fun invoke() {
        // The folder check, the mail write and the cross-reference write commit or roll back
        // together. Each return@withTransaction below leaves only the transaction block, so a
        // skipped ad writes nothing.
        repository.mailDatabase.get().withTransaction {
            val accountId = endlessAd.accountId
            val folderId = endlessAd.folderId
            // This shadows the nullable property with a non-null local. A null accountUuid throws
            // IllegalStateException here, before anything is written.
            val accountUuid = checkNotNull(accountUuid)
            if (isVirtualFolder) {
                val virtualFolder = repository.virtualFolderDao().getVirtualFolder(folderId)
                if (virtualFolder == null) {
                    Timber.w(
                        "Skipping endless ad insert for missing virtual folder. accountUuid=%s, folderId=%s, uuid=%s",
                        accountUuid,
                        folderId,
                        endlessAd.uuid
                    )
                    return@withTransaction
                }
                // Both the string account uuid and the numeric account id must match. A folder
                // with the requested id that belongs to another account is rejected.
                val ownsVirtualFolder = virtualFolder.accountUid == accountUuid && virtualFolder.accountId == accountId
                if (!ownsVirtualFolder) {
                    Timber.w(
                        "Skipping endless ad insert for mismatched virtual folder owner. accountUuid=%s, accountId=%s, folderId=%s, folderAccountUuid=%s, folderAccountId=%s, uuid=%s",
                        accountUuid,
                        accountId,
                        folderId,
                        virtualFolder.accountUid,
                        virtualFolder.accountId,
                        endlessAd.uuid
                    )
                    return@withTransaction
                }
            }
            // The ad's folder id goes into serverId, and both received and updated take
            // insertionTime. The flags mark the row as an unread ad mail that is also an endless
            // ad.
            val mailEntity = MailEntity(
                uid = endlessAd.uuid,
                serverId = endlessAd.folderId,
                accountUid = accountUuid,
                accountId = endlessAd.accountId,
                subject = endlessAd.subject,
                from = endlessAd.sender,
                fromEnvelopeData = endlessAd.sender,
                received = insertionTime,
                filePrefix = "",
                previewText = endlessAd.previewText,
                usesSenderRecipientAvatar = 0,
                hasMail = 1,
                subcategory = 1,
                mailType = endlessAd.mailType,
                additionalFlagMask = 0,
                hasAttachment = 0L,
                updated = insertionTime,
                read = false,
                answered = false,
                forwarded = false,
                flagged = false,
                favorite = false,
                subscribed = false,
                hidden = false,
                deleted = false,
                isAdMail = true,
                isEndlessAdMail = true,
                inlineLinksInQuotedText = false,
                includesStar = false,
                hasSubscriptionAttachment = false,
                hasMoveNotification = false,
                hasReadReply = true,
                hasClassificationHint = false,
                hasVisibleMoveNotification = false,
                isProcessed = false,
                unsubscribable = false
            )

            // The id returned by the write becomes the mail side of the virtual-folder
            // cross-reference below.
            val insertedMailId = repository.mailDao().insertOrUpdate(mailEntity)

            // Only virtual folders get a cross-reference row. For ordinary folders, the mail row
            // is the only thing written.
            if (isVirtualFolder) {
                repository.mailDatabase.get().mailVirtualFolderXRefDao().insertOrReplaceList(
                    listOf(
                        MailVirtualFolderXRefEntity(
                            insertedMailId, folderId
                        )
                    )
                )
            }
        }
    }

}
