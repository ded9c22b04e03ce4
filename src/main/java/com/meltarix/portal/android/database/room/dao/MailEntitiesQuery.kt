/*
 * Turns the rows of a caller-supplied mail SELECT into a list of MailEntity objects when invoked
 * with a SQLiteConnection. The constructor only stores the SQL, the account UID, the folder ID
 * strings and the DAO. invoke prepares the statement, binds the account UID at parameter 1 and the
 * folder IDs after it, and looks up every column index by name. It then steps through the rows,
 * converting each column to its Kotlin type. Integer flag columns become Booleans, nullable
 * columns are checked with isNull first, and groupIds text goes through the DAO's
 * __stringListConverter. The statement is closed in a finally block whether reading succeeds or
 * throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Implements Function1 so an instance can be handed over as a block that runs against a
 * connection; invoke returns the list typed as Any, so callers have to cast it back to a list of
 * MailEntity.
 */
internal class MailEntitiesQuery : Function1<SQLiteConnection, Any?> {
        /**
         * Stores the arguments without checking them and touches no database; each invoke prepares
         * its own statement, so calling one instance twice runs the query twice with the same
         * bindings.
         */
        public constructor(
            sql: String,
            accountUid: String,
            folderIds: List<String>,
            dao: MailDao_Impl,
        ) : super() {
            this.sql = sql
            this.accountUid = accountUid
            this.folderIds = folderIds
            this.dao = dao
        }

        /**
         * Rows are appended in the order the SQL returns them, and a query matching nothing yields
         * an empty list rather than null.
         */
        override fun invoke(p1: SQLiteConnection): Any {
            // Prepare a statement using the SQL query string
            val _stmt  = p1.prepare(sql);

            // Filled only inside the row loop; if any read throws, the exception escapes after the
            // statement is closed and this partial list is never returned.
            val _result  = ArrayList<MailEntity>() ;

            // The try covers binding as well as reading, so a failing bind, such as one past the
            // last placeholder, still reaches the finally block.
            try {
                // SQLite parameters are numbered from 1, so the sql has to place the account UID
                // placeholder ahead of all folder placeholders.
                val _stmtIndex1  = 1 ;
                _stmt.bindText(_stmtIndex1 , accountUid) ; // Bind the account UID to the statement

                // Loop through folderIds and bind them dynamically
                var _argIndex  = 2  as Int ; // Start binding folder IDs at index 2

                // Each folder ID is bound as text in list order: for folderIds ["3", "7"],
                // parameter 2 gets "3" and parameter 3 gets "7". The sql therefore needs a
                // placeholder for each entry, and an empty list binds nothing past parameter 1.
                for (_item  in folderIds) {
                    _stmt.bindText(_argIndex , _item);
                    // Incremented after every bind, so after the loop _argIndex equals
                    // folderIds.size + 2 and is not used again.
                    _argIndex ++;
                }

                // Retrieve column indices for all mail-related fields
                val _columnIndexOfTextbody = getColumnIndexOrThrow(_stmt, "textbody");
                val _columnIndexOfRemoteMailUid = getColumnIndexOrThrow(_stmt, "remote_mail_uid");
                val _columnIndexOfFolderId = getColumnIndexOrThrow(_stmt, "folderId");
                // account_uid (text) and account_id (number) are separate columns and both must be
                // present by name.
                val _columnIndexOfAccountUid = getColumnIndexOrThrow(_stmt, "account_uid");
                val _columnIndexOfAccountId = getColumnIndexOrThrow(_stmt, "account_id");
                val _columnIndexOfSubject = getColumnIndexOrThrow(_stmt, "subject");
                val _columnIndexOfSender = getColumnIndexOrThrow(_stmt, "sender");
                val _columnIndexOfEmailFrom = getColumnIndexOrThrow(_stmt, "email_from");
                val _columnIndexOfReplyTo = getColumnIndexOrThrow(_stmt, "replyTo");
                val _columnIndexOfEmailTo = getColumnIndexOrThrow(_stmt, "email_to");
                val _columnIndexOfCc = getColumnIndexOrThrow(_stmt, "cc");
                val _columnIndexOfBcc = getColumnIndexOrThrow(_stmt, "bcc");
                val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date");
                val _columnIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority");
                val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body");
                val _columnIndexOfPreview = getColumnIndexOrThrow(_stmt, "preview");
                val _columnIndexOfSyncStatus = getColumnIndexOrThrow(_stmt, "syncStatus");
                val _columnIndexOfIsHidden = getColumnIndexOrThrow(_stmt, "isHidden");
                val _columnIndexOfBodyDownloaded = getColumnIndexOrThrow(_stmt, "bodyDownloaded");
                // Column names mix styles, such as preview_downloaded beside bodyDownloaded and
                // mailBodyURI, so each lookup string has to match the name the SQL result uses.
                val _columnIndexOfPreviewDownloaded = getColumnIndexOrThrow(_stmt, "preview_downloaded");
                val _columnIndexOfMailBodyUri = getColumnIndexOrThrow(_stmt, "mailBodyURI");
                val _columnIndexOfPgpType = getColumnIndexOrThrow(_stmt, "pgpType");
                val _columnIndexOfMailType = getColumnIndexOrThrow(_stmt, "mailType");
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "_id");
                val _columnIndexOfVirtualFolderType = getColumnIndexOrThrow(_stmt, "virtualFolderType");
                val _columnIndexOfInternalDate = getColumnIndexOrThrow(_stmt, "internalDate");
                val _columnIndexOfDispositionNotificationExpected = getColumnIndexOrThrow(_stmt, "dispositionNotificationExpected");
                val _columnIndexOfHasAttachments = getColumnIndexOrThrow(_stmt, "hasAttachments");
                val _columnIndexOfHasNonInlineAttachments = getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments");
                val _columnIndexOfIsUnread = getColumnIndexOrThrow(_stmt, "isUnread");
                val _columnIndexOfIsForwarded = getColumnIndexOrThrow(_stmt, "isForwarded");
                val _columnIndexOfIsAnswered = getColumnIndexOrThrow(_stmt, "isAnswered");
                val _columnIndexOfIsStarred = getColumnIndexOrThrow(_stmt, "isStarred");
                val _columnIndexOfIsSynced = getColumnIndexOrThrow(_stmt, "isSynced");
                val _columnIndexOfIsVisible = getColumnIndexOrThrow(_stmt, "isVisible");
                val _columnIndexOfSealUri = getColumnIndexOrThrow(_stmt, "sealUri");
                val _columnIndexOfTrusted = getColumnIndexOrThrow(_stmt, "trusted");
                val _columnIndexOfTrustedLogoId = getColumnIndexOrThrow(_stmt, "trustedLogoId");
                val _columnIndexOfTrustedCheckId = getColumnIndexOrThrow(_stmt, "trustedCheckId");
                val _columnIndexOfShouldShowPictures = getColumnIndexOrThrow(_stmt, "shouldShowPictures");
                val _columnIndexOfHasImages = getColumnIndexOrThrow(_stmt, "hasImages");
                val _columnIndexOfHasHtmlDisplayPart = getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart");
                val _columnIndexOfHasDisplayParts = getColumnIndexOrThrow(_stmt, "hasDisplayParts");
                val _columnIndexOfIsOneClickNewsletterUnsubscription = getColumnIndexOrThrow(_stmt, "isOneClickNewsletterUnsubscription");
                val _columnIndexOfNewsletterUnsubscribeUri = getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri");
                val _columnIndexOfFolderPath = getColumnIndexOrThrow(_stmt, "folderPath");
                val _columnIndexOfFolderType = getColumnIndexOrThrow(_stmt, "folderType");
                val _columnIndexOfIsNew = getColumnIndexOrThrow(_stmt, "isNew");
                val _columnIndexOfBrandAvatarUri = getColumnIndexOrThrow(_stmt, "brandAvatarUri");
                val _columnIndexOfContentTrusted = getColumnIndexOrThrow(_stmt, "contentTrusted");
                // groupIds is the one column whose value needs the DAO: its text is decoded later
                // through dao.__stringListConverter.
                val _columnIndexOfGroupIds = getColumnIndexOrThrow(_stmt, "groupIds");
                val _columnIndexOfMailSenderId = getColumnIndexOrThrow(_stmt, "mail_sender_id");

                // Loop through the result set and build MailEntity objects
                while (_stmt.step()) {
                    // Nullable columns follow one pattern: isNull is checked first and null is
                    // kept; otherwise the value is read with its typed getter.
                    val _tmpTextBody: String?;
                    if (_stmt.isNull(_columnIndexOfTextbody)) {
                        _tmpTextBody = null;
                    } else {
                        // getText runs only after isNull returns false, so the String? keeps SQL
                        // NULL distinct from an empty string.
                        _tmpTextBody = _stmt.getText(_columnIndexOfTextbody);
                    }
                    // Columns read without an isNull check, like remote_mail_uid here, are treated
                    // as always holding a value and feed non-null MailEntity arguments.
                    val _tmpRemoteMailUid: String;
                    _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid);
                    val _tmpFolderId: Long;
                    _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId);
                    val _tmpAccountUid: String;
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid);
                    val _tmpAccountId: Long;
                    _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId);
                    val _tmpSubject: String?;
                    if (_stmt.isNull(_columnIndexOfSubject)) {
                        _tmpSubject = null;
                    } else {
                        _tmpSubject = _stmt.getText(_columnIndexOfSubject);
                    }
                    val _tmpSender: String;
                    // sender is read without a null check even though email_from next to it is
                    // nullable; the two columns are handled independently.
                    _tmpSender = _stmt.getText(_columnIndexOfSender);
                    val _tmpEmailFrom: String?;
                    if (_stmt.isNull(_columnIndexOfEmailFrom)) {
                        _tmpEmailFrom = null;
                    } else {
                        _tmpEmailFrom = _stmt.getText(_columnIndexOfEmailFrom);
                    }
                    val _tmpReplyTo: String?;
                    if (_stmt.isNull(_columnIndexOfReplyTo)) {
                        _tmpReplyTo = null;
                    } else {
                        _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo);
                    }
                    val _tmpEmailTo: String?;
                    if (_stmt.isNull(_columnIndexOfEmailTo)) {
                        _tmpEmailTo = null;
                    } else {
                        _tmpEmailTo = _stmt.getText(_columnIndexOfEmailTo);
                    }
                    val _tmpCc: String?;
                    if (_stmt.isNull(_columnIndexOfCc)) {
                        _tmpCc = null;
                    } else {
                        _tmpCc = _stmt.getText(_columnIndexOfCc);
                    }
                    val _tmpBcc: String?;
                    if (_stmt.isNull(_columnIndexOfBcc)) {
                        _tmpBcc = null;
                    } else {
                        _tmpBcc = _stmt.getText(_columnIndexOfBcc);
                    }
                    // date stays a nullable Long, unlike internalDate further down, which is read
                    // without a null check.
                    val _tmpDate: Long?;
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = _stmt.getLong(_columnIndexOfDate);
                    }
                    val _tmpPriority: Int?;
                    if (_stmt.isNull(_columnIndexOfPriority)) {
                        _tmpPriority = null;
                    } else {
                        // SQLite integers arrive as Long, and toInt keeps only the low 32 bits, so
                        // a stored 4294967297 would become 1; the same narrowing applies to
                        // syncStatus, isHidden, bodyDownloaded and preview_downloaded.
                        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                    }
                    val _tmpBody: String?;
                    if (_stmt.isNull(_columnIndexOfBody)) {
                        _tmpBody = null;
                    } else {
                        _tmpBody = _stmt.getText(_columnIndexOfBody);
                    }
                    val _tmpPreview: String?;
                    if (_stmt.isNull(_columnIndexOfPreview)) {
                        _tmpPreview = null;
                    } else {
                        _tmpPreview = _stmt.getText(_columnIndexOfPreview);
                    }
                    // syncStatus, isHidden and bodyDownloaded stay raw Ints rather than Booleans,
                    // so whatever codes they hold pass through to MailEntity as numbers.
                    val _tmpSyncStatus: Int;
                    _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
                    val _tmpIsHidden: Int;
                    _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
                    val _tmpBodyDownloaded: Int;
                    _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
                    // Unlike bodyDownloaded, preview_downloaded may be NULL and maps to Int?
                    // instead of a default number.
                    val _tmpPreviewDownloaded: Int?;
                    if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
                        _tmpPreviewDownloaded = null;
                    } else {
                        _tmpPreviewDownloaded = _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
                    }
                    val _tmpMailBodyUri: String?;
                    if (_stmt.isNull(_columnIndexOfMailBodyUri)) {
                        _tmpMailBodyUri = null;
                    } else {
                        _tmpMailBodyUri = _stmt.getText(_columnIndexOfMailBodyUri);
                    }
                    val _tmpPgpType: String?;
                    if (_stmt.isNull(_columnIndexOfPgpType)) {
                        _tmpPgpType = null;
                    } else {
                        _tmpPgpType = _stmt.getText(_columnIndexOfPgpType);
                    }
                    val _tmpMailType: String;
                    _tmpMailType = _stmt.getText(_columnIndexOfMailType);
                    val _tmpId: Long;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    val _tmpVirtualFolderType: String?;
                    if (_stmt.isNull(_columnIndexOfVirtualFolderType)) {
                        _tmpVirtualFolderType = null;
                    } else {
                        _tmpVirtualFolderType = _stmt.getText(_columnIndexOfVirtualFolderType);
                    }
                    val _tmpInternalDate: Long;
                    // internalDate is read as a raw Long with no null check and no unit conversion
                    // here.
                    _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate);
                    // Flag columns are stored as integers: any nonzero value reads as true, so 1
                    // and 2 both give true and only 0 gives false. These flags have no null check.
                    val _tmpDispositionNotificationExpected: Boolean;
                    val _tmp: Int;
                    _tmp = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
                    _tmpDispositionNotificationExpected = _tmp != 0
                    val _tmpHasAttachments: Boolean;
                    val _tmp_1: Int;
                    _tmp_1 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                    _tmpHasAttachments = _tmp_1 != 0
                    val _tmpHasNonInlineAttachments: Boolean;
                    val _tmp_2: Int;
                    _tmp_2 = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt()
                    // hasAttachments and hasNonInlineAttachments are decoded independently;
                    // nothing here checks that one implies the other.
                    _tmpHasNonInlineAttachments = _tmp_2 != 0
                    val _tmpIsUnread: Boolean;
                    val _tmp_3: Int;
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp_3 != 0
                    val _tmpIsForwarded: Boolean;
                    val _tmp_4: Int;
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
                    _tmpIsForwarded = _tmp_4 != 0
                    val _tmpIsAnswered: Boolean;
                    val _tmp_5: Int;
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsAnswered).toInt()
                    _tmpIsAnswered = _tmp_5 != 0
                    val _tmpIsStarred: Boolean;
                    val _tmp_6: Int;
                    _tmp_6 = _stmt.getLong(_columnIndexOfIsStarred).toInt()
                    _tmpIsStarred = _tmp_6 != 0
                    val _tmpIsSynced: Boolean;
                    val _tmp_7: Int;
                    _tmp_7 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
                    _tmpIsSynced = _tmp_7 != 0
                    val _tmpIsVisible: Boolean;
                    val _tmp_8: Int;
                    _tmp_8 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
                    _tmpIsVisible = _tmp_8 != 0
                    val _tmpSealUri: String?;
                    if (_stmt.isNull(_columnIndexOfSealUri)) {
                        _tmpSealUri = null;
                    } else {
                        _tmpSealUri = _stmt.getText(_columnIndexOfSealUri);
                    }
                    // trusted is a non-null flag, while contentTrusted further down keeps NULL as
                    // a third state.
                    val _tmpTrusted: Boolean;
                    val _tmp_9: Int;
                    _tmp_9 = _stmt.getLong(_columnIndexOfTrusted).toInt()
                    _tmpTrusted = _tmp_9 != 0
                    // trustedLogoId and trustedCheckId are nullable text, read independently of
                    // the trusted flag.
                    val _tmpTrustedLogoId: String?;
                    if (_stmt.isNull(_columnIndexOfTrustedLogoId)) {
                        _tmpTrustedLogoId = null;
                    } else {
                        _tmpTrustedLogoId = _stmt.getText(_columnIndexOfTrustedLogoId);
                    }
                    val _tmpTrustedCheckId: String?;
                    if (_stmt.isNull(_columnIndexOfTrustedCheckId)) {
                        _tmpTrustedCheckId = null;
                    } else {
                        _tmpTrustedCheckId = _stmt.getText(_columnIndexOfTrustedCheckId);
                    }
                    // shouldShowPictures and hasImages are separate flags read as stored; this
                    // query applies no rule that combines them.
                    val _tmpShouldShowPictures: Boolean;
                    val _tmp_10: Int;
                    _tmp_10 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
                    _tmpShouldShowPictures = _tmp_10 != 0
                    val _tmpHasImages: Boolean;
                    val _tmp_11: Int;
                    _tmp_11 = _stmt.getLong(_columnIndexOfHasImages).toInt()
                    _tmpHasImages = _tmp_11 != 0
                    val _tmpHasHtmlDisplayPart: Boolean;
                    val _tmp_12: Int;
                    _tmp_12 = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt()
                    _tmpHasHtmlDisplayPart = _tmp_12 != 0
                    val _tmpHasDisplayParts: Boolean;
                    val _tmp_13: Int;
                    _tmp_13 = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt()
                    _tmpHasDisplayParts = _tmp_13 != 0
                    val _tmpIsOneClickNewsletterUnsubscription: Boolean;
                    val _tmp_14: Int;
                    _tmp_14 = _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt()
                    _tmpIsOneClickNewsletterUnsubscription = _tmp_14 != 0
                    val _tmpNewsletterUnsubscribeUri: String?;
                    if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
                        _tmpNewsletterUnsubscribeUri = null;
                    } else {
                        _tmpNewsletterUnsubscribeUri = _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri);
                    }
                    val _tmpFolderPath: String?;
                    if (_stmt.isNull(_columnIndexOfFolderPath)) {
                        _tmpFolderPath = null;
                    } else {
                        _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath);
                    }
                    val _tmpFolderType: String?;
                    if (_stmt.isNull(_columnIndexOfFolderType)) {
                        _tmpFolderType = null;
                    } else {
                        _tmpFolderType = _stmt.getText(_columnIndexOfFolderType);
                    }
                    val _tmpIsNew: Boolean;
                    val _tmp_15: Int;
                    _tmp_15 = _stmt.getLong(_columnIndexOfIsNew).toInt()
                    _tmpIsNew = _tmp_15 != 0
                    // The brandAvatarUri column feeds _tmpBrandAvatar; the variable name drops the
                    // Uri suffix, but the value is the same text.
                    val _tmpBrandAvatar: String?;
                    if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                        _tmpBrandAvatar = null;
                    } else {
                        _tmpBrandAvatar = _stmt.getText(_columnIndexOfBrandAvatarUri);
                    }
                    // contentTrusted is the only flag that may be NULL: NULL stays null, 0 gives
                    // false and any other integer gives true, so three states reach MailEntity.
                    val _tmpContentTrusted: Boolean?;
                    val _tmp_16: Int?;
                    if (_stmt.isNull(_columnIndexOfContentTrusted)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _stmt.getLong(_columnIndexOfContentTrusted).toInt()
                    }
                    // let runs only for a non-null value, so a NULL column stays null instead of
                    // becoming false.
                    _tmpContentTrusted = _tmp_16?.let { it != 0 }
                    val _tmpGroupIds: List<String>;
                    val _tmp_17: String;
                    // groupIds is read without a null check and the whole text is handed to the
                    // converter, so the list format is decided by __stringListConverter, not here.
                    _tmp_17 = _stmt.getText(_columnIndexOfGroupIds)
                    // The conversion runs once per row inside the loop, so a result with many
                    // mails calls the converter once for each of them.
                    _tmpGroupIds = dao.__stringListConverter.toStringList(_tmp_17)
                    val _tmpMailSenderId: String?
                    if (_stmt.isNull(_columnIndexOfMailSenderId)) {
                        _tmpMailSenderId = null
                    } else {
                        _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
                    }
                    // Arguments are positional, so their order has to follow MailEntity's
                    // constructor parameters; adding a column means adding an index lookup, a read
                    // and an argument in the matching position.
                    _result.add(MailEntity(_tmpTextBody, _tmpRemoteMailUid, _tmpFolderId, _tmpAccountUid, _tmpAccountId, _tmpSubject, _tmpSender, _tmpEmailFrom, _tmpReplyTo, _tmpEmailTo, _tmpCc, _tmpBcc, _tmpDate, _tmpPriority, _tmpBody, _tmpPreview, _tmpSyncStatus, _tmpIsHidden, _tmpBodyDownloaded, _tmpPreviewDownloaded, _tmpMailBodyUri, _tmpPgpType, _tmpMailType, _tmpId, _tmpVirtualFolderType, _tmpInternalDate, _tmpDispositionNotificationExpected, _tmpHasAttachments, _tmpHasNonInlineAttachments, _tmpIsUnread, _tmpIsForwarded, _tmpIsAnswered, _tmpIsStarred, _tmpIsSynced, _tmpIsVisible, _tmpSealUri, _tmpTrusted, _tmpTrustedLogoId, _tmpTrustedCheckId, _tmpShouldShowPictures, _tmpHasImages, _tmpHasHtmlDisplayPart, _tmpHasDisplayParts, _tmpIsOneClickNewsletterUnsubscription, _tmpNewsletterUnsubscribeUri, _tmpFolderPath, _tmpFolderType, _tmpIsNew, _tmpBrandAvatar, _tmpContentTrusted, _tmpGroupIds, _tmpMailSenderId))
                }
            } finally {
                // The statement is closed once per invoke call, either after the last row or at
                // the first exception, which still propagates to the caller.
                _stmt.close()
            }

            // Return the resulting list of MailEntity objects
            return _result
        }

        /**
         * Assigned only in the constructor and never changed; sql has to expect the account UID
         * first, then one text parameter per folderIds entry.
         */
        private val sql: String
        private val accountUid: String
        /**
         * Folder IDs are kept as strings and bound as text, not as the Long that the folderId
         * column is read as.
         */
        private val folderIds: List<String>
        /**
         * Used only for __stringListConverter when decoding groupIds; no query runs through the
         * DAO itself.
         */
        private val dao: MailDao_Impl
    }
