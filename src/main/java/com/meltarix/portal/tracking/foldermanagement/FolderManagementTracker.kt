package com.meltarix.portal.tracking.foldermanagement

/**
 * Interface to declare tracking actions for folder management.
 */
interface FolderManagementTracker {
    /**
     * Tracks that the folder limit reached layer was shown to the user.
     */
    fun trackExposeFolderLimitReached(timestamp: Long)

    /**
     * Tracks when the user taps on the upgrade link of the folder limit reached layer.
     */
    fun trackTapFolderLimitReached(timestamp: Long)

    /**
     * Tracks that the folder management screen was shown; unlike the other actions, it takes no
     * timestamp.
     */
    fun trackScreenView()
}
