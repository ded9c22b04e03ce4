/*
 * Reports zoom changes of the attachment image to the host activity or the fragment. The decision
 * uses the image view's absolute scale, not the incremental scaleFactor passed in.
 */
package com.meltarix.portal.ui.attachment.preview

import io.getstream.photoview.OnScaleChangedListener

import timber.log.Timber

internal class ScaleChangedListener(private val fragment: AttachmentPreviewFragment) : OnScaleChangedListener {

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val scale = fragment.attachmentImageView!!.scale
        // At scale 1.2 the host is told the photo is scaled up, while at 1.0 the fragment handles
        // the scale-down.
        if (scale >= 1.01) {
            val interactionEnabler = fragment.activity as? ViewPagerUserInteractionCallback
            interactionEnabler?.onPhotoScaledUp() ?: Timber.e(
                "Ensure that the host of the AttachmentPreviewFragment " + "implements the ViewPagerUserInteractionEnabler"
            )
        }
        else {
            fragment.onPhotoScaledDown()
        }
    }
}
