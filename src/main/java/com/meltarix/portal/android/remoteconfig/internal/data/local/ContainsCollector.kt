package com.meltarix.portal.android.remoteconfig.internal.data.local

import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted set of users to whether it contains [account].
 */
internal class ContainsCollector(
    private val collector: FlowCollector<Boolean>,
    private val account: AccountStrategy
) : FlowCollector<Set<AccountStrategy.User>> {
    /**
     * Emits one Boolean per incoming set, so unchanged membership repeats; the caller's
     * distinctUntilChanged drops those duplicates.
     */
    override suspend fun emit(value: Set<AccountStrategy.User>) {
        collector.emit(value.contains(account))
    }
}
