/*
 * Maps one stored AttachmentEntity to a ComposeAttachmentRepresentation. It resolves the stored
 * status, the local file uri and a thumbnail, and takes the encoded size from AttachmentHelper.
 * Each result gets a fresh random key.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.net.Uri
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.entity.AttachmentHelper
import java.util.UUID

/**
 * Turns the stored attachments of an existing mail into compose attachments; they are forwarded,
 * so the server keeps their content and only downloaded images get a local thumbnail.
 */
class AttachmentEntityConverter(
    private val attachmentHelper: AttachmentHelper,
    private val thumbnailGenerator: ThumbnailGenerator,
) {

    fun convert(entity: AttachmentEntity): ComposeAttachmentRepresentation {
        // A status string that matches no AttachmentStatus value falls back to NOT_DOWNLOADED, so
        // that attachment gets no local thumbnail.
        val status = AttachmentStatus.entries.firstOrNull { it.value == entity.status } ?: AttachmentStatus.NOT_DOWNLOADED
        // A missing local path becomes Uri.EMPTY, which rules out the thumbnail below.
        val localUri = entity.localPathUri?.let { Uri.parse(it) } ?: Uri.EMPTY
        // All three must hold: a downloaded "image/png" with a local path gets a generated
        // thumbnail, while a downloaded PDF or an image without a local file does not.
        val thumbnailUri = if (status == AttachmentStatus.DOWNLOADED && localUri != Uri.EMPTY && entity.contentType.startsWith("image/")) {
            thumbnailGenerator.generateImageThumbnail(localUri)
        } else {
            // An empty thumbnail lets AttachmentHandler.downloadMissingAttachmentThumbnails fetch
            // one from the server for attachments that have an id.
            Uri.EMPTY
        }
        // The random UUID is drawn on every call, so converting the same entity twice yields two
        // different keys.
        return ComposeAttachmentRepresentation(
            entity.name,
            entity.id,
            entity.contentType,
            entity.size,
            attachmentHelper.calculateBase64Size(entity.size),
            Uri.parse(entity.uri),
            localUri,
            thumbnailUri,
            UUID.randomUUID().toString(),
            AttachmentSource.FORWARDED,
            status
        )
    }
}
