/*
 * Shows the drawer's account switcher using view-model flows and handles its three callbacks:
 * expand toggle, account selection and trailing-icon taps. NavigationDrawerAccountPicker collects
 * the account items, alert-center state and expansion state. It wraps AccountPicker in a Box that
 * adjusts the expansion state when the Box becomes visible. It passes one params object as both
 * view and click params, and it separately observes a one-shot event that starts the login screen.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker as AccountPickerComponent
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity

/**
 * Reads expansion state from viewParams but routes account selection through clickParams, so
 * callers may pass the same object twice.
 */
@Composable
fun AccountPicker(
    viewParams: NavigationDrawerParams,
    accountItems: List<AccountItem>,
    clickParams: NavigationDrawerParams,
    alertCenterState: Boolean,
    context: Context,
) {
    // Passed on as the State object itself, not its current value, unlike the delegated reads in
    // NavigationDrawerAccountPicker.
    val isAccountListExpanded = viewParams.viewModel.accountListExpanded.collectAsStateWithLifecycle()
    AccountPickerComponent(
        accountItems,
        isAccountListExpanded,
        { isExpanded -> viewParams.viewModel.toggleAccountListExpanded(isExpanded) },
        { accountItem ->
            val accountUuid = accountItem.accountUuid
            // The selection is stored before the drawer is touched, and a host that is not a
            // HostActivity keeps its drawer as it is.
            clickParams.viewModel.navigationDrawerManager.setSelectedAccountByUuid(accountUuid)

            clickParams.hostActivityApi.let { hostActivityApi ->
                when (hostActivityApi) {
                    is HostActivity -> {
                        if (hostActivityApi.isDrawerOpened()) {
                            hostActivityApi.closeDrawer()
                        }
                    }
                }
            }
        },
        { accountItem ->
            val accountUuid: String = accountItem.accountUuid
            // For example, tapping the alert-center icon while the alert center is off opens
            // general settings. Any other tap opens AccountSettingsActivity for that account,
            // unless the uuid is the unified-account id, in which case nothing happens.
            val isAlertCenterIconClicked = accountItem.indicatorType is IndicatorType.AlertCenter
            if (isAlertCenterIconClicked && !alertCenterState) {
                context.startActivity(Intent(context, SettingsActivity::class.java))
            } else if (accountUuid != "com.meltarix.portal.ui.database.MailProvider.unified_account") {
                // Tracked only when the alert-center icon is tapped while the alert center is on.
                if (alertCenterState && isAlertCenterIconClicked) {
                    viewParams.viewModel.trackEvent(MailTrackerSections.ALERT_CENTER_ICON_CLICKED)
                }
                val intent = Intent(context, AccountSettingsActivity::class.java)
                // The account settings screen receives the uuid under the "ACCOUNT_UUID" extra
                // key.
                intent.putExtra("ACCOUNT_UUID", accountUuid)
                context.startActivity(intent)
            }
        },
    )
}

@Composable fun NavigationDrawerAccountPicker(clickParams: NavigationDrawerParams) {
    val navigationDrawerViewModel = clickParams.viewModel
    val context = LocalContext.current
    // A flat list of AccountItem, passed straight to AccountPicker.
    val accountListSections by navigationDrawerViewModel.accountItemsFlow.collectAsStateWithLifecycle()
    val alertCenterState by
        navigationDrawerViewModel.alertCenterState.collectAsStateWithLifecycle()
    val isAccountListExpanded by
        navigationDrawerViewModel.accountListExpanded.collectAsStateWithLifecycle()
    // When the list is empty nothing is drawn here, but the one-shot observer below is still set
    // up.
    if (accountListSections.isNotEmpty()) {
        Box(
            // once visible, expand the list if an unselected account has an alert, else collapse it for a selected one
            modifier = Modifier.onVisibilityChanged { isVisible ->
                if (isVisible && alertCenterState) {
                    if (isAccountListExpanded) {
                        // For example, if the list is expanded and unselected B carries an alert,
                        // the count is 1, so the list is set to EXPANDED and the handler returns.
                        // If only the selected A has an alert, the count is 0, so A is found below
                        // and the list collapses.
                        val unselectedAlertAccounts = accountListSections.count {
                            it.indicatorType == IndicatorType.AlertCenter && !it.isSelected
                        }
                        if (unselectedAlertAccounts > 0) {
                            navigationDrawerViewModel.setAccountListState(AccountListState.EXPANDED)
                            return@onVisibilityChanged
                        }
                    }
                    // Reached when the list is collapsed or when no unselected account has an
                    // alert.
                    val selectedAlertAccount = accountListSections.firstOrNull {
                        it.indicatorType == IndicatorType.AlertCenter && it.isSelected
                    }
                    if (selectedAlertAccount != null && selectedAlertAccount.isSelected) {
                        navigationDrawerViewModel.setAccountListState(AccountListState.COLLAPSED)
                    }
                }
            },
            contentAlignment = Alignment.TopStart,
        ) {
            AccountPicker(
                clickParams,
                accountListSections,
                clickParams,
                alertCenterState,
                context,
            )
        }
    }
    // Starts the login intent from LoginIntentHandler whenever this one-shot event fires.
    navigationDrawerViewModel.openAddAccountPageWhenAccountsListEmpty.OneShotObserve {
        context.startActivity(LoginIntentHandler.getIntent(context))
    }
}
