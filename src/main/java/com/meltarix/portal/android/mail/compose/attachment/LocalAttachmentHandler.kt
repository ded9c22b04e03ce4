/*
 * Owns the app-private attachments directory, checks its free space and turns a copied local file
 * into a compose attachment representation. Callers check space with enoughSpaceAvailable before
 * copying into attachmentsDir. They then pass the copy to createAttachmentRepresentationFromFile,
 * which asks the thumbnail generator for a preview only when the file is an image.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.StatFs
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.UriParser
import com.meltarix.portal.entity.AttachmentHelper
import java.io.File
import java.util.UUID

internal class LocalAttachmentHandler(
    context: Context,
    val contentResolver: ContentResolver,
    val surreptitiousIntentShareDetector: SurreptitiousIntentShareDetector,
    val thumbnailGenerator: ThumbnailGenerator,
    val attachmentHelper: AttachmentHelper,
    val fileWrapper: FileWrapper,
    val uriParser: UriParser
) {

    /**
     * getDir creates the directory when it is absent, so the StatFs below can be built on its
     * path.
     */
    val attachmentsDir: File = context.getDir("attachments", Context.MODE_PRIVATE)
    val statFs = StatFs(attachmentsDir.path)

    /**
     * Requires 10% headroom, so a 100 MB attachment passes only with more than 110 MB free; if the
     * directory is missing, the available space stays 0 and every size, including 0, fails.
     */
    fun enoughSpaceAvailable(attachmentSize: Long): Boolean {
        var availableSpace = 0L

        if (attachmentsDir.exists()) {

            // The StatFs is created once per handler, so it is refreshed here to read the current
            // free space.
            statFs.restat(attachmentsDir.path)

            val blockSize = statFs.blockSizeLong

            val availableBlocks = statFs.availableBlocksLong

            availableSpace = availableBlocks * blockSize
        }

        return (attachmentSize * 1.1f) < availableSpace
    }

    fun createAttachmentRepresentationFromFile(uri: Uri, source: File): ComposeAttachmentRepresentation {
        val size = source.length()
        val name = source.name

        val mimeType = AttachmentHelper.getMimeTypeFromFileName(name)
        val previewUri = Uri.fromFile(source)

        // The MIME type is derived from the copy's file name, so an extension-less name decides
        // here whether a thumbnail is made.
        val thumbnailUri = if (mimeType.startsWith("image/")) {
            thumbnailGenerator.generateImageThumbnail(previewUri)
        } else {
            Uri.EMPTY
        }

        // Each call draws a fresh random UUID, so repeated copies of one file stay distinct; the
        // original uri is kept beside the preview uri of the local copy.
        return ComposeAttachmentRepresentation(
            name,
            null,
            mimeType,
            size,
            AttachmentHelper.calculateBase64Size(size),
            uri,
            previewUri,
            thumbnailUri,
            UUID.randomUUID().toString(),
            AttachmentSource.LOCAL_FILESYSTEM,
            AttachmentStatus.DOWNLOADED
        )
    }
}
