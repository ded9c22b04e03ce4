/*
 * Runs a caller-supplied SELECT with string arguments and turns every result row into a
 * BasicMailListEntity. The arguments are bound as text to positions 1, 2, 3 and so on in the
 * collection's iteration order. Columns are then read by fixed position 0 to 46, so the select
 * list in sql must produce those 47 columns in exactly that order. Nullable columns are tested
 * with isNull before reading, integer flag columns become Booleans by comparison with zero, and
 * the prepared statement is closed in a finally block whether mapping finishes or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * Holds the query text and its text arguments; each element fills the next ? placeholder, one per
 * element, and nothing checks that the element count matches the placeholder count.
 */
internal class SelectBasicMailList(
    private val sql: String,
    private val values: List<String>
) : Function1<SQLiteConnection, List<BasicMailListEntity>> {
    /**
     * Maps the whole result into a new mutable list; when no row matches, the loop body never runs
     * and an empty list is returned.
     */
    override fun invoke(connection: SQLiteConnection): List<BasicMailListEntity> {
        val _stmt = connection.prepare(sql)
        // Binding and reading sit inside try so that the finally block closes the statement even
        // when a bind or a column read throws.
        try {
            // SQLite bind positions start at 1, not 0: for values ["a", "b"], "a" goes to position
            // 1 and "b" to position 2.
            var _argIndex = 1
            for (_value in values) {
                _stmt.bindText(_argIndex, _value)
                _argIndex++
            }
            // Positions are hard-coded instead of looked up by column name, so they depend only on
            // where each column sits in the result; adding a column near the start of the select
            // list would shift every later read by one and feed wrong values into the entity.
            val _columnIndexOfId = 0
            val _columnIndexOfAccountId = 1
            val _columnIndexOfFolderId = 2
            val _columnIndexOfRemoteMailUid = 3
            val _columnIndexOfInternalRemoteUid = 4
            val _columnIndexOfSize = 5
            val _columnIndexOfFrom = 6
            val _columnIndexOfReplyTo = 7
            val _columnIndexOfTo = 8
            val _columnIndexOfCc = 9
            val _columnIndexOfBcc = 10
            val _columnIndexOfSubject = 11
            val _columnIndexOfSubjectCollation = 12
            val _columnIndexOfInternalDate = 13
            val _columnIndexOfOldSendDate = 14
            val _columnIndexOfRemoteId = 15
            val _columnIndexOfFolderType = 16
            val _columnIndexOfRead = 17
            val _columnIndexOfAnswered = 18
            val _columnIndexOfForwarded = 19
            val _columnIndexOfFlagged = 20
            val _columnIndexOfAllConversations = 21
            val _columnIndexOfEmpty = 22
            val _columnIndexOfDeleteRequested = 23
            val _columnIndexOfFetchRequestedFull = 24
            val _columnIndexOfOwnerState = 25
            val _columnIndexOfDeleted = 26
            val _columnIndexOfMoveToFolder = 27
            val _columnIndexOfNumberOfAttachments = 28
            val _columnIndexOfMessageId = 29
            val _columnIndexOfParsed = 30
            val _columnIndexOfThreadLeaderMailId = 31
            val _columnIndexOfRemoteParentFolderId = 32
            val _columnIndexOfMailType = 33
            val _columnIndexOfModSeq = 34
            val _columnIndexOfContentId = 35
            val _columnIndexOfOwnerFolderId = 36
            val _columnIndexOfOwnerRemoteFolderId = 37
            val _columnIndexOfLocalKey = 38
            val _columnIndexOfFolderSynchronizedState = 39
            val _columnIndexOfAccessLevel = 40
            val _columnIndexOfIsHidden = 41
            val _columnIndexOfConversationId = 42
            val _columnIndexOfExtraFlag = 43
            val _columnIndexOfExtraInfo = 44
            val _columnIndexOfTrailingFlag = 45
            val _columnIndexOfTrailingInfo = 46
            // The list is built in full before returning, so all rows are held in memory at once.
            val _result = mutableListOf<BasicMailListEntity>()
            // step advances to the next row and returns false after the last one; each pass reads
            // all 47 columns of the current row into locals and builds one entity.
            while (_stmt.step()) {
                val _item: BasicMailListEntity
                val _tmpId: Long
                // Non-nullable locals such as this one are read without an isNull check, so the
                // query must supply a value in these columns for every row.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpAccountId: String
                _tmpAccountId = _stmt.getText(_columnIndexOfAccountId)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                // Nullable text columns check isNull first and keep null instead of calling
                // getText, so a NULL in the database stays null in the entity rather than becoming
                // text.
                val _tmpRemoteMailUid: String?
                if (_stmt.isNull(_columnIndexOfRemoteMailUid)) {
                    _tmpRemoteMailUid = null
                } else {
                    _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                }
                val _tmpInternalRemoteUid: String?
                if (_stmt.isNull(_columnIndexOfInternalRemoteUid)) {
                    _tmpInternalRemoteUid = null
                } else {
                    _tmpInternalRemoteUid = _stmt.getText(_columnIndexOfInternalRemoteUid)
                }
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                // From and To are read as required text, while ReplyTo, Cc and Bcc around them go
                // through the null check.
                val _tmpFrom: String
                _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                val _tmpReplyTo: String?
                if (_stmt.isNull(_columnIndexOfReplyTo)) {
                    _tmpReplyTo = null
                } else {
                    _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
                }
                val _tmpTo: String
                _tmpTo = _stmt.getText(_columnIndexOfTo)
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
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                val _tmpSubjectCollation: String?
                if (_stmt.isNull(_columnIndexOfSubjectCollation)) {
                    _tmpSubjectCollation = null
                } else {
                    _tmpSubjectCollation = _stmt.getText(_columnIndexOfSubjectCollation)
                }
                val _tmpInternalDate: String?
                if (_stmt.isNull(_columnIndexOfInternalDate)) {
                    _tmpInternalDate = null
                } else {
                    _tmpInternalDate = _stmt.getText(_columnIndexOfInternalDate)
                }
                // Nullable integer columns use the same pattern, so a NULL yields null rather than
                // 0; OldSendDate keeps the full Long value.
                val _tmpOldSendDate: Long?
                if (_stmt.isNull(_columnIndexOfOldSendDate)) {
                    _tmpOldSendDate = null
                } else {
                    _tmpOldSendDate = _stmt.getLong(_columnIndexOfOldSendDate)
                }
                val _tmpRemoteId: Long
                _tmpRemoteId = _stmt.getLong(_columnIndexOfRemoteId)
                // FolderType is read as a Long and narrowed with toInt, giving an Int? that is
                // null only when the column is NULL.
                val _tmpFolderType: Int?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getLong(_columnIndexOfFolderType).toInt()
                }
                // Flag columns hold integers and become Booleans by testing the narrowed value
                // against zero: a stored 0 gives false and a stored 1 gives true. No isNull check
                // is made, so these columns are treated as required.
                val _tmpRead: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfRead).toInt()
                _tmpRead = _tmp != 0
                val _tmpAnswered: String?
                if (_stmt.isNull(_columnIndexOfAnswered)) {
                    _tmpAnswered = null
                } else {
                    _tmpAnswered = _stmt.getText(_columnIndexOfAnswered)
                }
                val _tmpForwarded: String?
                if (_stmt.isNull(_columnIndexOfForwarded)) {
                    _tmpForwarded = null
                } else {
                    _tmpForwarded = _stmt.getText(_columnIndexOfForwarded)
                }
                val _tmpFlagged: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfFlagged).toInt()
                _tmpFlagged = _tmp_1 != 0
                val _tmpAllConversations: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfAllConversations).toInt()
                _tmpAllConversations = _tmp_2 != 0
                val _tmpEmpty: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfEmpty).toInt()
                _tmpEmpty = _tmp_3 != 0
                val _tmpDeleteRequested: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfDeleteRequested).toInt()
                _tmpDeleteRequested = _tmp_4 != 0
                val _tmpFetchRequestedFull: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfFetchRequestedFull).toInt()
                _tmpFetchRequestedFull = _tmp_5 != 0
                val _tmpOwnerState: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfOwnerState).toInt()
                _tmpOwnerState = _tmp_6 != 0
                // Deleted keeps its raw Int value instead of being compared with zero, so a stored
                // 2 reaches the entity as 2, not true.
                val _tmpDeleted: Int
                _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt()
                val _tmpMoveToFolder: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfMoveToFolder).toInt()
                _tmpMoveToFolder = _tmp_7 != 0
                // Read as a flag like the others: a stored 3 becomes true and 0 becomes false, so
                // the number itself is not passed on.
                val _tmpNumberOfAttachments: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfNumberOfAttachments).toInt()
                _tmpNumberOfAttachments = _tmp_8 != 0
                // MessageId and ContentId are kept as plain Int values with no null check, while
                // OwnerFolderId further down accepts NULL as null.
                val _tmpMessageId: Int
                _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId).toInt()
                val _tmpParsed: String?
                if (_stmt.isNull(_columnIndexOfParsed)) {
                    _tmpParsed = null
                } else {
                    _tmpParsed = _stmt.getText(_columnIndexOfParsed)
                }
                val _tmpThreadLeaderMailId: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfThreadLeaderMailId).toInt()
                _tmpThreadLeaderMailId = _tmp_9 != 0
                val _tmpRemoteParentFolderId: String?
                if (_stmt.isNull(_columnIndexOfRemoteParentFolderId)) {
                    _tmpRemoteParentFolderId = null
                } else {
                    _tmpRemoteParentFolderId = _stmt.getText(_columnIndexOfRemoteParentFolderId)
                }
                val _tmpMailType: String?
                if (_stmt.isNull(_columnIndexOfMailType)) {
                    _tmpMailType = null
                } else {
                    _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                }
                val _tmpModSeq: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfModSeq).toInt()
                _tmpModSeq = _tmp_10 != 0
                val _tmpContentId: Int
                _tmpContentId = _stmt.getLong(_columnIndexOfContentId).toInt()
                val _tmpOwnerFolderId: Int?
                if (_stmt.isNull(_columnIndexOfOwnerFolderId)) {
                    _tmpOwnerFolderId = null
                } else {
                    _tmpOwnerFolderId = _stmt.getLong(_columnIndexOfOwnerFolderId).toInt()
                }
                val _tmpOwnerRemoteFolderId: String?
                if (_stmt.isNull(_columnIndexOfOwnerRemoteFolderId)) {
                    _tmpOwnerRemoteFolderId = null
                } else {
                    _tmpOwnerRemoteFolderId = _stmt.getText(_columnIndexOfOwnerRemoteFolderId)
                }
                val _tmpLocalKey: String?
                if (_stmt.isNull(_columnIndexOfLocalKey)) {
                    _tmpLocalKey = null
                } else {
                    _tmpLocalKey = _stmt.getText(_columnIndexOfLocalKey)
                }
                val _tmpFolderSynchronizedState: Boolean
                val _tmp_11: Int
                _tmp_11 = _stmt.getLong(_columnIndexOfFolderSynchronizedState).toInt()
                _tmpFolderSynchronizedState = _tmp_11 != 0
                val _tmpAccessLevel: Boolean
                val _tmp_12: Int
                _tmp_12 = _stmt.getLong(_columnIndexOfAccessLevel).toInt()
                _tmpAccessLevel = _tmp_12 != 0
                val _tmpIsHidden: Boolean
                val _tmp_13: Int
                _tmp_13 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_13 != 0
                // ConversationId is required text, read without a null check, unlike the nullable
                // text columns around it.
                val _tmpConversationId: String
                _tmpConversationId = _stmt.getText(_columnIndexOfConversationId)
                val _tmpExtraFlag: Boolean
                val _tmp_14: Int
                _tmp_14 = _stmt.getLong(_columnIndexOfExtraFlag).toInt()
                _tmpExtraFlag = _tmp_14 != 0
                val _tmpExtraInfo: String?
                if (_stmt.isNull(_columnIndexOfExtraInfo)) {
                    _tmpExtraInfo = null
                } else {
                    _tmpExtraInfo = _stmt.getText(_columnIndexOfExtraInfo)
                }
                val _tmpTrailingFlag: Boolean
                val _tmp_15: Int
                _tmp_15 = _stmt.getLong(_columnIndexOfTrailingFlag).toInt()
                _tmpTrailingFlag = _tmp_15 != 0
                val _tmpTrailingInfo: String?
                if (_stmt.isNull(_columnIndexOfTrailingInfo)) {
                    _tmpTrailingInfo = null
                } else {
                    _tmpTrailingInfo = _stmt.getText(_columnIndexOfTrailingInfo)
                }
                // Arguments are passed by position in an order unlike the column order; for
                // example _tmpId, read from column 0, is the 23rd argument. Many neighbouring
                // arguments share a type, such as String? or Boolean, so a swap between them would
                // still compile and silently misplace values; this list must follow
                // BasicMailListEntity's parameter order, not the SQL's.
                _item =
                    BasicMailListEntity(_tmpAccountId, _tmpFolderId, _tmpFrom, _tmpSize, _tmpReplyTo,
                        _tmpTo, _tmpCc, _tmpBcc, _tmpSubject, _tmpSubjectCollation, _tmpInternalDate, _tmpOldSendDate, _tmpFolderType, _tmpAnswered, _tmpForwarded, _tmpDeleted, _tmpMessageId, _tmpContentId, _tmpOwnerFolderId, _tmpOwnerRemoteFolderId, _tmpLocalKey, _tmpConversationId, _tmpId, _tmpRemoteId, _tmpRead, _tmpFlagged, _tmpAllConversations, _tmpEmpty, _tmpDeleteRequested, _tmpFetchRequestedFull, _tmpOwnerState, _tmpMoveToFolder, _tmpNumberOfAttachments, _tmpParsed, _tmpThreadLeaderMailId, _tmpRemoteParentFolderId, _tmpMailType, _tmpModSeq, _tmpFolderSynchronizedState, _tmpAccessLevel, _tmpIsHidden, _tmpExtraFlag, _tmpExtraInfo, _tmpRemoteMailUid, _tmpInternalRemoteUid, _tmpTrailingFlag, _tmpTrailingInfo)
                // Rows are appended in step order, so the list keeps whatever ordering the ORDER
                // BY in sql imposes.
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on both the normal return and any exception, so a failed read does not leave
            // the prepared statement open.
            _stmt.close()
        }
    }
}
