/*
 * Works out which accounts are paid mail accounts by asking each account's network communicator
 * for its status, and shares the result as a state flow. A counter flow is combined with the
 * account list, so bumping the counter reruns the whole computation, and each result is stored
 * with the counter value it began from. refresh bumps the counter and suspends until a result
 * tagged with that value or a later one arrives.
 */
package com.meltarix.portal.android.mail.premium.iap_availability.pacs

import com.meltarix.portal.android.inapppurchase.repository.PacsDownloaderRepo
import com.meltarix.portal.android.inapppurchase.repository.PayAccountStatus
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class PacsDownloaderImpl(
    manager: AccountManager,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val ioScope: CoroutineScope
) : PacsDownloaderRepo {
    /**
     * Each increment makes the pipeline below recompute, and refresh waits until completedRefresh
     * carries this value back.
     */
    private val refreshTrigger = MutableStateFlow(0)

    // Trigger value seen by the computation currently running in the pipeline below
    private var pendingRefresh = 0

    // Latest computed statuses, tagged with the trigger value they were computed for
    private val completedRefresh = MutableStateFlow(0 to emptyList<PayAccountStatus>())

    // Re-evaluated whenever the account list changes or a refresh is triggered
    override val paidAccounts: StateFlow<List<PayAccountStatus>> =
        refreshTrigger.combine(manager.accountsFlow, { trigger, accounts -> pendingRefresh = trigger; accounts })
            .map { account ->
                account
                    .map {
                        // Each account is paired with its communicator and queried in turn, and
                        // accounts whose request returns null are left out of the result.
                        it to networkCommunicatorProvider.getNetworkCommunicator(it.accountId)
                    }
                    .map { (account, communicator) ->
                        account to communicator.requestPAC()
                    }
                    .filter { (_, payMailData) ->
                        payMailData != null
                    }.map { (account, payMailData) ->
                        account to payMailData!!
                    }
            }
            .map {
                it.map {
                    PayAccountStatus(
                        accountUuid = it.first.accountId.uuid,
                        isPaidMail = it.second.pacExposer.isPayMail()
                    )
                }
            }.onEach { completedRefresh.value = pendingRefresh to it }
            .stateIn(ioScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), emptyList())

    override suspend fun refresh(): List<PayAccountStatus> {
        return withContext(ioScope.coroutineContext) {
            val requested = refreshTrigger.value + 1
            refreshTrigger.emit(requested)
            // Collecting paidAccounts keeps the shared pipeline running while this waits, and
            // completedRefresh supplies the tag: after emitting 3, a result tagged 2 is skipped
            // until one tagged 3 or higher arrives.
            paidAccounts.combine(completedRefresh) { _, completed -> completed }
                .first { it.first >= requested }.second
        }
    }
}
