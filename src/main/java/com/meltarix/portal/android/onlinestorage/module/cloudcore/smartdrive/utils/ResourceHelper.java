/*
 * Reads and updates resource rows held by the app's content provider for one account, without a
 * full refresh. Most queries build a provider Uri from Contract for the account, query it through
 * a ContentResolver, and turn the cursor into a Resource, a ShareDetail, a list or a flag. Large
 * id or name lists go through queryCursorSafe, which splits them into chunks of at most 950, runs
 * one query per chunk and passes each row to a callback. Sync state lives in the synced_etag
 * column: a container keeps its eTag there only when every file below it has a matching synced
 * eTag, and otherwise it is set to null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UriPermissionsGranter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

/**
 * Holds methods to get resources and resources info from db without full refresh.
 */
public final class ResourceHelper {
    /**
     * Matches a "#digits#" marker in a file name; group 2 is the text after the marker, which
     * getNameFromFilePath returns as the name.
     */
    public static final Pattern TMP_FILENAME_PATTERN = Pattern.compile("(#[0-9]+#)(.*)");
    /**
     * Used by the instance methods for the content resolver and for granting Uri permissions.
     */
    public final Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    /**
     * Lower-cases with the default locale to match the name_normalized column; null becomes the
     * empty string, so it never returns null.
     */
    public static String normalizeFileName(String name) {
        if (name == null) {
            return "";
        }
        return name.toLowerCase();
    }

    /**
     * Lower-cases the caller's names array in place before querying, so callers see their array
     * changed. It selects rows directly under parent whose normalized name is one of the names.
     */
    public static Cursor queryConflictedItems(ContentResolver contentResolver, String parent, AccountId accountId, String... names) {
        for (int i = 0; i < names.length; i++) {
            names[i] = normalizeFileName(names[i]);
        }
        Uri uri = Contract.getBaseResourceContainerUri(accountId).buildUpon().appendEncodedPath(parent).build();
        StringBuilder selection = new StringBuilder();
        selection.append("name_normalized").append(" IN (");
        StringBuilder selectionNames = new StringBuilder();
        // Writes one "?" per name, so the names bind as arguments and are never spliced into the
        // SQL; for three names the clause is "name_normalized IN (?,?,?)".
        for (int i = 0, count = names.length; i < count; i++) {
            selectionNames.append("?,");
        }
        // Drops the trailing comma left by the loop.
        if (selectionNames.length() > 0) {
            selectionNames.setLength(selectionNames.length() - 1);
        }
        selection.append(selectionNames.toString());
        selection.append(")");

        return contentResolver.query(uri, null, selection.toString(), names, null);
    }

    /**
     * Returns null when either argument is null, when the scheme is neither content nor file, or
     * when the content row has no display name column or no rows.
     */
    public static String getDisplayNameByUri(ContentResolver contentResolver, Uri fileUri) {
        String displayName = null;
        if (contentResolver == null || fileUri == null) {
            return null;
        }
        if ("content".equalsIgnoreCase(fileUri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(fileUri, null, null, null, null);
                if (cursor != null) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (index > -1 && cursor.moveToFirst()) {
                        displayName = cursor.getString(index);
                    }
                }
            } catch (SecurityException e) {
                Timber.w(e, "No permission to read file name from MediaContentProvider");
            } finally {
                Io.closeQuietly(cursor);
            }
        } else if ("file".equalsIgnoreCase(fileUri.getScheme())) {
            displayName = getNameFromFilePath(fileUri.getPath());
        }

        return displayName;
    }

    /**
     * Example: "/cache/#12#photo.jpg" gives "photo.jpg". find() looks anywhere in the name, so
     * "a#3#b" gives "b", and a name with no marker is returned unchanged.
     */
    public static String getNameFromFilePath(String filePath) {
        String filename = FilenameUtils.getName(filePath);
        Matcher m = TMP_FILENAME_PATTERN.matcher(filename);
        if (m.find()) {
            return m.group(2);
        }
        return filename;
    }

    /**
     * Writes eTag, which may be null, into synced_etag for one resource, then notifies observers
     * of that resource and of the "container/ALL" Uri so that list views reload as well.
     */
    public static void updateResourceSyncedStatus(ContentResolver contentResolver, String resourceId, String eTag, AccountId accountId) {
        // update resource info
        Uri uri = Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build();
        ContentValues values = new ContentValues();
        values.put("synced_etag", eTag);
        contentResolver.update(uri, values, null, null);
        contentResolver.notifyChange(uri, null);

        contentResolver.notifyChange(Contract.getURI(accountId)
            .buildUpon()
            .appendEncodedPath("container")
            .appendEncodedPath("ALL")
            .build(), null);
    }

    /**
     * Null resourceId is reported as having a meta eTag. A null accountId, or no matching row, is
     * reported as not having one.
     */
    public static boolean hasMetaEtag(Context context, String resourceId, AccountId accountId) {
        if (resourceId == null) {
            return true;
        }
        boolean hasMetaEtag = false;
        if (accountId == null) {
            return hasMetaEtag;
        }
        // LIMIT is added to the selection text, so at most one row is read and the loop below
        // checks only that row.
        Cursor cursor = context.getContentResolver().query(
            Contract.getBaseResourceUri(accountId),
            new String[]{"metaETag"},
            "resourceURI" + " = ? LIMIT 1 ",
            new String[]{resourceId},
            null
        );
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    hasMetaEtag = cursor.getString(0) != null;
                }
            } finally {
                cursor.close();
            }
        }
        return hasMetaEtag;
    }

    /**
     * Returns null when either id is null or no row matches; otherwise it builds the Resource from
     * the first row only.
     */
    public final Resource getResourceById(AccountId accountId, String resourceId) {
        Resource resource = null;

        if (resourceId != null && accountId != null) {
            String selection = "resourceURI" + " = ? ";
            String[] selectionArgs = new String[]{resourceId};

            Uri uri = Contract.getBaseResourceUri(accountId).buildUpon()
                .appendPath("SINGLE")
                .build();
            // Permission is granted on the exact "SINGLE" Uri before the query is made on it.
            UriPermissionsGranter.grantPermission(context, uri);
            Cursor cursor = context.getContentResolver().query(
                uri,
                null,
                selection,
                selectionArgs,
                null
            );

            if (cursor != null) {
                try {
                    if (cursor.moveToNext()) {
                        resource = new Resource(cursor);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return resource;
    }

    /**
     * Returns direct children of the container; order is passed through as the SQL sort order.
     * cursorToResourceList closes the cursor.
     */
    public final ArrayList<Resource> getChildrenResources(AccountId accountId, String parentResourceId, String order) {
        Uri uri = Contract.getURI(accountId)
            .buildUpon()
            .appendEncodedPath("container")
            .appendEncodedPath(parentResourceId)
            .build();

        UriPermissionsGranter.grantPermission(context, uri);
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, order);
        ArrayList<Resource> resourceList = cursorToResourceList(cursor);

        return resourceList;
    }

    /**
     * Temporary resources are those whose resourceURI starts with "resourceTemp"; null is not
     * temporary.
     */
    public static boolean isTempResource(String resourceUri) {
        return resourceUri != null
            && resourceUri.startsWith("resourceTemp");
    }

    /**
     * Files compare contentETag and every other type compares metaETag against synced_etag. The
     * result is true only if both are non-empty and equal, for example contentETag "x1" with
     * synced_etag "x1"; every false case is logged with the name.
     */
    public static boolean isSyncedETagValid(Cursor cursor) {
        String eTag;
        ResourceType type = ResourceType.fromCursor(cursor);
        if (type == ResourceType.FILE) {
            eTag = cursor.getString(cursor.getColumnIndex("contentETag"));
        } else {
            eTag = cursor.getString(cursor.getColumnIndex("metaETag"));
        }
        String name = cursor.getString(cursor.getColumnIndex("name"));

        if (TextUtils.isEmpty(eTag)) {
            Timber.w("unsynced " + name + " eTag is null");
            return false;
        }

        String syncedEtag = cursor.getString(cursor.getColumnIndex("synced_etag"));
        if (TextUtils.isEmpty(syncedEtag)) {
            Timber.w("unsynced " + name + " syncedETag is null");
            return false;
        }

        boolean isValid = eTag.equals(syncedEtag);
        if (!isValid) {
            Timber.w("unsynced " + name + " " + eTag + " != " + syncedEtag);
        }
        return isValid;
    }

    /**
     * Ids are escaped with sqlEscapeString and written into the SQL instead of being bound, so ids
     * "a" and "b" produce "IN ('a','b')". There is no chunking here; large lists should go through
     * queryResourcesSafe.
     */
    public static Cursor queryResources(ContentResolver resolver, List<String> resourceIdsList, AccountId accountId) {
        // Prepare comma separated string of Resource ids.
        StringBuilder resourceIdsStringBuilder = new StringBuilder();
        for (String resourceId : resourceIdsList) {
            String escapedResourceId = DatabaseUtils.sqlEscapeString(resourceId);
            resourceIdsStringBuilder.append(escapedResourceId).append(",");
        }
        // For an empty list the single space is removed again by the substring below, giving "IN
        // ()" instead of failing on a negative length.
        if (resourceIdsStringBuilder.length() == 0) {
            resourceIdsStringBuilder.append(" ");
        }
        String resourceIdsString = "(" + resourceIdsStringBuilder.substring(0, resourceIdsStringBuilder.length() - 1) + ")";

        Uri uri = Contract.getURI(accountId)
            .buildUpon()
            .appendEncodedPath("container")
            .appendEncodedPath("resource")
            .appendEncodedPath("ALL")
            .build();
        return resolver.query(
            uri,
            null,
            "resource_info.resourceURI IN " + resourceIdsString,
            null,
            null
        );
    }

    /**
     * Breaks down list into chunks of at most 950 items and queries resources by their resourceURI.
     * Executes callback per each row until returns false.
     * Cursor is closed right after stop/end iteration, so do not store reference.
     *
     * @param resourceIdsList list of resourceUri to query
     * @param accountId       account id of user
     * @param callback        gets called for each row, returns true if should be continued, false if want to stop
     */
    public static void queryResourcesSafe(
        ContentResolver resolver,
        Collection<String> resourceIdsList,
        AccountId accountId,
        CursorCallback callback
    ) {
        queryCursorSafe(itemIds -> queryResources(resolver, itemIds, accountId), resourceIdsList, callback);
    }

    /**
     * Copies the input, so the caller's collection is left unchanged. Returning false from the
     * callback stops reading the current chunk's cursor, and the loop then moves on to the next
     * chunk. Example: 2000 ids run three queries of 950, 950 and 100.
     */
    public static void queryCursorSafe(CursorQuery queryCreator, Collection<String> resourceIdsList, CursorCallback callback) {
        ArrayList<String> items = new ArrayList<>(resourceIdsList);
        while (!items.isEmpty()) {
            // subList is a view, so clearing it below removes those ids from items and moves the
            // loop on; without the clear the loop would query the same chunk forever.
            List<String> chunk = items.subList(0, Math.min(950, items.size()));
            Cursor cursor = queryCreator.query(chunk);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        if (!callback.onNextValue(cursor)) {
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed after each chunk, so callbacks must not keep it.
                Io.closeQuietly(cursor);
            }
            chunk.clear();
        }
    }

    /**
     * Walks down from the row at the cursor's current position and returns only FILE resourceURIs.
     * Containers and alias containers are followed recursively through their child listing, while
     * temporary resources and any other type add nothing. Example: a folder holding file f1 and a
     * subfolder with file f2 gives [f1, f2].
     */
    public static LinkedList<String> createResourceKeysFromCursor(ContentResolver contentResolver, Cursor cursor, AccountId accountId) {
        LinkedList<String> keys = new LinkedList<>();

        String resourceId = cursor.getString(cursor.getColumnIndex("resourceURI"));
        if (isTempResource(resourceId)) {
            return keys;
        }

        ResourceType type = ResourceType.fromCursor(cursor);
        switch (type) {
            case CONTAINER:
            case ALIASCONTAINER:
                Uri uri = Contract.getURI(accountId)
                    .buildUpon()
                    .appendEncodedPath("container")
                    .appendEncodedPath(resourceId)
                    .build();
                Cursor childCursor = null;
                try {
                    childCursor = contentResolver.query(uri, null, null, null, null);
                    // Child rows are expanded depth-first, each through a recursive call on the
                    // same child cursor at its current row.
                    if (childCursor.moveToFirst()) {
                        do {
                            keys.addAll(createResourceKeysFromCursor(contentResolver, childCursor, accountId));
                        } while (childCursor.moveToNext());
                    }
                } finally {
                    Io.closeQuietly(childCursor);
                }
                break;
            case FILE:
                // Falls through to default, which only breaks, so a file adds just its own id.
                keys.add(resourceId);
            default:
                break;
        }

        return keys;
    }

    /**
     * Updates resource synced status and notifies change.
     * <br/>
     * Checks if everything is synced.
     * If everything is synced then last received e-tag is set,
     * otherwise last received e-tag is set to null.
     *
     * @param resourceId resource id to been updated
     * @param eTag       last received e-tag
     * @param accountId  user account id
     * @return true if everything is synced
     */
    public static boolean updateSyncedStatusByContents(ContentResolver contentResolver, String resourceId, String eTag, AccountId accountId) {
        // First gathers every file id under resourceId, or resourceId itself if it is a file, and
        // then checks each file's synced eTag. If there are no files, nothing is checked and the
        // resource counts as synced. The callback returns false on the first stale file, which
        // also stops the rest of that chunk.
        LinkedList<String> keys = new LinkedList<>();
        keys.add(resourceId);
        AtomicBoolean everythingSynced = new AtomicBoolean(true);
        HashSet<String> queryRequest = new HashSet<>(keys);
        HashSet<String> children = new HashSet<>();
        // The lambdas can only write captured variables through objects, so the flag is an
        // AtomicBoolean and the ids are collected into a set.
        queryResourcesSafe(contentResolver, queryRequest, accountId, cursor -> {
            LinkedList<String> keys1 = createResourceKeysFromCursor(contentResolver, cursor, accountId);
            children.addAll(keys1);
            return true;
        });
        queryResourcesSafe(contentResolver, children, accountId, cursor -> {
            boolean isValid = isSyncedETagValid(cursor);
            if (!isValid) {
                everythingSynced.set(false);
            }
            return isValid;
        });
        if (everythingSynced.get()) {
            updateResourceSyncedStatus(contentResolver, resourceId, eTag, accountId);
        } else {
            updateResourceSyncedStatus(contentResolver, resourceId, null, accountId);
        }
        return everythingSynced.get();
    }

    /**
     * Keeps eTag as synced_etag only when the stored synced_etag already equals it; a different
     * value, a null value or a missing row clears it to null.
     */
    public static void updateSyncedStatusByEtag(ContentResolver contentResolver, String resourceId, String eTag, AccountId accountId) {
        Cursor cursor = null;
        String syncedEtag = null;

        try {
            List<String> resourceIdList = new ArrayList<>(1);
            resourceIdList.add(resourceId);
            cursor = queryResources(contentResolver, resourceIdList, accountId);

            if (cursor.moveToFirst()) {
                syncedEtag = cursor.getString(cursor.getColumnIndex("synced_etag"));
            } else {
                Timber.w("Trying to get info about folder that is not in db. This may never happen");
            }
        } finally {
            Io.closeQuietly(cursor);
        }

        if (syncedEtag != null && syncedEtag.equals(eTag)) {
            // update resource info
            updateResourceSyncedStatus(contentResolver, resourceId, eTag, accountId);
        } else {
            updateResourceSyncedStatus(contentResolver, resourceId, null, accountId);
        }
    }

    /**
     * Checks if has conflicted names.
     * Case insensitive since the normalized name column is in lower case.
     *
     * @param parent   parent of items
     * @param names    name to be compared with (case insensitive)
     * @param accountId user account id
     * @return true if there is at least one name clash
     */
    public static boolean hasNameConflicts(ContentResolver contentResolver, String parent, String names, AccountId accountId) {
        Cursor cursor = null;
        try {
            cursor = queryConflictedItems(contentResolver, parent, accountId, names);
            return cursor.getCount() > 0;
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Sorting by resource_share_id in descending order with LIMIT 1 picks the newest share row for
     * the resource; try-with-resources closes the cursor.
     */
    public static ShareDetail queryShareDetail(ContentResolver contentResolver, AccountId accountId, String resourceId) {
        String selection = "resource_id" + " = ? ";
        String sortOrder = "resource_share_id" + " DESC LIMIT 1";

        try (Cursor cursor = contentResolver.query(
            Contract.getBaseResourceShareUri(accountId),
            new String[]{},
            selection,
            new String[]{resourceId},
            sortOrder
        )) {
            return cursorToShareDetail(cursor);
        }
    }

    /**
     * Returns null for a null or empty cursor. It throws NullPointerException if resource_id is
     * null, and the flags are true only when the stored value is exactly 1.
     */
    public static ShareDetail cursorToShareDetail(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            return new ShareDetail(
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("resource_id"))),
                cursor.getString(cursor.getColumnIndex("shareUri")),
                null,
                cursor.getLong(cursor.getColumnIndex("expirationMillis")),
                cursor.getInt(cursor.getColumnIndex("writable")) == 1,
                cursor.getInt(cursor.getColumnIndex("hasPin")) == 1,
                cursor.getInt(cursor.getColumnIndex("notificationsEnabled")) == 1
            );
        }
        return null;
    }

    /**
     * Always closes the cursor, including when building a Resource throws; a null cursor gives an
     * empty list.
     */
    public static ArrayList<Resource> cursorToResourceList(Cursor cursor) {
        ArrayList<Resource> list = new ArrayList<>();
        try {
            while (cursor != null && cursor.moveToNext()) {
                Resource resource = new Resource(cursor);
                list.add(resource);
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return list;
    }

    /**
     * Returns a map from normalized name to the resourceURI of the clashing row under parent, with
     * the query split into chunks of 950 names.
     */
    public static HashMap<String, String> getConflictedItems(ContentResolver contentResolver, String parent, Collection<String> names, AccountId accountId) {
        final HashMap<String, String> result = new HashMap<>();
        queryCursorSafe(itemIds -> {
                // toArray copies the chunk, so the in-place lower-casing in queryConflictedItems
                // does not change the list that queryCursorSafe is working through.
                String[] next = itemIds.toArray(new String[0]);
                return queryConflictedItems(contentResolver, parent, accountId, next);
            },
            names,
            cursor -> {
                int idx1 = cursor.getColumnIndex("resourceURI");
                int idx2 = cursor.getColumnIndex("name_normalized");
                String resourceUri = cursor.getString(idx1);
                String name = cursor.getString(idx2);
                result.put(name, resourceUri);
                return true;
            }
        );
        return result;
    }

    /**
     * return ConflictedItems uri => displayname
     */
    public static HashMap<Uri, String> getConflictedItems(ContentResolver contentResolver, String parent, List<Uri> uris, AccountId accountId) {
        final HashMap<String, Uri> normalizedName2Uri = new HashMap<>();

        for (Uri uri : uris) {
            String displayName = getDisplayNameByUri(contentResolver, uri);
            if (displayName != null) {
                // If two Uris lower-case to the same name, the later one replaces the earlier one
                // in the map.
                Uri replaced = normalizedName2Uri.put(displayName.toLowerCase(), uri);
                if (replaced != null) {
                    Timber.e("Files under same parent has the same name. This may never happen");
                }
            }
        }

        HashMap<String, String> nameToRid = getConflictedItems(contentResolver, parent, normalizedName2Uri.keySet(), accountId);

        HashMap<Uri, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : nameToRid.entrySet()) {
            // Keys come back lower-cased from name_normalized, which matches how they were stored
            // above.
            result.put(normalizedName2Uri.get(entry.getKey()), entry.getValue());
        }
        return result;
    }

    /**
     * Falls back to "Unknown Name" and 0 when the Uri has no scheme, when the scheme is neither
     * content nor file, or when a column is missing. For file Uris, File.length() gives 0 when the
     * file does not exist.
     */
    public static Pair<String, Long> getDisplayNameAndSizeByUri(ContentResolver contentResolver, Uri fileUri) {
        String displayName = "Unknown Name";
        long fileSize = 0L;
        if (fileUri.getScheme() == null) {
            return Pair.create(displayName, fileSize);
        } else if ("content".equalsIgnoreCase(fileUri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = contentResolver.query(fileUri, null, null, null, null);
                if (cursor != null) {
                    int nameColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (nameColumnIndex > -1 && cursor.moveToFirst()) {
                        displayName = cursor.getString(nameColumnIndex);
                    }
                    int sizeColumnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                    if (sizeColumnIndex > -1 && cursor.moveToFirst()) {
                        fileSize = cursor.getLong(sizeColumnIndex);
                    }
                }
            } finally {
                Io.closeQuietly(cursor);
            }
        } else if ("file".equalsIgnoreCase(fileUri.getScheme())) {
            displayName = getNameFromFilePath(fileUri.getPath());
            File file = new File(fileUri.getPath());
            fileSize = file.length();
        }

        return Pair.create(displayName, fileSize);
    }

    /**
     * Builds one query for a chunk of ids; it is used by queryCursorSafe.
     */
    public interface CursorQuery {
        Cursor query(List<String> itemIds);
    }

    /**
     * Return true to read the next row and false to stop reading the current cursor.
     */
    public interface CursorCallback {
        boolean onNextValue(Cursor cursor);
    }
}
