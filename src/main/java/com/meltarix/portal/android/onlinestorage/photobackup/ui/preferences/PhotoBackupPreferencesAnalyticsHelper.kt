/*
 * Turns photo backup preference interactions into analytics events sent through the inherited
 * analytics instance. Each method builds extras with AnalyticsExtraBuilder, describing a user
 * interaction at the given path on a component named photobackup. It then logs an event in the
 * cloud application area under the same upload-settings name. Taps and toggles are user actions
 * with a tap interaction type, while dialog exposure carries neither interaction type nor state.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class PhotoBackupPreferencesAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics) {

    /**
     * Logs a User Action event for a tap on a photo backup preference item.
     */
    fun logUserActionEvent(content: String, componentState: String? = null) {
        // componentState is passed through unchanged, so the caller chooses the state label; it is
        // null when the caller gives none.
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction(
            path = content,
        ) {
            attributes(
                interactionType = AnalyticsInteractionType.Tap,
            )
            component {
                attributes(
                    name = "photobackup",
                )
                state(componentState)
            }
        }
        analytics.logEvent(
            AnalyticsEvent(
                "auto-file-upload-settings.upload-settings",
                BusinessEventType.USER_ACTION,
                null,
                "auto-file-upload-settings.upload-settings",
                ApplicationArea.CLOUD,
                builder.extras.toList(),
            ),
        )
    }

    /**
     * Logs a User Action event for toggling a photo backup preference item, with its new state.
     */
    fun logItemToggleUserActionEvent(content: String, enabled: Boolean) {
        // The boolean is the new state: true gives the label activated, false gives deactivated.
        val toggleState = if (enabled) "activated" else "deactivated"
        val builder = AnalyticsExtraBuilder()
        // Same shape as logUserActionEvent; only the state label comes from the toggle.
        builder.userInteraction(
            path = content,
        ) {
            attributes(
                interactionType = AnalyticsInteractionType.Tap,
            )
            component {
                attributes(
                    name = "photobackup",
                )
                state(toggleState)
            }
        }
        analytics.logEvent(
            AnalyticsEvent(
                "auto-file-upload-settings.upload-settings",
                BusinessEventType.USER_ACTION,
                null,
                "auto-file-upload-settings.upload-settings",
                ApplicationArea.CLOUD,
                builder.extras.toList(),
            ),
        )
    }

    /**
     * Logs an Expose event when a photo backup dialog, named by [content], is shown.
     */
    fun logUserInteractionEvent(content: String) {
        val builder = AnalyticsExtraBuilder()
        // Unlike the tap events, no interaction type or state is set here.
        builder.userInteraction(path = content) {
            component { attributes(name = "photobackup") }
        }
        // Logged as EXPOSE rather than USER_ACTION, with the same event name and fourth argument
        // as the tap events.
        analytics.logEvent(
            AnalyticsEvent(
                "auto-file-upload-settings.upload-settings",
                BusinessEventType.EXPOSE,
                null,
                "auto-file-upload-settings.upload-settings",
                ApplicationArea.CLOUD,
                builder.extras.toList(),
            ),
        )
    }
}
