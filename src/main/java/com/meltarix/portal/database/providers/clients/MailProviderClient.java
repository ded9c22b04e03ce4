/*
 * Wraps the app's ContentResolver with reads, updates and deletes against the mail content
 * provider, building every URI from the authority resolved once in the constructor. Single-row
 * reads open a cursor, hand its first row to MailConverter and close the cursor in a finally
 * block. Methods taking lists of ids iterate over the sub-lists from
 * QueryUtils.getSQLiteReadyRanges and issue one statement per sub-list. They do this either in
 * their own loop or through QueryUtils.selectWithInClauseAppending, which returns a MergeCursor
 * over the cursors its callback opens.
 */
package com.meltarix.portal.database.providers.clients;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meltarix.portal.android.database.orm.MailConverter;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.utils.QueryUtils;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.commons.core.Mail;
import com.meltarix.portal.android.mail.types.FolderType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

@Deprecated
public final class MailProviderClient {

    public final Context context;

    public final ContentResolver contentResolver;

    public final String authority;

    public MailProviderClient(final Context applicationContext) {
        this.context = applicationContext;
        this.contentResolver = applicationContext.getContentResolver();
        // Resolved once here; every URI built later uses it, so a client always talks to the
        // provider for the context it was created with.
        authority = RoomMailProvider.Companion.getAuthority(context);
    }

    public final Cursor getMailExtended(final long mailUid) {
        Cursor cursor;
        // The id is bound as an argument rather than concatenated; the single placeholder matches
        // the one-element array, e.g. mailUid 42 gives "_id=?" with {"42"}.
        String selection = BaseColumns._ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(mailUid)};
        Uri uri = RoomMailProvider.Companion.getMailExtendedViewUri(authority);
        // No base projection is given, only _ID as a required column; QueryUtils decides the final
        // column list.
        String[] projection = QueryUtils.checkProjection(null, Collections.singletonList(BaseColumns._ID));
        cursor = contentResolver.query(uri,
                projection,
                selection,
                selectionArgs,
                null);
        return cursor;
    }

    public final Cursor getNewMailsInSyncedFolder(final long accountId, final long thresholdTimestamp) {
        Cursor cursor;
        // A mail qualifies if its folder has sync enabled or is of the Inbox or Unknown IMAP type,
        // whatever its sync setting. These type values are concatenated into the SQL rather than
        // bound.
        String humanFolderIds = "(isSyncEnabled = 1 OR folderType = " + FolderType.ImapFolder.Inbox.INSTANCE.getValue() + " OR folderType = " + FolderType.ImapFolder.Unknown.INSTANCE.getValue() + " )";
        String selection = "account_id = ? AND " + humanFolderIds + " AND internalDate > ? AND isUnread = 1 AND mailType = ? AND isHidden = 0";
        // The three placeholders bind in order to account, threshold and mail type. For example,
        // accountId 7 and threshold 1000 give {"7","1000","email"}, selecting unread, visible
        // email rows whose internalDate is strictly greater than 1000.
        String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(thresholdTimestamp), "email"};
        Uri uri = RoomMailProvider.Companion.getMailExtendedViewUri(authority);
        // A null projection returns every column of the view; rows come newest first.
        cursor = contentResolver.query(uri, null, selection, selectionArgs, "internalDate DESC");
        return cursor;
    }

    /**
     * Builds the same selection, arguments, URI and sort order as getNewMailsInSyncedFolder.
     */
    public final Cursor getNewMailsInSyncedFolderNotNotifiedYet(final long accountId, final long thresholdTimestamp) {
        Cursor cursor;
        String humanFolderIds = "(isSyncEnabled = 1 OR folderType = " + FolderType.ImapFolder.Inbox.INSTANCE.getValue() + " OR folderType = " + FolderType.ImapFolder.Unknown.INSTANCE.getValue() + " )";
        String selection = "account_id = ? AND " + humanFolderIds + " AND internalDate > ? AND isUnread = 1 AND mailType = ? AND isHidden = 0";
        String[] selectionArgs = new String[]{String.valueOf(accountId), String.valueOf(thresholdTimestamp), "email"};
        Uri uri = RoomMailProvider.Companion.getMailExtendedViewUri(authority);
        cursor = contentResolver.query(uri, null, selection, selectionArgs, "internalDate DESC");
        return cursor;
    }

    public final void moveMessages(final long accountId, final long folderId,
                                   final List<String> remoteMailUids) {
        final ContentValues folders = new ContentValues();
        // Moving also writes isHidden = 0, so a mail that was hidden before the move becomes
        // visible in the target folder.
        folders.put("folderId", folderId);
        folders.put("isHidden", 0);

        final Uri uri = RoomMailProvider.Companion.getMailMovedUri(authority);

        // The selection ends at the bare remote_mail_uid column, so it is only complete once
        // appendInClauseWithParams adds the clause for each sub-list; the account placeholder is
        // bound through args.
        StringBuilder selection = new StringBuilder().append("account_id").append("=? AND ").append("remote_mail_uid");
        List<String> args = Collections.singletonList(String.valueOf(accountId));
        // Each sub-list gets its own update call with no surrounding transaction, so an exception
        // partway leaves earlier sub-lists already moved.
        for (List<String> uids : QueryUtils.getSQLiteReadyRanges(remoteMailUids)) {
            QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(uids, selection.toString(), args);
            String resultingSelection = querySelect.selection;
            String[] resultingArgs = querySelect.selectionArgs;

            contentResolver.update(uri, folders, resultingSelection, resultingArgs);
        }

    }

    public final void moveMessagesById(final long accountId, final ArrayList<Long> mailId,
                                       final long folderId) {
        final ContentValues folders = new ContentValues();
        folders.put("folderId", folderId);
        folders.put("isHidden", 0);

        final Uri uri = RoomMailProvider.Companion.getMailMovedUri(authority);

        // Follows the same pattern as moveMessages but matches local _ID values instead of remote
        // UIDs.
        StringBuilder selection = new StringBuilder().append("account_id").append("=? AND ").append(BaseColumns._ID);
        List<String> args = Collections.singletonList(String.valueOf(accountId));
        for (List<Long> uids : QueryUtils.getSQLiteReadyRanges(mailId)) {
            QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(uids, selection.toString(), args);
            String resultingSelection = querySelect.selection;
            String[] resultingArgs = querySelect.selectionArgs;

            contentResolver.update(uri, folders, resultingSelection, resultingArgs);
        }
    }

    @Deprecated
    public final void resetDispositionNotificationStatus(final long id) {
        final ContentValues cv = new ContentValues();
        // Clears the expectation of a disposition notification for the one row whose _ID matches.
        cv.put("dispositionNotificationExpected", false);

        final Uri uri = RoomMailProvider.getMailUri(authority);
        final String selection = BaseColumns._ID + "=? ";
        final String[] selectionArgs = {String.valueOf(id)};
        contentResolver.update(uri, cv, selection, selectionArgs);
    }

    /**
     * isHidden is written as given; elsewhere this class treats 0 as visible. The ids are matched
     * on _ID alone, with no account filter.
     */
    public final void setMessageHidden(final int isHidden, final List<String> messageIds) {
        final Uri updateUri = RoomMailProvider.getMailHiddenUri(authority);
        final ContentValues values = new ContentValues();
        values.put("isHidden", isHidden);

        for (List<String> ids : QueryUtils.getSQLiteReadyRanges(messageIds)) {
            // Only the _ID column is passed as the base selection, with no prior arguments, so
            // rows are matched by id alone.
            QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(ids, BaseColumns._ID, null);
            String selection = querySelect.selection;
            String[] selectionArgs = querySelect.selectionArgs;

            contentResolver.update(updateUri, values, selection, selectionArgs);
        }
    }

    public final void deleteMailsByUuid(final List<String> ids) {
        final List<String> selectionArgs = new ArrayList<>();
        for (List<String> idsInStatement : QueryUtils.getSQLiteReadyRanges(ids)) {
            QueryUtils.QuerySelect querySelect = QueryUtils.appendInClauseWithParams(idsInStatement, BaseColumns._ID, selectionArgs);
            Uri uri = RoomMailProvider.getMailUri(authority);
            String selection = querySelect.selection;

            contentResolver.delete(uri, selection, querySelect.selectionArgs);
        }
    }

    public final BetterCursor getMails(final Uri uri,
                                       final String[] projection, final String selection,
                                       final String[] selectionArgs, final String sortOrder) {

        // Returns null when the resolver returns null, so callers must null-check. Otherwise the
        // raw cursor is wrapped and the caller becomes responsible for closing it.
        final Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) return new BetterCursor(cursor);
        return null;
    }

    public final BetterCursor getMail(final long id, final List<String> projections) {
        // _ID is required in the projection whatever columns the caller asks for; getMail(long)
        // passes null here.
        final String[] projection = QueryUtils.checkProjection(projections, Collections.singletonList(BaseColumns._ID));
        Uri uri = RoomMailProvider.Companion.getSingleMailUri(id, authority);
        BetterCursor mails = getMails(uri, projection,
                null, null, null);
        if (mails != null) return new BetterCursor(mails);
        return null;
    }

    public final List<Mail> getMails(final List<Long> mailIds, final List<String> projections) {
        // An empty id list returns before any query runs, giving an immutable empty list.
        if (mailIds.isEmpty()) return Collections.emptyList();

        MergeCursor cursor = null;
        try {
            // The callback is invoked with each generated QuerySelect and rechecks the projection
            // on every call; its cursors end up in the returned MergeCursor.
            cursor = QueryUtils.selectWithInClauseAppending(mailIds, BaseColumns._ID, null,
                    (Function1<? super QueryUtils.QuerySelect, ? extends Cursor>) query -> {
                        Uri uri = RoomMailProvider.getMailUri(authority);
                        String[] projection = QueryUtils.checkProjection(projections, Collections.singletonList(BaseColumns._ID));
                        String selection = query.selection;
                        String[] selectionArgs = query.selectionArgs;

                        return contentResolver.query(uri, projection, selection, selectionArgs, null);
                    });

            // The merged cursor is parsed into a list before the finally block closes it, so the
            // returned Mails do not depend on the cursor staying open.
            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    public final List<Mail> getMails(final long accountId, final List<String> remoteMailUids, final List<String> projections) {
        if (remoteMailUids.isEmpty()) return Collections.emptyList();

        MergeCursor cursor = null;
        try {
            // The account filter with its bound id forms the fixed base selection, and each
            // sub-list's UIDs are appended after remote_mail_uid.
            cursor = QueryUtils.selectWithInClauseAppending(remoteMailUids, "account_id = ? AND remote_mail_uid",
                    Collections.singletonList(String.valueOf(accountId)),
                    query -> {
                        QueryUtils.QuerySelect inClause = query;
                        Uri uri = RoomMailProvider.getMailUri(authority);
                        String[] projection = QueryUtils.checkProjection(projections, Collections.singletonList(BaseColumns._ID));
                        String selection = inClause.selection;
                        String[] selectionArgs = inClause.selectionArgs;

                        return contentResolver.query(uri, projection, selection, selectionArgs, null);
                    });

            return MailConverter.parseToList(cursor);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Returns null when the cursor is null or has no rows; only the first row is parsed.
     */
    public final Mail getMail(final long id) {
        Cursor mailCursor = null;
        Mail mail = null;

        try {
            mailCursor = getMail(id, null);
            if (mailCursor != null && mailCursor.moveToFirst()) {
                mail = MailConverter.parseRoomToSingleRow(mailCursor);
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }
        return mail;
    }

    /**
     * Follows the same flow as getMail(long) but reads the row from the extended view through
     * getMailExtended.
     */
    public final Mail getMailExtended_2(final long id) {
        Cursor mailCursor = null;
        Mail mail = null;

        try {
            mailCursor = getMailExtended(id);
            if (mailCursor != null && mailCursor.moveToFirst()) {
                mail = MailConverter.parseRoomToSingleRow(mailCursor);
            }
        } finally {
            Io.closeQuietly(mailCursor);
        }
        return mail;
    }
}
