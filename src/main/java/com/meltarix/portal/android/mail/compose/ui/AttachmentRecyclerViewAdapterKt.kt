/*
 * Supplies the DiffUtil callback used by AttachmentRecyclerViewAdapter's ListAdapter, which judges
 * both identity and content by equals.
 */
@file:JvmName("AttachmentRecyclerViewAdapterKt")

package com.meltarix.portal.android.mail.compose.ui

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ComposeAttachmentRepresentation>() {
    // Because identity is full equality, a change to any field makes DiffUtil treat the row as
    // removed and reinserted rather than updated.
    override fun areItemsTheSame(
        oldItem: ComposeAttachmentRepresentation,
        newItem: ComposeAttachmentRepresentation
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: ComposeAttachmentRepresentation,
        newItem: ComposeAttachmentRepresentation
    ) = oldItem == newItem
}
