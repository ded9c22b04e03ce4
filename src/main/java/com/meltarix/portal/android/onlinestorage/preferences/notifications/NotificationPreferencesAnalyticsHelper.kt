/*
 * Sends user-interaction analytics events for the cloud notification settings screen. Each public
 * method maps a toggle's new value to the state "activate" or "deactivate" and passes it, together
 * with an interaction name, to track. The track method creates the extras, prefixes the name with
 * the screen identifier, and logs a single USER_ACTION event in the CLOUD area.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.dsl.scope.AnalyticsUserInteractionScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/** Helper class to build analytics events for the notification preferences screen. */
class NotificationPreferencesAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) :
    AnalyticsHelper(analytics) {

    /**
     * The argument is the toggle's new value. For example, true is logged as "activate".
     */
    fun trackTapCloudUpdates(isEnabled: Boolean) {
        track("cloud-updates") {
            attributes(AnalyticsInteractionType.Tap, null, null)
            component { state(if (isEnabled) "activate" else "deactivate") }
        }
    }

    fun trackTapMediaNotification(isEnabled: Boolean) {
        track("media-notification") {
            attributes(AnalyticsInteractionType.Tap, null, null)
            component { state(if (isEnabled) "activate" else "deactivate") }
        }
    }

    fun logEmailReminderClicked(isEnabled: Boolean) {
        track("email-reminders") {
            attributes(AnalyticsInteractionType.Tap, null, null)
            component { state(if (isEnabled) "activate" else "deactivate") }
        }
    }

    fun logPushReminderClicked(isEnabled: Boolean) {
        track("push-reminders") {
            attributes(AnalyticsInteractionType.Tap, null, null)
            component { state(if (isEnabled) "activate" else "deactivate") }
        }
    }

    /** Logs one user interaction of the cloud notification settings screen. */
    private fun track(interaction: String, block: AnalyticsUserInteractionScope.() -> Unit) {
        // Each event gets a fresh builder, so extras from one event never carry over into the
        // next.
        val builder = AnalyticsExtraBuilder()
        // For example, "push-reminders" becomes "cloud-notification-settings.push-reminders".
        builder.userInteraction("$SCREEN.$interaction", block)
        // SCREEN is passed in both the first and the fourth argument positions of the event.
        analytics.logEvent(
            AnalyticsEvent(SCREEN, BusinessEventType.USER_ACTION, null, SCREEN, ApplicationArea.CLOUD, builder.extras.toList())
        )
    }

    private companion object {
        const val SCREEN = "cloud-notification-settings"
    }
}
