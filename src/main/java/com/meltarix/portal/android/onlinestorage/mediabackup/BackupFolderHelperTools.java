package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;


import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * Takes care of keeping the Folders in the Database in sync with the MediaStore.
 */
public final class BackupFolderHelperTools {

    private static final String BUCKET_ID_SELECTION = MediaStoreColumns.BUCKET_ID + " = ?";

    /**
     * Keeps rows that have a bucket ID and display name, and drops paths matching the single LIKE
     * argument. Callers pass that argument as a prefix pattern ending in "%".
     */
    private static final String BUCKET_CORRECT_SELECTION = MediaStoreColumns.BUCKET_ID + " IS NOT NULL AND "
            + MediaStoreColumns.BUCKET_DISPLAY_NAME + " IS NOT NULL AND "
            + MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH + " NOT LIKE ?";

    public final Context context;

    public final BackupFolderSizeHelper backupFolderSizeHelper;

    public final CameraFolderDetector cameraFolderDetector;

    public final BackupNotificationManager backupNotificationManager;

    public final SyncDatabaseHelper syncDatabaseHelper;

    public final MediaStoreHelper mediaStoreHelper;

    public final AndroidPermissions androidPermissions;

    public BackupFolderHelperTools(final Context context,
                            final SyncDatabaseHelper syncDatabaseHelper,
                            final BackupNotificationManager backupNotificationManager,
                            final AndroidPermissions androidPermissions,
                            final CameraFolderDetector cameraFolderDetector,
                            final MediaStoreHelper mediaStoreHelper,
                            final BackupFolderSizeHelper backupFolderSizeHelper) {
        this.context = context;
        this.syncDatabaseHelper = syncDatabaseHelper;
        this.backupNotificationManager = backupNotificationManager;
        this.androidPermissions = androidPermissions;
        this.cameraFolderDetector = cameraFolderDetector;
        this.mediaStoreHelper = mediaStoreHelper;
        this.backupFolderSizeHelper = backupFolderSizeHelper;
    }

    /**
     * Returns the folders of totalBackupFolders whose path neither equals nor starts with the path
     * of any folder in subfoldersIncludedFolders. Paths end with a separator, so "/DCIM/Camera/"
     * covers "/DCIM/Camera/Old/" but not "/DCIM/Camera2/". With an empty second list, the first
     * list itself is returned, not a copy.
     */
    public static List<BackupFolder> extractNonSubfolderBackupFolders(ArrayList<BackupFolder> totalBackupFolders, ArrayList<BackupFolder> subfoldersIncludedFolders) {
        if (subfoldersIncludedFolders.isEmpty()) {
            return totalBackupFolders;
        }
        ArrayList<BackupFolder> nonSubFolder = new ArrayList<>();
        for (final var folder : totalBackupFolders) {
            var isFolderASubfolderOfAnotherSubfolder = false;
            for (final var subfolder : subfoldersIncludedFolders) {
                // A folder equal to one already kept is skipped, so duplicates in the input appear
                // once.
                if (nonSubFolder.contains(folder)) {
                    isFolderASubfolderOfAnotherSubfolder = true;
                    break;
                }
                if (StringUtils.areEqual(folder.getPath(), subfolder.getPath())) {
                    isFolderASubfolderOfAnotherSubfolder = true;
                    break;
                }
                if (folder.getPath() != null && subfolder.getPath() != null && folder.getPath().startsWith(subfolder.getPath())) {
                    isFolderASubfolderOfAnotherSubfolder = true;
                    break;
                }
            }
            if (!isFolderASubfolderOfAnotherSubfolder) {
                nonSubFolder.add(folder);
            }
        }

        return nonSubFolder;
    }

    /**
     * Creates a new Object out of the given Cursor.
     * <p>
     * only sensible data from MediaStore Cursor are:
     * MediaStoreColumns.BUCKET_ID
     * MediaStoreColumns.BUCKET_DISPLAY_NAME
     * MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH
     * <p>
     * everything else is default set for DB
     */
    public static BackupFolder parseBackupFolder(final Cursor cursor) {
        final var betterCursor = new BetterCursor(cursor);
        final var bucketID = betterCursor.getLong(MediaStoreColumns.BUCKET_ID);
        final var bucketName = betterCursor.getString(MediaStoreColumns.BUCKET_DISPLAY_NAME);
        final var filePath = betterCursor.getString(MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH);
        // The path must not be null, since new File(null) throws NullPointerException. isFile()
        // checks the real file system, so a path that is not an existing file is kept as a folder
        // path.
        final var file = new File(filePath);
        // append unix path delimiter, will be used as substring as well
        final var pureFolderPath = file.isFile() ? file.getParent() + File.separatorChar : file.getPath() + File.separatorChar;

        // Without a display name, the last path segment becomes the name:
        // "/storage/emulated/0/DCIM/Camera/" yields "Camera".
        final var backupName = StringUtils.isEmpty(bucketName) ? pureFolderPath.replaceFirst(".*/([^/?]+).*", "$1") : bucketName;

        // New folders start disabled, with subfolders excluded, both last IDs at -1 and size 0.
        // syncBackupFolders fills in the size later.
        return new BackupFolder(backupName, bucketID, pureFolderPath, -1, -1, false, false, 0);
    }

    /**
     * Returns a new {@link  List} instance, created from the given {@link  Set} containing a unique list of Backup Folders.
     * <p>
     * Every Backup Folder returned has its last photo and video IDs set to `-1` and disabled state.
     */
    public ArrayList<BackupFolder> createBackupFolders(final HashSet<Long> bucketIdHashSet) {
        // Image and video rows of one bucket that parse to equal folders collapse into one entry
        // here, because equality covers every field. An empty ID set returns an empty list without
        // querying.
        final var backupFolders = new HashSet<BackupFolder>();
        final var bucketIdStrings = new ArrayList<String>(bucketIdHashSet.size());
        for (final var id : bucketIdHashSet) {
            bucketIdStrings.add(String.valueOf(id));
        }
        if (!bucketIdHashSet.isEmpty()) {
            getBackupFoldersWithIdFrom(bucketIdStrings, backupFolders, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            getBackupFoldersWithIdFrom(bucketIdStrings, backupFolders, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        return new ArrayList<>(backupFolders);
    }

    /**
     * Helper that Queries a {@link Uri} and extracts the {@link MediaStoreColumns#BUCKET_ID} from every entry.
     * <p>
     * Correct Bucket ID's manageable by us are the ones with a `path` not in a Cloud Download directory and the `bucket_id` and `bucket_display_name` to be set.
     *
     * @param currentBucketIds the {@link Set}
     * @param mBaseUri         the {@link Uri} to query from
     */

    public void fillBucketIdsForUri(final HashSet<Long> currentBucketIds, final Uri mBaseUri) {
        // The "distinct" parameter asks the provider for unique bucket IDs. Duplicates would
        // collapse in the set anyway.
        final var uri = mBaseUri.buildUpon().appendQueryParameter("distinct", "true").build();
        Cursor cursor = null;
        try {
            // The cloud download directory path plus "%" excludes everything below that directory.
            // IDs are added to the caller's set, so the image and video calls accumulate into it.
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStoreColumns.BUCKET_ID},
                    BUCKET_CORRECT_SELECTION,
                    new String[]{mediaStoreHelper.getCloudDownloadDirectoryPath().concat("%")},
                    null);
            while (cursor != null && cursor.moveToNext()) {
                final var bucketIdInt = cursor.getColumnIndex(MediaStoreColumns.BUCKET_ID);
                currentBucketIds.add(cursor.getLong(bucketIdInt));
            }
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    /**
     * Helper method to query the given `Uri` for each of the given bucket IDs and extract information for building a {@link BackupFolder} instance.
     * The returned `BackupFolder` will not be enabled by default.
     *
     * @param bucketIdListAsStrings the list of bucket id's as {@link String}'s to execute the Query on.
     * @param backupFolders         the {@link Set} to insert the new {@link BackupFolder} instance(s) into on success. This {@link BackupFolder} will not be enabled by default.
     * @param mBaseUri              the {@link Uri} where the query will be performed on.
     */
    public void getBackupFoldersWithIdFrom(final ArrayList<String> bucketIdListAsStrings, final HashSet<BackupFolder> backupFolders, final Uri mBaseUri) {
        Cursor folder = null;
        try {
            final var limit = "LIMIT";
            final var max = "1";
            // One row per bucket is enough to derive the folder path. Before Android Q the limit
            // is passed as a "LIMIT" query parameter; from Q on it also goes in the query Bundle
            // as QUERY_ARG_LIMIT.
            final var uriWithLimit = mBaseUri.buildUpon().appendQueryParameter(limit, max).build();
            final var column = MediaStoreColumns.BUCKET_ID;
            final var bucketName = MediaStoreColumns.BUCKET_DISPLAY_NAME;
            final var inBackUp = MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH;
            final var projection = new String[]{column, bucketName, inBackUp};
            final var selection = BUCKET_ID_SELECTION;
            for (final String bucketId : bucketIdListAsStrings) {
                final String[] selectionValues = new String[]{bucketId};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final var queryArgs = new Bundle();
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionValues);
                    folder = context.getContentResolver().query(uriWithLimit, projection, queryArgs, null);
                } else {
                    folder = context.getContentResolver().query(uriWithLimit, projection, selection, selectionValues, null);
                }

                if (folder != null) {
                    final var path = folder.getColumnIndex(inBackUp);
                    while (folder.moveToNext()) {
                        final var backupPath = folder.getString(path);
                        // Rows without a path are skipped, because parseBackupFolder cannot build
                        // a File from null.
                        if (backupPath != null) {
                            backupFolders.add(parseBackupFolder(folder));
                        }
                    }
                }
                // The cursor is closed per bucket and reset to null. The finally block then only
                // closes a cursor left open by an exception.
                Io.closeQuietly(folder);
                folder = null;
            }
        } finally {
            Io.closeQuietly(folder);
        }
    }

    /**
     * Syncs the Folders table with the folders found in {@link MediaStore.Images} and {@link MediaStore.Video}.
     */
    public void syncBackupFolders() {

        // Without read permission the table is left untouched: nothing is deleted or added.
        if (!androidPermissions.isReadPermissionGranted()) {
            return;
        }

        // bucket IDs of all image and video folders in the MediaStore
        final var bucketIDList = new HashSet<Long>();
        fillBucketIdsForUri(bucketIDList, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fillBucketIdsForUri(bucketIDList, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        final var knownFolders = syncDatabaseHelper.queryAllFolders();

        // remove all folders that no longer exist
        if (!knownFolders.isEmpty()) {
            final var removedFolders = new ArrayList<BackupFolder>();
            for (final var knownFolder : knownFolders) {
                final var knownBucketID = knownFolder.getBucketId();
                // Known buckets are removed from the set, which leaves only buckets not yet in the
                // table. Known folders whose bucket no longer appears in MediaStore are deleted.
                if (bucketIDList.contains(knownBucketID)) {
                    bucketIDList.remove(knownBucketID);
                } else {
                    removedFolders.add(knownFolder);
                }
            }

            syncDatabaseHelper.performDeleteFolders("id = ?",
                    SyncDatabaseHelper.formWhereIdArgs(removedFolders));
        }

        // add new folders
        if (!bucketIDList.isEmpty()) {
            final var newFolders = createBackupFolders(bucketIDList);
            final List<BackupFolder> newFoldersToBeStored;
            // if there are no known folders yet, enable the camera folder
            if (knownFolders.isEmpty()) {
                CrashInfo.addBreadcrumb(new GenericBreadcrumb(
                        "potentialBackupFolders",
                        "autobackup",
                        Collections.singletonMap("possibleBackupFolders", String.valueOf(newFolders.size()))));
                // On a first sync, folders whose path ends in DCIM/Camera/, DCIM/100MEDIA/ or
                // DCIM/100ANDRO/ are enabled with subfolders included. New folders below them are
                // dropped, and the rest are stored disabled. No new-folder notifications are shown
                // on this path.
                final var cameraFolders = new ArrayList<BackupFolder>();
                final var subfolders = new ArrayList<BackupFolder>();
                for (final var folder : newFolders) {
                    final var path = folder.getPath();
                    if (path != null && (path.endsWith("DCIM/Camera/")
                            || path.endsWith("DCIM/100MEDIA/")
                            || path.endsWith("DCIM/100ANDRO/"))) {
                        folder.setEnabled(true);
                        folder.setIncludeSubfolders(true);// Subfolders are included by default for camera folders
                        cameraFolders.add(folder);
                        subfolders.add(folder);
                    }
                }
                // Camera folders are added first. extractNonSubfolderBackupFolders leaves them out
                // because their path equals a camera path, so none is stored twice.
                subfolders.addAll(extractNonSubfolderBackupFolders(newFolders, cameraFolders));
                newFoldersToBeStored = subfolders;
            } else {
                // folders that already have their subfolders included
                final ArrayList<BackupFolder> subfoldersIncludedFolders;
                // Reads the stored folders that include subfolders, so new folders below them are
                // neither stored separately nor announced.
                try (Cursor cursor = syncDatabaseHelper.openHelper.getReadableDatabase().query(false,
                        "Folders",
                        null,
                        "include_subfolders > 0 ",
                        null,
                        null,
                        null,
                        null,
                        null)) {
                    subfoldersIncludedFolders = SyncDatabaseHelper.getListFromCursor(cursor);
                }
                newFoldersToBeStored = extractNonSubfolderBackupFolders(newFolders, subfoldersIncludedFolders);
                Timber.Forest.d("new Folders found: %s", newFoldersToBeStored);

                // Each new folder that will be stored gets a notification. Folders covered by an
                // including parent get none.
                for (final var backupFolder : newFoldersToBeStored) {
                    backupNotificationManager.showNewFolderNotification(backupFolder);
                }
            }
            // set folder sizes
            final var folderIds = newFoldersToBeStored.stream().map(BackupFolder::getBucketId).collect(Collectors.toSet());
            // Sizes are computed only for the folders about to be stored. A bucket missing from
            // the result is stored with size 0.
            final var sizes = backupFolderSizeHelper.calculateBucketSizesFor(folderIds);
            for (final var backupFolder : newFoldersToBeStored) {
                final var bucketSize = sizes.get(backupFolder.getBucketId());
                backupFolder.setSizeBytes(bucketSize != null ? bucketSize : 0);
            }

            final var insertedFolderIds = new ArrayList<Long>();
            final var writableDatabase = syncDatabaseHelper.openHelper.getWritableDatabase();
            try {
                // All inserts run in one transaction, and CONFLICT_REPLACE overwrites an existing
                // row with the same key. Only inserts that did not return -1 are counted.
                writableDatabase.beginTransaction();
                for (final var folder : newFoldersToBeStored) {
                    if (writableDatabase.insertWithOnConflict("Folders", null, folder.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                        insertedFolderIds.add(folder.getBucketId());
                    }
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }

            Timber.Forest.d("Inserted " + insertedFolderIds.size() + " items into Folders table");
            // Emitted after the transaction ends, whenever there were new bucket IDs, even if no
            // row was inserted.
            syncDatabaseHelper.backupFolderUpdatesTrigger.onNext(new Object());
        }
    }

    /**
     * Recomputes sizes for every known folder by passing an empty ID set. Folders missing from the
     * result are written back with size 0.
     */
    public void updateAllFolderSizes() {
        final var knownFolders = syncDatabaseHelper.queryAllFolders();
        final var sizes = backupFolderSizeHelper.calculateBucketSizesFor(Collections.emptySet());

        for (final var folder : knownFolders) {
            final var bucketSize = sizes.get(folder.getBucketId());
            folder.setSizeBytes(bucketSize != null ? bucketSize : 0);
        }

        syncDatabaseHelper.updateFolders(knownFolders);
    }
}
