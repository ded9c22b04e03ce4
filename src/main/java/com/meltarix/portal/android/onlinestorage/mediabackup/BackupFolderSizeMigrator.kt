package com.meltarix.portal.android.onlinestorage.mediabackup

/**
 * Holds only a size helper, which the transfer database's size migration reads.
 */
class BackupFolderSizeMigrator(val backupFolderSizeHelper: BackupFolderSizeHelper)
