/*
 * Callbacks an attachment list invokes when the user opens an item, saves it to a folder, or saves
 * it to a cloud module.
 */
package com.meltarix.portal.ui.attachment.bottomview

interface AttachmentItemClickListener {

    fun onItemClicked(attachmentId: Long, accountId: Long, mailId: Long)

    fun onSaveToFileClicked(folderId: Int, attachmentId: Long)

    /**
     * Called when a save to cloud is initiated
     */
    fun onSaveToCloudClicked(
        saveModule: Int,
        attachmentId: Long,
        filename: String,
        dstDisplayName: String,
        contentType: String
    )
}
