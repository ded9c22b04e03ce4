/*
 * When the fast scroller scrolls, swiping is re-enabled on the PDF pager, and also on the
 * gallery's pager if the host is an AttachmentGalleryActivity.
 */
package com.meltarix.portal.ui.attachment.preview

import com.futuremind.recyclerviewfastscroll.RecyclerViewScrollListener

internal class PdfScrollListener(private val fragment: AttachmentPreviewFragment) : RecyclerViewScrollListener.ScrollerListener {

    override fun onScroll() {
        fragment.pdfView?.isUserInputEnabled = true
        (fragment.activity as? AttachmentGalleryActivity)?.viewPager?.isUserInputEnabled = true
    }
}
