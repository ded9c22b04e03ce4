package com.meltarix.portal.ui.hostactivity

internal class MigrationCheck(
    private val model: HostActivityViewModel,
) {
    // A failed check falls back to running the migration.
    suspend fun shouldRunMigration() = model.eueLegacyAccountCleanupUseCase.shouldRunMigration().getOrDefault(true)
}
