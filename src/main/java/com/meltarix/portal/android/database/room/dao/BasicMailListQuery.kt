/*
 * Runs a caller-supplied SQL text on a SQLite connection and turns every returned row into a
 * BasicMailListEntity. The caller passes the SQL, a list of ids and three lists of flags. invoke
 * binds the ids first and then each flag list in turn as 1 or 0, so the SQL must hold its
 * placeholders in that same order. Rows are read by fixed column position rather than by name,
 * which ties the select list of the SQL to the 47 positions listed in invoke. The statement is
 * closed in a finally block whether reading succeeds or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * As a Function1 from a connection to a list, an instance can be passed wherever a block taking a
 * connection is expected. idCount, firstFlagCount and secondFlagCount give the number of
 * placeholders that ids, firstFlags and secondFlags fill, and must equal the sizes of those lists.
 * thirdFlags needs no count because no placeholder comes after it.
 */
private class BasicMailListQuery(
    private val sql: String,
    private val ids: ArrayList<Long>,
    private val idCount: Int,
    private val firstFlags: List<Boolean>,
    private val firstFlagCount: Int,
    private val secondFlags: List<Boolean>,
    private val secondFlagCount: Int,
    private val thirdFlags: List<Boolean>,
) : Function1<SQLiteConnection, List<BasicMailListEntity>> {
    /**
     * Returns an empty list when the query yields no rows; otherwise the list keeps the row order
     * the SQL produces.
     */
    public override fun invoke(connection: SQLiteConnection): List<BasicMailListEntity> {
        // If prepare throws, the try block is never entered, so there is no statement to close.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // SQLite placeholders are numbered from 1, so the first id goes to index 1 and the ids
            // fill indexes 1 through ids.size.
            for (_item: Long in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            // Each flag list starts right after the placeholders of the lists before it.
            _argIndex = 1 + idCount
            for (_item_1: Boolean in firstFlags) {
                // A flag is bound as the integer 1 for true and 0 for false, the same encoding the
                // flag columns below are read back with.
                val _tmp: Int = if (_item_1) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex++
            }
            // Worked example: with 3 ids and 2 first flags, the ids take indexes 1 to 3, the first
            // flags take 4 and 5, and the second flags start at 1 + 3 + 2 = 6.
            _argIndex = 1 + idCount + firstFlagCount
            for (_item_2: Boolean in secondFlags) {
                val _tmp_1: Int = if (_item_2) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex++
            }
            // Continuing the example with 1 second flag, the third flags begin at 7. If a count
            // differs from the size of its list, one group writes over another's indexes or leaves
            // indexes unbound.
            _argIndex = 1 + idCount + firstFlagCount + secondFlagCount
            for (_item_3: Boolean in thirdFlags) {
                val _tmp_2: Int = if (_item_3) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_2.toLong())
                _argIndex++
            }
            // These positions are fixed and not looked up by name, so the SQL must select exactly
            // these columns in this order, starting at 0. Adding, removing or reordering a column
            // in the SQL shifts every later value into the wrong field, often with no error when
            // the types happen to agree.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfRemoteMailUid: Int = 1
            val _columnIndexOfFolderId: Int = 2
            val _columnIndexOfFolderPath: Int = 3
            val _columnIndexOfMailSenderId: Int = 4
            val _columnIndexOfAccountId: Int = 5
            val _columnIndexOfAccountUid: Int = 6
            val _columnIndexOfSubject: Int = 7
            val _columnIndexOfSender: Int = 8
            val _columnIndexOfEmailFrom: Int = 9
            val _columnIndexOfReplyTo: Int = 10
            val _columnIndexOfEmailTo: Int = 11
            val _columnIndexOfCc: Int = 12
            val _columnIndexOfBcc: Int = 13
            val _columnIndexOfDate: Int = 14
            val _columnIndexOfInternalDate: Int = 15
            val _columnIndexOfPriority: Int = 16
            val _columnIndexOfDispositionNotificationExpected: Int = 17
            val _columnIndexOfBody: Int = 18
            val _columnIndexOfPreview: Int = 19
            val _columnIndexOfHasAttachments: Int = 20
            val _columnIndexOfHasNonInlineAttachments: Int = 21
            val _columnIndexOfIsUnread: Int = 22
            val _columnIndexOfIsForwarded: Int = 23
            val _columnIndexOfIsAnswered: Int = 24
            val _columnIndexOfIsStarred: Int = 25
            val _columnIndexOfSyncStatus: Int = 26
            val _columnIndexOfIsSynced: Int = 27
            val _columnIndexOfIsVisible: Int = 28
            val _columnIndexOfIsHidden: Int = 29
            val _columnIndexOfSealUri: Int = 30
            val _columnIndexOfTrusted: Int = 31
            val _columnIndexOfTrustedLogoId: Int = 32
            val _columnIndexOfTrustedCheckId: Int = 33
            val _columnIndexOfShouldShowPictures: Int = 34
            val _columnIndexOfBodyDownloaded: Int = 35
            val _columnIndexOfPreviewDownloaded: Int = 36
            val _columnIndexOfMailBodyUri: Int = 37
            val _columnIndexOfPgpType: Int = 38
            val _columnIndexOfHasImages: Int = 39
            val _columnIndexOfHasHtmlDisplayPart: Int = 40
            val _columnIndexOfHasDisplayParts: Int = 41
            val _columnIndexOfType: Int = 42
            val _columnIndexOfIsOneClickNewsletterUnsubscription: Int = 43
            val _columnIndexOfNewsletterUnsubscribeUri: Int = 44
            val _columnIndexOfIsNew: Int = 45
            val _columnIndexOfBrandAvatarUri: Int = 46
            val _result: MutableList<BasicMailListEntity> = mutableListOf()
            // step advances one row per call and returns false after the last row, which ends the
            // loop.
            while (_stmt.step()) {
                val _item_4: BasicMailListEntity
                val _tmpId: Long
                // Columns that the entity takes as non-null, like this id, are read with no isNull
                // check, so the SQL must not return NULL in them.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                // Nullable columns are tested with isNull first, so an SQL NULL becomes a Kotlin
                // null instead of being read as text.
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                val _tmpMailSenderId: String?
                if (_stmt.isNull(_columnIndexOfMailSenderId)) {
                    _tmpMailSenderId = null
                } else {
                    _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
                }
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                val _tmpSender: String
                // sender is read with no null check, unlike the address columns around it.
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
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                // The stored integer is read as a Long and narrowed with toInt, which keeps only
                // its low 32 bits.
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                // A flag column becomes a Boolean by comparison with 0, so any nonzero value, such
                // as 2, reads as true.
                _tmpDispositionNotificationExpected = _tmp != 0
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
                val _tmpHasAttachments: Boolean
                _tmpHasAttachments = _stmt.getLong(_columnIndexOfHasAttachments).toInt() != 0
                val _tmpHasNonInlineAttachments: Boolean
                _tmpHasNonInlineAttachments =
                    _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt() != 0
                val _tmpIsUnread: Boolean
                _tmpIsUnread = _stmt.getLong(_columnIndexOfIsUnread).toInt() != 0
                val _tmpIsForwarded: Boolean
                _tmpIsForwarded = _stmt.getLong(_columnIndexOfIsForwarded).toInt() != 0
                val _tmpIsAnswered: Boolean
                _tmpIsAnswered = _stmt.getLong(_columnIndexOfIsAnswered).toInt() != 0
                val _tmpIsStarred: Boolean
                _tmpIsStarred = _stmt.getLong(_columnIndexOfIsStarred).toInt() != 0
                val _tmpSyncStatus: Int
                // The sync status stays a plain Int; its values are not interpreted here.
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsSynced: Boolean
                _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
                val _tmpIsVisible: Boolean
                _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                val _tmpIsHidden: Int
                // isHidden is kept as an Int rather than turned into a Boolean, unlike the
                // neighbouring flags.
                _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                val _tmpTrusted: Boolean
                _tmpTrusted = _stmt.getLong(_columnIndexOfTrusted).toInt() != 0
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
                _tmpShouldShowPictures = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt() != 0
                val _tmpBodyDownloaded: Int
                // bodyDownloaded is read as a non-null Int, while previewDownloaded below may be
                // null.
                _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                val _tmpPreviewDownloaded: Int?
                if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
                    _tmpPreviewDownloaded = null
                } else {
                    _tmpPreviewDownloaded = _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
                }
                val _tmpMailBodyUri: String?
                if (_stmt.isNull(_columnIndexOfMailBodyUri)) {
                    _tmpMailBodyUri = null
                } else {
                    _tmpMailBodyUri = _stmt.getText(_columnIndexOfMailBodyUri)
                }
                val _tmpPgpType: String?
                if (_stmt.isNull(_columnIndexOfPgpType)) {
                    _tmpPgpType = null
                } else {
                    _tmpPgpType = _stmt.getText(_columnIndexOfPgpType)
                }
                val _tmpHasImages: Boolean
                _tmpHasImages = _stmt.getLong(_columnIndexOfHasImages).toInt() != 0
                val _tmpHasHtmlDisplayPart: Boolean
                _tmpHasHtmlDisplayPart = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt() != 0
                val _tmpHasDisplayParts: Boolean
                _tmpHasDisplayParts = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt() != 0
                val _tmpType: String
                // type is read with no null check, like the other non-null text columns.
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                _tmpIsOneClickNewsletterUnsubscription =
                    _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt() != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpIsNew: Boolean
                _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                // Arguments are passed by position in the constructor's order, which differs from
                // the column order above. Swapping two parameters of the same type in
                // BasicMailListEntity would still compile but would silently exchange their
                // values.
                _item_4 =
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
                        _tmpType,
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
                        _tmpMailSenderId,
                        _tmpIsNew,
                        _tmpBrandAvatarUri,
                    )
                // Each row yields its own entity, and nothing here removes duplicates, so
                // duplicate rows from the SQL give duplicate entries.
                _result.add(_item_4)
            }
            // The list is returned before finally runs, so the statement is still closed after the
            // return.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
