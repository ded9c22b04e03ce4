/*
 * Turns the drawer's open and closed stream into tracking events and state updates. On each open
 * it sends an open event, starts a nested collector that reports account-list alerts, and sets
 * isDrawerOpen; on close it cancels that collector and clears both open flags.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.navigationDrawer.ui.AccountListState
import com.meltarix.portal.tracking.MailTrackerSections
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

// Tracks drawer openings and, while the drawer is open, the alert state of the account list.
fun NavigationDrawerViewModelImpl.trackNavigationDrawer(
    navigationDrawerStateFlow: StateFlow<Boolean>,
    accountListStateFlow: StateFlow<AccountListState>
) {

    // Runs in viewModelScope, so collection stops when the view model is cleared.
    viewModelScope.launch {
        navigationDrawerStateFlow.collect {
            // Here value reads and writes the state held by _eSimTileIsVisibleFlow.
            with(_eSimTileIsVisibleFlow) {
                if (it) {
                    Timber.d("_navigationDrawerStateFlow: trackEvent isDrawerOpen")
                    trackEvent(
                        MailTrackerSections.NAVIGATION_DRAWER_OPEN
                    )
                    // The job is kept so a close can stop it; StateFlow delivers its current value
                    // at once, so the present alert state is tracked right after opening.
                    _accountListJob = viewModelScope.launch {
                        accountListStateFlow.collect {
                            Timber.d("_navigationDrawerStateFlow: trackEvent accountListStatus")
                            // Only Critical and Attention send events.
                            when (it) {
                                AccountListState.Critical -> {
                                    trackEvent(
                                        MailTrackerSections.ALERT_CENTER_ICON_ON_OTHER_ACCOUNTS_EXPOSE
                                    )
                                }

                                AccountListState.Attention -> {
                                    trackEvent(
                                        MailTrackerSections.ALERT_CENTER_ICON_PRESENTED_EXPOSE
                                    )
                                }
                            }
                        }
                    }
                    value = value.copy(
                        isDrawerOpen = true
                    )
                } else {
                    // Stops alert tracking while closed; ?. skips this before any open.
                    _accountListJob?.cancel()
                    // Closing also clears isAccountListOpen.
                    value = value.copy(
                        isDrawerOpen = false,
                        isAccountListOpen = false
                    )
                }
            }
        }
    }

}
