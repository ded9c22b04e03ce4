/*
 * Forwards an account's alert-center-enabled flow into a collector.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun NavigationDrawerViewModelImpl.emitAlertCenterFeature(
    collector: FlowCollector<Any?>,
    account: Account,
) {
    // emitAll suspends until the repository flow completes, so this call lasts as long as that
    // flow.
    collector.emitAll(alertCenterRepository.isAlertCenterFeatureEnabledFlow(account.toAccountId()))
}
