/*
 * Posts the account's last-sync time to the observable value, or 0 when the account or its sync
 * time is missing.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

internal suspend fun ShoppingListViewModel.updateLastSynced(currentAccountId: Long) {
    _lastSynced.postValue(
        preferences.getAccount(currentAccountId)?.let { account ->
            trackAndTraceRepo.folderMetaDao.getLastSynced(account.mUuid)?.time ?: 0L
        } ?: 0L
    )
}
