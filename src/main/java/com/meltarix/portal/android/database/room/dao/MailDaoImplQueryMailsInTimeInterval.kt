/*
 * Loads full MailEntity rows for one account whose internalDate lies in an inclusive range and
 * that are linked, through mailVirtualFolderXRef, to at least one virtual folder of a given type,
 * newest first. invoke prepares the query on the connection it is given and binds the four
 * arguments. It looks up every column index by name once, then turns each row into a MailEntity,
 * decoding groupIds with the converter held by dao. The statement is closed in finally whether
 * reading succeeds or throws, and the rows come back as an ArrayList.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Holds the query arguments: accountId, fromDate and toDate bind as integers, type binds as text
 * against virtualFolders.type, and dao is used only for its __stringListConverter.
 */
class MailDaoImplQueryMailsInTimeInterval(
    val accountId: Long,
    val fromDate: Long,
    val toDate: Long,
    val type: String,
    val dao: MailDao_Impl
) : Function1<Any?, Any?> {

    /**
     * Expects a SQLiteConnection, and any other argument throws ClassCastException at the cast.
     * The result is an ArrayList<MailEntity> returned as Any?, empty rather than null when no row
     * matches.
     */
    override fun invoke(connection: Any?): Any? {
        // Unlike a plain join, the IN subquery yields each mail at most once, even when several
        // cross-reference rows link it to folders of the requested type. Both bounds are
        // inclusive: with fromDate 100 and toDate 200, rows at 100 and 200 match, and a fromDate
        // greater than toDate matches nothing.
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare("\n            SELECT * FROM mail WHERE\n                account_id = ? AND\n                internalDate >= ? AND\n                internalDate <= ? AND\n                _id IN (\n                    SELECT mailVirtualFolderXRef.mailId FROM mailVirtualFolderXRef\n                    INNER JOIN virtualFolders ON mailVirtualFolderXRef.virtualFolderId = virtualFolders._id\n                    WHERE virtualFolders.type = ?\n                )\n            ORDER BY internalDate DESC\n        ")
        val arrayList: ArrayList<MailEntity>
        try {
            // Indices follow the order of the placeholders in the text: account_id, then the lower
            // bound, the upper bound and the folder type.
            _stmt.bindLong(1, accountId)
            _stmt.bindLong(2, fromDate)
            _stmt.bindLong(3, toDate)
            _stmt.bindText(4, type)
            // SELECT * ties column positions to the table layout, so each index is looked up by
            // name before stepping. A name missing from the result set throws here, before any row
            // is read, and the lookups are not repeated for each row.
            val _columnIndexOfTextbody = getColumnIndexOrThrow(_stmt, "textbody")
            val _columnIndexOfRemoteMailUid = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
            val _columnIndexOfFolderId = getColumnIndexOrThrow(_stmt, "folderId")
            val _columnIndexOfAccountUid = getColumnIndexOrThrow(_stmt, "account_uid")
            val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "account_id")
            val _columnIndexOfSubject = getColumnIndexOrThrow(_stmt, "subject")
            val _columnIndexOfSender = getColumnIndexOrThrow(_stmt, "sender")
            val _columnIndexOfEmailFrom = getColumnIndexOrThrow(_stmt, "email_from")
            val _columnIndexOfReplyTo = getColumnIndexOrThrow(_stmt, "replyTo")
            val _columnIndexOfEmailTo = getColumnIndexOrThrow(_stmt, "email_to")
            val _columnIndexOfCc = getColumnIndexOrThrow(_stmt, "cc")
            val _columnIndexOfBcc = getColumnIndexOrThrow(_stmt, "bcc")
            val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfPreview = getColumnIndexOrThrow(_stmt, "preview")
            val _columnIndexOfSyncStatus = getColumnIndexOrThrow(_stmt, "syncStatus")
            val _columnIndexOfIsHidden = getColumnIndexOrThrow(_stmt, "isHidden")
            val _columnIndexOfBodyDownloaded = getColumnIndexOrThrow(_stmt, "bodyDownloaded")
            val _columnIndexOfPreviewDownloaded = getColumnIndexOrThrow(_stmt, "preview_downloaded")
            val _columnIndexOfMailBodyUri = getColumnIndexOrThrow(_stmt, "mailBodyURI")
            val _columnIndexOfPgpType = getColumnIndexOrThrow(_stmt, "pgpType")
            val _columnIndexOfMailType = getColumnIndexOrThrow(_stmt, "mailType")
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfVirtualFolderType = getColumnIndexOrThrow(_stmt, "virtualFolderType")
            val _columnIndexOfInternalDate = getColumnIndexOrThrow(_stmt, "internalDate")
            val _columnIndexOfDispositionNotificationExpected = getColumnIndexOrThrow(_stmt, "dispositionNotificationExpected")
            val _columnIndexOfHasAttachments = getColumnIndexOrThrow(_stmt, "hasAttachments")
            val _columnIndexOfHasNonInlineAttachments = getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments")
            val _columnIndexOfIsUnread = getColumnIndexOrThrow(_stmt, "isUnread")
            val _columnIndexOfIsForwarded = getColumnIndexOrThrow(_stmt, "isForwarded")
            val _columnIndexOfIsAnswered = getColumnIndexOrThrow(_stmt, "isAnswered")
            val _columnIndexOfIsStarred = getColumnIndexOrThrow(_stmt, "isStarred")
            val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "isSynced")
            val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible")
            val _columnIndexOfSealUri = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfTrusted = getColumnIndexOrThrow(_stmt, "trusted")
            val _columnIndexOfTrustedLogoId = getColumnIndexOrThrow(_stmt, "trustedLogoId")
            val _columnIndexOfTrustedCheckId = getColumnIndexOrThrow(_stmt, "trustedCheckId")
            val _columnIndexOfShouldShowPictures = getColumnIndexOrThrow(_stmt, "shouldShowPictures")
            val _columnIndexOfHasImages = getColumnIndexOrThrow(_stmt, "hasImages")
            val _columnIndexOfHasHtmlDisplayPart = getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart")
            val _columnIndexOfHasDisplayParts = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
            val _columnIndexOfIsOneClickNewsletterUnsubscription = getColumnIndexOrThrow(_stmt, "isOneClickNewsletterUnsubscription")
            val _columnIndexOfNewsletterUnsubscribeUri = getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri")
            val _columnIndexOfFolderPath = getColumnIndexOrThrow(_stmt, "folderPath")
            val _columnIndexOfFolderType = getColumnIndexOrThrow(_stmt, "folderType")
            val _columnIndexOfIsNew = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfBrandAvatarUri = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            val _columnIndexOfContentTrusted = getColumnIndexOrThrow(_stmt, "contentTrusted")
            val _columnIndexOfGroupIds = getColumnIndexOrThrow(_stmt, "groupIds")
            val _columnIndexOfMailSenderId = getColumnIndexOrThrow(_stmt, "mail_sender_id")
            arrayList = ArrayList()
            // Each step advances one row, and the loop ends when step returns false, so an empty
            // result leaves the list empty.
            while (_stmt.step()) {
                // Columns that may be NULL are tested with isNull first and become Kotlin null;
                // columns read without that test are assigned to non-null locals.
                val textbody: String? = if (_stmt.isNull(_columnIndexOfTextbody)) null else _stmt.getText(_columnIndexOfTextbody)
                // remote_mail_uid, account_uid, sender and mailType are read directly as text,
                // with no null check.
                val remoteMailUid: String = _stmt.getText(_columnIndexOfRemoteMailUid)
                val folderId: Long = _stmt.getLong(_columnIndexOfFolderId)
                val accountUid: String = _stmt.getText(_columnIndexOfAccountUid)
                // Read from the row's account_id column; the WHERE clause makes it equal to the
                // accountId property for every returned row.
                val mailAccountId: Long = _stmt.getLong(_columnIndexOfAccountId)
                val subject: String? = if (_stmt.isNull(_columnIndexOfSubject)) null else _stmt.getText(_columnIndexOfSubject)
                val sender: String = _stmt.getText(_columnIndexOfSender)
                val emailFrom: String? = if (_stmt.isNull(_columnIndexOfEmailFrom)) null else _stmt.getText(_columnIndexOfEmailFrom)
                val replyTo: String? = if (_stmt.isNull(_columnIndexOfReplyTo)) null else _stmt.getText(_columnIndexOfReplyTo)
                val emailTo: String? = if (_stmt.isNull(_columnIndexOfEmailTo)) null else _stmt.getText(_columnIndexOfEmailTo)
                val cc: String? = if (_stmt.isNull(_columnIndexOfCc)) null else _stmt.getText(_columnIndexOfCc)
                val bcc: String? = if (_stmt.isNull(_columnIndexOfBcc)) null else _stmt.getText(_columnIndexOfBcc)
                // date is nullable, while internalDate, which drives the filter and the ordering,
                // is read as a non-null Long.
                val date: Long? = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)
                // SQLite integers come back as Long, and toInt keeps only the low 32 bits, so a
                // value outside the Int range would not round-trip.
                val priority: Int? = if (_stmt.isNull(_columnIndexOfPriority)) null else _stmt.getLong(_columnIndexOfPriority).toInt()
                val body: String? = if (_stmt.isNull(_columnIndexOfBody)) null else _stmt.getText(_columnIndexOfBody)
                val preview: String? = if (_stmt.isNull(_columnIndexOfPreview)) null else _stmt.getText(_columnIndexOfPreview)
                // syncStatus, isHidden and bodyDownloaded are kept as raw Int codes rather than
                // turned into Booleans.
                val syncStatus: Int = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                val isHidden: Int = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                val bodyDownloaded: Int = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                val previewDownloaded: Int? = if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) null else _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
                val mailBodyUri: String? = if (_stmt.isNull(_columnIndexOfMailBodyUri)) null else _stmt.getText(_columnIndexOfMailBodyUri)
                val pgpType: String? = if (_stmt.isNull(_columnIndexOfPgpType)) null else _stmt.getText(_columnIndexOfPgpType)
                val mailType: String = _stmt.getText(_columnIndexOfMailType)
                // This is the same _id that the forwarded-state update matches on.
                val id: Long = _stmt.getLong(_columnIndexOfId)
                // This is the mail row's own virtualFolderType column, read separately from the
                // virtualFolders.type filter in the subquery.
                val mailVirtualFolderType: String? = if (_stmt.isNull(_columnIndexOfVirtualFolderType)) null else _stmt.getText(_columnIndexOfVirtualFolderType)
                val internalDate: Long = _stmt.getLong(_columnIndexOfInternalDate)
                // Flag columns are stored as integers: 0 reads as false, and any other value, such
                // as 1 or 2, reads as true.
                val dispositionNotificationExpected: Boolean = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt() != 0
                val hasAttachments: Boolean = _stmt.getLong(_columnIndexOfHasAttachments).toInt() != 0
                val hasNonInlineAttachments: Boolean = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt() != 0
                val isUnread: Boolean = _stmt.getLong(_columnIndexOfIsUnread).toInt() != 0
                val isForwarded: Boolean = _stmt.getLong(_columnIndexOfIsForwarded).toInt() != 0
                val isAnswered: Boolean = _stmt.getLong(_columnIndexOfIsAnswered).toInt() != 0
                val isStarred: Boolean = _stmt.getLong(_columnIndexOfIsStarred).toInt() != 0
                val isSynced: Boolean = _stmt.getLong(_columnIndexOfIsSynced).toInt() != 0
                val isVisible: Boolean = _stmt.getLong(_columnIndexOfIsVisible).toInt() != 0
                val sealUri: String? = if (_stmt.isNull(_columnIndexOfSealUri)) null else _stmt.getText(_columnIndexOfSealUri)
                val trusted: Boolean = _stmt.getLong(_columnIndexOfTrusted).toInt() != 0
                val trustedLogoId: String? = if (_stmt.isNull(_columnIndexOfTrustedLogoId)) null else _stmt.getText(_columnIndexOfTrustedLogoId)
                val trustedCheckId: String? = if (_stmt.isNull(_columnIndexOfTrustedCheckId)) null else _stmt.getText(_columnIndexOfTrustedCheckId)
                val shouldShowPictures: Boolean = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt() != 0
                val hasImages: Boolean = _stmt.getLong(_columnIndexOfHasImages).toInt() != 0
                val hasHtmlDisplayPart: Boolean = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt() != 0
                val hasDisplayParts: Boolean = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt() != 0
                val isOneClickNewsletterUnsubscription: Boolean = _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt() != 0
                val newsletterUnsubscribeUri: String? = if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) null else _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
                val folderPath: String? = if (_stmt.isNull(_columnIndexOfFolderPath)) null else _stmt.getText(_columnIndexOfFolderPath)
                val folderType: String? = if (_stmt.isNull(_columnIndexOfFolderType)) null else _stmt.getText(_columnIndexOfFolderType)
                val isNew: Boolean = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                val brandAvatarUri: String? = if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) null else _stmt.getText(_columnIndexOfBrandAvatarUri)
                val contentTrustedValue: Int? = if (_stmt.isNull(_columnIndexOfContentTrusted)) null else _stmt.getLong(_columnIndexOfContentTrusted).toInt()
                // contentTrusted keeps three states: NULL gives null, 0 gives false and any other
                // integer gives true.
                val contentTrusted: Boolean? = if (contentTrustedValue == null) null else contentTrustedValue != 0
                // groupIds is read without a null test as one text value, which the DAO's
                // __stringListConverter turns into the list stored on the entity.
                val groupIdsText: String = _stmt.getText(_columnIndexOfGroupIds)
                val groupIds = dao.__stringListConverter.toStringList(groupIdsText)
                val mailSenderId: String? = if (_stmt.isNull(_columnIndexOfMailSenderId)) null else _stmt.getText(_columnIndexOfMailSenderId)
                // Arguments are positional, so their order must match MailEntity's constructor.
                // Swapping two neighbouring parameters of the same type, such as cc and bcc, would
                // still compile but fill the wrong fields.
                arrayList.add(
                    MailEntity(
                        textbody, remoteMailUid, folderId, accountUid, mailAccountId, subject, sender, emailFrom,
                        replyTo, emailTo, cc, bcc, date, priority, body, preview, syncStatus, isHidden,
                        bodyDownloaded, previewDownloaded, mailBodyUri, pgpType, mailType, id,
                        mailVirtualFolderType, internalDate, dispositionNotificationExpected, hasAttachments,
                        hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, isSynced, isVisible,
                        sealUri, trusted, trustedLogoId, trustedCheckId, shouldShowPictures, hasImages,
                        hasHtmlDisplayPart, hasDisplayParts, isOneClickNewsletterUnsubscription,
                        newsletterUnsubscribeUri, folderPath, folderType, isNew, brandAvatarUri, contentTrusted,
                        groupIds, mailSenderId
                    )
                )
            }
        } finally {
            // Closing in finally releases the statement even when a column lookup, a read or the
            // converter throws, and in that case no list is returned.
            _stmt.close()
        }
        // The list keeps the ORDER BY order, newest internalDate first; rows that share an
        // internalDate come in whatever order SQLite returns them.
        return arrayList
    }
}
