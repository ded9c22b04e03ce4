/*
 * Runs a text search over mail_extended_view and turns each matching row into a
 * BasicMailListEntity. invoke prepares one fixed SQL statement and binds searchTerm to all six
 * LIKE placeholders and the literal "email" to the mail type. It then steps through the rows,
 * reads each column by its fixed position and passes the values to the entity constructor. The
 * result holds at most 100 mails, newest internalDate first, and is empty when nothing matches.
 * The statement exists only within one call and is closed before invoke returns or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * searchTerm is bound unchanged to every LIKE, so any % or _ wildcards must already be in it. With
 * "%invoice%", a subject containing invoice anywhere matches. With "invoice" alone, only a column
 * whose whole value is that word matches, ignoring ASCII case as SQLite's LIKE does by default.
 */
class MailDaoImplSearchEmails(private val searchTerm: String) : Function1<Any, Any> {
    /**
     * Takes the connection as Any to fit Function1 and casts it at once, so a value that is not a
     * SQLiteConnection fails with ClassCastException before any SQL runs. The
     * MutableList<BasicMailListEntity> it builds is returned typed as Any.
     */
    override fun invoke(connection: Any): Any {
        val _connection = connection as SQLiteConnection
        // The inner query filters, sorts and limits. The outer one only narrows the output to 47
        // columns, dropping contentTrusted, groupIds and mail_sender_id, so the positions read
        // below are those of the outer list. A row qualifies when subject, cc, bcc, textbody or
        // email_to matches, or when email_from matches and folderType is not 2; the parentheses
        // make that OR group one condition ANDed with the rest. A NULL column never satisfies its
        // LIKE, and a NULL folderType fails the != tests, so such rows never come back. textbody
        // is searched but not returned.
        val _sql: String =
            "SELECT `_id`, `remote_mail_uid`, `folderId`, `folderPath`, `folderType`, `account_id`, `account_uid`, `subject`, `sender`, `email_from`, `replyTo`, `email_to`, `cc`, `bcc`, `date`, `internalDate`, `priority`, `dispositionNotificationExpected`, `body`, `preview`, `hasAttachments`, `hasNonInlineAttachments`, `isUnread`, `isForwarded`, `isAnswered`, `isStarred`, `syncStatus`, `isSynced`, `isVisible`, `isHidden`, `sealUri`, `trusted`, `trustedLogoId`, `trustedCheckId`, `shouldShowPictures`, `bodyDownloaded`, `preview_downloaded`, `mailBodyURI`, `pgpType`, `hasImages`, `hasHtmlDisplayPart`, `hasDisplayParts`, `mailType`, `isOneClickNewsletterUnsubscription`, `newsletterUnsubscribeUri`, `isNew`, `brandAvatarUri` FROM (\n        SELECT _id, remote_mail_uid, folderId, folderPath, folderType, account_id, account_uid, subject, sender, email_from, replyTo, email_to, cc, bcc, date, internalDate, priority, dispositionNotificationExpected, body, preview, hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, syncStatus, isSynced, isVisible, isHidden, sealUri, trusted, trustedLogoId, trustedCheckId, shouldShowPictures, bodyDownloaded, preview_downloaded, mailBodyURI, pgpType, hasImages, hasHtmlDisplayPart, hasDisplayParts, mailType, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, isNew, brandAvatarUri, contentTrusted, groupIds, mail_sender_id\n        FROM mail_extended_view\n        WHERE\n            (\n                (\n                    subject LIKE ?\n                    OR cc LIKE ?\n                    OR bcc LIKE ?\n                    OR textbody LIKE ?\n                    OR email_to LIKE ?\n                )\n                OR\n                (\n                    folderType != 2\n                    AND email_from LIKE ?\n                )\n            )\n            AND isHidden = 0\n    AND folderType != 3\n    AND folderType != 5\n    AND folderType != 1\n    AND folderType != 4\n            AND mailType = ?\n        ORDER BY internalDate DESC\n        LIMIT 100\n        )"
        // prepare runs before the try, so if it throws there is no statement to close.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Placeholders are numbered from 1 in the order they appear in the SQL: 1 to 5 are
            // subject, cc, bcc, textbody and email_to, 6 is email_from and 7 is mailType.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, searchTerm)
            _argIndex = 2
            _stmt.bindText(_argIndex, searchTerm)
            _argIndex = 3
            _stmt.bindText(_argIndex, searchTerm)
            _argIndex = 4
            _stmt.bindText(_argIndex, searchTerm)
            _argIndex = 5
            _stmt.bindText(_argIndex, searchTerm)
            _argIndex = 6
            _stmt.bindText(_argIndex, searchTerm)
            _argIndex = 7
            // mailType is a constant here, not a parameter, so every call searches only rows whose
            // mailType equals "email".
            _stmt.bindText(_argIndex, "email")
            // Rows are appended in the order SQLite returns them, so the list keeps the
            // internalDate DESC order and never exceeds 100 entries.
            val _result: MutableList<BasicMailListEntity> = mutableListOf()
            // step returns false once the rows run out. An error from step or from a column read
            // leaves the loop, and the finally block still closes the statement.
            while (_stmt.step()) {
                val _item: BasicMailListEntity
                // Each index is the column's position in the outer SELECT list, counted from 0.
                // Adding, removing or reordering a column there shifts every later index, so the
                // SQL and these reads must change together.
                val _columnIndexOfId: Int = 0
                val _tmpId: Long
                // Non-null fields such as _id, remote_mail_uid, folderId, account_uid, sender,
                // internalDate, mailType and the flags are read without an isNull check. The
                // nullable ones map SQL NULL to Kotlin null.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _columnIndexOfRemoteMailUid: Int = 1
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _columnIndexOfFolderId: Int = 2
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _columnIndexOfFolderPath: Int = 3
                val _tmpFolderPath: String?
                _tmpFolderPath = if (_stmt.isNull(_columnIndexOfFolderPath)) null else _stmt.getText(_columnIndexOfFolderPath)
                val _columnIndexOfFolderType: Int = 4
                val _tmpFolderType: String?
                _tmpFolderType = if (_stmt.isNull(_columnIndexOfFolderType)) null else _stmt.getText(_columnIndexOfFolderType)
                val _columnIndexOfAccountId: Int = 5
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _columnIndexOfAccountUid: Int = 6
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _columnIndexOfSubject: Int = 7
                val _tmpSubject: String?
                _tmpSubject = if (_stmt.isNull(_columnIndexOfSubject)) null else _stmt.getText(_columnIndexOfSubject)
                val _columnIndexOfFrom: Int = 8
                val _tmpFrom: String
                // The sender column fills _tmpFrom, which is separate from email_from read next;
                // only email_from takes part in the search.
                _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                val _columnIndexOfEmailFrom: Int = 9
                val _tmpEmailFrom: String?
                _tmpEmailFrom = if (_stmt.isNull(_columnIndexOfEmailFrom)) null else _stmt.getText(_columnIndexOfEmailFrom)
                val _columnIndexOfReplyTo: Int = 10
                val _tmpReplyTo: String?
                _tmpReplyTo = if (_stmt.isNull(_columnIndexOfReplyTo)) null else _stmt.getText(_columnIndexOfReplyTo)
                val _columnIndexOfTo: Int = 11
                val _tmpTo: String?
                _tmpTo = if (_stmt.isNull(_columnIndexOfTo)) null else _stmt.getText(_columnIndexOfTo)
                val _columnIndexOfCc: Int = 12
                val _tmpCc: String?
                _tmpCc = if (_stmt.isNull(_columnIndexOfCc)) null else _stmt.getText(_columnIndexOfCc)
                val _columnIndexOfBcc: Int = 13
                val _tmpBcc: String?
                _tmpBcc = if (_stmt.isNull(_columnIndexOfBcc)) null else _stmt.getText(_columnIndexOfBcc)
                val _columnIndexOfDate: Int = 14
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                val _columnIndexOfInternalDate: Int = 15
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                val _columnIndexOfPriority: Int = 16
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // toInt keeps the low 32 bits of the stored 64-bit value, so a priority
                    // outside the Int range wraps instead of failing.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _columnIndexOfDispositionNotificationExpected: Int = 17
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                // Flags are stored as integers, and any non-zero value counts as true: 0 gives
                // false, while 1 or 2 give true. Every Boolean below follows the same pattern.
                _tmpDispositionNotificationExpected = _tmp != 0
                val _columnIndexOfBody: Int = 18
                val _tmpBody: String?
                _tmpBody = if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody)
                val _columnIndexOfPreview: Int = 19
                val _tmpPreview: String?
                _tmpPreview = if (_stmt.isNull(_columnIndexOfPreview)) null else _stmt.getText(_columnIndexOfPreview)
                val _columnIndexOfHasAttachments: Int = 20
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _columnIndexOfHasNonInlineAttachments: Int = 21
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _columnIndexOfUnread: Int = 22
                val _tmpUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfUnread).toInt()
                _tmpUnread = _tmp_3 != 0
                val _columnIndexOfForwarded: Int = 23
                val _tmpForwarded: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfForwarded).toInt()
                _tmpForwarded = _tmp_4 != 0
                val _columnIndexOfAnswered: Int = 24
                val _tmpAnswered: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfAnswered).toInt()
                _tmpAnswered = _tmp_5 != 0
                val _columnIndexOfStarred: Int = 25
                val _tmpStarred: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfStarred).toInt()
                _tmpStarred = _tmp_6 != 0
                val _columnIndexOfSyncStatus: Int = 26
                val _tmpSyncStatus: Int
                // syncStatus, isHidden and bodyDownloaded stay as Int rather than becoming
                // Boolean, so the entity receives their raw values.
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _columnIndexOfSynced: Int = 27
                val _tmpSynced: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfSynced).toInt()
                _tmpSynced = _tmp_7 != 0
                val _columnIndexOfVisible: Int = 28
                val _tmpVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfVisible).toInt()
                _tmpVisible = _tmp_8 != 0
                val _columnIndexOfHidden: Int = 29
                val _tmpHidden: Int
                // This is always 0 here, because the SQL keeps only rows with isHidden = 0.
                _tmpHidden = _stmt.getLong(_columnIndexOfHidden).toInt()
                val _columnIndexOfSealData: Int = 30
                val _tmpSealData: String?
                _tmpSealData = if (_stmt.isNull(_columnIndexOfSealData)) null else _stmt.getText(_columnIndexOfSealData)
                val _columnIndexOfTrusted: Int = 31
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfTrusted).toInt()
                _tmpTrusted = _tmp_9 != 0
                val _columnIndexOfTrustedLogoId: Int = 32
                val _tmpTrustedLogoId: String?
                _tmpTrustedLogoId = if (_stmt.isNull(_columnIndexOfTrustedLogoId)) null else _stmt.getText(_columnIndexOfTrustedLogoId)
                val _columnIndexOfTrustedCheckId: Int = 33
                val _tmpTrustedCheckId: String?
                _tmpTrustedCheckId = if (_stmt.isNull(_columnIndexOfTrustedCheckId)) null else _stmt.getText(_columnIndexOfTrustedCheckId)
                val _columnIndexOfShouldShowPictures: Int = 34
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                val _columnIndexOfBodyDownloaded: Int = 35
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                val _columnIndexOfPreviewDownloaded: Int = 36
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
                }
                val _columnIndexOfMailBody: Int = 37
                val _tmpMailBody: String?
                _tmpMailBody = if (_stmt.isNull(_columnIndexOfMailBody)) null else _stmt.getText(_columnIndexOfMailBody)
                val _columnIndexOfPgpType: Int = 38
                val _tmpPgpType: String?
                _tmpPgpType = if (_stmt.isNull(_columnIndexOfPgpType)) null else _stmt.getText(_columnIndexOfPgpType)
                val _columnIndexOfHasImages: Int = 39
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfHasImages).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _columnIndexOfHasHtmlDisplayPart: Int = 40
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt()
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _columnIndexOfHasDisplayParts: Int = 41
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt()
                _tmpHasDisplayParts = _tmp_13 != 0
                val _columnIndexOfMailType: Int = 42
                val _tmpMailType: String
                // Always "email" in these rows, because the bound filter requires it.
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _columnIndexOfOneClickNewsletterUnsubscription: Int = 43
                val _tmpOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfOneClickNewsletterUnsubscription).toInt()
                _tmpOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _columnIndexOfUnsubscribeUrl: Int = 44
                val _tmpUnsubscribeUrl: String?
                _tmpUnsubscribeUrl = if (_stmt.isNull(_columnIndexOfUnsubscribeUrl)) null else _stmt.getText(_columnIndexOfUnsubscribeUrl)
                val _columnIndexOfNew: Int = 45
                val _tmpNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfNew).toInt()
                _tmpNew = _tmp_15 != 0
                val _columnIndexOfBrandAvatarUri: Int = 46
                val _tmpBrandAvatarUri: String?
                _tmpBrandAvatarUri = if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) null else _stmt.getText(_columnIndexOfBrandAvatarUri)
                // Arguments go by position and follow the constructor's parameter order, not the
                // column order: remote_mail_uid comes first and _id is twenty-third. If one list
                // is reordered without the other, values of the same type, such as folderId and
                // accountId, would still compile but land in the wrong fields.
                _item =
                    BasicMailListEntity(_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,
                        _tmpSubject,_tmpFrom,_tmpEmailFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,
                        _tmpDate,_tmpPriority,_tmpBody,_tmpPreview,_tmpSyncStatus,_tmpHidden,_tmpBodyDownloaded,
                        _tmpPreviewDownloaded,_tmpMailBody,_tmpPgpType,_tmpMailType,_tmpId,
                        _tmpInternalDate,_tmpDispositionNotificationExpected,_tmpHasAttachments,
                        _tmpHasNonInlineAttachments,_tmpUnread,_tmpForwarded,_tmpAnswered,
                        _tmpStarred,_tmpSynced,_tmpVisible,_tmpSealData,_tmpTrusted,_tmpTrustedLogoId,
                        _tmpTrustedCheckId,_tmpShouldShowPictures,_tmpHasImages,_tmpHasHtmlDisplayPart,
                        _tmpHasDisplayParts,_tmpOneClickNewsletterUnsubscription,_tmpUnsubscribeUrl,
                        _tmpFolderPath,_tmpFolderType,_tmpNew,_tmpBrandAvatarUri)
                _result.add(_item)
            }
            // When no row matches, this is an empty list, not null.
            return _result
        } finally {
            // Closing in finally releases the statement on a normal return and on any exception
            // from binding, stepping or reading.
            _stmt.close()
        }
    }
}
