/*
 * Reads and writes the Folders table through a transfer database helper; each row holds a backup
 * folder with its enabled flag and last scanned photo and video ids. Reads build BackupFolder
 * lists from cursors through getListFromCursor. updateFolders and performDeleteFolders each run in
 * a transaction and then emit on backupFolderUpdatesTrigger so subscribers can reload. The
 * executors created at construction are public for callers to run work off the calling thread.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Access and operate with local database to update backup folders (read/update/delete)
 */
public final class SyncDatabaseHelper {

    /**
     * A single thread, so writes submitted here run one at a time in submission order.
     */
    public final ExecutorService writeOperationExecutor;

    /**
     * A cached pool, so reads submitted here can run in parallel.
     */
    public final ExecutorService readOperationExecutor;

    public final SQLiteOpenHelper openHelper;

    /**
     * Emits a bare signal after updateFolders and performDeleteFolders; resetIds writes without
     * emitting.
     */
    public final PublishSubject<Object> backupFolderUpdatesTrigger = PublishSubject.create();

    public SyncDatabaseHelper(TransferDatabaseHelper openHelper) {

        this.openHelper = openHelper;
        writeOperationExecutor = Executors.newSingleThreadExecutor();
        readOperationExecutor = Executors.newCachedThreadPool();
    }

    /**
     * Returns 0 when the query yields no cursor or no row; otherwise COUNT gives a single row.
     */
    public int countAllBackupFolders() {
        SQLiteDatabase db = openHelper.getReadableDatabase();

        int folderCount = 0;

        try (Cursor cursor = db.query(false, "Folders", new String[]{"COUNT (id)"}, null,
                null, null, null, null, null)) {

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    folderCount = cursor.getInt(0);
                }
            }
        }

        return folderCount;
    }

    /**
     * Same as countAllBackupFolders but counts only rows whose is_enabled is above zero.
     */
    public int countEnabledBackupFolders() {
        SQLiteDatabase db = openHelper.getReadableDatabase();

        int folderCount = 0;

        try (Cursor cursor = db.query(false, "Folders", new String[]{"COUNT (id)"}, "is_enabled > 0 ",
                null, null, null, null, null)) {

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    folderCount = cursor.getInt(0);
                }
            }
        }
        return folderCount;
    }

    /**
     * Writes each folder's values to the row whose id equals that folder's bucket id, all in one
     * transaction. An exception rolls back every update and skips the trigger, which fires only
     * after commit.
     */
    public void updateFolders(final ArrayList<BackupFolder> folders) {
        ArrayList<String[]> whereIdArgs = formWhereIdArgs(folders);
        SQLiteDatabase db = openHelper.getWritableDatabase();

        long updatedRows = 0;
        try {
            db.beginTransaction();

            int currentFolder = 0;
            for (BackupFolder backupFolder : folders) {

                ContentValues contentValues = backupFolder.toContentValues();

                // whereIdArgs is index-aligned with folders, so currentFolder selects the id of
                // the folder being written.
                long updated = db.updateWithOnConflict("Folders",
                        contentValues, "id = ?",
                        whereIdArgs.get(currentFolder),
                        SQLiteDatabase.CONFLICT_REPLACE);

                if (updated > 0) {
                    updatedRows += updated;
                }
                ++currentFolder;

            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        Timber.d("Updated " + updatedRows + " rows in Folders table");
        backupFolderUpdatesTrigger.onNext(new Object());
    }

    /**
     * Switches the backup of one folder on or off and saves it like updateFolders.
     */
    public void updateFolderBackupEnabled(final BackupFolder backupFolder, final boolean isEnabled) {
        backupFolder.setEnabled(isEnabled);
        ArrayList<BackupFolder> folders = new ArrayList<>();
        folders.add(backupFolder);
        updateFolders(folders);
    }

    /**
     * Produces one single-element argument array per folder, in the same order as folders.
     */
    @NonNull
    public static ArrayList<String[]> formWhereIdArgs(ArrayList<BackupFolder> folders) {

        ArrayList<String[]> whereIdArgs = new ArrayList<>();
        for (BackupFolder folder : folders) {
            whereIdArgs.add(new String[]{String.valueOf(folder.getBucketId())});
        }
        return whereIdArgs;
    }

    /**
     * Closes the cursor itself after reading; a null cursor gives an empty list.
     */
    @NonNull
    public static ArrayList<BackupFolder> getListFromCursor(Cursor cursor) {

        ArrayList<BackupFolder> result = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    BackupFolder item = new BackupFolder(cursor);
                    result.add(item);
                }
            } finally {
                Io.closeQuietly(cursor);
            }
        }
        return result;
    }

    /**
     * An empty where or a null argument list deletes every row. Otherwise the where clause runs
     * once per argument array and the counts are summed: two arrays deleting one row each return
     * 2.
     */
    public int performDeleteFolders(String where, ArrayList<String[]> deleteArgs) {

        int deletedRows = 0;
        SQLiteDatabase db = openHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            if (TextUtils.isEmpty(where) || deleteArgs == null) {
                deletedRows = db.delete("Folders", null, null);
            } else {
                for (String[] arg : deleteArgs) {
                    deletedRows += db.delete("Folders", where, arg);
                }
            }
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        Timber.d("Deleted " + deletedRows + " rows in Folders table");
        backupFolderUpdatesTrigger.onNext(new Object());
        return deletedRows;
    }

    public ArrayList<BackupFolder> queryAllFolders() {
        SQLiteDatabase db = openHelper.getReadableDatabase();

        // Sorted by name, ignoring case.
        try (Cursor cursor = db.query(false, "Folders", null, null, null, null, null, "name COLLATE NOCASE", null)) {

            return getListFromCursor(cursor);
        }
    }

    /**
     * Sets both last ids to -1 in every row, so the next scan asks for _id > -1 and reconsiders
     * all media, still subject to the upload cutoff date.
     */
    public void resetIds() {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        Integer restIt = -1;
        values.put("last_photo_id", restIt);
        values.put("last_video_id", restIt);

        db.update("Folders", values, null, null);
    }
}
