/*
 * Pairs an update-available flag with an optional staleness grade.
 */
package com.meltarix.portal.helper.update

data class UpdateAvailabilityState(
    val isUpdateAvailable: Boolean,
    val staleness: UpdateAvailabilityListener.Staleness?
)
