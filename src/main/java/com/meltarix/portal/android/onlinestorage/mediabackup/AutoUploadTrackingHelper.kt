/*
 * Sends a missing-permission tracking event for autoupload at most once per 24 hours. The last
 * send time lives in TrackerStore, so the limit holds across helper instances. The label lists the
 * read permissions the app currently lacks.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import java.util.concurrent.TimeUnit

/**
 * Helper class for tracking autoupload user actions.
 *
 */
@StabilityInferred(parameters = 0)
class AutoUploadTrackingHelper(
    private val tracker: Tracker,
    private val trackerStore: TrackerStore,
    private val androidPermissions: AndroidPermissions,
    private val currentTime: CurrentTime
) {

    /**
     * A stored timestamp of -1 or below means nothing was sent yet. Otherwise a full day must have
     * strictly passed: with a stamp of 1,000 ms, a current time of 86,401,001 ms qualifies but
     * 86,401,000 does not.
     */
    private fun has24HoursPassedSet(): Boolean {
        return if (trackerStore.missingPermissionsTimestamp <= -1) {
            true
        } else {
            trackerStore.missingPermissionsTimestamp + TimeUnit.DAYS.toMillis(1) < currentTime.millis
        }
    }

    /**
     * The label is uivariant= followed by the last dotted segment of each missing permission,
     * joined by |, so android.permission.X adds X. When no permission is missing the label is
     * empty, without the prefix.
     */
    private fun generateTrackingLabel(): String {
        val labelBuilder = StringBuilder()
        labelBuilder.append("uivariant=")

        var hasAnyPermissionMissing = false
        for (permission in AndroidPermissions.readPermissions) {
            if (!androidPermissions.hasPermission(permission)) {
                hasAnyPermissionMissing = true
                labelBuilder.append(permission.substringAfterLast(".")).append("|")
            }
        }
        return if (hasAnyPermissionMissing) {
            // Remove the last "|" from the String.
            labelBuilder.toString().dropLast(1)
        } else {
            ""
        }
    }

    fun tryToSendMissingAutoUploadPermissionPixel() {
        if (has24HoursPassedSet()) {
            // The time is stamped before the tracker call, so the 24-hour window starts even when
            // the label is empty.
            trackerStore.missingPermissionsTimestamp = currentTime.millis
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_MISSING_PERMISSION, generateTrackingLabel())
        }
    }
}
