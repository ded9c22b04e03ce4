/*
 * Defines the Room row for a file attached to one draft revision; the DAO fills in revisionId with
 * the id of the revision it has just inserted.
 */
package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

/**
 * revision_id must name an existing revision id. Deleting that revision deletes its
 * attachments.
 */
@Entity(
    tableName = "draft_attachments",
    foreignKeys = [ForeignKey(
        entity = Revision::class,
        parentColumns = ["id"],
        childColumns = ["revision_id"],
        onDelete = ForeignKey.CASCADE

    )])
/**
 * sourceUri is marked ignored, so Room neither writes nor reads it and it lives in memory only;
 * every other column is nullable, leaving revisionId as the one required link.
 */
data class DraftAttachment(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long? = null,
    @ColumnInfo(name = "revision_id") val revisionId: Long,
    @ColumnInfo(name = "source_name") val name: String?,
    @ColumnInfo(name = "uri") val attachmentUri: String?,
    @Ignore
    @ColumnInfo(name = "source_uri") val sourceUri: String? = null,
    @ColumnInfo(name = "thumbnail_uri") val thumbnailUri: String? = null,
    @ColumnInfo(name = "size") val size: Long?,
    @ColumnInfo(name = "mime_type") val contentType: String?,
    @ColumnInfo(name = "type") val draftSourceType: DraftAttachmentSourceType?
)
