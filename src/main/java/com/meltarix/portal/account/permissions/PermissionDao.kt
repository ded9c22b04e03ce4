package com.meltarix.portal.account.permissions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PermissionDao {

    /**
     * Inserts first and falls back to an update when the (name, accountUuid) pair already exists.
     * Overwrites id on the passed entity.
     */
    fun saveOrUpdatePermission(permissionEntity: PermissionEntity) {
        val id = savePermission(permissionEntity)
        // PermissionEntity failed to be saved
        if (id == -1L) {
            val entityInDB = getPermissionForAccount(permissionEntity.accountUuid, permissionEntity.name)
            // @Update matches by primary key, so the stored row's id is needed.
            permissionEntity.id = entityInDB?.id

            // at this point we should have a PermissionEntity object with
            // @name @version @status and @id just like in the database
            updatePermission(permissionEntity)
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun savePermission(permissionEntity: PermissionEntity): Long

    @Query("SELECT * FROM PermissionEntity WHERE accountUuid = :accountUuid AND name = :name")
    fun getPermissionForAccount(accountUuid: String, name: String): PermissionEntity?

    @Update
    fun updatePermission(permissionEntity: PermissionEntity): Int

    @Query("DELETE FROM PermissionEntity WHERE accountUuid = :accountUuid")
    fun cleanPermissionsForAccount(accountUuid: String)
}
