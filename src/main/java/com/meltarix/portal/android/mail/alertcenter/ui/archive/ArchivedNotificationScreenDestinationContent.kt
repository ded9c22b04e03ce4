/*
 * Connects the navigation destination to the archived notifications screen. It takes the
 * destination object together with the screen's state holder and callbacks, and forwards the state
 * and all six callbacks unchanged to ArchivedNotificationScreen.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.archive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.ArchivedNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AlertCenterState
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventType

@Composable
fun ArchivedNotificationScreenDestinationContent(
    ArchivedNotificationScreenDestination: ArchivedNotificationScreenDestination,
    state: State<AlertCenterState>,
    onBackClick: () -> Unit,
    onTrackingEvent: (Tracking2Event.AlertCenterEvent, EventType) -> Unit,
    onAlertClick: (AlertItemCard) -> Unit,
    onAlertAction: (AlertItemCard) -> Unit,
    onExpose: (ExposeEvent, List<AlertItemCard>) -> Unit,
    onListChange: (List<AlertItemCard>) -> Unit
) {
    // Named arguments let the order differ from the screen's parameter list. This matters because
    // onAlertClick and onAlertAction share the same type, so swapping them by position would still
    // compile and silently mix up the handlers.
    ArchivedNotificationScreen(
        state = state,
        onBackClick = onBackClick,
        onAlertClick = onAlertClick,
        onAlertAction = onAlertAction,
        onListChange = onListChange,
        onTrackingEvent = onTrackingEvent,
        onExpose = onExpose
    )
}
