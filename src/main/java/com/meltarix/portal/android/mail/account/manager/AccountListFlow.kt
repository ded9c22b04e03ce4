/*
 * Turns a state flow of account interfaces into a flow of Account2 lists, wrapping every element
 * again on each emission.
 */
package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class AccountListFlow (private val flow: StateFlow<List<AccountInterfaceJava>>) : Flow<List<Account2>> {
    override suspend fun collect(collector: FlowCollector<List<Account2>>) {
        // Since a StateFlow never completes, this collect runs until the collector's coroutine is
        // cancelled.
        flow.collect { value ->
            val averagesMap = value.map { element ->
                Account2(element)
            }
            collector.emit(averagesMap)
        }
    }

}
