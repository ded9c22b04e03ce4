/*
 * Room database at schema version 1, holding only the permission table and exposing its DAO.
 */
package com.meltarix.portal.account.permissions

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PermissionEntity::class], version = 1, autoMigrations = [])
abstract class PermissionsDatabase : RoomDatabase() {
    abstract fun permissionDao(): PermissionDao
}
