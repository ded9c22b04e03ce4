/*
 * Looks up one account's mails of a given type through the mailSearch full-text table and turns
 * each hit into a BasicMailListEntity. The account id, match expression and mail type are fixed at
 * construction, and invoke is the only entry point. It takes an open SQLiteConnection, prepares
 * one statement, binds the three values, reads every result row column by column into locals and
 * builds one entity per row. Besides those three values the object keeps nothing, so one instance
 * can be invoked again, and each call prepares and closes its own statement.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * Full-text search over an account's mails of one type; subject, sender and preview
 * come back with the matches wrapped in highlight tags.
 */
class MailDaoImplFullTextSearch(
    private val accountId: Long,
    private val query: String,
    private val mailType: String,
) : Function1<SQLiteConnection, ArrayList<BasicMailListEntity>> {

    /**
     * Returns at most 100 mails, newest internalDate first, and an empty list when nothing
     * matches. Hidden mails, mails in the listed folderType values and mails of other types are
     * excluded.
     */
    override fun invoke(connection: SQLiteConnection): ArrayList<BasicMailListEntity> {
        // Columns are read below by fixed position, 0 through 46, so any change to this SELECT
        // list must shift those indices to match. The three snippet() columns come last, at 44, 45
        // and 46. The last snippet() argument picks the mailSearch column to extract from (0, 1,
        // 8), and '...' marks text cut from the fragment. The join on mailSearch.rowid = _id ties
        // each full-text row to its mail.
        val _sql: String =
            ("SELECT mail_extended_view._id, mail_extended_view.remote_mail_uid, mail_extended_view.folderId, mail_extended_view.folderPath, mail_extended_view.folderType, mail_extended_view.account_id, mail_extended_view.account_uid, mail_extended_view.email_from, mail_extended_view.replyTo, mail_extended_view.email_to, mail_extended_view.cc, mail_extended_view.bcc, mail_extended_view.date, mail_extended_view.internalDate, mail_extended_view.priority, mail_extended_view.dispositionNotificationExpected, mail_extended_view.body, mail_extended_view.hasAttachments, mail_extended_view.hasNonInlineAttachments, mail_extended_view.isUnread, mail_extended_view.isForwarded, mail_extended_view.isAnswered, mail_extended_view.isStarred, mail_extended_view.syncStatus, mail_extended_view.isSynced, mail_extended_view.isVisible, mail_extended_view.isHidden, mail_extended_view.sealUri, mail_extended_view.trusted, mail_extended_view.trustedLogoId, mail_extended_view.trustedCheckId, mail_extended_view.shouldShowPictures, mail_extended_view.bodyDownloaded, mail_extended_view.preview_downloaded, mail_extended_view.mailBodyURI, mail_extended_view.pgpType, mail_extended_view.hasImages, mail_extended_view.hasHtmlDisplayPart, mail_extended_view.hasDisplayParts, mail_extended_view.mailType, mail_extended_view.isOneClickNewsletterUnsubscription, mail_extended_view.newsletterUnsubscribeUri, mail_extended_view.isNew, mail_extended_view.brandAvatarUri,\n" +
                "        snippet(mailSearch, '<ftsHighlight>', '</ftsHighlight>', '...', 0) as subject,\n" +
                "        snippet(mailSearch, '<ftsHighlight>', '</ftsHighlight>', '...', 1) as sender,\n" +
                "        snippet(mailSearch, '<ftsHighlight>', '</ftsHighlight>', '...', 8) as preview\n" +
                "\n" +
                "        FROM mail_extended_view\n" +
                "        INNER JOIN mailSearch ON mailSearch.rowid = _id\n" +
                "        WHERE mailSearch MATCH ?\n" +
                "            AND account_id = ?\n" +
                "            AND isHidden = 0\n" +
                "    AND folderType != 3\n" +
                "    AND folderType != 5\n" +
                "    AND folderType != 1\n" +
                "    AND folderType != 4\n" +
                "            AND mailType = ?\n" +
                "        ORDER BY internalDate DESC\n" +
                "        LIMIT 100\n" +
                "        ")
        // Prepared before the try, so if preparing fails, for example because the SQL names a
        // table or column the database lacks, the exception leaves invoke with no statement to
        // close. Once prepare returns, the finally block below owns the statement and closes it on
        // every path.
        val _stmt = connection.prepare(_sql)
        try {
            // Binding order follows the question marks in _sql: the MATCH expression, then
            // account_id, then mailType. The query string is an FTS match expression rather than
            // literal text, so its syntax is interpreted by SQLite when stepping.
            var _argIndex = 1
            // The search text goes in as a bound parameter rather than being pasted into _sql. It
            // can only act as the MATCH operand and cannot change the rest of the statement, while
            // quoting and operators inside it are still read by the full-text engine.
            _stmt.bindText(_argIndex, query)
            // Indices are set to fixed values instead of being incremented, which ties each bind
            // to one question mark. SQLite numbers parameters from 1, so 0 is never used.
            _argIndex = 2
            // Bound as a 64-bit integer, so every returned row has account_id equal to this value,
            // and _tmpAccountId read later at position 5 repeats it.
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 3
            // Compared with = rather than a pattern, so only the whole stored value matches:
            // binding 'email' leaves out rows whose mailType is 'emailAd'.
            _stmt.bindText(_argIndex, mailType)
            // Filled in the SQL's internalDate DESC order and left empty when no row matches.
            val _result = ArrayList<BasicMailListEntity>()
            // step() advances one row and returns false once no row is left, so LIMIT 100 also
            // caps the loop at 100 passes. Column values are readable only for the current row,
            // which is why all of them are read before the next step().
            while (_stmt.step()) {
                // _id is both the entity id and the rowid used to join mailSearch, so every result
                // here has a full-text row with the same number.
                val _tmpId: Long
                // Position 0 is _id, the first column of the SELECT list; every index below
                // follows that list in order.
                _tmpId = _stmt.getLong(0)
                // Non-null String read without isNull, so every matching row is expected to carry
                // a remote_mail_uid, as it is for account_uid at 6 and mailType at 39.
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(1)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(2)
                // Nullable text columns all follow one pattern: isNull is checked first and
                // getText is called only when a value exists, so SQL NULL becomes Kotlin null
                // instead of text.
                val _tmpFolderPath: String?
                if (_stmt.isNull(3)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(3)
                }
                // A mail whose folderType is NULL fails every != test in the WHERE clause, since
                // NULL != 3 yields NULL rather than true, so such mails are left out of the
                // search.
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
                // email_from through bcc, at positions 7 to 11, come straight from
                // mail_extended_view, so unlike the sender snippet at 45 they carry no highlight
                // tags.
                val _tmpEmailFrom: String?
                if (_stmt.isNull(7)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = _stmt.getText(7)
                }
                val _tmpReplyTo: String?
                if (_stmt.isNull(8)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(8)
                }
                val _tmpEmailTo: String?
                if (_stmt.isNull(9)) {
                    _tmpEmailTo = null
                } else {
                    _tmpEmailTo = _stmt.getText(9)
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
                // date may be NULL, but internalDate at 13 is read as a plain Long, and
                // internalDate is the column the results are sorted by.
                val _tmpDate: Long?
                if (_stmt.isNull(12)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(12)
                }
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(13)
                // priority is narrowed from 64 to 32 bits with toInt(), so 4294967297 would come
                // back as 1.
                val _tmpPriority: Int?
                if (_stmt.isNull(14)) {
                    _tmpPriority = null
                } else {
                    _tmpPriority = _stmt.getLong(14).toInt()
                }
                // Each flag gets its own _tmp_n local because these are vals assigned once per
                // row. The same pattern repeats for every Boolean column up to position 42.
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                // Boolean flags are stored as integers, and any value other than 0 becomes true.
                _tmp = _stmt.getLong(15).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpBody: String?
                if (_stmt.isNull(16)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(16)
                }
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(17).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(18).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(19).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(20).toInt()
                _tmpIsForwarded = _tmp_4 != 0
                val _tmpIsAnswered: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(21).toInt()
                _tmpIsAnswered = _tmp_5 != 0
                val _tmpIsStarred: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(22).toInt()
                _tmpIsStarred = _tmp_6 != 0
                // syncStatus is kept as a number, not a flag, so values other than 0 and 1 reach
                // the entity unchanged apart from the 32-bit narrowing of toInt().
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(23).toInt()
                val _tmpIsSynced: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(24).toInt()
                _tmpIsSynced = _tmp_7 != 0
                // isVisible is not part of the WHERE clause, so search results can include mails
                // whose isVisible reads false; only isHidden is filtered.
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(25).toInt()
                _tmpIsVisible = _tmp_8 != 0
                // Because the WHERE clause requires isHidden = 0, every row returned by this
                // search gives 0 here.
                val _tmpIsHidden: Int
                _tmpIsHidden = _stmt.getLong(26).toInt()
                val _tmpSealUri: String?
                if (_stmt.isNull(27)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(27)
                }
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(28).toInt()
                _tmpTrusted = _tmp_9 != 0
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
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(31).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                // bodyDownloaded is read as a non-null Int, while preview_downloaded at 33 may be
                // NULL and then stays null.
                val _tmpBodyDownloaded: Int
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
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(36).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(37).toInt()
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(38).toInt()
                _tmpHasDisplayParts = _tmp_13 != 0
                // Every row here passed the mailType = ? test, so this value matches the mailType
                // bound at parameter 3.
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(39)
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(40).toInt()
                _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(41)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(41)
                }
                val _tmpIsNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(42).toInt()
                _tmpIsNew = _tmp_15 != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(43)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(43)
                }
                // Positions 44 to 46 hold snippet() output, not the stored subject, sender and
                // preview. They may be fragments with '...' and contain <ftsHighlight> tags around
                // the matched terms.
                val _tmpSubject: String?
                if (_stmt.isNull(44)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(44)
                }
                // sender is read without an isNull check, unlike subject and preview, so a NULL
                // here is not mapped to null.
                val _tmpSender: String
                _tmpSender = _stmt.getText(45)
                val _tmpPreview: String?
                if (_stmt.isNull(46)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(46)
                }
                // Arguments are positional and must match BasicMailListEntity's constructor order.
                // Here subject, sender and preview carry the highlighted snippet text.
                _result.add(
                    BasicMailListEntity(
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
                    ),
                )
            }
            // _result is evaluated before the finally block runs, so the statement closes only
            // after every row has been read and the list is complete.
            return _result
        } finally {
            // Closes the statement on every path, including when binding, stepping or reading a
            // column throws.
            _stmt.close()
        }
    }
}
