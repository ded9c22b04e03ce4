/*
 * Relays zoom and tap events from PDF pages to the PDF pager and the host activity. It toggles
 * whether the pager accepts swipes, so a zoomed page can be panned instead of paged.
 */
package com.meltarix.portal.ui.attachment.preview

import timber.log.Timber

internal class PdfViewUserInteractionCallback(private val fragment: AttachmentPreviewFragment) : ViewPagerUserInteractionCallback {

    override fun onPhotoTapped(scale: Float) {
        // Taps on a page zoomed past 1.01 are ignored. At scale 1.5 nothing changes, while at 1.0
        // swiping is restored and the tap goes to the host.
        if (scale >= 1.01) {
            return
        }

        fragment.pdfView?.isUserInputEnabled = true
        (fragment.activity as? ViewPagerUserInteractionCallback)?.onPhotoTapped(scale) ?: Timber.e(
            "Ensure that the host of the AttachmentPreviewFragment " + "implements the ViewPagerUserInteractionEnabler"
        )
    }

    override fun onPhotoScaledDown(userInputEnabled: Boolean) {
        fragment.pdfView?.isUserInputEnabled = userInputEnabled
        fragment.onPhotoScaledDown()
    }

    override fun onPhotoScaledUp() {
        fragment.pdfView?.isUserInputEnabled = false
        (fragment.activity as? ViewPagerUserInteractionCallback)?.onPhotoScaledUp() ?: Timber.e(
            "Ensure that the host of the AttachmentPreviewFragment "
                    + "implements the ViewPagerUserInteractionEnabler"
        )
    }
}
