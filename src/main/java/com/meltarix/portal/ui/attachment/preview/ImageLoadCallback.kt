/*
 * Shows a loaded attachment URI in the fragment's image view through Glide.
 */
package com.meltarix.portal.ui.attachment.preview

import android.net.Uri
import android.view.View

import com.bumptech.glide.Glide
import com.meltarix.portal.mail.R

internal class ImageLoadCallback(private val fragment: AttachmentPreviewFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val form = fragment.attachmentImageView

        // When the image view is null, the URI is ignored and nothing loads.
        if (form != null) {
            form.visibility = View.VISIBLE

            // Glide.with(fragment) ties the request to the fragment's lifecycle, and the
            // placeholder shows until the image arrives.
            Glide.with(fragment)
                .load(uri)
                .placeholder(R.drawable.ic_attachment_gallery_progress)
                .fitCenter()
                .into(form)
        }
    }
}
