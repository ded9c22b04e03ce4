/*
 * Finds a pending unverified-login obligation by trying accounts one after another and returning
 * the first result found. The last entered account goes first. Each account is handed to
 * GetObligationWithRetriesUseCase, so its whole retry schedule runs out before the next account is
 * tried.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.account.sort.MoveElementOnTopComparator
import timber.log.Timber

class GetObligationFromAllSourcesUseCase(
    private val accountManager: AccountManager,
    private val getObligationWithRetriesUseCase: GetObligationWithRetriesUseCase
) {
    suspend operator fun invoke(): UnverifiedLoginObligation? {
        val allAccounts = accountManager.getAccounts()
        if (allAccounts.isEmpty()) {
            return null
        }

        // This is reached only when at least one account exists; a missing last entered account
        // then throws IllegalStateException instead of returning null.
        val lastEnteredAccount = accountManager.getLastEnteredAccount() ?: error("Last entered account didn't set")

        // The last entered account is polled first
        val accounts = allAccounts.sortedWith(MoveElementOnTopComparator(lastEnteredAccount))

        accounts.forEach { account ->
            Timber.tag("SecurityFlow")
                .d("Starting security obligation polling for ${account.accountInterfaceJava.email}")
            // A non-null result ends the whole search at once, so later accounts are never polled.
            getObligationWithRetriesUseCase(account)?.run {
                Timber.tag("SecurityFlow")
                    .d("Finish security obligation poll with result for ${account.accountInterfaceJava.email} ")
                return this
            }
        }
        Timber.tag("SecurityFlow").d("Checked for unverified login obligation, none found")
        return null
    }
}
