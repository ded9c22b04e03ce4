/*
 * Updates the quota UI for every account the selected-account flow emits.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

private suspend fun NavigationDrawerViewModelImpl.refreshQuota() {
    navigationDrawerManager.selectedAccountFlow.collect(RefreshQuotaCollector(this))
}
