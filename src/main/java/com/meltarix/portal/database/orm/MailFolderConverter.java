/*
 * Maps rows of a folder query Cursor to MailFolder objects by reading named columns through
 * EntityConverterHelper. parseToSingleRoomRow converts the row the cursor currently points at and
 * never moves the cursor. parseToList walks forward with moveToNext and converts each row it
 * reaches. Neither method closes the cursor, so that stays with the caller.
 */
package com.meltarix.portal.database.orm;

import android.database.Cursor;

import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.entity.EntityConverterHelper;

import java.util.ArrayList;
import java.util.List;

public class MailFolderConverter {

    private MailFolderConverter() {
    }

    /**
     * Reads only the current row, so the caller must have positioned the cursor first, as
     * parseToList does.
     */
    public static MailFolder parseToSingleRoomRow(final Cursor cursor) {
        final MailFolder mailFolder = new MailFolder();
        mailFolder.id = EntityConverterHelper.readLong(cursor, "_id");
        mailFolder.uid = EntityConverterHelper.readString(cursor, "remote_folder_uid");
        mailFolder.accountId = EntityConverterHelper.readLong(cursor, "account_id");
        mailFolder.name = EntityConverterHelper.readString(cursor, "name");
        mailFolder.path = EntityConverterHelper.readString(cursor, "path");
        mailFolder.unreadCount = EntityConverterHelper.readLong(cursor, "unread_count");
        // No starred count column is read here, so every folder from this converter reports zero
        // starred mails.
        mailFolder.starredCount = 0L;
        mailFolder.messageCount = EntityConverterHelper.readLong(cursor, "total_mail_count");
        mailFolder.type = EntityConverterHelper.readInt(cursor, "type");
        mailFolder.isSyncEnabled = EntityConverterHelper.readBoolean(cursor, "is_sync_enabled");
        mailFolder.parentFolderId = EntityConverterHelper.readLong(cursor, "parent_folder_id");
        mailFolder.lastSynced = EntityConverterHelper.readLong(cursor, "last_synced");
        mailFolder.depth = EntityConverterHelper.readLong(cursor, "depth");
        mailFolder.currentlyRefreshing = EntityConverterHelper.readBoolean(cursor, "currently_refreshing");
        // The non-null reader is used for the sorting path, unlike the other string columns such
        // as path and etag, which may come back null.
        mailFolder.sortingPath = EntityConverterHelper.readStringNonNull(cursor, "sorting_path");
        mailFolder.etag = EntityConverterHelper.readString(cursor, "etag");
        mailFolder.expireDays = EntityConverterHelper.readInt(cursor, "expire_days");
        // The smart inbox flag is not stored as its own column. It is derived from the type
        // column, so a row's type value alone decides this flag.
        mailFolder.isSmartInboxVirtualFolder = FolderTypes.isSmartInboxFolderType(EntityConverterHelper.readInt(cursor, "type"));
        mailFolder.lastVisitDate = EntityConverterHelper.readLong(cursor, "last_visit");
        return mailFolder;
    }

    /**
     * Starts from the cursor's current position. A fresh cursor begins before the first row, so
     * every row is read, but rows before an already advanced position are skipped. An empty cursor
     * yields an empty list.
     */
    public static List<MailFolder> parseToList(final Cursor cursor) {
        final List<MailFolder> mailFolders = new ArrayList<>();
        while (cursor.moveToNext()) {
            mailFolders.add(parseToSingleRoomRow(cursor));
        }
        return mailFolders;
    }
}
