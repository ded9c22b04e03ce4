package com.meltarix.portal.android.mail.compose.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.compose.R

/**
 * Represents the complete content of an item in the list of attachments.
 * @param onA11yAttachmentDeleteActionClicked defines the operation to be executed when the accessibility
 * "delete" custom action is activated for the item
 */
class ComposeAttachmentViewHolder(
    view: View,
    val onA11yAttachmentDeleteActionClicked: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    val progressBar: ProgressBar = view.findViewById(R.id.composeAttachmentsProgressBar)
    val imageView: ImageView = view.findViewById(R.id.composeAttachmentImageView)
    val titleTextView: TextView = view.findViewById(R.id.composeAttachmentTitleTextView)
    val textTextView: TextView = view.findViewById(R.id.composeAttachmentTextTextView)
    /**
     * Stays null for rows without an attachment. A null value or "placeholder_attachment" makes
     * the row non-swipeable; otherwise it identifies the attachment to delete.
     */
    var associatedTemporaryUuid: String? = null
}
