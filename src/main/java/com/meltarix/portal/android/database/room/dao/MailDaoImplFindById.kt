/*
 * Loads one mail row by its _id and maps it into a MailEntity, or returns null when the id matches
 * nothing. invoke prepares the query on the connection passed in, binds the id and resolves each
 * column index by name. It then steps once and converts every column into a typed local before
 * calling MailEntity's positional constructor. Column by column, the mapping is the same as in the
 * folder and remote uid lookup; only the WHERE clause and some local names differ. The DAO
 * supplies only the string list converter for groupIds, and the statement is opened and closed
 * within a single call while the connection stays with the caller.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Keeps the id and the DAO from construction, and invoke changes neither, so one instance can be
 * invoked repeatedly and prepares a fresh statement each time.
 */
class MailDaoImplFindById(
    private val id: Long,
    private val mailDao: MailDao_Impl
) : Function1<SQLiteConnection, MailEntity?> {
    /**
     * Loads one mail by _id. Only the first row is read, and the result is null when no row
     * matches.
     */
    override fun invoke(_connection: SQLiteConnection): MailEntity? {
        // Only _id is filtered on, so nothing else about the row, such as its folder or remote
        // uid, is checked before mapping.
        val _sql: String = "SELECT * FROM mail WHERE _id = ?"
        // If prepare throws, _stmt is never assigned and the try is never entered, so nothing
        // needs closing and the exception reaches the caller.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // The id is bound to the single placeholder. SQLite parameter indices start at 1.
            var _argIndex: Int = 1
            // An id that matches no row is not an error: step() below returns false and invoke
            // returns null.
            _stmt.bindLong(_argIndex, id)
            // Columns are looked up by name, not position, so the column order of SELECT * does
            // not matter. A column missing from the table throws before any row is read.
            val _columnIndexOfTextbody: Int = getColumnIndexOrThrow(_stmt, "textbody")
            // The index variable is named RemoteUid, but the column is remote_mail_uid, the same
            // column the folder lookup filters on.
            val _columnIndexOfRemoteUid: Int = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
            val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
            val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "account_uid")
            val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
            val _columnIndexOfEmailFrom: Int = getColumnIndexOrThrow(_stmt, "email_from")
            val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
            val _columnIndexOfEmailTo: Int = getColumnIndexOrThrow(_stmt, "email_to")
            val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
            val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
            // A lookup does not decide a column's type or nullability. Only the read below that
            // uses the index decides them.
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
            val _columnIndexOfBodyDownloaded: Int = getColumnIndexOrThrow(_stmt,
                    "bodyDownloaded")
            val _columnIndexOfPreviewDownloaded: Int = getColumnIndexOrThrow(_stmt,
                    "preview_downloaded")
            // The column name keeps its capitalised URI suffix, so this string must stay
            // mailBodyURI.
            val _columnIndexOfMailBodyURI: Int = getColumnIndexOrThrow(_stmt, "mailBodyURI")
            val _columnIndexOfPgpType: Int = getColumnIndexOrThrow(_stmt, "pgpType")
            val _columnIndexOfMailType: Int = getColumnIndexOrThrow(_stmt, "mailType")
            // The key column is named _id in the table and becomes the id argument of MailEntity.
            val _columnIndexOfIdRoom: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfVirtualFolderType: Int = getColumnIndexOrThrow(_stmt,
                    "virtualFolderType")
            // internalDate is resolved the same way as date, but its read below has no null check.
            val _columnIndexOfInternalDate: Int = getColumnIndexOrThrow(_stmt, "internalDate")
            val _columnIndexOfDispositionNotificationExpected: Int = getColumnIndexOrThrow(_stmt,
                    "dispositionNotificationExpected")
            val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
            val _columnIndexOfHasNonInlineAttachments: Int = getColumnIndexOrThrow(_stmt,
                    "hasNonInlineAttachments")
            val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
            val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
            val _columnIndexOfIsAnswered: Int = getColumnIndexOrThrow(_stmt, "isAnswered")
            val _columnIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
            val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
            val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfIsTrusted: Int = getColumnIndexOrThrow(_stmt, "trusted")
            val _columnIndexOfTrustedLogoId: Int = getColumnIndexOrThrow(_stmt, "trustedLogoId")
            val _columnIndexOfTrustedCheckId: Int = getColumnIndexOrThrow(_stmt, "trustedCheckId")
            val _columnIndexOfShouldShowPictures: Int = getColumnIndexOrThrow(_stmt,
                    "shouldShowPictures")
            val _columnIndexOfHasImages: Int = getColumnIndexOrThrow(_stmt, "hasImages")
            val _columnIndexOfHasHtmlDisplayPart: Int = getColumnIndexOrThrow(_stmt,
                    "hasHtmlDisplayPart")
            val _columnIndexOfHasDisplayParts: Int = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
            val _columnIndexOfIsOneClickNewsletterUnsubscription: Int = getColumnIndexOrThrow(_stmt,
                    "isOneClickNewsletterUnsubscription")
            val _columnIndexOfNewsletterUnsubscribeUri: Int = getColumnIndexOrThrow(_stmt,
                    "newsletterUnsubscribeUri")
            // folderPath and folderType belong to the mail row. This query reads the mail table
            // alone and joins no folder data.
            val _columnIndexOfFolderPath: Int = getColumnIndexOrThrow(_stmt, "folderPath")
            val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            // contentTrusted is resolved like the required flags. Only its read below keeps NULL
            // separate from 0.
            val _columnIndexOfContentTrusted: Int = getColumnIndexOrThrow(_stmt, "contentTrusted")
            val _columnIndexOfGroupIds: Int = getColumnIndexOrThrow(_stmt, "groupIds")
            // mail_sender_id is the last column looked up, and it becomes the last constructor
            // argument.
            val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(_stmt, "mail_sender_id")
            // _result is a val without an initial value, so Kotlin requires the if and else
            // branches below to each assign it exactly once before the return.
            val _result: MailEntity?
            if (_stmt.step()) {
                val _tmpTextbody: String?
                if (_stmt.isNull(_columnIndexOfTextbody)) {
                    _tmpTextbody = null
                } else {
                    // A NULL textbody becomes null rather than an empty string.
                    _tmpTextbody = _stmt.getText(_columnIndexOfTextbody)
                }
                // Columns read without an isNull check are treated as required and read directly.
                val _tmpRemoteUid: String
                // The WHERE clause tests only _id, so the remote uid being non-NULL depends on the
                // table alone. In the folder lookup, the filter itself rules out NULL.
                _tmpRemoteUid = _stmt.getText(_columnIndexOfRemoteUid)
                val _tmpFolderId: Long
                // folderId comes from the stored row. The caller gave only the id, so this read is
                // where the mail's folder first becomes known.
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpAccountId: Long
                // account_id is required and read as a Long, next to the text account_uid.
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                val _tmpSender: String
                // sender is required, while email_from and the address columns that follow may be
                // null.
                _tmpSender = _stmt.getText(_columnIndexOfSender)
                val _tmpEmailFrom: String?
                if (_stmt.isNull(_columnIndexOfEmailFrom)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = _stmt.getText(_columnIndexOfEmailFrom)
                }
                val _tmpReplyTo: String?
                if (_stmt.isNull(_columnIndexOfReplyTo)) {
                    _tmpReplyTo = null
                } else {
                    // replyTo is optional text kept as one String, with no splitting or parsing.
                    _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
                }
                val _tmpEmailTo: String?
                if (_stmt.isNull(_columnIndexOfEmailTo)) {
                    _tmpEmailTo = null
                } else {
                    _tmpEmailTo = _stmt.getText(_columnIndexOfEmailTo)
                }
                val _tmpCc: String?
                if (_stmt.isNull(_columnIndexOfCc)) {
                    _tmpCc = null
                } else {
                    // cc and bcc are separate optional columns, and each keeps NULL as null.
                    _tmpCc = _stmt.getText(_columnIndexOfCc)
                }
                val _tmpBcc: String?
                if (_stmt.isNull(_columnIndexOfBcc)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                }
                // date is optional, while internalDate further down is read as a required value.
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    // The stored integer is copied as it is, with no conversion of units.
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // The value is stored as a 64-bit integer and narrowed to Int. toInt keeps
                    // only the low 32 bits, so 4294967297 becomes 1.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _tmpBody: String?
                if (_stmt.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    // body and textbody are separate optional columns, and each can be null on its
                    // own.
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    // preview is optional text, independent of the previewDownloaded code read
                    // below.
                    _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                }
                // syncStatus, isHidden and bodyDownloaded stay as Int codes rather than Booleans,
                // so values other than 0 and 1 are kept as they are.
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsHidden: Int
                // A stored isHidden of 3 reaches the entity as 3, not as true.
                _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                // previewDownloaded is the one nullable Int code. NULL stays null here rather than
                // becoming 0.
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
                    // A stored 1 gives 1 and NULL gives null, so 0 and NULL stay distinguishable.
                    _tmpPreviewDownloaded = _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
                }
                val _tmpMailBodyURI: String?
                if (_stmt.isNull(_columnIndexOfMailBodyURI)) {
                    _tmpMailBodyURI = null
                } else {
                    _tmpMailBodyURI = _stmt.getText(_columnIndexOfMailBodyURI)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(_columnIndexOfPgpType)) {
                    _tmpPgpType = null
                } else {
                    // pgpType is optional text passed on without parsing.
                    _tmpPgpType = _stmt.getText(_columnIndexOfPgpType)
                }
                val _tmpMailType: String
                // mailType is required text, passed on as a String without further mapping.
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _tmpId: Long
                // The row was selected by _id, so this is the key the caller passed in.
                _tmpId = _stmt.getLong(_columnIndexOfIdRoom)
                val _tmpVirtualFolderType: String?
                if (_stmt.isNull(_columnIndexOfVirtualFolderType)) {
                    _tmpVirtualFolderType = null
                } else {
                    // virtualFolderType is optional text, and no link to folderType is checked
                    // here.
                    _tmpVirtualFolderType = _stmt.getText(_columnIndexOfVirtualFolderType)
                }
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                // Boolean columns are stored as integers. 0 reads as false and any other value
                // reads as true, so both 2 and -1 become true.
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                // Each flag is narrowed with toInt before the != 0 test. A stored 8589934592,
                // whose low 32 bits are all 0, therefore reads as false.
                _tmp_1 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt()
                // hasNonInlineAttachments is read on its own, with no check against
                // hasAttachments.
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
                // isForwarded and isAnswered are independent columns, so both can be true on one
                // row.
                _tmp_4 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
                _tmpIsForwarded = _tmp_4 != 0
                val _tmpIsAnswered: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsAnswered).toInt()
                _tmpIsAnswered = _tmp_5 != 0
                val _tmpIsStarred: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsStarred).toInt()
                _tmpIsStarred = _tmp_6 != 0
                val _tmpIsSynced: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                // isSynced is a Boolean flag, read separately from the syncStatus Int code above.
                _tmpIsSynced = _tmp_7 != 0
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                // isVisible and the isHidden code come from different columns and are not
                // reconciled here.
                _tmpIsVisible = _tmp_8 != 0
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                // The column is named trusted, though its index variable is called IsTrusted.
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfIsTrusted).toInt()
                // trusted is a required flag, separate from the nullable contentTrusted further
                // down.
                _tmpTrusted = _tmp_9 != 0
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(_columnIndexOfTrustedLogoId)) {
                    _tmpTrustedLogoId = null
                } else {
                    // trustedLogoId and trustedCheckId are read whatever trusted holds, so nothing
                    // here clears them on a row where trusted is false.
                    _tmpTrustedLogoId = _stmt.getText(_columnIndexOfTrustedLogoId)
                }
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(_columnIndexOfTrustedCheckId)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = _stmt.getText(_columnIndexOfTrustedCheckId)
                }
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfHasImages).toInt()
                // hasImages and shouldShowPictures are read from separate columns, and neither
                // changes the other.
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt()
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt()
                // hasDisplayParts and hasHtmlDisplayPart come from separate columns and are not
                // checked for consistency.
                _tmpHasDisplayParts = _tmp_13 != 0
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt()
                _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    // The unsubscribe URI is optional text, read independently of the one-click
                    // flag above.
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    // folderPath may be null even though folderId is required.
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    // folderType is optional text, and nothing here requires it or
                    // virtualFolderType to be set.
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                }
                val _tmpIsNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfIsNew).toInt()
                // isNew follows the same 0 or non-zero rule as the other required flags.
                _tmpIsNew = _tmp_15 != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                // contentTrusted has three states. NULL gives null, 0 gives false, and any other
                // value gives true.
                val _tmpContentTrusted: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_columnIndexOfContentTrusted)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(_columnIndexOfContentTrusted).toInt()
                }
                // This if and else gives the same three results as the single expression in the
                // folder lookup: NULL gives null, 0 gives false and 7 gives true.
                if (_tmp_16 == null) {
                    _tmpContentTrusted = null
                } else {
                    _tmpContentTrusted = _tmp_16 != 0
                }
                // groupIds must be non-null text. The DAO's string list converter turns it into a
                // List<String>.
                val _tmp_17: String
                _tmp_17 = _stmt.getText(_columnIndexOfGroupIds)
                // mailDao is used only for this converter. If toStringList throws, invoke ends
                // with that exception rather than returning null.
                val _tmpGroupIds: List<String> = mailDao.__stringListConverter.toStringList(_tmp_17)
                val _tmpMailSenderId: String?
                if (_stmt.isNull(_columnIndexOfMailSenderId)) {
                    _tmpMailSenderId = null
                } else {
                    _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
                }
                // Arguments are positional and must follow MailEntity's constructor order.
                // Swapping two arguments of the same type, such as two Long or two nullable String
                // fields, would still compile but would put values in the wrong fields.
                _result = MailEntity(_tmpTextbody,_tmpRemoteUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpEmailFrom,_tmpReplyTo,_tmpEmailTo,_tmpCc,_tmpBcc,_tmpDate,_tmpPriority,_tmpBody,_tmpPreview,_tmpSyncStatus,_tmpIsHidden,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyURI,_tmpPgpType,_tmpMailType,_tmpId,_tmpVirtualFolderType,_tmpInternalDate,_tmpDispositionNotificationExpected,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpIsSynced,_tmpIsVisible,_tmpSealUri,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew,_tmpBrandAvatarUri,_tmpContentTrusted,_tmpGroupIds,_tmpMailSenderId)
            } else {
                // No matching row gives null, not an exception, so callers must handle a missing
                // id themselves.
                _result = null
            }
            // return hands back a value that is already fully read, so closing the statement in
            // finally does not affect the entity.
            return _result
        } finally {
            // This runs whether a row was found, no row was found, or a read threw, so the
            // prepared statement is always released.
            _stmt.close()
        }
    }
}
