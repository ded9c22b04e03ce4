/*
 * Receives accounts and forwards each one's mUuid to the wrapped collector, or null when the
 * account is null.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.FlowCollector

class AccountUuidCollector(val collector: FlowCollector<String?>) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        collector.emit(value?.mUuid)
    }
}
