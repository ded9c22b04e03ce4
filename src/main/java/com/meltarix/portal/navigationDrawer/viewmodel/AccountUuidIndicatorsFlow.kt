/*
 * Exposes a StateFlow of per-account alert states as a flow of indicator lists. Each collection
 * subscribes to the source again through a new AccountUuidIndicatorsCollector.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class AccountUuidIndicatorsFlow(
    private val flow: StateFlow<List<AccountUuidWithAlerts>>,
    private val viewModel: NavigationDrawerViewModelImpl,
) : Flow<List<AccountUuidIndicators>> {
    override suspend fun collect(collector: FlowCollector<List<AccountUuidIndicators>>) {
        flow.collect(AccountUuidIndicatorsCollector(collector, viewModel))
    }
}
