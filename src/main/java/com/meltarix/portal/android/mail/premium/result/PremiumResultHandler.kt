/*
 * Sends a success notice for one account to every listener held in the registry. Each listener's
 * suspending callback runs in its own child coroutine, and one launched job waits for all of them.
 */
package com.meltarix.portal.android.mail.premium.result

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PremiumResultHandler(
    private val premiumResultRegistry: PremiumResultRegistry,
    context: CoroutineContext,
) {
    /**
     * The SupervisorJob means that one failed onSuccess job does not cancel the scope, so later
     * calls can still launch.
     */
    private val ioScope = CoroutineScope(context + SupervisorJob())

    /**
     * Notifies all registered listeners concurrently about a success for the given account.
     */
    fun onSuccess(accountUuid: String) {
        ioScope.launch {
            // Copying the concurrent set with toSet fixes the listeners for this round, even if
            // others are added or removed meanwhile.
            premiumResultRegistry.listeners
                .toSet()
                .map {
                    async { it.onSuccess(accountUuid) }
                }.awaitAll()
        }
    }
}
