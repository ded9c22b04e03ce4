package com.meltarix.portal.android.onlinestorage.transfer.database.tables;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderSizeMigrator;

/**
 * Object that contains the folders to be uploaded from the phone to the cloud for the smartdrive Monitor.
 */
public final class BackupFoldersTable {

    /**
     * TransferDatabaseHelper reads this when an upgrade fills in backup folder sizes.
     */
    public final BackupFolderSizeMigrator backupFolderSizeMigrator;

    public BackupFoldersTable(BackupFolderSizeMigrator backupFolderSizeMigrator) {
        this.backupFolderSizeMigrator = backupFolderSizeMigrator;
    }
}
