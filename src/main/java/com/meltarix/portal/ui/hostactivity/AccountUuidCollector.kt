/*
 * Adapts a collector of account ids into one that accepts accounts, passing on each emitted
 * account's mUuid.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.account.Account

import kotlinx.coroutines.flow.FlowCollector

internal class AccountUuidCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        // A null account is passed on as a null id, not skipped.
        collector.emit(value?.mUuid)
    }
}
