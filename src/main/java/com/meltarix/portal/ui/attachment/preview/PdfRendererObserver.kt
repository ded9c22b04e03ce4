/*
 * Takes the pages out of a renderer event that has not been handled, puts them into the fragment's
 * PDF adapter, shows the pager at the fragment's current page and hides the download progress.
 */
package com.meltarix.portal.ui.attachment.preview

import android.view.View
import androidx.lifecycle.Observer

import com.meltarix.portal.util.viewmodel.Event

class PdfRendererObserver(private val fragment: AttachmentPreviewFragment) : Observer<Event<PdfPagesRenderer>?> {
    override fun onChanged(event: Event<PdfPagesRenderer>?) {
        event?.getContentIfNotHandled()?.let { pdfToBitmapPages ->
            fragment.requireActivity().invalidateOptionsMenu()
            with(fragment.pdfView) {
                this?.visibility = View.VISIBLE
                (this?.adapter as AttachmentPdfAdapter?)?.run {
                    this.pdfToBitmapPages = pdfToBitmapPages
                    notifyDataSetChanged()
                }
                // Jumps straight to the page without smooth scrolling.
                this?.setCurrentItem(fragment.currentPdfPage, false)
            }
            fragment.pdfDownloadProgressView?.visibility = View.GONE
        }
    }
}
