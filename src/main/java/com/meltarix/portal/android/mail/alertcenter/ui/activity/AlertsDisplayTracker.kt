/*
 * Reports that alerts were shown to the user. Each call forwards the expose event and the alert
 * list to the activity's view model as an alerts-display tracking event.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.activity

import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModel
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event

internal class AlertsDisplayTracker(
    private val activity: AlertCenterAccountNotificationsActivity,
) : (ExposeEvent, List<PulsepointAlert<*>>) -> Unit {

    override fun invoke(
        exposeTracking: ExposeEvent,
        alerts: List<PulsepointAlert<*>>,
    ) {
        // Read on every call rather than stored at construction, so whichever view model the
        // activity holds at that moment receives the event.
        val viewModel: AccountNotificationScreenViewModel = activity.viewModel
        viewModel.trackRegularEvent(
            exposeTracking = exposeTracking,
            event = Tracking2Event.AlertCenterEvent.AlertsDisplay,
            trackingAlerts = alerts,
        )
    }
}
