/*
 * Room row for one named permission of one account, where the unique index allows at most one row
 * per name and account.
 */
package com.meltarix.portal.account.permissions

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [
        Index(value = ["name", "accountUuid"], unique = true),
    ],
)
data class PermissionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long?,
    val accountUuid: String,
    val name: String,
    val status: Int,
    val version: String,
)
