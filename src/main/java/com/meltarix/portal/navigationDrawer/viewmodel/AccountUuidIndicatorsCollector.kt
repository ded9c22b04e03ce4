/*
 * Turns each emitted list of alert states into one indicator for every account in
 * viewModel.preferences.accounts, kept in that order, and forwards the whole list downstream.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class AccountUuidIndicatorsCollector(
    val collector: FlowCollector<List<AccountUuidIndicators>>,
    val viewModel: NavigationDrawerViewModelImpl,
) : FlowCollector<List<AccountUuidWithAlerts>> {
    override suspend fun emit(value: List<AccountUuidWithAlerts>) {
        val alertCenterAccountUuids = value
        val result = mutableListOf<AccountUuidIndicators>()
        // The list is rebuilt from preferences on every emission. For example, accounts [A, B] and
        // alerts [(B, true)] give [A None, B AlertCenter].
        viewModel.preferences.accounts.forEach {
            // The unified account never shows an alert center indicator
            val indicators = if (it.mUuid == "com.meltarix.portal.ui.database.MailProvider.unified_account") {
                // requireNonNull throws if an account's mUuid is null, which ends the collection.
                AccountUuidIndicators(Objects.requireNonNull(it.mUuid), IndicatorType.None)
            } else {
                // Any matching entry with hasAlerts set is enough. Alert entries for accounts
                // missing from preferences are ignored.
                val hasAlertCenterContent = alertCenterAccountUuids.any { alert ->
                    alert.accountUuid == it.mUuid && alert.hasAlerts
                }
                if (hasAlertCenterContent) {
                    AccountUuidIndicators(Objects.requireNonNull(it.mUuid), IndicatorType.AlertCenter)
                } else {
                    AccountUuidIndicators(Objects.requireNonNull(it.mUuid), IndicatorType.None)
                }
            }
            result.add(indicators)
        }
        collector.emit(result)
    }
}
