/*
 * Shows the alert center's account notifications and registers that screen as a navigation entry.
 * The entry-provider extension hands its state and callbacks straight to the screen composable.
 * The screen draws a top bar with back and settings actions and logs a display event on every
 * resume. It then switches on the current AlertCenterState to show a loader, the alert list or a
 * failure snackbar. User actions leave only through the passed-in lambdas. On failure, the
 * snackbar's action either opens Wi-Fi settings or calls the retry callback, depending on the
 * error type.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar2
import com.meltarix.portal.android.mail.alertcenter.R
import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterResponseError
import com.meltarix.portal.android.mail.alertcenter.ui.AccountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.LaunchOnResume
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.AlertsComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.alerts_list.LoaderComposable
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.back_button.AlertCenterBackIconComposable
import com.meltarix.portal.android.mail.tracking.tracking2.ExposeEvent
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventType
import java.util.Locale

internal fun EntryProviderScope<NavKey>.accountNotificationScreenDestination(
    state: State<AlertCenterState>,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onTracking: (event: Tracking2Event.AlertCenterEvent, eventType: EventType) -> Unit,
    onAlertClick: (alert: AlertItemCard) -> Unit,
    onAlertAction: (alert: AlertItemCard) -> Unit,
    onAlertDismiss: (alert: AlertItemCard) -> Unit,
    onAlertsChanged: (alerts: List<AlertItemCard>) -> Unit,
    onRetry: () -> Unit,
    onExpose: (event: ExposeEvent, alerts: List<AlertItemCard>) -> Unit
) {
    // Adds a content entry keyed by AccountNotificationScreenDestination; every argument reaches
    // the screen unchanged.
    entry<AccountNotificationScreenDestination> {
        AccountNotificationScreen(
            state = state,
            onBackClick = onBackClick,
            onActionClick = onActionClick,
            onTracking = onTracking,
            onAlertClick = onAlertClick,
            onAlertAction = onAlertAction,
            onAlertDismiss = onAlertDismiss,
            onAlertsChanged = onAlertsChanged,
            onRetry = onRetry,
            onExpose = onExpose
        )
    }
}

@Composable
internal fun AccountNotificationScreen(
    state: State<AlertCenterState>,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onTracking: (event: Tracking2Event.AlertCenterEvent, eventType: EventType) -> Unit,
    onAlertClick: (alert: AlertItemCard) -> Unit,
    onAlertAction: (alert: AlertItemCard) -> Unit,
    onAlertDismiss: (alert: AlertItemCard) -> Unit,
    onAlertsChanged: (alerts: List<AlertItemCard>) -> Unit,
    onRetry: () -> Unit,
    onExpose: (event: ExposeEvent, alerts: List<AlertItemCard>) -> Unit
) {
    // The top bar, the resume hook and the state-dependent body stack vertically from the
    // top-left.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        LooksTopAppBar2(
            title = {
                Text(
                    text = stringResource(id = R.string.alert_center_title)
                )
            },
            navigationIcon = {
                AlertCenterBackIconComposable(onBackClick)
            },
            actions = {
                AlertCenterAction(onActionClick)
            }
        )

        // Runs on each resume, not just the first composition, so coming back to this screen
        // reports AlertsDisplay again with EventType(0) as its event type.
        LaunchOnResume(onResume = {
            onTracking(
                Tracking2Event.AlertCenterEvent.AlertsDisplay,
                EventType(0)
            )
        })

        // Reading state.value here makes this composable recompose when the State changes; holding
        // it in a val lets the is-checks smart-cast it. In the Success branch, onAlertAction is
        // passed as onItemClicked and onAlertClick as onCardItemClicked. The empty-state icon,
        // title and message resources belong to account notifications.
        when (val currentState = state.value) {
            is AlertCenterState.Loading -> LoaderComposable()
            is AlertCenterState.Success -> AlertsComposable(
                alerts = currentState.activeAlerts,
                emptyIcon = R.raw.alert_center_account_notifications_empty_state_image,
                emptyTitle = R.string.account_notification_empty_screen_title,
                emptyMessage = R.string.account_notification_empty_screen_body,
                onItemClicked = onAlertAction,
                onCardItemClicked = onAlertClick,
                onItemSwiped = onAlertDismiss,
                updateVisibility = onAlertsChanged,
                onResume = { alerts ->
                    onExpose(Tracking2Event.AlertCenterEvent.AlertsDisplay.AlertListExposeOrUpdate, alerts)
                },
            )
            is AlertCenterState.Failed -> AlertCenterFailedScreen(currentState, onRetry)
        }
    }
}

/**
 * A settings-cog icon button that calls onActionClick; the notification settings string is its
 * content description for accessibility.
 */
@Composable
internal fun AlertCenterAction(onActionClick: () -> Unit) {
    LooksIconButton(
        onClick = onActionClick,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.settings_cog),
                contentDescription = stringResource(id = R.string.notification_settings)
            )
        }
    )
}

@Composable
internal fun AlertCenterFailedScreen(currentState: AlertCenterState.Failed, onRetry: () -> Unit) {
    // For FeatureUnavailable this returns before anything is composed, so no snackbar and no retry
    // or settings action appear.
    if (currentState.error is AlertCenterResponseError.FeatureUnavailable) return

    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackBarHostState = remember { SnackbarHostState() }
    // The scaffold only hosts the snackbar that reports the failure.
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackBarHostState, snackbar = { Snackbar(snackbarData = it) }) },
        content = { }
    )
    // Picks the message and action label as a Pair. NetworkConnection pairs the network text with
    // the settings label. ServerError or UnknownError pairs the generic text with the retry label.
    // Any other error type throws NoWhenBranchMatchedException.
    val snackBarResult = when (currentState.error) {
        is AlertCenterResponseError.NetworkConnection -> Pair(
            stringResource(id = R.string.network_connection_error),
            stringResource(id = R.string.settings_action)
        )
        is AlertCenterResponseError.ServerError, is AlertCenterResponseError.UnknownError -> Pair(
            stringResource(id = R.string.something_wrong),
            stringResource(id = R.string.retry_action)
        )
        else -> throw NoWhenBranchMatchedException()
    }

    val context = LocalContext.current
    // Keyed on the Pair, which compares its contents, so the effect starts once per distinct
    // message and label and restarts only if those strings change.
    LaunchedEffect(snackBarResult) {
        // Suspends until the snackbar is dismissed or its action is pressed; Indefinite keeps it
        // on screen until then. The label is uppercased with the default locale.
        val snackBar = snackBarHostState.showSnackbar(
            message = snackBarResult.first,
            actionLabel = snackBarResult.second.uppercase(Locale.getDefault()),
            duration = SnackbarDuration.Indefinite
        )
        // Only a press of the action button does anything; any other outcome ends the effect
        // silently.
        if (snackBar == SnackbarResult.ActionPerformed) {
            // Branches on the same error types as the label choice, so the action matches the
            // label shown: settings for NetworkConnection, retry for ServerError and UnknownError.
            when (currentState.error) {
                is AlertCenterResponseError.NetworkConnection -> {
                    // Opens the system Wi-Fi settings screen through the context read from
                    // LocalContext during composition.
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    context.startActivity(intent)
                }
                is AlertCenterResponseError.ServerError, is AlertCenterResponseError.UnknownError -> onRetry()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
