/*
 * Stores one row per account in ucl_display_information: a shown flag and an optional user action
 * text, keyed by account_uuid.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ucl_display_information")
data class DisplayInformationEntity(
    @PrimaryKey
    @ColumnInfo("account_uuid")
    val accountUuid: String,
    @ColumnInfo("is_shown")
    val isShown: Boolean,
    @ColumnInfo("user_action")
    val userAction: String?
)
