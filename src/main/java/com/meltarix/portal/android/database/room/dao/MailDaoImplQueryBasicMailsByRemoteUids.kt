/*
 * Builds BasicMailListEntity objects from the rows of an SQL query that the caller supplies
 * together with a list of remote mail uids. The sql text and the ids are held from construction.
 * invoke casts the connection, prepares the sql, binds each id as text in list order, steps
 * through every row and reads each column by fixed position into one entity per row before closing
 * the statement. Nothing here filters rows, so hidden state, folder and mail type come through
 * exactly as the sql selects them, and the number of results depends on the sql alone. The list is
 * returned typed as Any, which matches the Function1<Any, Any> signature, so callers must cast it.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * Runs a caller-built query and maps each row to a BasicMailListEntity. The sql must contain
 * exactly one placeholder per entry in itemIds. It must also select the same 47 columns in the
 * same order as read below, since every read uses a fixed index. The connection arrives as Any and
 * must be a SQLiteConnection.
 */
class MailDaoImplQueryBasicMailsByRemoteUids(private val sql: String, private val itemIds: List<String>) : Function1<Any, Any> {
    override fun invoke(connection: Any): Any {
        // The as cast throws ClassCastException when connection is not a SQLiteConnection, before
        // any SQL is prepared, so nothing needs closing in that case.
        val _connection = connection as SQLiteConnection
        // Prepared outside the try, so a failing prepare leaves nothing to close. After that, the
        // finally block always closes the statement.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // Starts at 1 and ends at itemIds.size + 1: for three ids the binds use 1, 2 and 3,
            // and the counter finishes at 4.
            var _argIndex = 1

            // Ids are bound in list order to placeholders 1, 2, 3 and so on, matching SQLite's
            // 1-based parameter numbering. An empty list binds nothing, and a duplicate id is
            // simply bound twice. SQLite treats any placeholder left without a value as NULL.
            for (remoteMailUid in itemIds) {
                // Each id is bound as text, so the sql compares against it as a string. An id past
                // the number of placeholders in sql would use a parameter index outside the
                // statement's range.
                _stmt.bindText(_argIndex, remoteMailUid)
                _argIndex++
            }
            // Rows are collected in the order the sql returns them, not in itemIds order. An id
            // with no matching row adds nothing, so the list can be shorter than itemIds or empty.
            val _result = mutableListOf<BasicMailListEntity>()

            // Each step() moves to the next row the sql produces and returns false after the last
            // one. The loop therefore runs once per result row with no cap of its own, and any
            // LIMIT must come from sql.
            while (_stmt.step()) {
                // Assigned once, after all columns of the row are read, and added to _result at
                // the end of the pass.
                val _item: BasicMailListEntity
                // Column positions are fixed constants, not looked up by name, so the aliases in
                // sql do not matter, only the order of its select list.
                val _columnIndexOfId: Int = 0
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _columnIndexOfRemoteMailUid: Int = 1
                val _tmpRemoteMailUid: String
                // Declared non-null and read without an isNull check, as are account_uid, sender
                // and mailType. The query must yield a value for these in every row.
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _columnIndexOfFolderId: Int = 2
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _columnIndexOfFolderPath: Int = 3
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                val _columnIndexOfFolderType: Int = 4
                val _tmpFolderType: String?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                }
                val _columnIndexOfAccountId: Int = 5
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _columnIndexOfAccountUid: Int = 6
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                // This layout differs from the full-text search. Subject and sender sit at 7 and 8
                // and preview at 19, not at the end, so sql must follow this order rather than the
                // search query's.
                val _columnIndexOfSubject: Int = 7
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                // The value at 8 goes to the constructor's sixth argument, the same slot the
                // search fills with its highlighted sender.
                val _columnIndexOfFrom: Int = 8
                val _tmpFrom: String
                _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                val _columnIndexOfEmailFrom: Int = 9
                val _tmpEmailFrom: String?
                if (_stmt.isNull(_columnIndexOfEmailFrom)) {
                    _tmpEmailFrom = null
                } else {
                    _tmpEmailFrom = _stmt.getText(_columnIndexOfEmailFrom)
                }
                val _columnIndexOfReplyTo: Int = 10
                val _tmpReplyTo: String?
                if (_stmt.isNull(_columnIndexOfReplyTo)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
                }
                val _columnIndexOfTo: Int = 11
                val _tmpTo: String?
                if (_stmt.isNull(_columnIndexOfTo)) {
                    _tmpTo = null
                } else {
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                }
                val _columnIndexOfCc: Int = 12
                val _tmpCc: String?
                if (_stmt.isNull(_columnIndexOfCc)) {
                    _tmpCc = null
                } else {
                    _tmpCc = _stmt.getText(_columnIndexOfCc)
                }
                val _columnIndexOfBcc: Int = 13
                val _tmpBcc: String?
                if (_stmt.isNull(_columnIndexOfBcc)) {
                    _tmpBcc = null
                } else {
                    _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                }
                val _columnIndexOfDate: Int = 14
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                // internalDate is read as a non-null Long, while date at index 14 may be null.
                val _columnIndexOfInternalDate: Int = 15
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                val _columnIndexOfPriority: Int = 16
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // toInt() keeps only the low 32 bits, so a stored 4294967297 becomes 1.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _columnIndexOfDispositionNotificationExpected: Int = 17
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                // Flags are stored as integers, and any non-zero value gives true, so 2 and -1
                // both read as true.
                _tmpDispositionNotificationExpected = _tmp != 0
                val _columnIndexOfBody: Int = 18
                val _tmpBody: String?
                if (_stmt.isNull(_columnIndexOfBody)) {
                    _tmpBody = null
                } else {
                    _tmpBody = _stmt.getText(_columnIndexOfBody)
                }
                // Whatever sql places at 19 becomes the preview as is; no snippet or highlight
                // markup is added here.
                val _columnIndexOfPreview: Int = 19
                val _tmpPreview: String?
                if (_stmt.isNull(_columnIndexOfPreview)) {
                    _tmpPreview = null
                } else {
                    _tmpPreview = _stmt.getText(_columnIndexOfPreview)
                }
                // Flags at 17, 20 to 25, 27, 28, 31, 34, 39 to 41, 43 and 45 each go through their
                // own Int local that is compared with 0.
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
                // Kept as Int so every status value passes through, narrowed to 32 bits by
                // toInt().
                val _columnIndexOfSyncStatus: Int = 26
                val _tmpSyncStatus: Int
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
                // Kept as Int, not Boolean. Unlike the search query, nothing here filters on
                // isHidden, so any stored value passes through.
                _tmpHidden = _stmt.getLong(_columnIndexOfHidden).toInt()
                // Stored in the constructor slot that the search fills from sealUri. Only position
                // and type link the two, so the local's different name has no effect.
                val _columnIndexOfSealData: Int = 30
                val _tmpSealData: String?
                if (_stmt.isNull(_columnIndexOfSealData)) {
                    _tmpSealData = null
                } else {
                    _tmpSealData = _stmt.getText(_columnIndexOfSealData)
                }
                val _columnIndexOfTrusted: Int = 31
                val _tmpTrusted: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfTrusted).toInt()
                _tmpTrusted = _tmp_9 != 0
                val _columnIndexOfTrustedLogoId: Int = 32
                val _tmpTrustedLogoId: String?
                if (_stmt.isNull(_columnIndexOfTrustedLogoId)) {
                    _tmpTrustedLogoId = null
                } else {
                    _tmpTrustedLogoId = _stmt.getText(_columnIndexOfTrustedLogoId)
                }
                val _columnIndexOfTrustedCheckId: Int = 33
                val _tmpTrustedCheckId: String?
                if (_stmt.isNull(_columnIndexOfTrustedCheckId)) {
                    _tmpTrustedCheckId = null
                } else {
                    _tmpTrustedCheckId = _stmt.getText(_columnIndexOfTrustedCheckId)
                }
                val _columnIndexOfShouldShowPictures: Int = 34
                val _tmpShouldShowPictures: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
                _tmpShouldShowPictures = _tmp_10 != 0
                // Non-null Int, whereas previewDownloaded at 36 may be NULL and then stays null.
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
                if (_stmt.isNull(_columnIndexOfMailBody)) {
                    _tmpMailBody = null
                } else {
                    _tmpMailBody = _stmt.getText(_columnIndexOfMailBody)
                }
                val _columnIndexOfPgpType: Int = 38
                val _tmpPgpType: String?
                if (_stmt.isNull(_columnIndexOfPgpType)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = _stmt.getText(_columnIndexOfPgpType)
                }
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
                // mailType is not filtered here, so rows of any type can be returned.
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _columnIndexOfOneClickNewsletterUnsubscription: Int = 43
                val _tmpOneClickNewsletterUnsubscription: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfOneClickNewsletterUnsubscription).toInt()
                _tmpOneClickNewsletterUnsubscription = _tmp_14 != 0
                // Passed in the slot the search fills from newsletterUnsubscribeUri. As with the
                // seal data, the names differ but the positions agree.
                val _columnIndexOfUnsubscribeUrl: Int = 44
                val _tmpUnsubscribeUrl: String?
                if (_stmt.isNull(_columnIndexOfUnsubscribeUrl)) {
                    _tmpUnsubscribeUrl = null
                } else {
                    _tmpUnsubscribeUrl = _stmt.getText(_columnIndexOfUnsubscribeUrl)
                }
                val _columnIndexOfNew: Int = 45
                val _tmpNew: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfNew).toInt()
                _tmpNew = _tmp_15 != 0
                val _columnIndexOfBrandAvatarUri: Int = 46
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                // Arguments are positional and do not follow column order: the row id goes 23rd,
                // after mailType. Neighbours share types, so reordering the constructor's
                // parameters would still compile but fill the wrong fields.
                _item = BasicMailListEntity(_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,
                    _tmpSubject,_tmpFrom,_tmpEmailFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,
                    _tmpDate,_tmpPriority,_tmpBody,_tmpPreview,_tmpSyncStatus,_tmpHidden,_tmpBodyDownloaded,
                    _tmpPreviewDownloaded,_tmpMailBody,_tmpPgpType,_tmpMailType,_tmpId,
                    _tmpInternalDate,_tmpDispositionNotificationExpected,_tmpHasAttachments,
                    _tmpHasNonInlineAttachments,_tmpUnread,_tmpForwarded,_tmpAnswered,
                    _tmpStarred,_tmpSynced,_tmpVisible,_tmpSealData,_tmpTrusted,_tmpTrustedLogoId,
                    _tmpTrustedCheckId,_tmpShouldShowPictures,_tmpHasImages,_tmpHasHtmlDisplayPart,
                    _tmpHasDisplayParts,_tmpOneClickNewsletterUnsubscription,_tmpUnsubscribeUrl,
                    _tmpFolderPath,_tmpFolderType,_tmpNew,_tmpBrandAvatarUri)

                // Appended in the order step() delivers rows, which is the order the sql's own
                // ORDER BY gives, if it has one.
                _result.add(_item)
            }
            // The return value is computed before the finally block closes the statement, so the
            // list is complete when the statement is released.
            return _result
        } finally {
            // Runs on normal return and on exceptions from binding, stepping or reading, so each
            // invoke that got past prepare closes its statement exactly once.
            _stmt.close()
        }
    }
}
