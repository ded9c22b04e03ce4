/*
 * Adapts the command factory's download-attachment call to a Kotlin function; a null command
 * throws NullPointerException.
 */
package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.ui.attachment.Attachment

class CreateDownloadCommandFunction(private val file: SaveAttachmentToFile) : (Attachment) -> Any {

    override fun invoke(attachment: Attachment): Any {
        return file.commandFactory.createDownloadAttachmentCommand(attachment)!!
    }
}
