/*
 * Handles back from the archive screen. It first sends a tap tracking event for the header back
 * control, then pops the top entry directly from the navigator's back stack.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.activity

import com.meltarix.portal.android.mail.alertcenter.ui.AlertCenterNavigator
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal class ArchiveBackHandler(
    private val activity: AlertCenterAccountNotificationsActivity,
    private val navigator: AlertCenterNavigator,
) : () -> Unit {

    /**
     * Runs as the archive destination's back callback. On an empty back stack, removeLastOrNull
     * just returns null, so the pop cannot throw.
     */
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.trackRegularEvent(
            eventName = Tracking2Event.AlertCenterEvent.ArchiveDisplay.alertBackToAlertList,
            screenViewEvent = Tracking2Event.AlertCenterEvent.ArchiveDisplay,
            userInteractionInfo = UserInteractionInfo(
                componentPath = "header.alerts.back",
                eventType = "tap",
            ),
        )
        // Leave the archive screen by popping it off the back stack
        navigator.state.backStack.removeLastOrNull()
    }
}
