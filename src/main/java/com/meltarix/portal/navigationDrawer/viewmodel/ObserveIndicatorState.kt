/*
 * Maps the unread alert count of each account into the indicator state list.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun NavigationDrawerViewModelImpl.observeIndicatorState() {
    // Accounts are read once here, and any with accountId -100 are left out of the query.
    alertCenterRepository.getUnreadCountFlow(
        preferences.getAccounts()
            .filter { it.accountId != -100L }
            .map { it.toAccountId() }
    ).collectLatest { pairs ->
        _alertCenterIndicatorState.update {
            // Each emission replaces the whole list, so a count of 3 gives true and 0 gives false.
            pairs.map { pair ->
                AccountUuidWithAlerts(pair.accountUuid, pair.unreadCount > 0)
            }
        }
    }
}
