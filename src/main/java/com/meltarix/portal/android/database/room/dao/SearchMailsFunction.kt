/*
 * Runs a full-text search over the mailSearch index joined to mail_extended_view and maps each hit
 * to a BasicMailListEntity. The query text goes to MATCH and the mail type to an equality filter,
 * while rows with isHidden set and four folderType values are left out. Results come newest first
 * by internalDate, capped at 100 rows. The subject, sender and preview fields carry highlighted
 * excerpts from the index rather than the stored columns. Every value is read by its fixed
 * position in the SELECT list, so the SQL text and the mapping below must change together.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * query is bound unchanged to MATCH, so it must be a valid full-text match expression; mailType
 * must equal the stored value exactly for a row to pass.
 */
private class SearchMailsFunction(private val query: String, private val mailType: String) :
    Function1<SQLiteConnection, List<BasicMailListEntity>> {

    override fun invoke(
        _connection: SQLiteConnection
    ): List<BasicMailListEntity> {
        // The join pairs each index row with the mail whose _id equals its rowid, so the index
        // rowid must match the mail _id. In each snippet call the fifth argument selects the
        // indexed column (0, 1 and 8) whose excerpt becomes subject, sender and preview, matched
        // terms are wrapped in ftsHighlight tags and '...' marks trimmed text. Adding, removing or
        // reordering columns here shifts every index read in the loop below.
        val _stmt: SQLiteStatement = _connection.prepare(
            "SELECT mail_extended_view._id, mail_extended_view.remote_mail_uid, mail_extended_view.folderId, mail_extended_view.folderPath, mail_extended_view.folderType, mail_extended_view.account_id, mail_extended_view.account_uid, mail_extended_view.email_from, mail_extended_view.replyTo, mail_extended_view.email_to, mail_extended_view.cc, mail_extended_view.bcc, mail_extended_view.date, mail_extended_view.internalDate, mail_extended_view.priority, mail_extended_view.dispositionNotificationExpected, mail_extended_view.body, mail_extended_view.hasAttachments, mail_extended_view.hasNonInlineAttachments, mail_extended_view.isUnread, mail_extended_view.isForwarded, mail_extended_view.isAnswered, mail_extended_view.isStarred, mail_extended_view.syncStatus, mail_extended_view.isSynced, mail_extended_view.isVisible, mail_extended_view.isHidden, mail_extended_view.sealUri, mail_extended_view.trusted, mail_extended_view.trustedLogoId, mail_extended_view.trustedCheckId, mail_extended_view.shouldShowPictures, mail_extended_view.bodyDownloaded, mail_extended_view.preview_downloaded, mail_extended_view.mailBodyURI, mail_extended_view.pgpType, mail_extended_view.hasImages, mail_extended_view.hasHtmlDisplayPart, mail_extended_view.hasDisplayParts, mail_extended_view.mailType, mail_extended_view.isOneClickNewsletterUnsubscription, mail_extended_view.newsletterUnsubscribeUri, mail_extended_view.isNew, mail_extended_view.brandAvatarUri,\n" +
                "        snippet(mailSearch, '<ftsHighlight>', '</ftsHighlight>', '...', 0) as subject,\n" +
                "        snippet(mailSearch, '<ftsHighlight>', '</ftsHighlight>', '...', 1) as sender,\n" +
                "        snippet(mailSearch, '<ftsHighlight>', '</ftsHighlight>', '...', 8) as preview\n" +
                "        FROM mail_extended_view\n" +
                "        INNER JOIN mailSearch ON mailSearch.rowid = _id\n" +
                "        WHERE mailSearch MATCH ?\n" +
                "            AND isHidden = 0\n" +
                "    AND folderType != 3\n" +
                "    AND folderType != 5\n" +
                "    AND folderType != 1\n" +
                "    AND folderType != 4\n" +
                "            AND mailType = ?\n" +
                "        ORDER BY internalDate DESC\n" +
                "        LIMIT 100\n" +
                "        "
        )
        try {
            // Both placeholders are bound before the first step: query fills slot 1 for MATCH and
            // mailType fills slot 2.
            var _argIndex = 1
            _stmt.bindText(_argIndex, query)
            _argIndex = 2
            _stmt.bindText(_argIndex, mailType)
            // Filled row by row; when nothing matches, an empty list is returned.
            val _result: MutableList<BasicMailListEntity> = ArrayList()
            // Each step moves to the next row and returns false after the last one, which ends the
            // loop; the LIMIT caps it at 100 passes.
            while (_stmt.step()) {
                val _item: BasicMailListEntity
                val _tmpId: Long
                // Positions follow the SELECT list: 0 to 43 are view columns in their listed order
                // and 44 to 46 are the three snippet columns.
                _tmpId = _stmt.getLong(0)
                val _tmpMailUid: String
                _tmpMailUid = _stmt.getText(1)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(2)
                // Nullable columns are tested with isNull before reading, so a SQL NULL becomes
                // Kotlin null; columns read without that test are treated as always present.
                val _tmpFolderPath: String?
                if (_stmt.isNull(3)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(3)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(4)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(4)
                }
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(5)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(6)
                val _tmpFrom: String?
                if (_stmt.isNull(7)) {
                    _tmpFrom = null
                } else {
                    _tmpFrom = _stmt.getText(7)
                }
                val _tmpReplyTo: String?
                if (_stmt.isNull(8)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(8)
                }
                val _tmpTo: String?
                if (_stmt.isNull(9)) {
                    _tmpTo = null
                } else {
                    _tmpTo = _stmt.getText(9)
                }
                val _tmpCc: String?
                if (_stmt.isNull(10)) {
                    _tmpCc = null
                } else {
                    _tmpCc = _stmt.getText(10)
                }
                val _tmpBcc: String?
                if (_stmt.isNull(11)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(11)
                }
                val _tmpDate: Long?
                if (_stmt.isNull(12)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(12)
                }
                val _tmpInternalDate: Long
                // internalDate is read without a null check; it is also the column that orders the
                // results.
                _tmpInternalDate = _stmt.getLong(13)
                val _tmpPriority: Int?
                if (_stmt.isNull(14)) {
                    _tmpPriority = null
                } else {
                    // priority arrives as a 64-bit value and is narrowed to Int.
                    _tmpPriority = _stmt.getLong(14).toInt()
                }
                val _tmpIsDispositionNotificationExpected: Boolean
                val _tmp: Int
                // Flags are stored as integers: any nonzero value reads as true and only 0 as
                // false, e.g. a stored 2 still gives true.
                _tmp = _stmt.getLong(15).toInt()
                _tmpIsDispositionNotificationExpected = _tmp != 0
                val _tmpBody: String?
                if (_stmt.isNull(16)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(16)
                }
                val _tmpHasAttachments: Boolean
                _tmpHasAttachments = _stmt.getLong(17).toInt() != 0
                val _tmpHasNonInlineAttachments: Boolean
                _tmpHasNonInlineAttachments = _stmt.getLong(18).toInt() != 0
                val _tmpIsUnread: Boolean
                _tmpIsUnread = _stmt.getLong(19).toInt() != 0
                val _tmpIsForwarded: Boolean
                _tmpIsForwarded = _stmt.getLong(20).toInt() != 0
                val _tmpIsAnswered: Boolean
                _tmpIsAnswered = _stmt.getLong(21).toInt() != 0
                val _tmpIsStarred: Boolean
                _tmpIsStarred = _stmt.getLong(22).toInt() != 0
                val _tmpSyncStatus: Int
                // syncStatus is kept as a plain Int rather than turned into a flag.
                _tmpSyncStatus = _stmt.getLong(23).toInt()
                val _tmpIsSynced: Boolean
                _tmpIsSynced = _stmt.getLong(24).toInt() != 0
                val _tmpIsVisible: Boolean
                _tmpIsVisible = _stmt.getLong(25).toInt() != 0
                val _tmpIsHidden: Int
                // isHidden stays an Int here, but the WHERE clause only lets isHidden = 0 through,
                // so every returned row carries 0.
                _tmpIsHidden = _stmt.getLong(26).toInt()
                val _tmpSealUri: String?
                if (_stmt.isNull(27)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(27)
                }
                val _tmpTrusted: Boolean
                _tmpTrusted = _stmt.getLong(28).toInt() != 0
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(29)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = _stmt.getText(29)
                }
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(30)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = _stmt.getText(30)
                }
                val _tmpShouldShowPictures: Boolean
                _tmpShouldShowPictures = _stmt.getLong(31).toInt() != 0
                val _tmpBodyDownloaded: Int
                // bodyDownloaded stays a raw Int without a null check, while preview_downloaded at
                // position 33 may come back null.
                _tmpBodyDownloaded = _stmt.getLong(32).toInt()
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(33)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = _stmt.getLong(33).toInt()
                }
                val _tmpMailBodyUri: String?
                if (_stmt.isNull(34)) {
                    _tmpMailBodyUri = null
                } else {
                    _tmpMailBodyUri = _stmt.getText(34)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(35)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = _stmt.getText(35)
                }
                val _tmpHasImages: Boolean
                _tmpHasImages = _stmt.getLong(36).toInt() != 0
                val _tmpHasHtmlDisplayPart: Boolean
                _tmpHasHtmlDisplayPart = _stmt.getLong(37).toInt() != 0
                val _tmpHasDisplayParts: Boolean
                _tmpHasDisplayParts = _stmt.getLong(38).toInt() != 0
                val _tmpMailType: String
                // mailType is read without a null check; because of the WHERE filter it always
                // equals the bound mailType argument.
                _tmpMailType = _stmt.getText(39)
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                _tmpIsOneClickNewsletterUnsubscription = _stmt.getLong(40).toInt() != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(41)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(41)
                }
                val _tmpIsNew: Boolean
                _tmpIsNew = _stmt.getLong(42).toInt() != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(43)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(43)
                }
                val _tmpSubject: String?
                if (_stmt.isNull(44)) {
                    _tmpSubject = null
                } else {
                    // Positions 44 to 46 hold the snippet excerpts, not the stored subject, sender
                    // and preview text, so they may be shortened and contain highlight tags.
                    _tmpSubject = _stmt.getText(44)
                }
                val _tmpSender: String
                _tmpSender = _stmt.getText(45)
                val _tmpPreview: String?
                if (_stmt.isNull(46)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(46)
                }
                // Named arguments map columns to fields whose names differ in places: body goes to
                // bodyUri, mailBodyURI to mailBodyUri, trusted to isTrusted and folderPath to
                // folderName.
                _item = BasicMailListEntity(
                    remoteMailUid = _tmpMailUid,
                    folderId = _tmpFolderId,
                    accountUid = _tmpAccountUid,
                    accountId = _tmpAccountId,
                    subject = _tmpSubject,
                    sender = _tmpSender,
                    from = _tmpFrom,
                    replyTo = _tmpReplyTo,
                    to = _tmpTo,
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
                    mailBodyUri = _tmpMailBodyUri,
                    pgpType = _tmpPgpType,
                    mailType = _tmpMailType,
                    id = _tmpId,
                    internalDate = _tmpInternalDate,
                    dispositionNotificationExpected = _tmpIsDispositionNotificationExpected,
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
                    brandAvatarUri = _tmpBrandAvatarUri
                )
                _result.add(_item)
            }
            // The finally block closes the statement whether mapping finishes or throws, so no
            // prepared statement stays open on the connection.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
