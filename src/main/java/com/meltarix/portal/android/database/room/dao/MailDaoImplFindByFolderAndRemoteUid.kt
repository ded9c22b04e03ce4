/*
 * Finds one mail row by folder id and remote mail uid and maps it into a MailEntity, or returns
 * null when no row matches. invoke prepares the query on the connection the caller passes in,
 * binds both keys and resolves every column index by name. It then steps once and converts each
 * column into a typed local before calling MailEntity's positional constructor. The only thing it
 * takes from MailDao_Impl is the shared string list converter for groupIds. The prepared statement
 * lives only within one call and is closed before the result is returned, while the connection and
 * any transaction around it stay with the caller.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Loads the mail with the given remote uid from the given folder, or null if there is none.
 */
class MailDaoImplFindByFolderAndRemoteUid(
    private val folderId: Long,
    private val remoteMailUid: String,
    private val mailDao: MailDao_Impl,
) : Function1<SQLiteConnection, MailEntity?> {

    /**
     * Reads at most one row and returns null when nothing matches. With no ORDER BY, if several
     * rows share this folderId and remote uid, which one comes first is up to SQLite.
     */
    override fun invoke(connection: SQLiteConnection): MailEntity? {
        // SELECT * leaves column positions to the table layout, so every column below is found by
        // name rather than by a fixed index.
        val _sql = "SELECT * FROM mail WHERE folderId = ? AND remote_mail_uid = ?"
        // If prepare throws, _stmt is never assigned and the try below is never entered, so there
        // is no statement to close and the exception goes straight to the caller.
        val _stmt = connection.prepare(_sql)
        try {
            // Placeholders are 1-based and must follow the order of the question marks in _sql:
            // folderId first, then remote_mail_uid.
            _stmt.bindLong(1, folderId)
            // Both bound values come from the constructor and never change, so invoking the same
            // object again runs the same lookup with a freshly prepared statement.
            _stmt.bindText(2, remoteMailUid)
            // Every index is resolved before the first step(). A renamed or dropped column throws
            // here instead of reading the wrong data, and the finally block still closes the
            // statement.
            val _columnIndexOfTextbody = getColumnIndexOrThrow(_stmt, "textbody")
            // The order of these lookups has no effect on the result, because each index is used
            // only by the read that names it. The reads below follow MailEntity's constructor
            // order instead.
            val _columnIndexOfRemoteMailUid = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
            // folderId is resolved so it can be read back from the row, rather than copied from
            // the constructor argument, so the entity carries the stored value.
            val _columnIndexOfFolderId = getColumnIndexOrThrow(_stmt, "folderId")
            val _columnIndexOfAccountUid = getColumnIndexOrThrow(_stmt, "account_uid")
            val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "account_id")
            // A lookup does not decide a column's type or nullability. Only the read below that
            // uses the index decides them.
            val _columnIndexOfSubject = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfSender = getColumnIndexOrThrow(_stmt, "sender")
            val _columnIndexOfEmailFrom = getColumnIndexOrThrow(_stmt, "email_from")
            val _columnIndexOfReplyTo = getColumnIndexOrThrow(_stmt, "replyTo")
            val _columnIndexOfEmailTo = getColumnIndexOrThrow(_stmt, "email_to")
            val _columnIndexOfCc = getColumnIndexOrThrow(_stmt, "cc")
            val _columnIndexOfBcc = getColumnIndexOrThrow(_stmt, "bcc")
            // date and internalDate are resolved the same way here, but below one is read as
            // optional and the other as required.
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfPreview = getColumnIndexOrThrow(_stmt, "preview")
            // syncStatus is resolved like any other column. Only its read below keeps it as an Int
            // code instead of a Boolean.
            val _columnIndexOfSyncStatus = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(_stmt, "isHidden")
            val _columnIndexOfBodyDownloaded = getColumnIndexOrThrow(_stmt, "bodyDownloaded")
            val _columnIndexOfPreviewDownloaded = getColumnIndexOrThrow(_stmt, "preview_downloaded")
            val _columnIndexOfMailBodyUri = getColumnIndexOrThrow(_stmt, "mailBodyURI")
            val _columnIndexOfPgpType = getColumnIndexOrThrow(_stmt, "pgpType")
            val _columnIndexOfMailType = getColumnIndexOrThrow(_stmt, "mailType")
            // The key column is looked up as _id, and its value becomes MailEntity's id argument.
            // MailDaoImplFindById filters on this same column.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfVirtualFolderType = getColumnIndexOrThrow(_stmt, "virtualFolderType")
            val _columnIndexOfInternalDate = getColumnIndexOrThrow(_stmt, "internalDate")
            // Each string must be the column name exactly as the table declares it. The table
            // mixes snake_case names such as account_uid and preview_downloaded with camelCase
            // names such as syncStatus.
            val _columnIndexOfDispositionNotificationExpected =
                getColumnIndexOrThrow(_stmt, "dispositionNotificationExpected")
            val _columnIndexOfHasAttachments = getColumnIndexOrThrow(_stmt, "hasAttachments")
            val _columnIndexOfHasNonInlineAttachments =
                getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments")
            val _columnIndexOfIsUnread = getColumnIndexOrThrow(_stmt, "isUnread")
            val _columnIndexOfIsForwarded = getColumnIndexOrThrow(_stmt, "isForwarded")
            val _columnIndexOfIsAnswered = getColumnIndexOrThrow(_stmt, "isAnswered")
            val _columnIndexOfIsStarred = getColumnIndexOrThrow(_stmt, "isStarred")
            val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "isSynced")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            // sealUri is one of the optional text columns, and the lookup itself does not check
            // for that. The isNull guard further down is what allows a NULL.
            val _columnIndexOfSealUri = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfTrusted = getColumnIndexOrThrow(_stmt, "trusted")
            val _columnIndexOfTrustedLogoId = getColumnIndexOrThrow(_stmt, "trustedLogoId")
            val _columnIndexOfTrustedCheckId = getColumnIndexOrThrow(_stmt, "trustedCheckId")
            val _columnIndexOfShouldShowPictures = getColumnIndexOrThrow(_stmt, "shouldShowPictures")
            val _columnIndexOfHasImages = getColumnIndexOrThrow(_stmt, "hasImages")
            val _columnIndexOfHasHtmlDisplayPart =
                getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart")
            val _columnIndexOfHasDisplayParts = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
            val _columnIndexOfIsOneClickNewsletterUnsubscription =
                getColumnIndexOrThrow(_stmt, "isOneClickNewsletterUnsubscription")
            val _columnIndexOfNewsletterUnsubscribeUri =
                getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri")
            // folderPath and folderType are columns of the mail row itself. The query reads only
            // the mail table and joins nothing from folder.
            val _columnIndexOfFolderPath = getColumnIndexOrThrow(_stmt, "folderPath")
            val _columnIndexOfFolderType = getColumnIndexOrThrow(_stmt, "folderType")
            val _columnIndexOfIsNew = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfBrandAvatarUri = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            // contentTrusted is resolved like the required flags, but its read below keeps NULL
            // apart from 0.
            val _columnIndexOfContentTrusted = getColumnIndexOrThrow(_stmt, "contentTrusted")
            // groupIds is located here like the others, but its text needs the DAO's converter
            // further down before it can be passed on.
            val _columnIndexOfGroupIds = getColumnIndexOrThrow(_stmt, "groupIds")
            // mail_sender_id is the last column resolved, and it also becomes the last constructor
            // argument.
            val _columnIndexOfMailSenderId = getColumnIndexOrThrow(_stmt, "mail_sender_id")
            // Stays null when step() finds no row, which is the "not found" result callers
            // receive.
            var _result: MailEntity? = null
            // A single step() is taken, so only the first matching row is mapped and any further
            // rows are ignored.
            if (_stmt.step()) {
                // Columns that are nullable in MailEntity are guarded with isNull. Columns read
                // without that check, such as remote_mail_uid, account_uid, sender and mailType,
                // rely on the table never storing NULL there.
                val _tmpTextBody: String?
                if (_stmt.isNull(_columnIndexOfTextbody)) {
                    _tmpTextBody = null
                } else {
                    // A NULL textbody becomes Kotlin null rather than an empty string, so callers
                    // can tell a missing text body from an empty one.
                    _tmpTextBody = _stmt.getText(_columnIndexOfTextbody)
                }
                val _tmpRemoteMailUid: String
                // remote_mail_uid also appears in the WHERE clause, and = never matches NULL, so
                // any row that reaches this read has a non-NULL value here.
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _tmpAccountUid: String
                // account_uid and account_id are read as two separate required values, one text
                // and one integer, with no check that they agree.
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                val _tmpSender: String
                // sender is required, while email_from, replyTo and the recipient columns that
                // follow are optional and may come back null.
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
                    _tmpCc = _stmt.getText(_columnIndexOfCc)
                }
                val _tmpBcc: String?
                if (_stmt.isNull(_columnIndexOfBcc)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                }
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    // The stored integer is passed on unchanged, with no unit or time zone
                    // conversion.
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // priority is stored as a 64-bit integer and narrowed with toInt(), which
                    // keeps only the low 32 bits; 4294967297 would come back as 1.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _tmpBody: String?
                if (_stmt.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    // body and textbody are separate optional columns. Each is read on its own, so
                    // either can be null while the other is set.
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    // preview is optional text, independent of the previewDownloaded code that is
                    // read after the Int codes.
                    _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                }
                // syncStatus, isHidden and bodyDownloaded are passed on as raw Int values, not
                // turned into Booleans, so callers see whatever number is stored.
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsHidden: Int
                // A stored isHidden of 2 reaches the entity as 2 rather than being folded into
                // true.
                _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
                    // previewDownloaded is the only Int code that may be null. bodyDownloaded
                    // above is read without an isNull check.
                    _tmpPreviewDownloaded = _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
                }
                val _tmpMailBodyUri: String?
                if (_stmt.isNull(_columnIndexOfMailBodyUri)) {
                    _tmpMailBodyUri = null
                } else {
                    // mailBodyURI is optional text passed on without any parsing or validation.
                    _tmpMailBodyUri = _stmt.getText(_columnIndexOfMailBodyUri)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(_columnIndexOfPgpType)) {
                    _tmpPgpType = null
                } else {
                    // pgpType is passed on as optional text with no parsing.
                    _tmpPgpType = _stmt.getText(_columnIndexOfPgpType)
                }
                val _tmpMailType: String
                // mailType is read as plain required text and passed on as a String, with no
                // mapping to any other type at this point.
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpVirtualFolderType: String?
                if (_stmt.isNull(_columnIndexOfVirtualFolderType)) {
                    _tmpVirtualFolderType = null
                } else {
                    _tmpVirtualFolderType = _stmt.getText(_columnIndexOfVirtualFolderType)
                }
                val _tmpInternalDate: Long
                // internalDate is required and read without an isNull check, unlike date, which
                // may be null.
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                // Boolean columns are stored as integers, and any value other than 0 maps to true:
                // 0 gives false, while 1 or 2 give true.
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                // hasAttachments and hasNonInlineAttachments are read independently. A row with
                // hasNonInlineAttachments set and hasAttachments 0 is passed on exactly as stored.
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                // Each flag is narrowed to Int before the != 0 test. A stored 4294967296 has low
                // 32 bits of 0, so it reads as false, and the same holds for every Boolean column
                // in this mapping.
                _tmp_3 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
                // isForwarded and isAnswered are separate flags, so both can be true for the same
                // row.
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
                // isSynced is a Boolean, while syncStatus above is an Int code, and the two
                // columns are read independently.
                _tmpIsSynced = _tmp_7 != 0
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                // isVisible and the isHidden code read earlier come from separate columns and are
                // not checked against each other.
                _tmpIsVisible = _tmp_8 != 0
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfTrusted).toInt()
                // trusted is a required Boolean, separate from the nullable contentTrusted that is
                // read further down.
                _tmpTrusted = _tmp_9 != 0
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(_columnIndexOfTrustedLogoId)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = _stmt.getText(_columnIndexOfTrustedLogoId)
                }
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(_columnIndexOfTrustedCheckId)) {
                    _tmpTrustedCheckId = null
                } else {
                    // trustedLogoId and trustedCheckId are read whatever trusted holds, so nothing
                    // here clears them on a row where trusted is false.
                    _tmpTrustedCheckId = _stmt.getText(_columnIndexOfTrustedCheckId)
                }
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
                // shouldShowPictures and hasImages are separate columns, and neither value affects
                // the other here.
                _tmpShouldShowPictures = _tmp_10 != 0
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfHasImages).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt()
                // hasHtmlDisplayPart and hasDisplayParts are read from separate columns with no
                // check that they are consistent.
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt()
                _tmpHasDisplayParts = _tmp_13 != 0
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt()
                _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    // newsletterUnsubscribeUri is optional text read independently of the
                    // one-click flag above, so either may be set without the other.
                    _tmpNewsletterUnsubscribeUri =
                        _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    // folderPath may be null even though folderId is required, so callers cannot
                    // rely on a path being present.
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    // folderType is optional text, read independently of virtualFolderType above.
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
                // contentTrusted has three states. NULL stays null rather than defaulting to
                // false, 0 gives false and any other value gives true.
                val _tmpContentTrusted: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_columnIndexOfContentTrusted)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(_columnIndexOfContentTrusted).toInt()
                }
                _tmpContentTrusted =
                    if (_tmp_16 == null) null else _tmp_16 != 0
                // groupIds is read as non-null text and turned into a list by the DAO's shared
                // converter, so the stored format is whatever that converter expects.
                val _tmpGroupIds: List<String>
                val _tmp_17: String
                _tmp_17 = _stmt.getText(_columnIndexOfGroupIds)
                // This converter is the only use of mailDao in the class, so the DAO instance is
                // needed just to turn the groupIds text into a list.
                val _converter = mailDao.__stringListConverter
                // If toStringList throws, no entity is built and invoke ends with the exception
                // rather than returning null.
                _tmpGroupIds = _converter.toStringList(_tmp_17)
                val _tmpMailSenderId: String?
                if (_stmt.isNull(_columnIndexOfMailSenderId)) {
                    _tmpMailSenderId = null
                } else {
                    _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
                }
                // Arguments are positional and must match MailEntity's constructor order. Swapping
                // two values of the same type, such as two String? fields, would still compile and
                // silently misplace data.
                _result = MailEntity(
                    _tmpTextBody,
                    _tmpRemoteMailUid,
                    _tmpFolderId,
                    _tmpAccountUid,
                    _tmpAccountId,
                    _tmpSubject,
                    _tmpSender,
                    _tmpEmailFrom,
                    _tmpReplyTo,
                    _tmpEmailTo,
                    _tmpCc,
                    _tmpBcc,
                    _tmpDate,
                    _tmpPriority,
                    _tmpBody,
                    _tmpPreview,
                    _tmpSyncStatus,
                    _tmpIsHidden,
                    _tmpBodyDownloaded,
                    _tmpPreviewDownloaded,
                    _tmpMailBodyUri,
                    _tmpPgpType,
                    _tmpMailType,
                    _tmpId,
                    _tmpVirtualFolderType,
                    _tmpInternalDate,
                    _tmpDispositionNotificationExpected,
                    _tmpHasAttachments,
                    _tmpHasNonInlineAttachments,
                    _tmpIsUnread,
                    _tmpIsForwarded,
                    _tmpIsAnswered,
                    _tmpIsStarred,
                    _tmpIsSynced,
                    _tmpIsVisible,
                    _tmpSealUri,
                    _tmpTrusted,
                    _tmpTrustedLogoId,
                    _tmpTrustedCheckId,
                    _tmpShouldShowPictures,
                    _tmpHasImages,
                    _tmpHasHtmlDisplayPart,
                    _tmpHasDisplayParts,
                    _tmpIsOneClickNewsletterUnsubscription,
                    _tmpNewsletterUnsubscribeUri,
                    _tmpFolderPath,
                    _tmpFolderType,
                    _tmpIsNew,
                    _tmpBrandAvatarUri,
                    _tmpContentTrusted,
                    _tmpGroupIds,
                    _tmpMailSenderId,
                )
            }
            // The result is either the mapped entity or the null set before step(). The entity
            // holds only values already read, so it stays usable after the finally block closes
            // the statement.
            return _result
        } finally {
            // Runs on every exit path, including a failed column lookup or a converter exception,
            // so the prepared statement is always released.
            _stmt.close()
        }
    }
}
