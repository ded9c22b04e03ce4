/*
 * Loads one mail row by its _id from the mail table and turns it into a MailEntity, or returns
 * null when no row matches. invoke prepares the statement, binds the id and looks up each column's
 * position by name once. It then reads at most one row field by field and closes the statement in
 * a finally block. Nullable columns are checked with isNull before reading, integer flag columns
 * become Booleans by comparing against zero, and the groupIds text goes through
 * StringListConverter. The class is a function from an open SQLiteConnection to the result, so it
 * runs against whichever connection the caller passes in.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.converters.StringListConverter
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Implements Function1, so an instance can be passed wherever a (SQLiteConnection) -> MailEntity?
 * function is expected; mailId is the only value invoke binds.
 */
internal class MailByIdReader(
    private val mailId: Long,
    private val dao: MailDao_Impl,
) : Function1<SQLiteConnection, MailEntity?> {
    /**
     * Returns the mapped entity for the first row the query yields, or null if it yields none.
     * Exceptions from binding, column lookup or reading propagate, and the finally block still
     * closes the statement.
     */
    override fun invoke(connection: SQLiteConnection): MailEntity? {
        // SELECT * returns columns in table order, which is why each position is looked up by name
        // below rather than assumed.
        val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM mail WHERE _id = ?")
        try {
            // Bind positions start at 1, while the column positions used by the get and isNull
            // calls start at 0.
            var _argIndex: Int = 1
            // mailId fills the single ? in the WHERE clause; the query has no other parameters, so
            // this one bind is all it needs.
            _stmt.bindLong(_argIndex, mailId)
            // getColumnIndexOrThrow resolves each column name to its position in this result and
            // throws if the name is absent, so a missing or renamed column fails here before any
            // row is read instead of producing misplaced values.
            val _cursorIndexOfTextbody: Int = getColumnIndexOrThrow(_stmt, "textbody")
            val _cursorIndexOfRemoteMailUid: Int = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
            val _cursorIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
            val _cursorIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "account_uid")
            val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
            val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
            val _cursorIndexOfEmailFrom: Int = getColumnIndexOrThrow(_stmt, "email_from")
            val _cursorIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
            val _cursorIndexOfEmailTo: Int = getColumnIndexOrThrow(_stmt, "email_to")
            val _cursorIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
            val _cursorIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _cursorIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
            val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
            val _cursorIndexOfBodyDownloaded: Int = getColumnIndexOrThrow(_stmt, "bodyDownloaded")
            val _cursorIndexOfPreviewDownloaded: Int =
                getColumnIndexOrThrow(_stmt, "preview_downloaded")
            val _cursorIndexOfMailBodyURI: Int = getColumnIndexOrThrow(_stmt, "mailBodyURI")
            val _cursorIndexOfPgpType: Int = getColumnIndexOrThrow(_stmt, "pgpType")
            val _cursorIndexOfMailType: Int = getColumnIndexOrThrow(_stmt, "mailType")
            // The _id column fills the entity's id field, so the id in the result comes from the
            // row itself rather than from mailId.
            val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _cursorIndexOfVirtualFolderType: Int = getColumnIndexOrThrow(_stmt, "virtualFolderType")
            val _cursorIndexOfInternalDate: Int = getColumnIndexOrThrow(_stmt, "internalDate")
            val _cursorIndexOfDispositionNotificationExpected: Int =
                getColumnIndexOrThrow(_stmt, "dispositionNotificationExpected")
            val _cursorIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
            val _cursorIndexOfHasNonInlineAttachments: Int =
                getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments")
            val _cursorIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
            val _cursorIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
            val _cursorIndexOfIsAnswered: Int = getColumnIndexOrThrow(_stmt, "isAnswered")
            val _cursorIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
            val _cursorIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
            val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
            val _cursorIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
            val _cursorIndexOfTrusted: Int = getColumnIndexOrThrow(_stmt, "trusted")
            val _cursorIndexOfTrustedLogoId: Int = getColumnIndexOrThrow(_stmt, "trustedLogoId")
            val _cursorIndexOfTrustedCheckId: Int = getColumnIndexOrThrow(_stmt, "trustedCheckId")
            val _cursorIndexOfShouldShowPictures: Int =
                getColumnIndexOrThrow(_stmt, "shouldShowPictures")
            val _cursorIndexOfHasImages: Int = getColumnIndexOrThrow(_stmt, "hasImages")
            val _cursorIndexOfHasHtmlDisplayPart: Int =
                getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart")
            val _cursorIndexOfHasDisplayParts: Int = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
            val _cursorIndexOfIsOneClickNewsletterUnsubscription: Int =
                getColumnIndexOrThrow(_stmt, "isOneClickNewsletterUnsubscription")
            val _cursorIndexOfNewsletterUnsubscribeUri: Int =
                getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri")
            val _cursorIndexOfFolderPath: Int = getColumnIndexOrThrow(_stmt, "folderPath")
            val _cursorIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
            val _cursorIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
            val _cursorIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            val _cursorIndexOfContentTrusted: Int = getColumnIndexOrThrow(_stmt, "contentTrusted")
            val _cursorIndexOfGroupIds: Int = getColumnIndexOrThrow(_stmt, "groupIds")
            // This index reads the mail_sender_id column, whose value ends up in the entity's
            // mailSenderId field.
            val _cursorIndexOfRemoteMailSenderUid: Int = getColumnIndexOrThrow(_stmt, "mail_sender_id")
            val _result: MailEntity?
            if (_stmt.step()) {
                // Nullable text columns all follow this pattern: isNull is checked first, so a SQL
                // NULL becomes a Kotlin null instead of being read as text.
                val _tmpTextbody: String?
                if (_stmt.isNull(_cursorIndexOfTextbody)) {
                    _tmpTextbody = null
                } else {
                    _tmpTextbody = _stmt.getText(_cursorIndexOfTextbody)
                }
                // Non-nullable fields such as remoteMailUid, folderId, accountUid, accountId and
                // sender are read without an isNull check because they are declared with non-null
                // types here.
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(_cursorIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_cursorIndexOfFolderId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_cursorIndexOfAccountUid)
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId)
                val _tmpSubject: String?
                if (_stmt.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_cursorIndexOfSubject)
                }
                val _tmpSender: String
                _tmpSender = _stmt.getText(_cursorIndexOfSender)
                val _tmpEmailFrom: String?
                if (_stmt.isNull(_cursorIndexOfEmailFrom)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = _stmt.getText(_cursorIndexOfEmailFrom)
                }
                val _tmpReplyTo: String?
                if (_stmt.isNull(_cursorIndexOfReplyTo)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(_cursorIndexOfReplyTo)
                }
                val _tmpEmailTo: String?
                if (_stmt.isNull(_cursorIndexOfEmailTo)) {
                    _tmpEmailTo = null
                } else {
                    _tmpEmailTo = _stmt.getText(_cursorIndexOfEmailTo)
                }
                val _tmpCc: String?
                if (_stmt.isNull(_cursorIndexOfCc)) {
                    _tmpCc = null
                } else {
                    _tmpCc = _stmt.getText(_cursorIndexOfCc)
                }
                val _tmpBcc: String?
                if (_stmt.isNull(_cursorIndexOfBcc)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(_cursorIndexOfBcc)
                }
                // date is nullable, so a NULL date stays null rather than turning into 0.
                val _tmpDate: Long?
                if (_stmt.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_cursorIndexOfDate)
                }
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits. A stored 3 becomes 3, but a value above Int.MAX_VALUE would not
                // survive unchanged.
                val _tmpPriority: Int?
                if (_stmt.isNull(_cursorIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    _tmpPriority = _stmt.getLong(_cursorIndexOfPriority).toInt()
                }
                val _tmpBody: String?
                if (_stmt.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(_cursorIndexOfBody)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(_cursorIndexOfPreview)
                }
                // syncStatus, isHidden and bodyDownloaded are kept as Int rather than Boolean, so
                // their stored integers reach the entity unchanged apart from the narrowing.
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(_cursorIndexOfSyncStatus).toInt()
                val _tmpIsHidden: Int
                _tmpIsHidden = _stmt.getLong(_cursorIndexOfIsHidden).toInt()
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(_cursorIndexOfBodyDownloaded).toInt()
                // previewDownloaded is nullable, unlike bodyDownloaded, so a NULL here is
                // preserved as null.
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(_cursorIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = _stmt.getLong(_cursorIndexOfPreviewDownloaded).toInt()
                }
                val _tmpMailBodyURI: String?
                if (_stmt.isNull(_cursorIndexOfMailBodyURI)) {
                    _tmpMailBodyURI = null
                } else {
                    _tmpMailBodyURI = _stmt.getText(_cursorIndexOfMailBodyURI)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(_cursorIndexOfPgpType)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = _stmt.getText(_cursorIndexOfPgpType)
                }
                // mailType is required text and is read directly, while pgpType just above may be
                // NULL.
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(_cursorIndexOfMailType)
                val _tmpUid: Long
                _tmpUid = _stmt.getLong(_cursorIndexOfUid)
                val _tmpVirtualFolderType: String?
                if (_stmt.isNull(_cursorIndexOfVirtualFolderType)) {
                    _tmpVirtualFolderType = null
                } else {
                    _tmpVirtualFolderType = _stmt.getText(_cursorIndexOfVirtualFolderType)
                }
                // internalDate is non-nullable, unlike date, so it is read directly with getLong.
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_cursorIndexOfInternalDate)
                // Boolean columns are stored as integers and any nonzero value counts as true: 0
                // gives false, while 1 or 2 both give true. These flag columns are read without an
                // isNull check.
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_cursorIndexOfDispositionNotificationExpected).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_cursorIndexOfHasAttachments).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_cursorIndexOfHasNonInlineAttachments).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_cursorIndexOfIsUnread).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_cursorIndexOfIsForwarded).toInt()
                _tmpIsForwarded = _tmp_4 != 0
                val _tmpIsAnswered: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_cursorIndexOfIsAnswered).toInt()
                _tmpIsAnswered = _tmp_5 != 0
                val _tmpIsStarred: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_cursorIndexOfIsStarred).toInt()
                _tmpIsStarred = _tmp_6 != 0
                val _tmpIsSynced: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_cursorIndexOfIsSynced).toInt()
                _tmpIsSynced = _tmp_7 != 0
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_cursorIndexOfIsVisible).toInt()
                _tmpIsVisible = _tmp_8 != 0
                // sealUri, trustedLogoId and trustedCheckId are independent nullable strings; a
                // NULL in one does not affect the others or the trusted flag read between them.
                val _tmpSealUri: String?
                if (_stmt.isNull(_cursorIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_cursorIndexOfSealUri)
                }
                // The trusted column is stored in the entity's isTrusted field.
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_cursorIndexOfTrusted).toInt()
                _tmpTrusted = _tmp_9 != 0
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(_cursorIndexOfTrustedLogoId)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = _stmt.getText(_cursorIndexOfTrustedLogoId)
                }
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(_cursorIndexOfTrustedCheckId)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = _stmt.getText(_cursorIndexOfTrustedCheckId)
                }
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_cursorIndexOfShouldShowPictures).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_cursorIndexOfHasImages).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_cursorIndexOfHasHtmlDisplayPart).toInt()
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_cursorIndexOfHasDisplayParts).toInt()
                _tmpHasDisplayParts = _tmp_13 != 0
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_cursorIndexOfIsOneClickNewsletterUnsubscription).toInt()
                _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(_cursorIndexOfNewsletterUnsubscribeUri)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(_cursorIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpFolderPath: String?
                if (_stmt.isNull(_cursorIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(_cursorIndexOfFolderPath)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(_cursorIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(_cursorIndexOfFolderType)
                }
                val _tmpIsNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_cursorIndexOfIsNew).toInt()
                _tmpIsNew = _tmp_15 != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_cursorIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_cursorIndexOfBrandAvatarUri)
                }
                // contentTrusted has three states: NULL stays null, 0 becomes false and any other
                // integer becomes true. The let only runs when a value was present.
                val _tmpContentTrusted: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(_cursorIndexOfContentTrusted)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(_cursorIndexOfContentTrusted).toInt()
                }
                _tmpContentTrusted = _tmp_16?.let { it != 0 }
                // groupIds is read as non-null text and handed to
                // StringListConverter.toStringList, whose result is what the entity's groupIds
                // field receives.
                val _tmpGroupIds: String
                _tmpGroupIds = _stmt.getText(_cursorIndexOfGroupIds)
                val _tmpGroupIds_1 = StringListConverter.toStringList(_tmpGroupIds)
                val _tmpRemoteMailSenderUid: String?
                if (_stmt.isNull(_cursorIndexOfRemoteMailSenderUid)) {
                    _tmpRemoteMailSenderUid = null
                } else {
                    _tmpRemoteMailSenderUid = _stmt.getText(_cursorIndexOfRemoteMailSenderUid)
                }
                // Several column names differ from the entity fields they fill. textbody goes to
                // textBody, email_from and email_to go to from and to, and body goes to bodyUri.
                // mailBodyURI goes to mailBodyUri, virtualFolderType to virtualFolderTypes,
                // folderPath to folderName and mail_sender_id to mailSenderId.
                _result =
                    MailEntity(
                        textBody = _tmpTextbody,
                        remoteMailUid = _tmpRemoteMailUid,
                        folderId = _tmpFolderId,
                        accountUid = _tmpAccountUid,
                        accountId = _tmpAccountId,
                        subject = _tmpSubject,
                        sender = _tmpSender,
                        from = _tmpEmailFrom,
                        replyTo = _tmpReplyTo,
                        to = _tmpEmailTo,
                        cc = _tmpCc,
                        bcc = _tmpBcc,
                        date = _tmpDate,
                        priority = _tmpPriority,
                        bodyUri = _tmpBody,
                        preview = _tmpPreview,
                        syncStatus = _tmpSyncStatus,
                        isHidden = _tmpIsHidden,
                        bodyDownloaded = _tmpBodyDownloaded,
                        previewDownloaded = _tmpPreviewDownloaded,
                        mailBodyUri = _tmpMailBodyURI,
                        pgpType = _tmpPgpType,
                        mailType = _tmpMailType,
                        id = _tmpUid,
                        virtualFolderTypes = _tmpVirtualFolderType,
                        internalDate = _tmpInternalDate,
                        dispositionNotificationExpected = _tmpDispositionNotificationExpected,
                        hasAttachments = _tmpHasAttachments,
                        hasNonInlineAttachments = _tmpHasNonInlineAttachments,
                        isUnread = _tmpIsUnread,
                        isForwarded = _tmpIsForwarded,
                        isAnswered = _tmpIsAnswered,
                        isStarred = _tmpIsStarred,
                        isSynced = _tmpIsSynced,
                        isVisible = _tmpIsVisible,
                        sealUri = _tmpSealUri,
                        isTrusted = _tmpTrusted,
                        trustedLogoId = _tmpTrustedLogoId,
                        trustedCheckId = _tmpTrustedCheckId,
                        shouldShowPictures = _tmpShouldShowPictures,
                        hasImages = _tmpHasImages,
                        hasHtmlDisplayPart = _tmpHasHtmlDisplayPart,
                        hasDisplayParts = _tmpHasDisplayParts,
                        isOneClickNewsletterUnsubscription = _tmpIsOneClickNewsletterUnsubscription,
                        newsletterUnsubscribeUri = _tmpNewsletterUnsubscribeUri,
                        folderName = _tmpFolderPath,
                        folderType = _tmpFolderType,
                        isNew = _tmpIsNew,
                        brandAvatarUri = _tmpBrandAvatarUri,
                        contentTrusted = _tmpContentTrusted,
                        groupIds = _tmpGroupIds_1,
                        mailSenderId = _tmpRemoteMailSenderUid,
                    )
            } else {
                // No matching row yields null, so callers get null rather than an exception for an
                // id that is not in the table.
                _result = null
            }
            // _result is assigned exactly once in either branch before being returned, which its
            // val declaration enforces.
            return _result
        } finally {
            // Closing in finally releases the prepared statement whether invoke returns an entity,
            // returns null, or throws while binding or reading.
            _stmt.close()
        }
    }
}
