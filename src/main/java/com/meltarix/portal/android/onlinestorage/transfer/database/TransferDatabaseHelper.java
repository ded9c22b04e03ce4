/*
 * Creates and migrates the SQLite database "transfer.db" that holds the backup folder list and the
 * upload and download queues. A fresh install gets the whole version 6 schema from onCreate.
 * onUpgrade instead walks an existing database through each step whose version threshold it
 * crosses, in a fixed order, so a jump across several versions runs every step in between. The
 * folder-size step reads the folder rows back as BackupFolder objects and fills their new size
 * column from sizes computed by the migrator held in the injected BackupFoldersTable.
 */
package com.meltarix.portal.android.onlinestorage.transfer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;
import com.meltarix.portal.android.onlinestorage.transfer.database.tables.BackupFoldersTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Helper class to create the database with its tables and to handle version upgrade.
 */
public final class TransferDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version, and each
     * step there runs only when its own threshold is crossed.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "transfer.db";
    /**
     * Shared by onCreate and by the upgrade from version 1 or earlier, so a rebuilt Folders table
     * already has every column, including size_bytes.
     */
    private static final String CREATE_BACKUP_FOLDERS_TABLE = "CREATE TABLE Folders (id BIGINTEGER UNIQUE,name TEXT NOT NULL,path TEXT,last_photo_id BIGINTEGER NOT NULL,last_video_id BIGINTEGER NOT NULL,is_enabled BOOLEAN,include_subfolders BOOLEAN,size_bytes BIGINTEGER NOT NULL);";
    public final Context context;
    public final BackupFoldersTable backupFoldersTable;

    public TransferDatabaseHelper(Context context, BackupFoldersTable backupFoldersTable) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        this.backupFoldersTable = backupFoldersTable;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_BACKUP_FOLDERS_TABLE);
        db.execSQL("CREATE TABLE upload_queue (_id INTEGER PRIMARY KEY AUTOINCREMENT, account STRING NOT NULL,status INTEGER NOT NULL,failureType TEXT,failureCounter INTEGER NOT NULL,name TEXT NOT NULL,size BIGINTEGER NOT NULL,dataUri TEXT NOT NULL,parentKey TEXT NOT NULL,conflictResolution INTEGER,cacheDataUri TEXT,resourceKey TEXT,uploadUrl TEXT,checksum TEXT,is_new_file INTEGER NOT NULL,media_id INTEGER NOT NULL,date_taken INTEGER,file_type INTEGER NOT NULL,device_folder_name TEXT,shareOwnerId TEXT,shareHash TEXT,sharePin TEXT);");
        // The UNIQUE pair lets a resource be queued only once per account; a second insert with
        // the same resourceKey and account violates the constraint.
        db.execSQL("CREATE TABLE download_queue (_id INTEGER PRIMARY KEY AUTOINCREMENT, account STRING NOT NULL,status INTEGER NOT NULL,failureType TEXT,failureCounter INTEGER NOT NULL,name TEXT NOT NULL,size BIGINTEGER NOT NULL,resourceType INTEGER NOT NULL,resourceKey TEXT NOT NULL,parentKey TEXT NOT NULL,downloadUrl TEXT,eTag TEXT,shareOwnerId TEXT,shareHash TEXT,sharePin TEXT, UNIQUE (resourceKey , account));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2 && newVersion >= 2) {
            db.execSQL("ALTER TABLE upload_queue ADD COLUMN date_taken INTEGER ");
        }
        // Each step checks the versions itself; upgrading from 1 to 6, for example, adds
        // date_taken, rebuilds Folders, then adds the version 4 and version 5 columns.
        upgradeBackupFoldersTable(db, oldVersion, newVersion);
        upgradeToV4(db, oldVersion, newVersion);
        upgradeToV5(db, oldVersion, newVersion);
    }

    private void upgradeBackupFoldersTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        // At version 1 or earlier the folder rows are discarded: the table is dropped and rebuilt
        // with the current schema instead of being altered.
        if (oldVersion <= 1) {
            db.execSQL("DROP TABLE IF EXISTS Folders");
            db.execSQL(CREATE_BACKUP_FOLDERS_TABLE);
        } else if (oldVersion < 3 && newVersion >= 3) {
            db.execSQL("ALTER TABLE Folders ADD include_subfolders BOOLEAN");
        }
        // Skipped for version 1 or earlier because the rebuilt table already has size_bytes, and
        // SQLite rejects adding a column that already exists.
        if (oldVersion > 1 && oldVersion < 6) {
            migrateBackupFolderSizes(db);
        }
    }

    /**
     * Adds the size column to the backup folders and fills it with the current size of each bucket.
     */
    private void migrateBackupFolderSizes(SQLiteDatabase db) {
        BackupFolderSizeMigrator backupFolderSizeMigrator = backupFoldersTable.backupFolderSizeMigrator;
        // DEFAULT 0 gives every existing row a size, so any folder not updated below keeps 0.
        db.execSQL("ALTER TABLE Folders ADD COLUMN size_bytes BIGINTEGER DEFAULT 0");
        Map<?, Long> bucketSizes = backupFolderSizeMigrator.getBackupFolderSizeHelper()
                .calculateBucketSizesFor(Collections.emptySet());

        List<BackupFolder> folders;
        // Reads every folder row sorted by name without regard to case; try-with-resources closes
        // the cursor even when building a BackupFolder throws.
        try (Cursor cursor = db.query(false, "Folders", null, null, null, null, null, "name COLLATE NOCASE", null)) {
            folders = new ArrayList<>();
            while (cursor.moveToNext()) {
                folders.add(new BackupFolder(cursor));
            }
        } catch (Throwable e) {
            // a failed read leaves every folder at the default size
            folders = Collections.emptyList();
        }

        for (BackupFolder folder : folders) {
            // A folder with no computed size gets 0; with sizes {42 → 1024}, folder 42 gets 1024
            // and folder 7 gets 0.
            Long size = bucketSizes.get(folder.getBucketId());
            folder.setSizeBytes(size != null ? size : 0L);
        }

        if (!folders.isEmpty()) {
            // All updates run in one transaction, so if one throws, endTransaction runs without
            // setTransactionSuccessful and none of the updates are kept.
            db.beginTransaction();
            try {
                for (BackupFolder folder : folders) {
                    ContentValues values = new ContentValues();
                    values.put("size_bytes", folder.getSizeBytes());
                    // Each row is matched on its id column against the folder's bucket id.
                    db.update("Folders", values, "id = ?", new String[]{String.valueOf(folder.getBucketId())});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    private void upgradeToV4(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 4 && newVersion >= 4) {
            db.execSQL("ALTER TABLE download_queue ADD shareHash TEXT");
            db.execSQL("ALTER TABLE download_queue ADD sharePin TEXT");
            db.execSQL("ALTER TABLE download_queue ADD shareOwnerId TEXT");
        }
        if (oldVersion < 4 && newVersion >= 4) {
            db.execSQL("ALTER TABLE upload_queue ADD shareHash TEXT");
            db.execSQL("ALTER TABLE upload_queue ADD sharePin TEXT");
            db.execSQL("ALTER TABLE upload_queue ADD shareOwnerId TEXT");
        }
    }

    private void upgradeToV5(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 5 && newVersion >= 5) {
            db.execSQL("ALTER TABLE upload_queue ADD COLUMN device_folder_name TEXT ");
        }
    }
}
