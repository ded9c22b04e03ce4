package com.meltarix.portal.ui.attachment.preview

/**
 * Callback interface for passing user interactions from a view pager.
 */
interface ViewPagerUserInteractionCallback {
    /**
     * Called with whether the photo is now scaled down.
     */
    fun onPhotoScaledDown(scaledDown: Boolean)

    /**
     * Propagates photo scale information.
     */
    fun onPhotoScaledUp()
    fun onPhotoTapped(transY: Float)
}
