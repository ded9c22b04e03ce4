/*
 * Runs a mail list query supplied by the caller and turns each result row into a MailListEntity.
 * Placeholders are filled in order: an id at index 1, then three runs of booleans bound as 1 or 0
 * whose start positions come from the count fields, then one fixed value after the last run. Each
 * row is then read strictly by column position, 0 through 48, so the query's select list must
 * produce exactly that order. The statement is closed in finally even if binding or reading
 * throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.MailListEntity

internal class QueryMailListEntities(
    private val query: String,
    private val id: Long,
    private val flags: List<Boolean>,
    private val count: Int,
    private val keywords: List<Boolean>,
    private val keywordsCount: Int,
    private val attachments: List<Boolean>,
    private val attachmentsCount: Int,
) : (SQLiteConnection) -> List<MailListEntity> {
    override fun invoke(db: SQLiteConnection): List<MailListEntity> {
        // The query text is prepared as given; only the number and order of its placeholders must
        // line up with the bindings below.
        val stmt = db.prepare(query)
        val _result = mutableListOf<MailListEntity>()
        try {
            var _argIndex = 1
            // The id always takes placeholder 1, so the flag runs begin at 2.
            stmt.bindLong(_argIndex, id)
            _argIndex = 2
            // Each flag becomes 1L for true and 0L for false, one placeholder per list element.
            for (_item in flags) {
                stmt.bindLong(_argIndex, if (_item) 1L else 0L)
                _argIndex++
            }
            // The keyword run starts at 2 + count, however many flags were actually bound; with
            // count 3, keywords begin at 5.
            _argIndex = 2 + count
            for (_keyword in keywords) {
                stmt.bindLong(_argIndex, if (_keyword) 1L else 0L)
                _argIndex++
            }
            // With count 3 and keywordsCount 2, attachment flags begin at 7.
            _argIndex = 2 + count + keywordsCount
            for (_attachment in attachments) {
                stmt.bindLong(_argIndex, if (_attachment) 1L else 0L)
                _argIndex++
            }
            // Binds 2147483647, the largest Int, right after the attachment run; with counts 3, 2
            // and 1 this is placeholder 8.
            stmt.bindLong(2 + count + keywordsCount + attachmentsCount, 2147483647)
            // Every row produces one entity, and an empty result gives an empty list.
            while (stmt.step()) {
                val _entity: MailListEntity
                val _tmpMId: Long
                // Columns are addressed by fixed index, not looked up by name, so inserting,
                // removing or reordering a column in the query moves every later value into the
                // wrong variable.
                _tmpMId = stmt.getLong(0)
                val _tmpMailboxId: String
                // Column 1 is read as non-null text and becomes the first constructor argument.
                _tmpMailboxId = stmt.getText(1)
                val _tmpMailAddressId: Long
                _tmpMailAddressId = stmt.getLong(2)
                val _tmpRemoteMailAddressUid: String?
                if (stmt.isNull(3)) {
                    _tmpRemoteMailAddressUid = null
                } else {
                    _tmpRemoteMailAddressUid = stmt.getText(3)
                }
                val _tmpEmailAddress: String?
                if (stmt.isNull(4)) {
                    _tmpEmailAddress = null
                } else {
                    _tmpEmailAddress = stmt.getText(4)
                }
                val _tmpId: Long
                _tmpId = stmt.getLong(5)
                val _tmpDisplayName: String
                _tmpDisplayName = stmt.getText(6)
                val _tmpNameToDisplay: String?
                if (stmt.isNull(7)) {
                    _tmpNameToDisplay = null
                } else {
                    _tmpNameToDisplay = stmt.getText(7)
                }
                val _tmpFolder: String
                _tmpFolder = stmt.getText(8)
                val _tmpParsedMessageId: String?
                if (stmt.isNull(9)) {
                    _tmpParsedMessageId = null
                } else {
                    _tmpParsedMessageId = stmt.getText(9)
                }
                val _tmpSpfResult: String?
                if (stmt.isNull(10)) {
                    _tmpSpfResult = null
                } else {
                    _tmpSpfResult = stmt.getText(10)
                }
                val _tmpDkimResult: String?
                if (stmt.isNull(11)) {
                    _tmpDkimResult = null
                } else {
                    _tmpDkimResult = stmt.getText(11)
                }
                val _tmpHopsXReceivedSpf: String?
                if (stmt.isNull(12)) {
                    _tmpHopsXReceivedSpf = null
                } else {
                    _tmpHopsXReceivedSpf = stmt.getText(12)
                }
                val _tmpText13: String?
                if (stmt.isNull(13)) {
                    _tmpText13 = null
                } else {
                    _tmpText13 = stmt.getText(13)
                }
                val _tmpLong14: Long?
                if (stmt.isNull(14)) {
                    _tmpLong14 = null
                } else {
                    // Nullable integer columns are handled the same way and give a null Long or
                    // Int in place of a number.
                    _tmpLong14 = stmt.getLong(14)
                }
                val _tmpLong15: Long
                _tmpLong15 = stmt.getLong(15)
                val _tmpInt16: Int?
                if (stmt.isNull(16)) {
                    _tmpInt16 = null
                } else {
                    // The value is read as Long and narrowed with toInt, which keeps only the low
                    // 32 bits.
                    _tmpInt16 = stmt.getLong(16).toInt()
                }
                val _tmpBoolean17: Boolean
                // Boolean columns are stored as integers: 0 reads as false, and any other value,
                // such as 1 or -1, reads as true.
                _tmpBoolean17 = stmt.getLong(17).toInt() != 0
                val _tmpText18: String?
                if (stmt.isNull(18)) {
                    _tmpText18 = null
                } else {
                    _tmpText18 = stmt.getText(18)
                }
                val _tmpText19: String?
                if (stmt.isNull(19)) {
                    _tmpText19 = null
                } else {
                    _tmpText19 = stmt.getText(19)
                }
                val _tmpBoolean20: Boolean
                _tmpBoolean20 = stmt.getLong(20).toInt() != 0
                val _tmpBoolean21: Boolean
                _tmpBoolean21 = stmt.getLong(21).toInt() != 0
                val _tmpBoolean22: Boolean
                _tmpBoolean22 = stmt.getLong(22).toInt() != 0
                val _tmpBoolean23: Boolean
                _tmpBoolean23 = stmt.getLong(23).toInt() != 0
                val _tmpBoolean24: Boolean
                _tmpBoolean24 = stmt.getLong(24).toInt() != 0
                val _tmpBoolean25: Boolean
                _tmpBoolean25 = stmt.getLong(25).toInt() != 0
                val _tmpInt26: Int
                // Non-null Int columns such as 26, 29 and 35 are narrowed from Long the same way,
                // with no NULL check.
                _tmpInt26 = stmt.getLong(26).toInt()
                val _tmpBoolean27: Boolean
                _tmpBoolean27 = stmt.getLong(27).toInt() != 0
                val _tmpBoolean28: Boolean
                _tmpBoolean28 = stmt.getLong(28).toInt() != 0
                val _tmpInt29: Int
                _tmpInt29 = stmt.getLong(29).toInt()
                val _tmpText30: String?
                if (stmt.isNull(30)) {
                    _tmpText30 = null
                } else {
                    _tmpText30 = stmt.getText(30)
                }
                val _tmpBoolean31: Boolean
                _tmpBoolean31 = stmt.getLong(31).toInt() != 0
                val _tmpText32: String?
                if (stmt.isNull(32)) {
                    _tmpText32 = null
                } else {
                    _tmpText32 = stmt.getText(32)
                }
                val _tmpText33: String?
                if (stmt.isNull(33)) {
                    _tmpText33 = null
                } else {
                    _tmpText33 = stmt.getText(33)
                }
                val _tmpBoolean34: Boolean
                _tmpBoolean34 = stmt.getLong(34).toInt() != 0
                val _tmpInt35: Int
                _tmpInt35 = stmt.getLong(35).toInt()
                val _tmpInt36: Int?
                if (stmt.isNull(36)) {
                    _tmpInt36 = null
                } else {
                    _tmpInt36 = stmt.getLong(36).toInt()
                }
                val _tmpText37: String?
                if (stmt.isNull(37)) {
                    _tmpText37 = null
                } else {
                    _tmpText37 = stmt.getText(37)
                }
                val _tmpText38: String?
                if (stmt.isNull(38)) {
                    _tmpText38 = null
                } else {
                    _tmpText38 = stmt.getText(38)
                }
                val _tmpBoolean39: Boolean
                _tmpBoolean39 = stmt.getLong(39).toInt() != 0
                val _tmpBoolean40: Boolean
                _tmpBoolean40 = stmt.getLong(40).toInt() != 0
                val _tmpBoolean41: Boolean
                _tmpBoolean41 = stmt.getLong(41).toInt() != 0
                val _tmpText42: String
                // Column 42 is one of the few text columns read without an isNull check, like
                // columns 1, 6 and 8.
                _tmpText42 = stmt.getText(42)
                val _tmpBoolean43: Boolean
                _tmpBoolean43 = stmt.getLong(43).toInt() != 0
                val _tmpText44: String?
                if (stmt.isNull(44)) {
                    _tmpText44 = null
                } else {
                    _tmpText44 = stmt.getText(44)
                }
                val _tmpBoolean45: Boolean
                _tmpBoolean45 = stmt.getLong(45).toInt() != 0
                val _tmpText46: String?
                if (stmt.isNull(46)) {
                    _tmpText46 = null
                } else {
                    _tmpText46 = stmt.getText(46)
                }
                // nullable boolean column: null stays null, otherwise non-zero means true
                val _tmpInt47: Int?
                if (stmt.isNull(47)) {
                    _tmpInt47 = null
                } else {
                    _tmpInt47 = stmt.getLong(47).toInt()
                }
                val _tmpBoolean47: Boolean?
                _tmpBoolean47 = if (_tmpInt47 == null) null else _tmpInt47 != 0
                val _tmpText48: String?
                if (stmt.isNull(48)) {
                    _tmpText48 = null
                } else {
                    _tmpText48 = stmt.getText(48)
                }
                // Arguments are passed by position in an order unlike the column order: column 1
                // goes first, column 0 is the 23rd argument, and column 47 is the last of 49.
                // Changing either the query or the entity constructor means checking this whole
                // list against the other.
                _entity = MailListEntity(_tmpMailboxId,_tmpMailAddressId,_tmpDisplayName,_tmpId,_tmpNameToDisplay,_tmpFolder,_tmpParsedMessageId,_tmpSpfResult,_tmpDkimResult,_tmpHopsXReceivedSpf,_tmpText13,_tmpLong14,_tmpInt16,_tmpText18,_tmpText19,_tmpInt26,_tmpInt29,
                        _tmpInt35,_tmpInt36,_tmpText37,_tmpText38,_tmpText42,_tmpMId,_tmpText48,_tmpLong15,_tmpBoolean17,_tmpBoolean20,_tmpBoolean21,_tmpBoolean22,_tmpBoolean23,_tmpBoolean24,_tmpBoolean25,_tmpBoolean27,_tmpBoolean28,_tmpText30,
                        _tmpBoolean31,_tmpText32,_tmpText33,_tmpBoolean34,_tmpBoolean39,_tmpBoolean40,_tmpBoolean41,_tmpBoolean43,_tmpText44,_tmpRemoteMailAddressUid,_tmpEmailAddress,_tmpBoolean45,_tmpText46,_tmpBoolean47)
                // Entities are appended in step order, so the list follows whatever ORDER BY the
                // supplied query uses.
                _result.add(_entity)
            }
        } finally {
            // Closing in finally releases the statement even when a column read throws; the partly
            // built list is then dropped along with the exception.
            stmt.close()
        }
        return _result
    }
}
