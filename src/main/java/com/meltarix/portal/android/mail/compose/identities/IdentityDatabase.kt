package com.meltarix.portal.android.mail.compose.identities

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

/**
 * Room auto migrations need the exported schemas, so exportSchema must stay true. The step from 1
 * to 2 uses DeletePgpEnabledMigration.
 */
@Database(
    entities = [
        Identity::class,
    ],
    version = 2,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2,
            spec = IdentityDatabase.DeletePgpEnabledMigration::class,
        ),
    ],
    exportSchema = true,
)
abstract class IdentityDatabase : RoomDatabase() {
    abstract fun identityDao(): IdentityDao

    class DeletePgpEnabledMigration : AutoMigrationSpec
}
