/*
 * Turns a flow of account ids into a flow of accounts by looking each id up in the account
 * manager, in the manner of mapNotNull. Every collect call starts a new collection of the source
 * flow, so the lookups run again for each collector.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapNotNullFlow(
    private val sourceFlow: Flow<AccountId>,
    private val accountManager: OnlineStorageAccountManager
) : Flow<OnlineStorageAccount> {

    override suspend fun collect(collector: FlowCollector<OnlineStorageAccount>) {
        // Account ids without a known account are skipped
        sourceFlow.collect { accountId ->
            accountManager.getAccount(accountId)?.let {
                // The emit runs inside the source's collect block, so the source waits until the
                // downstream collector has handled each account.
                collector.emit(it)
            }
        }
    }
}
