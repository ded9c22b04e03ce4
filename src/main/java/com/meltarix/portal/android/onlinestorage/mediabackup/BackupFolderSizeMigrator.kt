package com.meltarix.portal.android.onlinestorage.mediabackup

/**
 * Holds only a size helper and declares no members of its own.
 */
class BackupFolderSizeMigrator(private val backupFolderSizeHelper: BackupFolderSizeHelper)
