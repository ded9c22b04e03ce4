/*
 * Removes an account's data by building a cleanup component scoped to the account UUID and running
 * its cleaner on the supplied dispatcher. A mutex serialises removals, so only one cleanup runs at
 * a time. Each failure is either logged or rethrown, depending on the caller's choice.
 */
package com.meltarix.portal.cleaning

import com.meltarix.portal.injection.AccountCleanupComponent
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.LiveApplicationComponent
import com.meltarix.portal.injection.modules.AccountCleanupModule

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import timber.log.Timber

class AccountRemover(val ioDispatcher: CoroutineDispatcher) {

    private val mutex = Mutex()

    /**
     * Blocks the calling thread until removal finishes, and failures are only logged because
     * propagateFailure keeps its default of false.
     */
    fun removeAccountBlocking(accountUuid: String) = runBlocking {
        removeAccount(accountUuid)
    }

    suspend fun removeAccount(accountUuid: String, propagateFailure: Boolean = false) {
        withContext(ioDispatcher) {
            // The lock is taken after switching dispatchers, so removals for different accounts
            // also wait for each other.
            mutex.withLock {
                try {
                    AccountCleanupComponent
                        .builder()
                        .setParent(ComponentProvider.getApplicationComponent() as LiveApplicationComponent)
                        .accountCleanupModule(AccountCleanupModule(accountUuid))
                        .build()
                        .accountDataCleaner()
                        .clean()
                } catch (e: Exception) {
                    // When propagateFailure is true the exception reaches the caller; otherwise it
                    // is logged with the account UUID and removal returns normally.
                    if(propagateFailure) {
                        throw e
                    } else {
                        Timber.e(e, "An error occurred while deleting the account $accountUuid")
                    }
                }
            }
        }
    }
}
