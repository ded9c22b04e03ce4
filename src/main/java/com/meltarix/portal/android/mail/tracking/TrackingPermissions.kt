/*
 * Bundles per-channel tracking flags and an advertising flag into one immutable value.
 */
package com.meltarix.portal.android.mail.tracking

data class TrackingPermissions(
    val isBrainTrackingAllowed: Boolean,
    val isReachTrackingAllowed: Boolean,
    val isTropTrackingAllowed: Boolean,
    val isToastTrackingAllowed: Boolean,
    val isAdvertisementAllowed: Boolean
    )
