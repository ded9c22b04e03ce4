package com.meltarix.portal.android.onlinestorage.preferences.notifications

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/** Helper class to build analytics events for the notification preferences screen. */
class NotificationPreferencesAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) :
    AnalyticsHelper(analytics) {

    /**
     * Both track methods send a Tap interaction whose component state reflects the new toggle
     * value.
     */
    fun trackTapCloudUpdates(isEnabled: Boolean) {
        track {
            attributes(AnalyticsInteractionType.Tap, null, null)
            // The state is "activate" when enabled and "deactivate" otherwise.
            component { state(if (isEnabled) "activate" else "deactivate") }
        }
    }

    fun trackTapMediaNotification(isEnabled: Boolean) {
        track {
            attributes(AnalyticsInteractionType.Tap, null, null)
            component { state(if (isEnabled) "activate" else "deactivate") }
        }
    }
}
