package com.meltarix.portal.ui.attachment.preview

/**
 * Interface for handling bottom bar click events.
 */
interface AttachmentBottomBarClickListener {

    /**
     * Implement this method to handle the event when a user clicks the "Share" button
     * in the bottom bar. */
    fun onShareClicked()

    /**
     * Implement this method to handle the event when a user clicks the "Save to cloud" button
     * in the bottom bar. */
    fun onSaveToCloudClicked()
}
