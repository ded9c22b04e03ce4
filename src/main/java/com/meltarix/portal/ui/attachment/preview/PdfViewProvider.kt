/*
 * Finds the PDF ViewPager2 in the fragment's view, or returns null when the fragment has no view.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.viewpager2.widget.ViewPager2

import com.meltarix.portal.mail.R

internal class PdfViewProvider(private val fragment: AttachmentPreviewFragment) : () -> ViewPager2? {
    override fun invoke(): ViewPager2? = fragment.view?.findViewById(R.id.pdfView)
}
