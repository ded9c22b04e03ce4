/*
 * Looks up one mail row by its remote uid and turns it into a MailEntity, or returns null when no
 * row matches. An instance is a function of a SQLite connection: it is built with its arguments
 * first and invoked with the connection later. Column positions are resolved by name before the
 * first step. Each column is then read with the type its entity field needs, and the values are
 * passed by position to the MailEntity constructor. The dao is used only for its string-list
 * converter for the group ids, and the prepared statement is closed in a finally block on every
 * path.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Loads the mail with the given remote mail uid, or null if there is none.
 */
@Suppress("ktlint:standard:function-naming")
class MailDaoQueryByRemoteUid(
    private val remoteMailUid: String,
    private val dao: MailDao_Impl,
) : Function1<SQLiteConnection, MailEntity?> {
    /**
     * Step is called at most once, so only the first matching row is read. If several rows share
     * the same remote uid, the rest are ignored, and which one comes first depends on SQLite's row
     * order for this query.
     */
    override fun invoke(_connection: SQLiteConnection): MailEntity? {
        val _sql: String = "SELECT * FROM mail WHERE remote_mail_uid = ?"
        // Prepare sits before the try, so a failure there leaves no statement to close. Everything
        // after it is inside the try, so the statement is closed on return and on exception alike.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Index 1 is the query's only placeholder. The uid is bound as text, so it is compared
            // against remote_mail_uid as a text value.
            _stmt.bindText(_argIndex, remoteMailUid)
            // Indices are looked up by column name instead of being assumed from position, so the
            // column order of SELECT * does not matter. getColumnIndexOrThrow throws if a named
            // column is missing from the result, so a table without any one of these columns fails
            // here before any row is read.
            val _columnIndexOfTextBody: Int = getColumnIndexOrThrow(_stmt, "textbody")
            val _columnIndexOfRemoteMailUid: Int = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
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
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
            val _columnIndexOfBodyDownloaded: Int = getColumnIndexOrThrow(_stmt, "bodyDownloaded")
            val _columnIndexOfPreviewDownloaded: Int = getColumnIndexOrThrow(_stmt, "preview_downloaded")
            val _columnIndexOfMailBodyURI: Int = getColumnIndexOrThrow(_stmt, "mailBodyURI")
            val _columnIndexOfPgpType: Int = getColumnIndexOrThrow(_stmt, "pgpType")
            val _columnIndexOfMailType: Int = getColumnIndexOrThrow(_stmt, "mailType")
            // The _id column feeds the entity's id argument, which the constructor takes in the
            // middle of its list, not first.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfVirtualFolderType: Int = getColumnIndexOrThrow(_stmt, "virtualFolderType")
            val _columnIndexOfInternalDate: Int = getColumnIndexOrThrow(_stmt, "internalDate")
            val _columnIndexOfDispositionNotificationExpected: Int = getColumnIndexOrThrow(_stmt, "dispositionNotificationExpected")
            val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
            val _columnIndexOfHasNonInlineAttachments: Int = getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments")
            val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
            val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
            val _columnIndexOfIsAnswered: Int = getColumnIndexOrThrow(_stmt, "isAnswered")
            val _columnIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
            val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
            val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfTrusted: Int = getColumnIndexOrThrow(_stmt, "trusted")
            val _columnIndexOfTrustedLogoId: Int = getColumnIndexOrThrow(_stmt, "trustedLogoId")
            val _columnIndexOfTrustedCheckId: Int = getColumnIndexOrThrow(_stmt, "trustedCheckId")
            val _columnIndexOfShouldShowPictures: Int = getColumnIndexOrThrow(_stmt, "shouldShowPictures")
            val _columnIndexOfHasImages: Int = getColumnIndexOrThrow(_stmt, "hasImages")
            val _columnIndexOfHasHtmlDisplayPart: Int = getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart")
            val _columnIndexOfHasDisplayParts: Int = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
            val _columnIndexOfIsOneClickNewsletterUnsubscription: Int = getColumnIndexOrThrow(_stmt, "isOneClickNewsletterUnsubscription")
            val _columnIndexOfNewsletterUnsubscribeUri: Int = getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri")
            val _columnIndexOfFolderPath: Int = getColumnIndexOrThrow(_stmt, "folderPath")
            val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            val _columnIndexOfContentTrusted: Int = getColumnIndexOrThrow(_stmt, "contentTrusted")
            val _columnIndexOfGroupIds: Int = getColumnIndexOrThrow(_stmt, "groupIds")
            val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(_stmt, "mail_sender_id")
            // _result is assigned exactly once, in one branch or the other, which lets it be a
            // val. It is null only when step finds no row.
            val _result: MailEntity?
            if (_stmt.step()) {
                // Nullable text columns all follow this pattern: isNull is checked first and null
                // is kept, otherwise the text is read. A NULL therefore reaches the entity as
                // null, never as an empty string.
                val _tmpTextBody: String?
                if (_stmt.isNull(_columnIndexOfTextBody)) {
                    _tmpTextBody = null
                } else {
                    _tmpTextBody = _stmt.getText(_columnIndexOfTextBody)
                }
                // remote_mail_uid, folderId, account_uid, account_id, sender, syncStatus,
                // isHidden, bodyDownloaded, mailType, _id, internalDate and groupIds are read
                // without an isNull check, because their entity fields are non-null.
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _tmpAccountUid: String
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
                // The date is optional. A NULL column yields a null Long rather than 0, unlike
                // internalDate further down, which is always read as a number.
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                // SQLite integers come back as Long and are narrowed with toInt, which keeps only
                // the low 32 bits. A stored 3 stays 3, while a value beyond the Int range would
                // wrap.
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _tmpBody: String?
                if (_stmt.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                }
                // syncStatus, isHidden and bodyDownloaded stay Int instead of becoming Boolean, so
                // their stored numbers reach the entity as they are, within the Int range.
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsHidden: Int
                _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                // preview_downloaded is the nullable counterpart of bodyDownloaded: a NULL stays
                // null instead of becoming 0.
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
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
                    _tmpPgpType = _stmt.getText(_columnIndexOfPgpType)
                }
                // mailType is read as plain text with no null check; the delete-by-folder
                // statement compares this same column against 'email'.
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpVirtualFolderType: String?
                if (_stmt.isNull(_columnIndexOfVirtualFolderType)) {
                    _tmpVirtualFolderType = null
                } else {
                    _tmpVirtualFolderType = _stmt.getText(_columnIndexOfVirtualFolderType)
                }
                // internalDate is read directly as a Long, so a row must hold a value here even
                // when the nullable date column is NULL.
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                // Boolean columns are stored as integers and mapped with != 0. So 0 gives false
                // and any other value, for example 1 or 2, gives true; the same rule repeats for
                // every flag below.
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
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
                _tmpIsSynced = _tmp_7 != 0
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                _tmpIsVisible = _tmp_8 != 0
                // The URI-like text columns, here and further down, are kept as raw strings and
                // are not parsed or checked at this point.
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfTrusted).toInt()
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
                    _tmpTrustedCheckId = _stmt.getText(_columnIndexOfTrustedCheckId)
                }
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfHasImages).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt()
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
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                }
                val _tmpIsNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfIsNew).toInt()
                _tmpIsNew = _tmp_15 != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                // contentTrusted has three states, unlike the other flags. NULL stays null, 0
                // becomes false and any non-zero value becomes true, which is why the intermediate
                // is a nullable Int mapped with let.
                val _tmpContentTrusted: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_columnIndexOfContentTrusted)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(_columnIndexOfContentTrusted).toInt()
                }
                _tmpContentTrusted = _tmp_16?.let { it != 0 }
                // groupIds is stored as a single text value and expanded into a list. The column
                // is read without a null check, so every row must hold text that the converter
                // accepts.
                val _tmpGroupIds: List<String>
                val _tmp_17: String
                _tmp_17 = _stmt.getText(_columnIndexOfGroupIds)
                // The converter belongs to the dao passed in at construction, so all queries of
                // that dao decode group ids the same way.
                _tmpGroupIds = dao.__stringListConverter.toStringList(_tmp_17)
                val _tmpMailSenderId: String?
                if (_stmt.isNull(_columnIndexOfMailSenderId)) {
                    _tmpMailSenderId = null
                } else {
                    _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
                }
                // Arguments are passed by position, so their order must match the MailEntity
                // constructor exactly. It starts with the text body and differs from the column
                // lookup order above. Swapping two values of the same type, such as two nullable
                // strings, would still compile but would put data into the wrong field.
                _result =
                    MailEntity(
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
                        _tmpMailBodyURI,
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
            } else {
                // Step returned false, meaning no row has this remote uid; the caller receives
                // null instead of an exception.
                _result = null
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // after the entity is built and before the caller gets it.
            return _result
        } finally {
            // Runs on every path: a found row, no row, or an exception from binding, column lookup
            // or reading.
            _stmt.close()
        }
    }
}
