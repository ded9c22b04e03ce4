/*
 * Finds the fallback preview ImageView in the fragment's view, or returns null when there is no
 * view or no such child.
 */
package com.meltarix.portal.ui.attachment.preview

import android.widget.ImageView

import com.meltarix.portal.mail.R

internal class ImageViewFallbackProvider(private val fragment: AttachmentPreviewFragment) : () -> ImageView? {
    override fun invoke(): ImageView? = fragment.view?.findViewById(R.id.attachment_preview_image_view_fallback)
}
