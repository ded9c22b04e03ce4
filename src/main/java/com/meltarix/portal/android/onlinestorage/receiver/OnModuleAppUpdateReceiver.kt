/*
 * Runs the stored-data migrations when the system reports that this app's package was replaced by
 * an update.
 */
package com.meltarix.portal.android.onlinestorage.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import timber.log.Timber

class OnModuleAppUpdateReceiver : BroadcastReceiver() {
    lateinit var backupFoldersMigrator: BackupFoldersMigrator
    lateinit var upsellingConfigMigrator: UpsellingConfigMigrator

    override fun onReceive(context: Context, intent: Intent) {
        // Dependencies are taken from the application component on every broadcast, so the
        // lateinit fields are set before any use below; other intent actions are ignored.
        val component = ComponentProvider.getApplicationComponent()
        backupFoldersMigrator = component.backupFoldersMigrator
        upsellingConfigMigrator = UpsellingConfigMigrator(component.upsellingConfig)

        val isModuleUpdated = Intent.ACTION_MY_PACKAGE_REPLACED == intent.action
        if (isModuleUpdated) {
            Timber.i("Module App updated")
            upsellingConfigMigrator.migrate("8.6.0")
            backupFoldersMigrator.migrateStoredPathsIfNeeded()
        }
    }
}
