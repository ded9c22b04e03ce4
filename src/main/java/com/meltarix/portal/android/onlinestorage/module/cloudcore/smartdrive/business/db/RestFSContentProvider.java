/*
 * Exposes a per-account SQLite cache of cloud resources, containers, metadata, shares and user
 * info through Android's ContentProvider API. onCreate registers URI patterns, and their codes
 * drive every method. getTable, buildSelection and buildSelectionArgs turn a code and the URI's
 * trailing segments into a table, a WHERE clause and its arguments, which are then merged with the
 * caller's. Each call derives an AccountId from the URI and opens that account's database through
 * getDbHelper. Deletes and some updates set requirePurge. applyBatch runs one account's operations
 * in a transaction and, once no batch is running, purges stale children and schedules a delayed
 * purge broadcast.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import timber.log.Timber;

public class RestFSContentProvider extends ContentProvider {
    /**
     * Shared by all instances and filled only in onCreate, so every match code used below depends
     * on that registration having run first.
     */
    public static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Set by delete and update when container links or resource URIs change. It is read and
     * cleared only by applyBatch, so changes made outside a batch wait for the next batch that
     * finishes.
     */
    public boolean requirePurge = false;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the provider, and
     * the delayed purge broadcast runs there.
     */
    public final Handler purgeJobHandler = new Handler();

    /**
     * Counts batches currently inside applyBatch. getInsertConflictStrategy reads it to choose
     * rollback over fail, and the purge runs only when it is back to zero.
     */
    public final AtomicInteger batchModeCounter = new AtomicInteger();

    /**
     * Gives an empty result array, without touching the counter, when there are no operations.
     * Otherwise every operation must target the same account, because only one database
     * transaction is opened.
     */
    @Override
    public final ContentProviderResult[] applyBatch(@NonNull ArrayList<ContentProviderOperation> operations)
        throws OperationApplicationException {

        ContentProviderResult[] result = {};
        if (operations.size() == 0) {
            Timber.w("oparations are null or zero. Will do nothing and return ampty result array");
            return result;
        }
        // The counter is raised before validation, so each exit path below must lower it again.
        Timber.d("Batch operation started, (Number of started batches: %s)",
            this.batchModeCounter.incrementAndGet());

        // all operations of a batch have to belong to the same account
        AccountId localAccountId = null;
        for (ContentProviderOperation operation : operations) {
            if (localAccountId == null) {
                // The first operation fixes the account that every later operation is compared
                // against.
                localAccountId = new AccountId(operation.getUri());
            }
            else {
                AccountId currentAccountId = new AccountId(operation.getUri());
                if (!localAccountId.equals(currentAccountId)) {
                    // Decrements before throwing so that a rejected batch does not leave the
                    // counter raised and block later purges.
                    this.batchModeCounter.decrementAndGet();
                    throw (new OperationApplicationException(
                        "Found an inconsitent uri/username within batch: " + localAccountId + " expected: "
                            + currentAccountId));
                }
            }

        }

        RestFSDatabaseHelper dbHelper = getDbHelper(localAccountId);
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // super.applyBatch calls back into insert, update and delete on this provider, and those
        // write to the per-account database opened here. A non-exclusive transaction still lets
        // readers proceed in WAL mode.
        database.beginTransactionNonExclusive();
        try {
            // If an operation throws, the exception is logged here and the transaction is never
            // marked successful. endTransaction then rolls back every operation of the batch, and
            // the empty result array is returned.
            result = super.applyBatch(operations);
            database.setTransactionSuccessful();
        }
        catch (Exception e) {
            Timber.e(e, "Error executing batch");
        }
        finally {
            database.endTransaction();
        }
        Timber.d("Batch operation ended, (Number of started batches: %s)", this.batchModeCounter.decrementAndGet());

        // By this point requirePurge may have been set by this batch or by earlier calls on the
        // same provider.
        if (requirePurge && !operations.isEmpty() && localAccountId != null) {
            dbHelper = getDbHelper(localAccountId);
            database = dbHelper.getWritableDatabase();
            // With nested or concurrent batches, only the one that brings the counter to zero
            // purges. requirePurge then stays set so that batch picks it up.
            if (this.batchModeCounter.get() == 0) {
                Timber.d("Start the DB purge");
                RestFSDatabaseHelper.purgeStaleChildren(database);

                Timber.d("Enqueuing purge of unused files");
                // Drops any broadcast still pending, so batches finishing within 20 seconds of
                // each other lead to a single purge broadcast for the latest account.
                this.purgeJobHandler.removeCallbacksAndMessages(null);
                this.purgeJobHandler.postDelayed(new PurgeBroadcastRunnable(this, localAccountId), 20000);
                this.requirePurge = false;
            }
        }

        return result;
    }

    @NonNull
    public final RestFSDatabaseHelper getDbHelper(@NonNull AccountId accountId) {
        return RestFSDatabaseHelper.getInstance(getContext(), accountId);
    }

    /**
     * Codes 11, 17, 21 and 32 (resource/upsert, resource/insert, container/upsert,
     * resource/meta/upsert) ignore conflicts, so insertWithOnConflict returns -1, which insert
     * then handles. Share, exif, temp resource and user info codes replace the existing row. Any
     * other code aborts the statement on conflict. Inside a batch it rolls back the whole
     * transaction, because the counter is above zero.
     */
    public final int getInsertConflictStrategy(int match) {
        switch (match) {
            case 11:
            case 17:
            case 21:
            case 32:
                return SQLiteDatabase.CONFLICT_IGNORE;
            case 16:
            case 36:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 67:
                return SQLiteDatabase.CONFLICT_REPLACE;
            default:
                return (batchModeCounter.get() > 0 ?
                    SQLiteDatabase.CONFLICT_ROLLBACK : SQLiteDatabase.CONFLICT_FAIL);
        }
    }

    public static String getTable(int match) {
        switch (match) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return "resource_info";
            case 24:
                throw new UnsupportedOperationException("Please use Use buildBaseQueryWithChildren");
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
                return "resource_container";
            case 67:
            case 68:
                return "resource_share";
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                return "resource_meta";
            case 36:
                return "resource_exif";
            case 40:
            case 41:
                return "userinfo_aliases";

            case 42:
                return "userinfo_limts";

            case 43:
            case 44:
                return "userinfo_quotas";

            case 45:
            case 46:
                return "userinfo_account";

            case 47:
            case 48:
                return "userinfo_settings";

            default:
                throw new UnsupportedOperationException("Table for nmatch " + match + " not yet implemented.");
        }
    }

    /**
     * Returns the WHERE clause that a code adds on top of the caller's selection, or null when the
     * code addresses the whole table. Clauses with a "?" expect exactly one argument from
     * buildSelectionArgs for the same code.
     */
    public static String buildSelection(int match) {
        switch (match) {
            case 12:
            case 13:
            case 15:
                return "resourceURI = ?";
            case 14:
            case 23:
            case 34:
            case 46:
            case 48:
                return "_id = ?";
            case 22:
                return "parent_id = ?";
            case 25:
                // everything except the trash
                return "resourceURI != "
                    + DatabaseUtils.sqlEscapeString(String.valueOf(SmartDriveCommunicator.aliases.getTrash())) + " ";
            case 33:
            case 35:
                return "resource_id = ?";
            case 41:
                return "key = ?";
            case 44:
                return "quota = ?";
            case 10:
            case 16:
            case 20:
            case 24:
            case 26:
            case 31:
            case 36:
            case 40:
            case 42:
            case 43:
            case 45:
            case 47:
            case 67:
            case 68:
                return null;
            default:
                throw new UnsupportedOperationException(
                    "Building selection for match " + match + " not yet implemented.");
        }
    }

    /**
     * Must stay in step with buildSelection: codes whose clause has one placeholder return a
     * one-element array, and all others return null. For example, code 22 yields {"x"} for the
     * clause "parent_id = ?" when resourceUri is "x".
     */
    public static String[] buildSelectionArgs(int match, String resourceUri) {
        switch (match) {
            case 12:
            case 13:
            case 14:
            case 15:
            case 22:
            case 23:
            case 33:
            case 34:
            case 35:
            case 41:
            case 44:
            case 46:
            case 48:
                return new String[] { resourceUri };

            case 10:
            case 16:
            case 20:
            case 24:
            case 25:
            case 26:
            case 31:
            case 36:
            case 40:
            case 42:
            case 43:
            case 45:
            case 47:
            case 67:
            case 68:
                return null;
            default:
                throw new UnsupportedOperationException(
                    "Building selectionArgs for match " + match + " not yet implemented.");
        }
    }

    /**
     * Either part may be empty, in which case the other is used unchanged. Otherwise the second
     * part is parenthesised so an OR inside it cannot escape. For example, "_id = ?" and "a = 1 OR
     * b = 2" give "_id = ? AND (a = 1 OR b = 2)".
     */
    public static String mergeSelection(String selection, String addSelection) {
        if (TextUtils.isEmpty(selection)) {
            return addSelection;
        }
        if (TextUtils.isEmpty(addSelection)) {
            return selection;
        }
        return selection + " AND (" + addSelection + ")";
    }

    /**
     * Keeps argument order aligned with mergeSelection: the first array's values bind to the first
     * clause's placeholders. For example, {"5"} and {"x"} give {"5", "x"}. A null array yields the
     * other one itself, not a copy.
     */
    public static String[] mergeSelectionArgs(String[] selectionArgs, String[] addSelectionArgs) {
        if (selectionArgs == null) {
            return addSelectionArgs;
        }
        if (addSelectionArgs == null) {
            return selectionArgs;
        }

        List<String> result = new ArrayList<>(selectionArgs.length + addSelectionArgs.length);
        Collections.addAll(result, selectionArgs);
        Collections.addAll(result, addSelectionArgs);

        return result.toArray(new String[0]);
    }

    /**
     * Deletes rows for one account, selected by the code's own clause and the caller's. Removed
     * rows mark requirePurge, so the next finished batch cleans up children and files. The
     * allTables code clears every table instead.
     */
    @Override
    public final int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        final AccountId accountId = new AccountId(uri);
        final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        int result = 0;
        String table;
        List<String> pathes;
        String resourceId;
        String primarySelection;
        String[] primarySelectionArgs;

        pathes = uri.getPathSegments();

        final int match = sURIMatcher.match(uri);
        switch (match) {
            case 10:
            case 12:
            case 13:
            case 15:
            case 16:
            case 20:
            case 22:
            case 23:
            case 25:
            case 31:
            case 33:
            case 34:
            case 35:
            case 36:
            case 40:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 67:
            case 68:
                resourceId = pathes.get(pathes.size() - 1);
                primarySelection = RestFSContentProvider.buildSelection(match);
                primarySelectionArgs = RestFSContentProvider.buildSelectionArgs(match, resourceId);

                if (selection == null) {
                    selection = primarySelection;
                }
                else if (primarySelection != null) {
                    // The code's clause goes first, so its placeholder binds to
                    // primarySelectionArgs, which are also placed first below.
                    selection = mergeSelection(primarySelection, selection);
                }

                if (selectionArgs == null) {
                    selectionArgs = primarySelectionArgs;
                }
                else if (primarySelectionArgs != null) {
                    // Merge arrays.
                    selectionArgs = Stream.concat(Arrays.stream(primarySelectionArgs), Arrays.stream(selectionArgs))
                        .toArray(String[]::new);
                }
                table = getTable(match);

                // A code without its own clause and without a caller selection passes null, and
                // SQLiteDatabase.delete then removes every row of the table.
                result = db.delete(table, selection, selectionArgs);
                if (result > 0) {
                    this.requirePurge = true;
                    if ((match == 20) && (selectionArgs == null || selectionArgs.length < 1)) {
                        Timber.w("To few args to get parent_id");
                    }
                }

                break;
            case 51:
                // remove all data from all tables
                db.delete("resource_info", null, null);
                db.delete("resource_container", null, null);
                db.delete("resource_meta", null, null);
                db.delete("resource_exif", null, null);
                db.delete("resource_share", null, null);
                db.delete("userinfo_aliases", null, null);
                db.delete("userinfo_limts", null, null);
                db.delete("userinfo_quotas", null, null);
                db.delete("userinfo_account", null, null);
                db.delete("userinfo_settings", null, null);
                // Returns -1 instead of a count because the individual deletes' row counts are not
                // summed.
                result = -1;
                break;
            default:
                String errorMsg = "URI: '" + uri + "' not yet implemented";
                Timber.e("Unsupportetd Operation: %s", errorMsg);
                throw new UnsupportedOperationException(errorMsg);
        }

        return result;
    }

    @Override
    public final String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("We don't support checkin our private URI type");
    }

    /**
     * Inserts or upserts one row for the account in the URI and returns the URI with the row's key
     * appended. Single-entry and joined URIs are rejected before the database is opened. Switch
     * order does not matter, so the default placed above the supported codes catches only codes
     * not listed anywhere.
     */
    @Override
    public final Uri insert(@NonNull Uri uri, @NonNull ContentValues values) {
        String table;
        String resourceId;
        long rowId;

        final int match = sURIMatcher.match(uri);
        switch (match) {
            case 12:
            case 13:
            case 15:
            case 22:
            case 23:
            case 33:
            case 34:
            case 35:
                throw new UnsupportedOperationException(
                    "Can not insert below a single entry. Please use the baseUri for all entries as Uri instead of "
                        + uri);

            case 24:
            case 25:
                throw new UnsupportedOperationException(
                    "Can not insert below a joined table. Please use the baseUri for" + " all entries as Uri instead"
                        + " of " + uri);

            case 41:
            case 44:
            case 46:
            case 48:
                throw new UnsupportedOperationException(
                    "Can not insert below a single entry. Please use the baseUri for" + " all entries as Uri instead"
                        + " of " + uri);

            default:
                throw new UnsupportedOperationException("URI: '" + uri + "' not yet implemented");

            case 10:
            case 11:
            case 16:
            case 17:
            case 20:
            case 21:
            case 31:
            case 32:
            case 36:
            case 40:
            case 42:
            case 43:
            case 45:
            case 47:
            case 67:
                final AccountId accountId = new AccountId(uri);
                final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
                final SQLiteDatabase db = dbHelper.getWritableDatabase();

                // Prepare Contract data
                if (values.containsKey("name")) {
                    // Keeps the normalized name in step with any incoming name, so the ORDER BY
                    // name_normalized used in share queries sees the same value.
                    values.put("name_normalized", ResourceHelper.normalizeFileName(values.getAsString("name")));
                }

                String debug = "";
                table = getTable(match);
                resourceId = uri.getLastPathSegment();
                String keyColumn = "resourceURI";

                // Picks the key for the returned URI and for the upsert update. parent_id
                // overrides everything, then resourceURI, then resource_id, then the last two path
                // segments, with the last segment as the fallback. For example,
                // .../acct/resource/upsert with only resourceURI "r/1" gives "r/1".
                if (values.containsKey("resourceURI")) {
                    resourceId = values.getAsString("resourceURI");
                }
                else if (values.containsKey("resource_id")) {
                    resourceId = values.getAsString("resource_id");
                }
                else if (uri.getPathSegments().size() > 1) {
                    resourceId = uri.getPathSegments().get(uri.getPathSegments().size() - 2) + "/"
                        + uri.getLastPathSegment();
                }
                if (values.containsKey("parent_id")) {
                    resourceId = values.getAsString("parent_id");
                }

                try {
                    debug = "1) db.insert(table, null, values) table=" + table + " values=" + values;
                    try {
                        // Under CONFLICT_IGNORE a conflicting row yields -1 instead of an
                        // exception, and a thrown error is also folded into -1. Both cases then go
                        // through the same branch below.
                        rowId = db.insertWithOnConflict(table, null, values, getInsertConflictStrategy(match));

                    }
                    catch (Exception e) {
                        Timber.e(e,
                            "Could not insert [%s] into %s with conflict resolution strategy %s", values, table,
                            getInsertConflictStrategy(match));
                        rowId = -1;
                    }

                    if (rowId == -1) {
                        // Codes 11, 32 and 40 turn a failed insert into an update of the existing
                        // row, matched on resourceURI, resource_id or key respectively, with
                        // resourceId as the value.
                        if ((match == 11) || (match == 32) || (match == 40)) {
                            // do not throw exception, just update and return the existing row
                            if (match == 32) {
                                keyColumn = "resource_id";
                            }
                            else if (match == 40) {
                                keyColumn = "key";
                            }
                            debug = "2) db.update(table, values, " + keyColumn
                                + " + \" = ?\", new String[]{" + resourceId + "}) table=" + table + ", values="
                                + values + ", resource=" + resourceId;
                            try {
                                db.update(table, values, keyColumn + " = ?", new String[] { resourceId });
                            }
                            catch (SQLiteException e) {
                                Timber.e(e, "error updating");
                            }
                            Uri insertedItemUri = uri.buildUpon().appendEncodedPath(resourceId).build();
                            return insertedItemUri;
                        }
                        else if (match == 16) {
                            // Both SQLExceptions are caught by the outer catch below, so callers
                            // receive an IllegalStateException rather than these.
                            throw new SQLException("Could not insert temp resource for " + uri);
                        }
                        else if ((match != 21) && (match != 17)) {
                            throw new SQLException("Could not insert or upsert for " + uri);
                        }
                    }

                    Uri insertedItemUri = uri.buildUpon().appendEncodedPath(resourceId).build();
                    if (match == 16) {
                        // path() replaces the whole path, so the returned URI for code 16 is
                        // "resource" followed by the inserted row's resourceURI, without the
                        // original segments.
                        insertedItemUri = uri.buildUpon().path("resource")
                            .appendEncodedPath(values.getAsString("resourceURI")).build();
                    }

                    return insertedItemUri;

                }
                catch (Exception e) {
                    String errorMsg = "Error inserting into " + resourceId + ": " + values + "[" + debug + "]";
                    Timber.e(e, errorMsg);
                    Cursor cursor = db.query("resource_info", null, "resourceURI = ?",
                        new String[] { values.getAsString("child_id") }, null, null, null);
                    try {
                        cursor.moveToFirst();
                    } finally {
                        cursor.close();
                    }

                    Cursor cacheMetaEntry = db.query("resource_info", null, "resourceURI = ?",
                        new String[] { values.getAsString("child_id") }, null, null, null);
                    try {
                        cacheMetaEntry.moveToFirst();
                    } finally {
                        cacheMetaEntry.close();
                    }

                    // Any failure in the block above, including the SQLExceptions thrown for codes
                    // without an upsert fallback, ends here as an unchecked exception with the
                    // attempted values.
                    throw new IllegalStateException(errorMsg);
                }
        }
    }

    @Override
    public final boolean onCreate() {
        // The base URIs have to be initialised first, because every pattern below is registered
        // under Contract.providerAuthority.
        Contract.initBaseUris(getContext());

        // The first segment of every pattern is a wildcard, which the CRUD methods read as the
        // account when they build an AccountId from the same URI.
        sURIMatcher.addURI(Contract.providerAuthority, "*/container", 20);
        sURIMatcher.addURI(Contract.providerAuthority, "*/container/ALL", 26);
        sURIMatcher.addURI(Contract.providerAuthority, "*/container/localID/#", 23);
        sURIMatcher.addURI(Contract.providerAuthority, "*/container/upsert", 21);

        // Several patterns map to code 26, and query handles all of them in its joined branch.
        sURIMatcher.addURI(Contract.providerAuthority, "*/container/resource/ALL", 26);
        sURIMatcher.addURI(Contract.providerAuthority, "*/container/resource/*", 24);
        sURIMatcher.addURI(Contract.providerAuthority, "*/container/resourceAlias/*", 25);

        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/meta", 31);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/meta/upsert", 32);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/meta/localID/#", 34);

        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/meta/resource/*", 33);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/meta/resourceAlias/*", 35);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/exif/upsert", 36);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/share", 68);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/share/upsert", 67);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/share/active", 69);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/share/expired", 70);

        // Patterns ending in # match only numeric segments; those ending in * match any single
        // segment.
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource", 10);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/SINGLE", 26);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/upsert", 11);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/insert", 17);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/localID/#", 14);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/resource/*", 12);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/resourceAlias/*", 13);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/resourceAlias/*", 13);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/resourceTemp", 16);
        sURIMatcher.addURI(Contract.providerAuthority, "*/resource/resourceTemp/*", 15);

        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/aliases", 40);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/aliases/*", 41);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/limits", 42);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/quotas", 43);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/quotas/*", 44);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/account", 45);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/account/localID/#", 46);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/settings", 47);
        sURIMatcher.addURI(Contract.providerAuthority, "*/userinfo/settings/localID/#", 48);

        sURIMatcher.addURI(Contract.providerAuthority, "*/allTables", 51);

        return true;
    }

    /**
     * Plain table codes query one table with the code's clause merged in. Codes 15, 24, 25 and 26
     * run a join over info, container, meta and share. Codes 69 and 70 filter shares by expiry
     * against the current time. Each cursor is registered for change notifications on the
     * requested URI.
     */
    @Override
    public final Cursor query(@NonNull Uri uri, String[] projection, String selection,
        String[] selectionArgs, String sortOrder) {

        final AccountId accountId = new AccountId(uri);
        final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        String resourceId;
        String table;
        Cursor cursor;
        List<String> pathes = uri.getPathSegments();

        final int match = sURIMatcher.match(uri);
        switch (match) {
            case 10:
            case 12:
            case 13:
            case 14:
            case 16:
            case 20:
            case 22:
            case 23:
            case 31:
            case 33:
            case 34:
            case 35:
            case 36:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 67:
            case 68:
                resourceId = pathes.get(pathes.size() - 1);
                table = getTable(match);
                String primarySelection = buildSelection(match);
                String[] primarySelectionArgs = buildSelectionArgs(match, resourceId);

                cursor = db.query(table, projection, mergeSelection(primarySelection, selection),
                    mergeSelectionArgs(primarySelectionArgs, selectionArgs), null, null, sortOrder);

                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;

            case 15:
            case 24:
            case 25:
            case 26:
                String resourceUri = null;
                // ALL and SINGLE request every resource. Otherwise the last two segments name a
                // parent, for example container/resource/abc gives "resource/abc".
                if (!"ALL".equals(uri.getLastPathSegment()) && !"SINGLE".equals(uri.getLastPathSegment())) {
                    resourceUri = pathes.get(pathes.size() - 2) + "/" + uri.getLastPathSegment();
                }

                SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
                String resourceContainerTable;
                if (TextUtils.isEmpty(resourceUri)) {
                    // ALL info of all resource entries, skipping children of virtual containers
                    resourceContainerTable = "(SELECT rc.child_id, rc.parent_id FROM resource_container rc "
                        + "LEFT JOIN resource_info parent_r ON parent_r.resourceURI = rc.parent_id WHERE parent_r.resourceType IS NULL "
                        + "OR parent_r.resourceType != '" + ResourceType.VIRTUALCONTAINER.getName() + "') AS "
                        + "resource_container";
                }
                else {
                    // ALL info of all resource entries with specific parent
                    resourceContainerTable = "resource_container";
                }

                final String tables = "resource_info"
                    + " LEFT JOIN " + resourceContainerTable
                    + " ON resource_info.resourceURI = resource_container.child_id"
                    + " LEFT JOIN resource_meta"
                    + " ON resource_info.resourceURI = resource_meta.resource_id"
                    + " LEFT JOIN resource_share"
                    + " ON resource_info.resourceURI = resource_share.resource_id";

                if (!TextUtils.isEmpty(resourceUri)) {
                    final String escapedResourceUriWherePart = DatabaseUtils.sqlEscapeString(resourceUri);
                    queryBuilder.setTables(tables);
                    // The parent key is escaped and inlined because appendWhere takes no selection
                    // arguments.
                    queryBuilder.appendWhere("resource_container.parent_id = " + escapedResourceUriWherePart);
                }
                else {
                    // Query all tables
                    queryBuilder.setTables(tables);
                }

                // Here the caller's clause and arguments go first, which is the reverse of the
                // table branch above, so both merges keep the same order. Code 15 adds
                // "resourceURI = ?" bound to the last path segment, and code 25 adds the trash
                // filter.
                String selectionReal = mergeSelection(selection, buildSelection(match));

                String[] selectionArgsReal =
                    mergeSelectionArgs(selectionArgs, buildSelectionArgs(match, uri.getLastPathSegment()));

                // Grouping by resourceURI collapses the extra rows produced by several container,
                // meta or share matches into one row per resource. The SINGLE URI also limits the
                // result to one row.
                cursor = queryBuilder.query(db, projection, selectionReal, selectionArgsReal,
                    "resource_info.resourceURI", null,
                    sortOrder, "SINGLE".equals(uri.getLastPathSegment()) ? "1" : null);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);

                return cursor;
            case 69:
                // shares that did not expire yet or never expire
                cursor = db.rawQuery("SELECT * FROM resource_share LEFT JOIN resource_info ON resource_info.resourceURI=resource_share.resource_id LEFT JOIN resource_meta ON resource_info.resourceURI=resource_meta.resource_id LEFT JOIN resource_container ON resource_info.resourceURI=resource_container.child_id WHERE expirationMillis > "
                    + System.currentTimeMillis()
                    + " OR expirationMillis = -1 ORDER BY name_normalized ASC ", null);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            case 70:
                // shares that already expired
                cursor = db.rawQuery("SELECT * FROM resource_share LEFT JOIN resource_info ON resource_info.resourceURI=resource_share.resource_id LEFT JOIN resource_meta ON resource_info.resourceURI=resource_meta.resource_id LEFT JOIN resource_container ON resource_info.resourceURI=resource_container.child_id WHERE expirationMillis < "
                    + System.currentTimeMillis()
                    + " AND expirationMillis != -1 ORDER BY name_normalized ASC ", null);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            default:
                throw new UnsupportedOperationException("URI: '" + uri + "' not yet implemented ");
        } // switch
    }

    @Override
    public final int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String resourceId;
        String table;
        int result = 0;
        List<String> pathes;

        final int match = sURIMatcher.match(uri);
        switch (match) {
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 20:
            case 22:
            case 23:
            case 31:
            case 33:
            case 34:
            case 35:
            case 36:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 67:
                final AccountId accountId = new AccountId(uri);
                final RestFSDatabaseHelper dbHelper = getDbHelper(accountId);
                final SQLiteDatabase db = dbHelper.getWritableDatabase();

                pathes = uri.getPathSegments();
                resourceId = null;
                // Codes 41, 44 and the local-id codes key on the last segment; the others use the last two, for
                // example <account>/resource/resource/abc gives "resource/abc". The value is
                // ignored by codes whose selection has no placeholder.
                if (pathes.size() > 1) {
                    if ((41 == match) || (44 == match) || (14 == match) || (23 == match) || (34 == match)
                        || (46 == match) || (48 == match)) {
                        resourceId = uri.getLastPathSegment();
                    }
                    else {
                        resourceId = pathes.get(pathes.size() - 2) + "/" + uri.getLastPathSegment();
                    }
                }
                else {
                    Timber.w("Could not get resource key from Uri: %s", uri);
                }
                table = getTable(match);
                // Unlike delete, the code's clause and arguments both come first, and the key is
                // built from one or two trailing segments as described above.
                String mergedSelection = mergeSelection(buildSelection(match), selection);
                String[] mergedSelectionArgs = mergeSelectionArgs(buildSelectionArgs(match, resourceId), selectionArgs);

                // For codes 15 and 35 the row's resource_id is filled from the URI when the caller
                // left it out. A value the caller supplied is kept.
                if ((match == 15) || (match == 35)) {
                    if (values.containsKey("resource_id")) {
                        Timber.w("can't inject parent uri into values: value already provided");
                    }
                    else {
                        values.put("resource_id",
                            uri.getPathSegments().get(uri.getPathSegments().size() - 2) + "/"
                                + uri.getLastPathSegment());
                    }
                }

                try {
                    result = db.update(table, values, mergedSelection, mergedSelectionArgs);
                }
                catch (Exception e) {
                    Timber.w("Could not update uri: " + uri + "->" + values);
                }
                // Only container changes, and resource updates that rewrite resourceURI, can
                // orphan children or files, so only those codes mark a purge for the next finished
                // batch.
                if (result > 0) {
                    switch (match) {
                        case 10:
                        case 12:
                        case 13:
                        case 14:
                            if (values.containsKey("resourceURI")) {
                                this.requirePurge = true;
                            }
                            break;
                        case 20:
                        case 22:
                        case 23:
                            this.requirePurge = true;
                            break;
                        default:
                            break;
                    }
                }
                break;

            default:
                throw new UnsupportedOperationException(
                    "URI: '" + uri + "' not yet implemented - " + "have you forgotten to use UrlEncode.encode on paths?");
        }

        return result;
    } // update

}
