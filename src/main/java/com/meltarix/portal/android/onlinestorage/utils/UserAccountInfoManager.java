/*
 * Reads account details through the app's ContentResolver: the osServiceId column from the
 * account's base URI, and a quota row from a "userinfo/quotas" path under the account URI. Both
 * queries are keyed by the account id of the OnlineStorageAccount given at construction.
 * getOsServiceId keeps its answer in a field so later calls skip the query, while
 * getQuotaDefinition queries again on each call. Both return null when the provider gives no
 * cursor or no rows.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition;

/**
 * Provides convenience to get private details from querying the db
 * E.g. osServiceId and quota definition
 */
public final class UserAccountInfoManager {

    @NonNull public final Context context;
    @NonNull public final OnlineStorageAccount onlineStorageAccount;

    public String osServiceId;

    public UserAccountInfoManager(
                    final @NonNull Context context, final @NonNull OnlineStorageAccount onlineStorageAccount) {
        new RxCommandExecutor();
        this.context = context;
        this.onlineStorageAccount = onlineStorageAccount;
    }

    /**
     * Returns the osServiceId, cached after the first lookup.
     */
    @Nullable
    public String getOsServiceId() {
        // Only a non-null value is cached: a lookup that finds no row stores null, so the next
        // call queries the provider again.
        if (osServiceId == null) {
            String result = null;
            final String[] columns = { "osServiceId" };
            // try-with-resources closes the cursor even if reading throws, and a null cursor is
            // simply not closed.
            try (Cursor cursor = context.getContentResolver().query(
                            Contract.getBaseAccountUri(onlineStorageAccount.getAccountId()),
                            columns,
                            null,
                            null,
                            null)) {
                if (cursor != null) {
                    // Only the first row is read, so one row per account is expected.
                    if (cursor.moveToFirst()) {
                        final int index = cursor.getColumnIndex("osServiceId");
                        result = cursor.getString(index);
                    }
                }
            }
            // Assigned even when null, which keeps the field in its "not yet found" state.
            this.osServiceId = result;
        }
        return this.osServiceId;
    }

    @Nullable
    public QuotaDefinition getQuotaDefinition() {
        QuotaDefinition result = null;
        Cursor cursor = null;
        final String[] args = { "CONTENT_SIZE" };

        // Rebuilds the account URI with the content scheme, then appends the quota path without
        // re-encoding it.
        final Uri quotaUri = Contract.getURI(onlineStorageAccount.getAccountId()).buildUpon()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .appendEncodedPath("userinfo/quotas")
                .build();
        try {
            // No projection is given, so all columns come back for QuotaDefinition to read,
            // filtered to rows whose quota column equals "CONTENT_SIZE".
            cursor = context.getContentResolver().query(
                            quotaUri,
                            null,
                            "quota = ? ",
                            args, null);
            // Only the first matching row becomes a QuotaDefinition, and an empty result leaves
            // the return value null.
            if (cursor != null && cursor.moveToFirst()) {
                result = new QuotaDefinition(cursor);
            }
        } finally {
            // Runs whether the query succeeds or throws, and the cursor may still be null here.
            Io.closeQuietly(cursor);
        }
        return result;
    }
}
