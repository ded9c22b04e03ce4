/*
 * Room join table linking mails to virtual folders many-to-many, where the composite key lets each
 * mail and folder pair appear once. Both foreign keys use NO_ACTION, so a mail or folder that
 * still has link rows here cannot be deleted until those rows are removed.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key is led by mailId, so the separate virtualFolderId index is what serves lookups
 * from the folder side.
 */
@Entity(
    tableName = "MailVirtualFolderRefs",
    primaryKeys = [
        "mailId",
        "virtualFolderId"
    ],
    foreignKeys = [
        ForeignKey(
            entity = MailEntity::class,
            parentColumns = ["id"],
            childColumns = ["mailId"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = VirtualFolderEntity::class,
            parentColumns = ["id"],
            childColumns = ["virtualFolderId"],
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [
        Index(value = ["mailId"], unique = false),
        Index(value = ["virtualFolderId"], unique = false)
    ]
)
data class MailVirtualFolderXRefEntity(
    val mailId: Long,
    val virtualFolderId: Long
)
