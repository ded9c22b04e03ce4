/*
 * Looks up one mail by its remote uid within an account and returns it as a MailEntity, or null
 * when no mail matches. invoke builds a fixed query that left-joins the mail's virtual folder
 * links, binds the two strings, resolves each result column by name and reads at most the first
 * row. The dao field is used only for its string list converter, which turns the groupIds column
 * into a list. The statement is closed in a finally block on every path.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Each instance holds one uid pair and runs as a function on a connection; invoking it again runs
 * the query again with the same values.
 */
internal class MailByUidQuery(
    private val remoteMailUid: String,
    private val accountUid: String,
    private val dao: MailDao_Impl,
) : Function1<SQLiteConnection, MailEntity?> {
    /**
     * Returns null when no mail has this remote uid and account; otherwise it builds the result
     * from the first grouped row only.
     */
    public override fun invoke(connection: SQLiteConnection): MailEntity? {
        // The LEFT OUTER JOINs keep mails that belong to no virtual folder, and GROUP BY mail._id
        // folds one mail's several folder links back into a single row. GROUP_CONCAT joins their
        // type values with SQLite's default comma separator. For example, a mail in two virtual
        // folders of types A and B yields "A,B" in no guaranteed order, and a mail with no joined
        // type yields NULL. trimMargin removes each line's leading spaces and bar.
        val _sql: String =
            """
        |
        |        SELECT GROUP_CONCAT(virtualFolders.type) AS virtualFolderType, mail.*
        |        FROM mail
        |        LEFT OUTER JOIN mailVirtualFolderXRef ON mail._id = mailId
        |        LEFT OUTER JOIN virtualFolders ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId
        |        WHERE remote_mail_uid = ?
        |        AND account_uid = ?
        |        GROUP BY mail._id
        |        
            """.trimMargin()
        // If prepare throws, the try block is never entered, so there is no statement to close.
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            // Placeholders are numbered from 1. The first ? in the WHERE clause takes the remote
            // uid and the second takes the account uid, so reordering those conditions in the SQL
            // requires swapping these binds.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, remoteMailUid)
            _argIndex = 2
            _stmt.bindText(_argIndex, accountUid)
            // Each column is resolved by name from the prepared statement, so the order of columns
            // in mail.* does not matter. A column renamed or dropped from the table makes
            // getColumnIndexOrThrow throw before any row is read. virtualFolderType is the alias
            // the SQL gives to the GROUP_CONCAT result.
            val _columnIndexOfVirtualFolderType: Int =
                getColumnIndexOrThrow(_stmt, "virtualFolderType")
            // textbody, folderType, contentTrusted and groupIds come from mail.* and are read
            // here, although BasicMailListQuery maps no such columns.
            val _columnIndexOfTextbody: Int = getColumnIndexOrThrow(_stmt, "textbody")
            val _columnIndexOfRemoteMailUid: Int = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
            val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
            val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "account_uid")
            val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
            val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
            val _columnIndexOfEmailFrom: Int = getColumnIndexOrThrow(_stmt, "email_from")
            val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
            val _columnIndexOfEmailTo: Int = getColumnIndexOrThrow(_stmt, "email_to")
            val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
            val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
            val _columnIndexOfBodyDownloaded: Int = getColumnIndexOrThrow(_stmt, "bodyDownloaded")
            val _columnIndexOfPreviewDownloaded: Int =
                getColumnIndexOrThrow(_stmt, "preview_downloaded")
            val _columnIndexOfMailBodyUri: Int = getColumnIndexOrThrow(_stmt, "mailBodyURI")
            val _columnIndexOfPgpType: Int = getColumnIndexOrThrow(_stmt, "pgpType")
            val _columnIndexOfMailType: Int = getColumnIndexOrThrow(_stmt, "mailType")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfInternalDate: Int = getColumnIndexOrThrow(_stmt, "internalDate")
            val _columnIndexOfDispositionNotificationExpected: Int =
                getColumnIndexOrThrow(_stmt, "dispositionNotificationExpected")
            val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
            val _columnIndexOfHasNonInlineAttachments: Int =
                getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments")
            val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
            val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
            val _columnIndexOfIsAnswered: Int = getColumnIndexOrThrow(_stmt, "isAnswered")
            val _columnIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
            val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
            val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfTrusted: Int = getColumnIndexOrThrow(_stmt, "trusted")
            val _columnIndexOfTrustedLogoId: Int = getColumnIndexOrThrow(_stmt, "trustedLogoId")
            val _columnIndexOfTrustedCheckId: Int = getColumnIndexOrThrow(_stmt, "trustedCheckId")
            val _columnIndexOfShouldShowPictures: Int =
                getColumnIndexOrThrow(_stmt, "shouldShowPictures")
            val _columnIndexOfHasImages: Int = getColumnIndexOrThrow(_stmt, "hasImages")
            val _columnIndexOfHasHtmlDisplayPart: Int =
                getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart")
            val _columnIndexOfHasDisplayParts: Int = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
            val _columnIndexOfIsOneClickNewsletterUnsubscription: Int =
                getColumnIndexOrThrow(_stmt, "isOneClickNewsletterUnsubscription")
            val _columnIndexOfNewsletterUnsubscribeUri: Int =
                getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri")
            val _columnIndexOfFolderPath: Int = getColumnIndexOrThrow(_stmt, "folderPath")
            val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            val _columnIndexOfContentTrusted: Int = getColumnIndexOrThrow(_stmt, "contentTrusted")
            val _columnIndexOfGroupIds: Int = getColumnIndexOrThrow(_stmt, "groupIds")
            val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(_stmt, "mail_sender_id")
            val _result: MailEntity?
            if (_stmt.step()) {
                val _tmpVirtualFolderType: String?
                if (_stmt.isNull(_columnIndexOfVirtualFolderType)) {
                    _tmpVirtualFolderType = null
                } else {
                    _tmpVirtualFolderType = _stmt.getText(_columnIndexOfVirtualFolderType)
                }
                val _tmpTextbody: String?
                if (_stmt.isNull(_columnIndexOfTextbody)) {
                    _tmpTextbody = null
                } else {
                    _tmpTextbody = _stmt.getText(_columnIndexOfTextbody)
                }
                val _tmpRemoteMailUid: String
                // Columns that the entity takes as non-null are read with no isNull check, so the
                // table must not hold NULL in them.
                _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
                val _tmpFolderId: Long
                _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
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
                val _tmpPriority: Int?
                if (_stmt.isNull(_columnIndexOfPriority)) {
                    _tmpPriority = null
                } else {
                    // The stored integer is read as a Long and narrowed with toInt, which keeps
                    // only its low 32 bits.
                    _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                }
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
                val _tmpSyncStatus: Int
                _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val _tmpIsHidden: Int
                // isHidden and bodyDownloaded stay Ints and are not turned into Booleans, unlike
                // the flag columns below.
                _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val _tmpBodyDownloaded: Int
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
                val _tmpMailType: String
                _tmpMailType = _stmt.getText(_columnIndexOfMailType)
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpInternalDate: Long
                _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
                val _tmpDispositionNotificationExpected: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                // A flag column becomes a Boolean by comparison with 0, so any nonzero value, such
                // as 2, reads as true.
                _tmpDispositionNotificationExpected = _tmp != 0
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
                val _tmpIsSynced: Boolean
                _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
                val _tmpIsVisible: Boolean
                _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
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
                val _tmpHasImages: Boolean
                _tmpHasImages = _stmt.getLong(_columnIndexOfHasImages).toInt() != 0
                val _tmpHasHtmlDisplayPart: Boolean
                _tmpHasHtmlDisplayPart = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt() != 0
                val _tmpHasDisplayParts: Boolean
                _tmpHasDisplayParts = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt() != 0
                val _tmpIsOneClickNewsletterUnsubscription: Boolean
                _tmpIsOneClickNewsletterUnsubscription =
                    _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt() != 0
                val _tmpNewsletterUnsubscribeUri: String?
                if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
                    _tmpNewsletterUnsubscribeUri = null
                } else {
                    _tmpNewsletterUnsubscribeUri = _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
                }
                val _tmpFolderPath: String?
                if (_stmt.isNull(_columnIndexOfFolderPath)) {
                    _tmpFolderPath = null
                } else {
                    _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
                }
                // folderType is the mail table's own column, separate from the aggregated
                // virtualFolderType read first.
                val _tmpFolderType: String?
                if (_stmt.isNull(_columnIndexOfFolderType)) {
                    _tmpFolderType = null
                } else {
                    _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
                }
                val _tmpIsNew: Boolean
                _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                // contentTrusted has three states: NULL stays null, 0 becomes false and any other
                // integer becomes true. A missing value therefore stays distinct from false.
                val _tmpContentTrusted: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_columnIndexOfContentTrusted)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfContentTrusted).toInt()
                }
                _tmpContentTrusted = _tmp_1?.let { it != 0 }
                val _tmp_2: String
                // groupIds is read as non-null text and given to the dao's converter, so how the
                // text splits into list items is decided by that converter and not here.
                _tmp_2 = _stmt.getText(_columnIndexOfGroupIds)
                val _tmpGroupIds: List<String>
                _tmpGroupIds = dao.__stringListConverter.toStringList(_tmp_2)
                val _tmpMailSenderId: String?
                if (_stmt.isNull(_columnIndexOfMailSenderId)) {
                    _tmpMailSenderId = null
                } else {
                    _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
                }
                // Arguments are passed by position in the constructor's order, which differs from
                // the column order above; for example, virtualFolderType comes after id. Swapping
                // two parameters of the same type in MailEntity would still compile but would
                // exchange their values.
                _result =
                    MailEntity(
                        _tmpTextbody,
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
                        _tmpGroupIds,
                        _tmpMailSenderId,
                    )
            } else {
                // No row means the WHERE clause matched no mail for this remote uid in this
                // account.
                _result = null
            }
            // The result is returned before finally runs, so the statement is still closed after
            // the return.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
