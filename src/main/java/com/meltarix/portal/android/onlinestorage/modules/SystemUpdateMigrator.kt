/*
 * Only bundles a backup folders migrator with the system update store; it declares no methods.
 */
package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.onlinestorage.receiver.BackupFoldersMigrator

class SystemUpdateMigrator(
    val backupFoldersMigrator: BackupFoldersMigrator,
    val systemUpdateStore: SystemUpdateStore
)
