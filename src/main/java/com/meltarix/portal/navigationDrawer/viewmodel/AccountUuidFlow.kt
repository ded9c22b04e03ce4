/*
 * Exposes a StateFlow of accounts as a flow of their mUuid values, with AccountUuidCollector doing
 * the mapping on each collection.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class AccountUuidFlow(private val flow: StateFlow<Account?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(AccountUuidCollector(collector))
    }
}
