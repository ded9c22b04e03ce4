/*
 * Holds per-account values used for tracking as an immutable data class. Equality, hashing and
 * copy come from the generated data-class members over all eleven constructor properties, and only
 * toString is overridden.
 */
package com.meltarix.portal.android.mail.tracking.data

import com.meltarix.portal.android.mail.tracking.TrackingPermissions
import de.infonline.lib.IOLSessionType

/**
 * Because only toString is overridden, two instances that differ only in accountName are still
 * unequal and have different hashes.
 */
data class TrackingAccountInfo(
    val accountName: String?,
    val uuid: String,
    val usesPushFolderMode: Boolean,
    val trackingBrand: TrackingBrand,
    val testgroupsString: String,
    val tcStringAvailable: Boolean,
    val trackingPermissions: TrackingPermissions,
    val isPremium: Boolean,
    val iolSessionType: IOLSessionType,
    val iolTrackingId: String?,
    val isCloudAutoUploadEnabled: Boolean
) {

    // The account name is left out of the string representation
    override fun toString(): String {
        return "TrackingAccountInfo(uuid='$uuid', usesPushFolderMode=$usesPushFolderMode, trackingBrand=$trackingBrand, " +
            "testgroupsString='$testgroupsString', tcStringAvailable=$tcStringAvailable, " +
            "trackingPermissions=$trackingPermissions, isPremium=$isPremium, iolSessionType=$iolSessionType, " +
            "iolTrackingId=$iolTrackingId, isCloudAutoUploadEnabled=$isCloudAutoUploadEnabled)"
    }
}
