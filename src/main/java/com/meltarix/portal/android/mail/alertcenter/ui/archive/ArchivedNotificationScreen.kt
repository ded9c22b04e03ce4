/*
 * Shows the archived alerts screen: a top app bar with a back button, then content chosen from the
 * current AlertCenterState. A tracking event is sent each time the screen resumes. While loading
 * or after a failure, it shows the matching composable. On success, the archived list goes to
 * AlertsComposable with empty-state resources and the click and action callbacks, plus a resume
 * hook that reports which alerts were shown.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AlertCenterState
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.LaunchOnResume
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.AlertsComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.FailedComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.LoaderComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button.AlertCenterBackIconComposable
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventType

@Composable
fun ArchivedNotificationScreen(
    state: State<AlertCenterState>,
    onBackClick: () -> Unit,
    onTrackingEvent: (Tracking2Event.AlertCenterEvent, EventType) -> Unit,
    onAlertClick: (AlertItemCard) -> Unit,
    onAlertAction: (AlertItemCard) -> Unit,
    onExpose: (ExposeEvent, List<AlertItemCard>) -> Unit,
    onListChange: (List<AlertItemCard>) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LooksTopAppBar(
            { Text(text = stringResource(R.string.archived_notifications)) },
            navigationIcon = { AlertCenterBackIconComposable(onBackClick) }
        )

        // Tracks the archive display every time the screen is resumed
        LaunchOnResume(onResume = remember(onTrackingEvent) {
            { onTrackingEvent(Tracking2Event.AlertCenterEvent.ArchiveDisplay, EventType(0)) }
        })

        // The local state shadows the parameter. Reading state.value here makes this composable
        // recompose whenever the holder's value changes. The when branches on the three
        // AlertCenterState cases shown: Loading, Success and Failed.
        when (val state = state.value) {
            is AlertCenterState.Loading -> {
                LoaderComposable()
            }

            is AlertCenterState.Success -> {
                val archivedAlerts = state.archivedAlerts
                // The lambda is remembered with onExpose as its key, so it keeps the same identity
                // across recompositions until the callback changes. It fixes the event to
                // ArchiveListExposeOrUpdate, so AlertsComposable only has to pass the list.
                val onExposeUpdate = remember(onExpose) {
                    { list: List<AlertItemCard> ->
                        onExpose(
                            Tracking2Event.AlertCenterEvent.ArchiveDisplay.ArchiveListExposeOrUpdate,
                            list
                        )
                    }
                }
                // The arguments are positional: an empty-state image plus title and body strings
                // for an empty archive, then the click and action callbacks, then null.
                // updateVisibility forwards list changes unchanged to onListChange, while onResume
                // reports exposure through onExposeUpdate.
                AlertsComposable(
                    archivedAlerts,
                    R.raw.alert_center_archive_empty_state_image,
                    R.string.archive_empty_screen_title,
                    R.string.archive_empty_screen_body,
                    onAlertClick,
                    onAlertAction,
                    null,
                    updateVisibility = onListChange,
                    onResume = onExposeUpdate
                )
            }

            is AlertCenterState.Failed -> {
                FailedComposable()
            }
        }
    }
}
