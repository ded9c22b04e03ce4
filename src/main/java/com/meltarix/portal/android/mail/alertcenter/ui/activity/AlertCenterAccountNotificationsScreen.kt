/*
 * Hosts the alert center's navigation in a NavDisplay driven by the navigator's back stack. The
 * account notifications destination and an archive entry are registered there, and both read the
 * same State of the alerts. The callbacks are passed through largely unchanged. updateVisibility
 * gets true from the notifications list and false from the archive list.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.activity

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.AlertCenterNavigator
import com.meltarix.portal.android.mail.alertcenter.ui.ArchivedNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AlertCenterState
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.accountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.archive.ArchivedNotificationScreenDestinationContent
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventType

/**
 * The alert center's two screens, the account notifications and their archive, on the
 * navigator's back stack. The top bar's back on the first screen leaves the activity.
 */
@Composable
internal fun AlertCenterAccountNotificationsScreen(
    navigator: AlertCenterNavigator,
    alertsState: AlertCenterState,
    transitionSpec: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
    popTransitionSpec: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
    onBack: () -> Unit,
    onArchiveClicked: () -> Unit,
    onRetry: () -> Unit,
    onCardClicked: (AlertItemCard) -> Unit,
    trackScreenViewEvent: (Tracking2Event.AlertCenterEvent, EventType) -> Unit,
    trackArchiveExposeEvent: (ExposeEvent, List<AlertItemCard>) -> Unit,
    markCardAsRemoved: (AlertItemCard) -> Unit,
    updateVisibility: (List<AlertItemCard>, Boolean) -> Unit,
) {
    // Both destinations get this single State object and read its value. Because of that, they see
    // the newest alertsState without the entry provider having to be rebuilt.
    val state = rememberUpdatedState(alertsState)
    // This is null when no dispatcher owner is in composition. In that case the notifications
    // screen's back click does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // System back goes to onBack. The saveable-state decorator keeps each entry's saved UI state
    // while that entry is on the back stack.
    NavDisplay(
        backStack = navigator.state.backStack,
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        onBack = onBack,
        entryDecorators = listOf(rememberSaveableStateHolderNavEntryDecorator()),
        transitionSpec = transitionSpec,
        popTransitionSpec = popTransitionSpec,
        entryProvider = entryProvider<NavKey> {
            // Both a click and the action button on a card call onCardClicked, and a dismiss marks
            // the card as removed. Changes to the list and exposures both report the alerts to
            // updateVisibility with true. The event passed to onExpose is dropped.
            accountNotificationScreenDestination(
                state = state,
                onBackClick = { backDispatcher?.onBackPressed() },
                onActionClick = onArchiveClicked,
                onTracking = trackScreenViewEvent,
                onAlertClick = onCardClicked,
                onAlertAction = onCardClicked,
                onAlertDismiss = markCardAsRemoved,
                onAlertsChanged = { updateVisibility(it, true) },
                onRetry = onRetry,
                onExpose = { _, alerts -> updateVisibility(alerts, true) },
            )
            // This entry answers ArchivedNotificationScreenDestination keys. Its back click calls
            // onBack directly instead of going through the dispatcher.
            entry<ArchivedNotificationScreenDestination> {
                // it is the destination key itself. Exposures go to trackArchiveExposeEvent, and
                // list changes report the alerts to updateVisibility with false.
                ArchivedNotificationScreenDestinationContent(
                    it,
                    state = state,
                    onBackClick = onBack,
                    onTrackingEvent = trackScreenViewEvent,
                    onAlertClick = onCardClicked,
                    onAlertAction = onCardClicked,
                    onExpose = trackArchiveExposeEvent,
                    onListChange = { alerts -> updateVisibility(alerts, false) },
                )
            }
        },
    )
}
