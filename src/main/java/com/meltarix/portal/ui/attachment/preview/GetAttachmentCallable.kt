/*
 * Looks an attachment up by id with a blocking repository call when invoked, which suits
 * Observable.fromCallable; a missing row throws IllegalStateException instead of returning null.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.ui.attachment.Attachment

import java.util.concurrent.Callable

class GetAttachmentCallable(private val file: SaveAttachmentToFile, private val attachmentId: Long) :
    Callable<Attachment?> {

    override fun call(): Attachment? {
        val attachment = file.attachmentRepository.getAttachmentBlocking(attachmentId)
        if (attachment == null) {
            throw IllegalStateException("Could not find attachmentId in database: $attachmentId")
        }
        return attachment
    }
}
