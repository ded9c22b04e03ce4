/*
 * Room table that marks a mail by its id alone, with at most one row per mail, and CASCADE removes
 * the row when its mail is deleted.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "SchemaOrgMailIds",
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["id"],
            childColumns = ["mailId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["mailId"], unique = true)]
)
data class SchemaOrgMailIdEntity(
    @PrimaryKey(autoGenerate = false)
    val mailId: Long = 0L
)
