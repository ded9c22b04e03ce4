package com.meltarix.portal.ui.attachment.preview

import android.view.ViewGroup

import com.meltarix.portal.android.mail.compose.ui.ComposeAttachmentViewHolder
import com.meltarix.portal.mail.R

// Serves two lambdas: id 0 looks up the no-thumbnail view of the preview fragment,
// any other id triggers the accessibility delete action of a compose attachment
internal class ViewProviderOrDeleteAction(private val classId: Byte, private val target: Any) : () -> Any? {

    override fun invoke(): Any? =
      when(classId) {
          // Returns null while the fragment has no view.
          0.toByte() -> (target as AttachmentPreviewFragment).view?.findViewById<ViewGroup>(R.id.attachment_preview_image_no_thumb)
          else -> {
              (target as ComposeAttachmentViewHolder).associatedTemporaryUuid?.let { target.onA11yAttachmentDeleteActionClicked(it) }
              // The delete path always returns Unit, and it does nothing when the holder has no
              // temporary id.
              Unit
          }
      }
}
