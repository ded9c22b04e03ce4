/*
 * Looks for a pending unverified-login obligation across every account the account manager
 * returns. It orders those accounts around the last used account, or around the default account
 * when the last used one is the unified view. It then polls each account in turn and stops at the
 * first obligation it finds. Each poll calls back through loadObligation into requestObligation,
 * which asks the fetcher using that account's id. The retry timing comes from the module adapter's
 * prompt retry intervals.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountVariant
import com.meltarix.portal.android.mail.account.data.UnifiedAccount
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.sort.MoveElementOnTopComparator
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import kotlin.time.DurationUnit
import timber.log.Timber

@StabilityInferred(parameters = 0)
open class UnverifiedLoginUseCase(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    internal val repository: SecurityNotificationRepository,
    internal val obligationFetcher: UnverifiedLoginObligationFetcher,
    internal val timeRetriever: TimeRetriever,
    private val securityObligationPoll: SecurityObligationPoll = SecurityObligationPoll(
        moduleAdapter.getClientConfirmationPromptRetryIntervals(),
    ),
) {

    /**
     * Notification expiration time in milliseconds, computed once at construction; an expiration
     * of five minutes gives 300000.
     */
    internal val staleDuration: Long = moduleAdapter.notificationExpirationTime
        .toLong(DurationUnit.MILLISECONDS)

    // Loads the obligation for a single account on each poll attempt
    internal val loadObligation: LoadObligation = object : LoadObligation {
        // An adapter that lets the poll call requestObligation without depending on this class.
        override suspend fun load(account: Account2): UnverifiedLoginObligation? = requestObligation(account)
    }

    suspend fun getObligationFromAllSources(): UnverifiedLoginObligation? {
        // The unified view is not a single account, so the default account takes the lead instead.
        // If the last used account or the default account is missing, error() throws
        // IllegalStateException.
        val baseAccount = when (val account = getLastUsedAccount()) {
            is UnifiedAccount -> MoveElementOnTopComparator(getDefaultAccount())
            is Account2 -> MoveElementOnTopComparator(account)
        }
        val accounts = accountManager.getAccounts().sortedWith(baseAccount)

        // Accounts are polled one after another. If the account list is empty or no account has an
        // obligation, the result is null.
        accounts.forEach {
            Timber.tag("SecurityFlow").d("Starting security obligation poll for ${it.email}")
            val obligation = securityObligationPoll.start(it, loadObligation)
            if (obligation != null) {
                Timber.tag("SecurityFlow").d("Finish security obligation poll with result for ${it.email} ")
                return obligation
            }
        }
        Timber.tag("SecurityFlow").d("Checked for unverified login obligation, none found")
        return null
    }

    private fun getLastUsedAccount(): AccountVariant = accountManager.getLastUsedAccount()
        ?: error("Last used account didn't set")

    private fun getDefaultAccount(): Account2 = accountManager.getDefaultAccount()
        ?: error("Default account didn't set")

    suspend fun requestObligation(account: Account2): UnverifiedLoginObligation? {
        return obligationFetcher.requestObligation(account.accountId)
    }
}
