package com.meltarix.portal.helper.update

/**
 * Told whether a flexible in-app update is available, how stale the installed version is, and
 * when a started update did not complete.
 */
interface UpdateAvailabilityListener {

    /** How long a newer version has been available: the longer, the more urgent the update. */
    enum class Staleness {
        LOW,
        MEDIUM,
        HIGH,
    }

    fun onFlexibleUpdateAvailable(staleness: Staleness)

    fun onFlexibleUpdateInComplete(updateStatus: UpdateStatus)

    fun onFlexibleUpdateNotAvailable()
}
