package com.meltarix.portal.android.mail.tracking2.internal

import java.util.UUID

/**
 * Tracks screen view ids.
 *
 */
class ScreenViewTracker {

    private var screenViewId: String? = null

    /**
     * Request a screen view id.
     *
     * @param isNewScreenView true to request a new screen view id or false for
     * an already existing one.
     * @return a String containing the screen view id.
     */
    fun getScreenViewId(isNewScreenView: Boolean): String {
        // Passing true creates a new random UUID and makes it the stored id. Passing false reuses
        // the last stored id.
        return if (isNewScreenView) {
            UUID.randomUUID().toString().also { screenViewId = it }
        } else {
            // Throws IllegalStateException if false is passed before any true call.
            screenViewId ?: error("Existing screenViewId is requested, but no screen views were tracked yet")
        }
    }
}
