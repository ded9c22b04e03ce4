/*
 * Holds the header sentinel and the diff rules that AttachmentRecyclerViewAdapter uses: submitList
 * prepends headerListItem, and DIFF_CALLBACK decides which rows move or rebind.
 */
@file:JvmName("AttachmentRecyclerViewAdapterKt")

package com.meltarix.portal.ui.attachment.bottomview

import androidx.recyclerview.widget.DiffUtil

/**
 * Its field values are never displayed, because row 0 is bound with the count only.
 */
@JvmField
val headerListItem = AttachmentListItemRepresentation(
    -1L,
    -1L,
    -1L,
    "",
    -1L,
    "",
    null,
    null,
    null,
    SaveToFileIconState.NORMAL
)

@JvmField
val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentListItemRepresentation>() {
    override fun areContentsTheSame(
        oldItem: AttachmentListItemRepresentation,
        newItem: AttachmentListItemRepresentation
    ): Boolean {
        // accountId and mailId are not compared, so a change in only those fields does not rebind
        // the row.
        return oldItem.fileName == newItem.fileName &&
            oldItem.fileSize == newItem.fileSize &&
            oldItem.contentType == newItem.contentType &&
            oldItem.attachmentUri == newItem.attachmentUri &&
            oldItem.saveToFileIconState == newItem.saveToFileIconState
    }

    override fun areItemsTheSame(
        oldItem: AttachmentListItemRepresentation,
        newItem: AttachmentListItemRepresentation
    ) = oldItem.attachmentId == newItem.attachmentId
}
