/*
 * Runs a caller-supplied query that returns many mail rows and maps each row to a MailListEntity,
 * keeping them in result order. invoke binds mailId to the first two parameters, then binds three
 * lists of Boolean flags as 1 or 0, placing each list at an offset computed from the counts passed
 * in. Rows are read by fixed column position rather than by name, so the select list of sql must
 * match the 49 positions used below. The statement is closed in a finally block once all rows are
 * read or an error occurs.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.MailListEntity

/**
 * firstCount and secondCount give the number of parameters in the first two flag groups and fix
 * where the second and third groups start. No third count is taken because the third group is the
 * last set of parameters.
 */
internal class MailListReader(
    private val sql: String,
    private val mailId: Long,
    private val firstFlags: kotlin.collections.ArrayList<kotlin.Boolean>,
    private val firstCount: Int,
    private val secondFlags: kotlin.collections.ArrayList<kotlin.Boolean>,
    private val secondCount: Int,
    private val thirdFlags: kotlin.collections.ArrayList<kotlin.Boolean>,
) : Function1<SQLiteConnection, List<MailListEntity>> {
    /**
     * Returns every row in the order step produces them; a query that matches nothing returns an
     * empty list, never null.
     */
    override fun invoke(connection: SQLiteConnection): List<MailListEntity> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // The same mailId is bound at position 1 and again at position 2, so sql is expected
            // to reference it through two separate placeholders.
            _stmt.bindLong(_argIndex, mailId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, mailId)
            _argIndex = 3
            for (_item: Boolean in firstFlags) {
                val _tmp: Int = if (_item) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex++
            }
            // Each group's start is recomputed from the counts instead of continuing from the loop
            // counter, so firstFlags must hold exactly firstCount items and secondFlags exactly
            // secondCount for the positions to line up. For example, firstCount 2 and secondCount
            // 1 put the first group at 3 and 4, the second at 5, and the third from 6.
            _argIndex = 3 + firstCount
            for (_item_1: Boolean in secondFlags) {
                val _tmp_1: Int = if (_item_1) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex++
            }
            _argIndex = 3 + firstCount + secondCount
            for (_item_2: Boolean in thirdFlags) {
                val _tmp_2: Int = if (_item_2) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_2.toLong())
                _argIndex++
            }
            // A new list is created on each call, so results from separate invocations never share
            // state.
            val _result: MutableList<MailListEntity> = mutableListOf()
            // Columns are read by 0-based position here, while the binds above used 1-based
            // positions.
            while (_stmt.step()) {
                val _item_3: MailListEntity
                val _tmpVirtualFolderType: String?
                if (_stmt.isNull(0)) {
                    _tmpVirtualFolderType = null
                } else {
                    _tmpVirtualFolderType = _stmt.getText(0)
                }
                val _tmpUid: Long
                // Non-nullable columns such as the id, remote uid, folder id, account fields and
                // sender are read without an isNull check.
                _tmpUid = _stmt.getLong(1)
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(2)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(3)
                val _tmpFolderPath: String?
                if (_stmt.isNull(4)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(4)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(5)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(5)
                }
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(6)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(7)
                val _tmpSubject: String?
                if (_stmt.isNull(8)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(8)
                }
                val _tmpSender: String
                _tmpSender = _stmt.getText(9)
                val _tmpEmailFrom: String?
                if (_stmt.isNull(10)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = _stmt.getText(10)
                }
                val _tmpReplyTo: String?
                if (_stmt.isNull(11)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(11)
                }
                val _tmpEmailTo: String?
                if (_stmt.isNull(12)) {
                    _tmpEmailTo = null
                } else {
                    _tmpEmailTo = _stmt.getText(12)
                }
                val _tmpCc: String?
                if (_stmt.isNull(13)) {
                    _tmpCc = null
                } else {
                    _tmpCc = _stmt.getText(13)
                }
                val _tmpBcc: String?
                if (_stmt.isNull(14)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(14)
                }
                val _tmpDate: Long?
                if (_stmt.isNull(15)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(15)
                }
                // internalDate at 16 is required, while date at 15 may be NULL.
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(16)
                val _tmpPriority: Int?
                if (_stmt.isNull(17)) {
                    _tmpPriority = null
                } else {
                    _tmpPriority = _stmt.getLong(17).toInt()
                }
                // Flag columns become true for any nonzero integer, so 0 gives false and 1 gives
                // true; they are read with no NULL check.
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(18).toInt()
                _tmpDispositionNotificationExpected = _tmp != 0
                val _tmpBody: String?
                if (_stmt.isNull(19)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(19)
                }
                val _tmpPreview: String?
                if (_stmt.isNull(20)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(20)
                }
                val _tmpHasAttachments: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(21).toInt()
                _tmpHasAttachments = _tmp_1 != 0
                val _tmpHasNonInlineAttachments: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(22).toInt()
                _tmpHasNonInlineAttachments = _tmp_2 != 0
                val _tmpIsUnread: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(23).toInt()
                _tmpIsUnread = _tmp_3 != 0
                val _tmpIsForwarded: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(24).toInt()
                _tmpIsForwarded = _tmp_4 != 0
                val _tmpIsAnswered: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(25).toInt()
                _tmpIsAnswered = _tmp_5 != 0
                val _tmpIsStarred: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(26).toInt()
                _tmpIsStarred = _tmp_6 != 0
                // syncStatus, isHidden and bodyDownloaded stay Int, and previewDownloaded stays
                // Int?, rather than being turned into Booleans.
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(27).toInt()
                val _tmpIsSynced: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(28).toInt()
                _tmpIsSynced = _tmp_7 != 0
                val _tmpIsVisible: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(29).toInt()
                _tmpIsVisible = _tmp_8 != 0
                val _tmpIsHidden: Int
                _tmpIsHidden = _stmt.getLong(30).toInt()
                val _tmpSealUri: String?
                if (_stmt.isNull(31)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(31)
                }
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(32).toInt()
                _tmpTrusted = _tmp_9 != 0
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(33)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = _stmt.getText(33)
                }
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(34)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = _stmt.getText(34)
                }
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(35).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                val _tmpBodyDownloaded: Int
                _tmpBodyDownloaded = _stmt.getLong(36).toInt()
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(37)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = _stmt.getLong(37).toInt()
                }
                val _tmpMailBodyURI: String?
                if (_stmt.isNull(38)) {
                    _tmpMailBodyURI = null
                } else {
                    _tmpMailBodyURI = _stmt.getText(38)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(39)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = _stmt.getText(39)
                }
                val _tmpHasImages: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(40).toInt()
                _tmpHasImages = _tmp_11 != 0
                val _tmpHasHtmlDisplayPart: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(41).toInt()
                _tmpHasHtmlDisplayPart = _tmp_12 != 0
                val _tmpHasDisplayParts: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(42).toInt()
                _tmpHasDisplayParts = _tmp_13 != 0
                // mailType at 43 is required text, while pgpType at 39 may be NULL.
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(43)
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(44).toInt()
                _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(45)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(45)
                }
                val _tmpIsNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(46).toInt()
                _tmpIsNew = _tmp_15 != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(47)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(47)
                }
                // contentTrusted keeps three states: NULL maps to null, 0 to false and any other
                // integer to true.
                val _tmpContentTrusted: Boolean?
                val _tmp_16: Int?
                if (_stmt.isNull(48)) {
                    _tmp_16 = null
                } else {
                    _tmp_16 = _stmt.getLong(48).toInt()
                }
                _tmpContentTrusted = _tmp_16?.let { it != 0 }
                // MailListEntity receives these values positionally, so this argument order, not
                // the read order above, decides which field each value lands in. Moving a line
                // here, or a column in the select list, shifts values into neighbouring fields.
                // Unlike MailByIdReader, this mapping reads no textbody, groupIds or
                // mail_sender_id values.
                _item_3 =
                    MailListEntity(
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
                        _tmpUid,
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
                    )
                // Each row is appended as soon as it is mapped, so the list keeps the order the
                // query returns.
                _result.add(_item_3)
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a bind or read throws partway
            // through the rows, in which case the partly filled list is discarded.
            _stmt.close()
        }
    }
}
