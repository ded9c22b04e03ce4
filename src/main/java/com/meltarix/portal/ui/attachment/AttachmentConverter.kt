/*
 * Maps a stored attachment row, together with its account id, to the parcelable attachment used by
 * screens and commands.
 */
package com.meltarix.portal.ui.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

/**
 * A missing name becomes an empty string, and a stored local path is parsed into a Uri. Both id
 * and attachmentId take the row id, and action starts at 0 for every converted row.
 */
object AttachmentConverter {

    /** Turns a stored attachment row of the given account into an [Attachment]. */
    fun fromAttachmentEntity(entity: AttachmentEntity, accountId: Long): Attachment =
        Attachment(
            id = entity.id,
            name = entity.name ?: "",
            attachmentUri = entity.uri,
            temporaryUriFactoryUri = entity.temporaryUri,
            attachmentLocalPathUri = entity.localPathUri?.let { Uri.parse(it) },
            size = entity.size,
            attachmentId = entity.id,
            accountId = accountId,
            status = entity.status,
            action = 0,
            androidStoreData = entity.androidStoreData,
            mailId = entity.mailId,
            contentType = entity.contentType,
            cid = entity.contentId,
            inline = entity.inline,
        )
}
