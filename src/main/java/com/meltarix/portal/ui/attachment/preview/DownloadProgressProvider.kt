/*
 * Finds the PDF download progress view in the fragment's view, or returns null when the fragment
 * has no view.
 */
package com.meltarix.portal.ui.attachment.preview

import android.view.View

import com.meltarix.portal.mail.R

internal class DownloadProgressProvider(private val fragment: AttachmentPreviewFragment) : () -> View? {
    override fun invoke(): View? = fragment.view?.findViewById(R.id.pdf_download_progress)
}
