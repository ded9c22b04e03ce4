/*
 * Loads one mail row by its primary key and maps every column of the mail table into a MailEntity,
 * or returns null when no row has that id. An instance carries the id and the DAO implementation
 * and is invoked with a connection. The only thing it takes from the DAO is the converter that
 * turns the stored group id text into a list. Columns are found by name in the result of a `SELECT
 * *`, so the mapping does not depend on the table's column order, but every looked-up column must
 * exist.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * The id fills the query's only placeholder. impl must be the DAO instance whose string-list
 * converter decodes the group ids; no other member of it is used.
 */
internal class MailDaoImplLoadMailById(private val id: Long, private val impl: MailDao_Impl) : (SQLiteConnection) -> MailEntity? {
    /**
     * Prepares the statement, binds the id, resolves all column indexes, then reads at most one
     * row. `use` closes the statement whether the block returns or throws.
     */
    override fun invoke(connection: SQLiteConnection): MailEntity? {
        // Selecting every column means a column added to the table is fetched but ignored until it
        // is mapped below.
        val sql: String = "SELECT * FROM mail WHERE _id = ?"
        return connection.prepare(sql).use { statement ->
            var _argIndex: Int = 1
            // SQLite placeholders start at 1, and this query has only one.
            statement.bindLong(_argIndex, id)
            // Each lookup throws when the result has no column of that name. This happens before
            // any row is read, so a renamed or dropped column fails the call even when no mail has
            // the id.
            val _columnIndexOfTextbody: Int = getColumnIndexOrThrow(statement, "textbody")
            val _columnIndexOfRemoteMailUid: Int = getColumnIndexOrThrow(statement, "remote_mail_uid")
            val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(statement, "folderId")
            val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(statement, "account_uid")
            val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(statement, "account_id")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
            val _columnIndexOfSender: Int = getColumnIndexOrThrow(statement, "sender")
            val _columnIndexOfEmailFrom: Int = getColumnIndexOrThrow(statement, "email_from")
            val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(statement, "replyTo")
            // The recipients come from the email_to column, not from a column named "to".
            val _columnIndexOfTo: Int = getColumnIndexOrThrow(statement, "email_to")
            val _columnIndexOfCc: Int = getColumnIndexOrThrow(statement, "cc")
            val _columnIndexOfBcc: Int = getColumnIndexOrThrow(statement, "bcc")
            // The "date" column fills the nullable value named internal date, while the
            // "internalDate" column further down fills the non-null received date. Keep this
            // pairing when editing, since both are Long and a swap would still compile.
            val _columnIndexOfInternalDate: Int = getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(statement, "priority")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(statement, "body")
            val _columnIndexOfPreview: Int = getColumnIndexOrThrow(statement, "preview")
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(statement, "syncStatus")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(statement, "isHidden")
            val _columnIndexOfBodyDownloaded: Int = getColumnIndexOrThrow(statement, "bodyDownloaded")
            val _columnIndexOfPreviewDownloaded: Int = getColumnIndexOrThrow(statement, "preview_downloaded")
            val _columnIndexOfMailBodyUri: Int = getColumnIndexOrThrow(statement, "mailBodyURI")
            val _columnIndexOfPgpType: Int = getColumnIndexOrThrow(statement, "pgpType")
            val _columnIndexOfMailType: Int = getColumnIndexOrThrow(statement, "mailType")
            val _columnIndexOfMailId: Int = getColumnIndexOrThrow(statement, "_id")
            val _columnIndexOfVirtualFolderType: Int = getColumnIndexOrThrow(statement, "virtualFolderType")
            val _columnIndexOfReceivedDate: Int = getColumnIndexOrThrow(statement, "internalDate")
            // The notification flag is read from dispositionNotificationExpected, the replied flag
            // from isAnswered and the flagged state from isStarred, so field and column names do
            // not match one to one.
            val _columnIndexOfIsNotificationRequested: Int = getColumnIndexOrThrow(statement, "dispositionNotificationExpected")
            val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(statement, "hasAttachments")
            val _columnIndexOfHasNoninlineAttachments: Int = getColumnIndexOrThrow(statement, "hasNonInlineAttachments")
            val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(statement, "isUnread")
            val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(statement, "isForwarded")
            val _columnIndexOfIsReplied: Int = getColumnIndexOrThrow(statement, "isAnswered")
            val _columnIndexOfIsFlagged: Int = getColumnIndexOrThrow(statement, "isStarred")
            val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(statement, "isSynced")
            val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(statement, "isVisible")
            val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(statement, "sealUri")
            val _columnIndexOfTrusted: Int = getColumnIndexOrThrow(statement, "trusted")
            val _columnIndexOfTrustedLogoId: Int = getColumnIndexOrThrow(statement, "trustedLogoId")
            val _columnIndexOfTrustedCheckId: Int = getColumnIndexOrThrow(statement, "trustedCheckId")
            val _columnIndexOfShouldShowPictures: Int = getColumnIndexOrThrow(statement, "shouldShowPictures")
            val _columnIndexOfHasImages: Int = getColumnIndexOrThrow(statement, "hasImages")
            val _columnIndexOfHasHtmlDisplayPart: Int = getColumnIndexOrThrow(statement, "hasHtmlDisplayPart")
            val _columnIndexOfHasDisplayParts: Int = getColumnIndexOrThrow(statement, "hasDisplayParts")
            val _columnIndexOfIsOneClickNewsletterUnsubscription: Int = getColumnIndexOrThrow(statement, "isOneClickNewsletterUnsubscription")
            val _columnIndexOfNewsletterUnsubscribeUri: Int = getColumnIndexOrThrow(statement, "newsletterUnsubscribeUri")
            val _columnIndexOfFolderPath: Int = getColumnIndexOrThrow(statement, "folderPath")
            val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(statement, "folderType")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(statement, "isNew")
            val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(statement, "brandAvatarUri")
            val _columnIndexOfContentTrusted: Int = getColumnIndexOrThrow(statement, "contentTrusted")
            val _columnIndexOfGroupIds: Int = getColumnIndexOrThrow(statement, "groupIds")
            val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(statement, "mail_sender_id")
            var _result: MailEntity?
            if (statement.step()) {
                val _tmpTextbody: String?
                if (statement.isNull(_columnIndexOfTextbody)) {
                    _tmpTextbody = null
                } else {
                    _tmpTextbody = statement.getText(_columnIndexOfTextbody)
                }
                val _tmpRemoteMailId: String
                // The remote uid, folder id, account uid and id, and sender are read without a
                // NULL check and go into non-null values.
                _tmpRemoteMailId = statement.getText(_columnIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = statement.getLong(_columnIndexOfFolderId)
                val _tmpAccountUuid: String
                _tmpAccountUuid = statement.getText(_columnIndexOfAccountUid)
                val _tmpAccountId: Long
                _tmpAccountId = statement.getLong(_columnIndexOfAccountId)
                val _tmpSubject: String?
                if (statement.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = statement.getText(_columnIndexOfSubject)
                }
                val _tmpSender: String
                _tmpSender = statement.getText(_columnIndexOfSender)
                val _tmpEmailFrom: String?
                if (statement.isNull(_columnIndexOfEmailFrom)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = statement.getText(_columnIndexOfEmailFrom)
                }
                val _tmpReplyTo: String?
                if (statement.isNull(_columnIndexOfReplyTo)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = statement.getText(_columnIndexOfReplyTo)
                }
                val _tmpTo: String?
                if (statement.isNull(_columnIndexOfTo)) {
                    _tmpTo = null
                } else {
                    _tmpTo = statement.getText(_columnIndexOfTo)
                }
                val _tmpCc: String?
                if (statement.isNull(_columnIndexOfCc)) {
                    _tmpCc = null
                } else {
                    _tmpCc = statement.getText(_columnIndexOfCc)
                }
                val _tmpBcc: String?
                if (statement.isNull(_columnIndexOfBcc)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = statement.getText(_columnIndexOfBcc)
                }
                val _tmpInternalDate: Long?
                if (statement.isNull(_columnIndexOfInternalDate)) {
                    _tmpInternalDate = null
                } else {
                    // A NULL date stays null here, while the received date read later is taken as
                    // a number without a NULL check.
                    _tmpInternalDate = statement.getLong(_columnIndexOfInternalDate)
                }
                val _tmpPriority: Int?
                if (statement.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // Priority is narrowed from a 64-bit value to Int, keeping only the low 32
                    // bits; NULL stays null.
                    _tmpPriority = statement.getLong(_columnIndexOfPriority).toInt()
                }
                val _tmpBody: String?
                if (statement.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = statement.getText(_columnIndexOfBody)
                }
                val _tmpPreview: String?
                if (statement.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = statement.getText(_columnIndexOfPreview)
                }
                val _tmpSyncStatus: Int
                // Sync status, hidden state and body download state are kept as raw integers, not
                // turned into Booleans, so every stored value reaches the entity unchanged.
                _tmpSyncStatus = statement.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsHidden: Int
                _tmpIsHidden = statement.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = statement.getLong(_columnIndexOfBodyDownloaded).toInt()
                val _tmpPreviewDownloaded: Int?
                if (statement.isNull(_columnIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = statement.getLong(_columnIndexOfPreviewDownloaded).toInt()
                }
                val _tmpMailBodyUri: String?
                if (statement.isNull(_columnIndexOfMailBodyUri)) {
                    _tmpMailBodyUri = null
                } else {
                    _tmpMailBodyUri = statement.getText(_columnIndexOfMailBodyUri)
                }
                val _tmpPgpType: String?
                if (statement.isNull(_columnIndexOfPgpType)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = statement.getText(_columnIndexOfPgpType)
                }
                val _tmpMailType: String
                _tmpMailType = statement.getText(_columnIndexOfMailType)
                val _tmpId: Long
                _tmpId = statement.getLong(_columnIndexOfMailId)
                val _tmpVirtualFolderType: String?
                if (statement.isNull(_columnIndexOfVirtualFolderType)) {
                    _tmpVirtualFolderType = null
                } else {
                    _tmpVirtualFolderType = statement.getText(_columnIndexOfVirtualFolderType)
                }
                val _tmpReceivedDate: Long
                _tmpReceivedDate = statement.getLong(_columnIndexOfReceivedDate)
                val _tmpIsNotificationRequested: Boolean
                // Each flag becomes true when the stored value, converted to Int, is non-zero; for
                // example 0 gives false and 1 or 5 give true.
                _tmpIsNotificationRequested = statement.getLong(_columnIndexOfIsNotificationRequested).toInt() != 0
                val _tmpHasAttachments: Boolean
                _tmpHasAttachments = statement.getLong(_columnIndexOfHasAttachments).toInt() != 0
                val _tmpHasNoninlineAttachments: Boolean
                _tmpHasNoninlineAttachments = statement.getLong(_columnIndexOfHasNoninlineAttachments).toInt() != 0
                val _tmpIsUnread: Boolean
                _tmpIsUnread = statement.getLong(_columnIndexOfIsUnread).toInt() != 0
                val _tmpIsForwarded: Boolean
                _tmpIsForwarded = statement.getLong(_columnIndexOfIsForwarded).toInt() != 0
                val _tmpIsReplied: Boolean
                _tmpIsReplied = statement.getLong(_columnIndexOfIsReplied).toInt() != 0
                val _tmpIsFlagged: Boolean
                _tmpIsFlagged = statement.getLong(_columnIndexOfIsFlagged).toInt() != 0
                val _tmpIsSynced: Boolean
                _tmpIsSynced = statement.getLong(_columnIndexOfIsSynced).toInt() != 0
                val _tmpIsVisible: Boolean
                _tmpIsVisible = statement.getLong(_columnIndexOfIsVisible).toInt() != 0
                val _tmpSealUri: String?
                if (statement.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = statement.getText(_columnIndexOfSealUri)
                }
                val _tmpTrusted: Boolean
                _tmpTrusted = statement.getLong(_columnIndexOfTrusted).toInt() != 0
                val _tmpTrustedLogoId: String?
                if (statement.isNull(_columnIndexOfTrustedLogoId)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = statement.getText(_columnIndexOfTrustedLogoId)
                }
                val _tmpTrustedCheckId: String?
                if (statement.isNull(_columnIndexOfTrustedCheckId)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = statement.getText(_columnIndexOfTrustedCheckId)
                }
                val _tmpShouldShowPictures: Boolean
                _tmpShouldShowPictures = statement.getLong(_columnIndexOfShouldShowPictures).toInt() != 0
                val _tmpHasImages: Boolean
                _tmpHasImages = statement.getLong(_columnIndexOfHasImages).toInt() != 0
                val _tmpHasHtmlDisplayPart: Boolean
                _tmpHasHtmlDisplayPart = statement.getLong(_columnIndexOfHasHtmlDisplayPart).toInt() != 0
                val _tmpHasDisplayParts: Boolean
                _tmpHasDisplayParts = statement.getLong(_columnIndexOfHasDisplayParts).toInt() != 0
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                _tmpIsOneClickNewsletterUnsubscription = statement.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt() != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (statement.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = statement.getText(_columnIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpFolderPath: String?
                if (statement.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = statement.getText(_columnIndexOfFolderPath)
                }
                val _tmpFolderType: String?
                if (statement.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = statement.getText(_columnIndexOfFolderType)
                }
                val _tmpIsNew: Boolean
                _tmpIsNew = statement.getLong(_columnIndexOfIsNew).toInt() != 0
                val _tmpBrandAvatarUri: String?
                if (statement.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = statement.getText(_columnIndexOfBrandAvatarUri)
                }
                // Content trust has three states: NULL stays null, 0 becomes false and any other
                // value becomes true. The plain flag columns above are never checked for NULL.
                val _tmpContentTrusted: Boolean?
                if (statement.isNull(_columnIndexOfContentTrusted)) {
                    _tmpContentTrusted = null
                } else {
                    _tmpContentTrusted = statement.getLong(_columnIndexOfContentTrusted).toInt() != 0
                }
                val _tmpGroupIds: List<String>
                val _tmp: String
                // The group ids are read as text without a NULL check and handed to the DAO's
                // converter, which produces the List<String> stored on the entity; how the text is
                // split is decided by that converter.
                _tmp = statement.getText(_columnIndexOfGroupIds)
                _tmpGroupIds = impl.__stringListConverter.toStringList(_tmp)
                val _tmpMailSenderId: String?
                if (statement.isNull(_columnIndexOfMailSenderId)) {
                    _tmpMailSenderId = null
                } else {
                    _tmpMailSenderId = statement.getText(_columnIndexOfMailSenderId)
                }
                // Arguments are passed by position, with the text body first and the row id 24th,
                // which differs from the lookup order above. A change to MailEntity's parameters
                // must be mirrored here one by one, because neighbours of the same type would
                // still compile if swapped.
                _result = MailEntity(_tmpTextbody,_tmpRemoteMailId,_tmpFolderId,_tmpAccountUuid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpEmailFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpInternalDate,_tmpPriority,_tmpBody,_tmpPreview,_tmpSyncStatus,_tmpIsHidden,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpMailType,_tmpId,_tmpVirtualFolderType,_tmpReceivedDate,_tmpIsNotificationRequested,_tmpHasAttachments,_tmpHasNoninlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsReplied,_tmpIsFlagged,_tmpIsSynced,_tmpIsVisible,_tmpSealUri,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew,_tmpBrandAvatarUri,_tmpContentTrusted,_tmpGroupIds,_tmpMailSenderId,)
            } else {
                _result = null
            }
            // The result is null only when step() found no row; a found row always yields a
            // complete entity or an exception.
            _result
        }
    }
}
