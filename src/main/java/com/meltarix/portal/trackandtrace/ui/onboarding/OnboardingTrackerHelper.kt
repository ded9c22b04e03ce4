/*
 * Sends onboarding tracking calls through the injected Tracker, choosing the overload with or
 * without a label depending on whether the label is blank. The permission-based overload maps the
 * permission type to a pixel name and builds a tracker section from the pixel value and that name.
 * getTrackingLabel returns a separate label for each permission type. It matches the pixel name
 * except for track-and-trace.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType

import dagger.Reusable

import javax.inject.Inject

@Reusable
@StabilityInferred(parameters = 0)
class OnboardingTrackerHelper @Inject constructor(val trackerHelper: Tracker) {

    fun callTracker(accountId: Long, trackerSection: TrackerSection, label: String) {
        // isBlank is true for both empty and whitespace-only labels, so " " is sent with no label.
        if (label.isBlank()) {
            trackerHelper.callTracker(accountId, trackerSection)
        } else {
            trackerHelper.callTracker(accountId, trackerSection, label, emptyList())
        }
    }

    fun callTracker(accountId: Long, permissionType: PermissionType, pixelValue: String, label: String) {
        // The pixel name becomes part of the section created by createTrackerSectionFromFormat,
        // together with pixelValue.
        val pixelName = getPixelName(permissionType)
        if (pixelName != null) {
            if (label.isBlank()) {
                trackerHelper.callTracker(
                    accountId,
                    MailTrackerHelper.createTrackerSectionFromFormat(pixelValue, pixelName)
                )
            } else {
                trackerHelper.callTracker(
                    accountId,
                    MailTrackerHelper.createTrackerSectionFromFormat(pixelValue, pixelName),
                    label
                )
            }
        }
    }

    /**
     * Maps each permission type to its pixel name, for example SI_TRACK_AND_TRACE to "tntoptin".
     */
    private fun getPixelName(permissionType: PermissionType): String? {
        return when (permissionType) {
            PermissionType.SI_SMART_INBOX -> "smartinboxoptin"
            PermissionType.SI_TRACK_AND_TRACE -> "tntoptin"
            PermissionType.SI_INTEREST_BASED_ADS -> "smartadoptin"
            PermissionType.SI_MANUAL -> "manualoptin"
        }
    }

    /**
     * This differs from getPixelName only for SI_TRACK_AND_TRACE, which gives "shoppingoptin" here
     * instead of "tntoptin".
     */
    fun getTrackingLabel(permissionType: PermissionType): String {
        return when (permissionType) {
            PermissionType.SI_SMART_INBOX -> "smartinboxoptin"
            PermissionType.SI_TRACK_AND_TRACE -> "shoppingoptin"
            PermissionType.SI_INTEREST_BASED_ADS -> "smartadoptin"
            PermissionType.SI_MANUAL -> "manualoptin"
        }
    }
}
