package com.meltarix.portal.android.mail.compose.identities

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec

/**
 * Room auto migrations need the exported schemas, so exportSchema must stay true. Both steps from
 * 34 to 36 share one spec.
 */
@Database(
    entities = [
        Identity::class,
    ],
    version = 36,
    autoMigrations = [
        AutoMigration(
            from = 34,
            to = 35,
            spec = IdentityDatabase.DeletePgpEnabledMigration::class,
        ),
        AutoMigration(
            from = 35,
            to = 36,
            spec = IdentityDatabase.DeletePgpEnabledMigration::class,
        ),
    ],
    exportSchema = true,
)
abstract class IdentityDatabase : RoomDatabase() {
    abstract fun identityDao(): IdentityDao

    class DeletePgpEnabledMigration : AutoMigrationSpec
}
