/*
 * Reports, for each stored account, whether its PAC says isPayMail, both as a shared StateFlow and
 * through refresh. getPayAccountsStatuses turns an account list into statuses with one request per
 * account. The flow re-runs it when the accounts change or refresh bumps a counter. refresh also
 * computes its own list to return.
 */
package com.meltarix.portal.iap.repo

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.repository.PacsDownloaderRepo
import com.meltarix.portal.android.inapppurchase.repository.PayAccountStatus
import com.meltarix.portal.android.lib.di.async.CoroutineScopeQualifier
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.Scope
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@StabilityInferred(parameters = 0)
public class PacsDownloaderImpl(
    private val preferences: Preferences,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    @CoroutineScopeQualifier(Scope.IO) ioScope: CoroutineScope,
    @param:Dispatcher(UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
) : PacsDownloaderRepo {
    /**
     * Its value is never read; each increment only makes combine re-emit the latest accounts,
     * since a StateFlow ignores assigning an equal value.
     */
    private val refreshTrigger = MutableStateFlow(0)
    /**
     * Emits an empty list until the first result arrives; upstream keeps running for 5000 ms after
     * the last collector leaves, so a quick resubscribe skips refetching.
     */
    public override val paidAccounts: StateFlow<List<PayAccountStatus>> =
        refreshTrigger
            .combine(
                preferences
                    .getAccountsFlow(),
            ) { _, accounts -> accounts }
            .map { getPayAccountsStatuses(it) }
            .stateIn(
                scope = ioScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = emptyList(),
            )

    /**
     * Switches to ioDispatcher before bumping the trigger and loading the statuses for the current accounts.
     */
    override suspend fun refresh(): List<PayAccountStatus> =
        withContext(ioDispatcher) {
            // Bumped first, so active collectors of paidAccounts recompute alongside the direct
            // load.
            refreshTrigger.value += 1
            // The trigger updates paidAccounts for its subscribers; the result is loaded here
            // directly, since paidAccounts never completes.
            // TODO: Find a better synchronous -> asynchronous mismatch for this.
            getPayAccountsStatuses(preferences.getAccountsFlow().first())
        }

    /**
     * Not suspending, so requests block the calling thread one after another. Accounts whose
     * requestPAC returns null are dropped: three accounts with one null reply yield two statuses,
     * in account order.
     */
    internal fun getPayAccountsStatuses(accounts: List<Account>): List<PayAccountStatus> =
        accounts
            .map { account -> account to networkCommunicatorProvider.getNetworkCommunicator(account.toAccountId()) }
            .map { (account, communicator) -> account to communicator.requestPAC() }
            .mapNotNull { (account, communicator) -> communicator?.let { account to it } }
            .map { (account, pacsAndResolver) ->
                PayAccountStatus(account.uuid, pacsAndResolver.pacExposer.isPayMail())
            }
}
