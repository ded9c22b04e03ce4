/*
 * Declares an internal contract that exposes an AttachmentRecyclerViewAdapter, with one call to
 * replace the whole attachment item list and one to update the save-to-file icon state at one
 * position.
 */
package com.meltarix.portal.mailview.helper

import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.ui.attachment.bottomview.AttachmentRecyclerViewAdapter

internal interface AttachmentRecyclerViewAdapterWrapper {
    val adapter: AttachmentRecyclerViewAdapter
    fun submitList(items: List<MailViewAttachmentListItemRepresentation>)
    fun updateItem(position: Int, newItem: MailViewSaveToFileIconState)
}
