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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * paidAccounts starts as an empty list, and the PAC requests stop five seconds after its last
 * collector goes away.
 */
class PacsDownloaderImpl(
    manager: AccountManager,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val ioScope: CoroutineScope
) : PacsDownloaderRepo {
    /**
     * StateFlow skips values equal to the current one, so each refresh must store a new number to
     * make the combine run again.
     */
    private val refreshTrigger = MutableStateFlow(0)

    // Re-evaluated whenever the account list changes or a refresh is triggered
    override val paidAccounts: StateFlow<List<PayAccountStatus>> =
        refreshTrigger.combine(manager.accountsFlow, { _, accounts -> accounts })
            .map { account ->
                account
                    .map {
                        // Accounts whose PAC request returns null are filtered out, so the result
                        // can hold fewer entries than there are accounts.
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
            }.stateIn(ioScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), emptyList())

    override suspend fun refresh(): List<PayAccountStatus> {
        return withContext(ioScope.coroutineContext) {
            refreshTrigger.emit(refreshTrigger.value + 1)
            paidAccounts.first()
        }
    }
}
