/*
 * Runs a query supplied by the caller, binds an optional mail uid and a list of ids to its
 * placeholders, and maps every returned row to a MailNoVFTEntity by fixed column position. The
 * caller must write the SQL so that placeholder 1 takes the uid and placeholders 2 onward take the
 * ids in list order. Its select list must also place each field at the position read here. Rows
 * are collected in the order the query returns them, and the statement is closed in a finally
 * block whether mapping succeeds or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.MailNoVFTEntity

/**
 * Runs the given query with one text argument followed by the ids and maps each row by column position.
 */
@Suppress("ktlint:standard:function-naming")
internal class MailDaoQueryList(
    private val sql: String,
    private val mailUid: String?,
    private val ids: List<Long>,
) : Function1<SQLiteConnection, List<MailNoVFTEntity>> {
    /**
     * An empty result produces an empty list, never null. The connection is used only for this one
     * statement.
     */
    override fun invoke(_connection: SQLiteConnection): List<MailNoVFTEntity> {
        // The SQL is prepared exactly as given, so it must contain one placeholder plus one per
        // id. The binding below does no count check of its own.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // A null uid is bound as SQL NULL at index 1 instead of being skipped, so the id
            // placeholders always start at index 2 whatever the uid is.
            if (mailUid == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, mailUid)
            }
            // Ids are bound at consecutive indices starting from 2. For ids [7, 9], index 2 gets 7
            // and index 3 gets 9; an empty list binds nothing past index 1. Duplicate ids are
            // bound as given.
            _argIndex = 2
            for (_item: Long in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _result: MutableList<MailNoVFTEntity> = mutableListOf()
            // Each step moves to the next row, and the loop ends when step returns false. The
            // statement stays on the current row while its columns are read.
            while (_stmt.step()) {
                val _item_1: MailNoVFTEntity
                val _tmpId: Long
                // Columns are read by zero-based position, not by name. So position 0 must hold
                // the id, 1 the remote uid, 2 the folder id and so on through 46; a select list in
                // another order would put values into the wrong fields.
                _tmpId = _stmt.getLong(0)
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(1)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(2)
                // Nullable columns are checked with isNull first and keep null, otherwise their
                // value is read. Columns read without a check, such as 1, 2, 5, 6 and 8, must
                // never be NULL for the entity to be built.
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
                val _tmpSubject: String?
                if (_stmt.isNull(7)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(7)
                }
                val _tmpSender: String
                _tmpSender = _stmt.getText(8)
                val _tmpEmailFrom: String?
                if (_stmt.isNull(9)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = _stmt.getText(9)
                }
                val _tmpReplyTo: String?
                if (_stmt.isNull(10)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(10)
                }
                val _tmpEmailTo: String?
                if (_stmt.isNull(11)) {
                    _tmpEmailTo = null
                } else {
                    _tmpEmailTo = _stmt.getText(11)
                }
                val _tmpCc: String?
                if (_stmt.isNull(12)) {
                    _tmpCc = null
                } else {
                    _tmpCc = _stmt.getText(12)
                }
                val _tmpBcc: String?
                if (_stmt.isNull(13)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(13)
                }
                val _tmpDate: Long?
                if (_stmt.isNull(14)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(14)
                }
                // Position 15 holds internalDate, read without a null check right after the
                // nullable date at 14. The order in this block follows the query's columns, not
                // the entity's parameters.
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(15)
                // Integer columns arrive as Long and are narrowed with toInt, keeping the low 32
                // bits.
                val _tmpPriority: Int?
                if (_stmt.isNull(16)) {
                    _tmpPriority = null
                } else {
                    _tmpPriority = _stmt.getLong(16).toInt()
                }
                // Flags are stored as integers and mapped with != 0, so 0 gives false and any
                // other value gives true. The same rule holds for every Boolean read below.
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(17).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpBody: String?
                if (_stmt.isNull(18)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(18)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(19)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(19)
                }
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(20).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(21).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(22).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(23).toInt()
                _tmpIsForwarded = _tmp_4 != 0
                val _tmpIsAnswered: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(24).toInt()
                _tmpIsAnswered = _tmp_5 != 0
                val _tmpIsStarred: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(25).toInt()
                _tmpIsStarred = _tmp_6 != 0
                // syncStatus here, isHidden at 29 and bodyDownloaded at 35 are kept as Int instead
                // of Boolean, so their stored numbers pass through.
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(26).toInt()
                val _tmpIsSynced: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(27).toInt()
                _tmpIsSynced = _tmp_7 != 0
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(28).toInt()
                _tmpIsVisible = _tmp_8 != 0
                val _tmpIsHidden: Int
                _tmpIsHidden = _stmt.getLong(29).toInt()
                val _tmpSealUri: String?
                if (_stmt.isNull(30)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(30)
                }
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(31).toInt()
                _tmpTrusted = _tmp_9 != 0
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(32)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = _stmt.getText(32)
                }
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(33)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = _stmt.getText(33)
                }
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(34).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(35).toInt()
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(36)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = _stmt.getLong(36).toInt()
                }
                val _tmpMailBodyURI: String?
                if (_stmt.isNull(37)) {
                    _tmpMailBodyURI = null
                } else {
                    _tmpMailBodyURI = _stmt.getText(37)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(38)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = _stmt.getText(38)
                }
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(39).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(40).toInt()
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(41).toInt()
                _tmpHasDisplayParts = _tmp_13 != 0
                // mailType at 42 is read as text with no null check.
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(42)
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(43).toInt()
                _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(44)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(44)
                }
                val _tmpIsNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(45).toInt()
                _tmpIsNew = _tmp_15 != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(46)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(46)
                }
                // The text body is read from position 50, and positions 47 to 49 are never read.
                // The query must therefore return at least 51 columns, with the text body at index
                // 50.
                val _tmpTextBody: String?
                if (_stmt.isNull(50)) {
                    _tmpTextBody = null
                } else {
                    _tmpTextBody = _stmt.getText(50)
                }
                // Arguments are positional and follow MailNoVFTEntity's parameter order, starting
                // with the text body. Unlike the single-mail lookup, no virtualFolderType,
                // contentTrusted, groupIds or mail sender id is read or passed.
                _item_1 =
                    MailNoVFTEntity(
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
                    )
                // Rows are appended in step order, so the list keeps whatever ordering the
                // supplied query produces.
                _result.add(_item_1)
            }
            return _result
        } finally {
            // Runs on normal return and on any exception from binding or mapping, releasing the
            // prepared statement each time.
            _stmt.close()
        }
    }
}
