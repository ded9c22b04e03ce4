package com.meltarix.portal.android.mail.alertcenter.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.rememberNavBackStack

/**
 * State holder for changing the backstack within the top level destination
 */
class AlertCenterNavigator(
    val state: AlertCenterNavigationState
)

/**
 * A navigator whose back stack starts on the account notifications and survives configuration
 * changes.
 */
@Composable
fun rememberAlertCenterNavigator(): AlertCenterNavigator {
    val backStack = rememberNavBackStack(AccountNotificationScreenDestination)
    return remember(backStack) { AlertCenterNavigator(AlertCenterNavigationState(backStack)) }
}
