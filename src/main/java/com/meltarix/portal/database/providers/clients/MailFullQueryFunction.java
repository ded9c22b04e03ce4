/*
 * Runs one query against the given mail URI through a MailProviderClient's content resolver,
 * taking its selection and arguments from a QueryUtils.QuerySelect and using the full mail
 * projection with _id required. As a Function1 it has the same shape as the callbacks
 * MailProviderClient passes to QueryUtils.selectWithInClauseAppending.
 */
package com.meltarix.portal.database.providers.clients;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.utils.QueryUtils;

import java.util.Collections;

import kotlin.jvm.functions.Function1;

final class MailFullQueryFunction implements Function1<QueryUtils.QuerySelect, Cursor> {
    private final Uri uri;
    private final MailProviderClient client;

    MailFullQueryFunction(final MailProviderClient client, final Uri uri) {
        this.client = client;
        this.uri = uri;
    }

    @Override
    public Cursor invoke(final QueryUtils.QuerySelect query) {
        final ContentResolver contentResolver = client.contentResolver;
        final String[] projection = QueryUtils.checkProjection(RoomMailProvider.MAIL_FULL_PROJECTION, Collections.singletonList("_id"));
        final String selection = query.selection;
        final String[] selectionArgs = query.selectionArgs;
        // Rows come back grouped by account and, within each account, ordered by folder id; the
        // caller's QuerySelect cannot change this order.
        String sortOrder = "account_id,folderId";

        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
