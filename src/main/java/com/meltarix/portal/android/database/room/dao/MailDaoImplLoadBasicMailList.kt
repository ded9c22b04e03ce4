/*
 * Runs a query supplied by the caller against a SQLite connection and turns each result row into a
 * BasicMailListEntity for a mail list. An instance is built with the query text, one group id and
 * three Boolean flag lists, two of them with counts. It is then invoked as a function of a
 * connection, so the caller decides which connection and when. Invocation binds the group id and
 * the flags as positional parameters, reads every row by fixed column position, and returns the
 * entities in the order the statement yields the rows.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity

/**
 * Holds the query and its parameter values; the fields are never reassigned, so invoking twice
 * binds the same values again. Each count must equal the size of its list, because the counts, not
 * the list sizes, decide where the next list's placeholders start. The deleted-state list has no
 * count because no later binding is placed after it.
 */
internal class MailDaoImplLoadBasicMailList(
    private val query: String,
    private val _argGroupId: Long,
    private val _argVirtualFolderString: ArrayList<Boolean>,
    private val _argVirtualFolderStringCount: Int,
    private val _argMailLabelFlag: ArrayList<Boolean>,
    private val _argMailLabelFlagCount: Int,
    private val _argDeletedState: ArrayList<Boolean>,
    ) : (SQLiteConnection) -> List<BasicMailListEntity> {
    /**
     * Prepares the statement, binds every parameter, steps through all rows and collects one
     * entity per row. `use` closes the statement when the block ends, also when binding or reading
     * throws. A query that matches nothing gives an empty list, not null.
     */
    override fun invoke(connection: SQLiteConnection): List<BasicMailListEntity> {
        val _sql: String = query
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // SQLite placeholders are numbered from 1, so the group id fills the first one and the
            // query text must place it before all flag placeholders.
            _stmt.bindLong(_argIndex, _argGroupId)
            // the boolean lists are bound one after another, following the first argument
            _argIndex = 2
            // Each Boolean is bound as 1 for true and 0 for false, one placeholder per element; an
            // empty list binds nothing and the next list starts at the same index.
            for (_item: Boolean in _argVirtualFolderString) {
                val _tmp: Int = if (_item) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex++
            }
            // The label flags start right after the folder flags, at an index computed from the
            // folder count rather than carried on from the loop above.
            _argIndex = 2 + _argVirtualFolderStringCount
            for (_item_1: Boolean in _argMailLabelFlag) {
                val _tmp_1: Int = if (_item_1) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex++
            }
            // Worked example: with 3 folder flags and 2 label flags, the group id is at 1, the
            // folder flags at 2, 3 and 4, the label flags at 5 and 6, and the deleted-state flags
            // from 7 on. If a count differs from its list size, later flags land on shifted or
            // already used placeholders.
            _argIndex = 2 + _argVirtualFolderStringCount + _argMailLabelFlagCount
            for (_item_2: Boolean in _argDeletedState) {
                val _tmp_2: Int = if (_item_2) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_2.toLong())
                _argIndex++
            }
            // Columns are read by position, not looked up by name, so the query's select list must
            // return exactly these 47 columns in this order, 0 to 46. Adding, removing or
            // reordering a selected column shifts every later index and puts values into the wrong
            // fields or makes a read fail.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfRemoteMailUid: Int = 1
            val _columnIndexOfFolderId: Int = 2
            val _columnIndexOfFolderPath: Int = 3
            val _columnIndexOfFolderType: Int = 4
            val _columnIndexOfAccountId: Int = 5
            val _columnIndexOfAccountUid: Int = 6
            val _columnIndexOfSubject: Int = 7
            val _columnIndexOfSender: Int = 8
            val _columnIndexOfEmailFrom: Int = 9
            val _columnIndexOfReplyTo: Int = 10
            val _columnIndexOfTo: Int = 11
            val _columnIndexOfCc: Int = 12
            val _columnIndexOfBcc: Int = 13
            val _columnIndexOfDate: Int = 14
            val _columnIndexOfInternalDate: Int = 15
            val _columnIndexOfPriority: Int = 16
            val _columnIndexOfIsNotificationRequested: Int = 17
            val _columnIndexOfBody: Int = 18
            val _columnIndexOfPreview: Int = 19
            val _columnIndexOfHasAttachments: Int = 20
            val _columnIndexOfHasNonInlineAttachments: Int = 21
            val _columnIndexOfIsUnread: Int = 22
            val _columnIndexOfIsForwarded: Int = 23
            val _columnIndexOfIsReplied: Int = 24
            val _columnIndexOfIsFlagged: Int = 25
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
            val _columnIndexOfMailType: Int = 42
            val _columnIndexOfIsOneClickNewsletterUnsubscription: Int = 43
            val _columnIndexOfNewsletterUnsubscribeUri: Int = 44
            val _columnIndexOfIsNew: Int = 45
            val _columnIndexOfBrandAvatarUri: Int = 46
            val _result: MutableList<BasicMailListEntity> = mutableListOf()
            // step() moves to the next row and returns false after the last one, so the loop ends
            // once every row has been mapped.
            while (_stmt.step()) {
                val _item_3: BasicMailListEntity
                val _tmpId: Long
                // Columns read without an isNull check (id, remote uid, folder id, account id and
                // uid, sender, internal date, the flag and status integers and mail type) go into
                // non-null values; every other column maps SQL NULL to Kotlin null.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteMailUid: String
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                val _tmpFolderType: String?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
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
                val _tmpTo: String?
                if (_stmt.isNull(_columnIndexOfTo)) {
                    _tmpTo = null
                } else {
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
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
                // The date column may be NULL and stays null here, while the internal date read
                // just below is always taken as a number.
                val _tmpDate: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // Priority is read as a 64-bit integer and narrowed to Int, so only its low 32
                    // bits are kept; a NULL priority stays null instead of becoming 0.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
                val _tmpIsNotificationRequested: Boolean
                // A flag column becomes true when its value, converted to Int, is non-zero, e.g. 1
                // or 2 give true and 0 gives false.
                _tmpIsNotificationRequested = _stmt.getLong(_columnIndexOfIsNotificationRequested).toInt() != 0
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
                _tmpHasNonInlineAttachments = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt() != 0
                val _tmpIsUnread: Boolean
                _tmpIsUnread = _stmt.getLong(_columnIndexOfIsUnread).toInt() != 0
                val _tmpIsForwarded: Boolean
                _tmpIsForwarded = _stmt.getLong(_columnIndexOfIsForwarded).toInt() != 0
                val _tmpIsAnswered: Boolean
                // The value read from the replied column is what the entity receives in the
                // answered position.
                _tmpIsAnswered = _stmt.getLong(_columnIndexOfIsReplied).toInt() != 0
                val _tmpIsFlagged: Boolean
                _tmpIsFlagged = _stmt.getLong(_columnIndexOfIsFlagged).toInt() != 0
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsSynced: Boolean
                _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
                val _tmpIsVisible: Boolean
                _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                val _tmpIsHidden: Int
                // The hidden state is kept as the raw Int rather than a Boolean, so values other
                // than 0 and 1 reach the entity unchanged.
                _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                val _tmpIsTrusted: Boolean
                _tmpIsTrusted = _stmt.getLong(_columnIndexOfTrusted).toInt() != 0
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
                // Body download state is passed on as the stored integer, while preview download
                // state below keeps NULL apart from 0 by staying null.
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
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                _tmpIsOneClickNewsletterUnsubscription = _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt() != 0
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
                // The constructor takes its arguments by position, in an order that differs from
                // the column order: remote uid comes first and the row id is placed 23rd. Any
                // change to the entity's parameters must be matched here argument by argument,
                // since several neighbours share a type and a swap would still compile.
                _item_3 = BasicMailListEntity(_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpEmailFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpDate,_tmpPriority,_tmpBody,_tmpPreview,_tmpSyncStatus,_tmpIsHidden,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyUri,_tmpPgpType,_tmpMailType,_tmpId,_tmpInternalDate,_tmpIsNotificationRequested,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsFlagged,_tmpIsSynced,_tmpIsVisible,_tmpSealUri,_tmpIsTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew,_tmpBrandAvatarUri,)
                _result.add(_item_3)
            }
            // The list holds the rows in the order the query returned them; no sorting or
            // filtering happens here.
            _result
        }
    }
}
