/*
 * Room table holding one image URL per mail, enforced by the unique mailId index, with rows
 * deleted along with their mail.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "TrustedDialogImages",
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
data class TrustedDialogImageEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val mailId: Long,
    val trustedDialogImageUrl: String
)
