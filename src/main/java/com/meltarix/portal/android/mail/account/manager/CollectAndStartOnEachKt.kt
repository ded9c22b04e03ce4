/*
 * Runs a suspending action concurrently for every account in each list the flow emits, and
 * restarts the whole batch whenever a newer list arrives.
 */
package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.data.Account2
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the most recent list of accounts from this flow,
 * then immediately launches the given [action] function on each account within that list.
 * The function also waits for all launched operations to complete before finishing execution.
 */
internal suspend inline fun Flow<List<Account2>>.collectAndStartOnEach(
    crossinline action: suspend (Account2) -> Unit
) {
    // As soon as a new list is emitted, collectLatest cancels the previous block, along with every
    // action still running for the older list.
    collectLatest { accountList ->
        supervisorScope {
            // supervisorScope stops one failing action from cancelling its siblings, and it
            // suspends until all of them finish.
            accountList.forEach {
                launch {
                    action.invoke(it)
                }
            }
        }
    }
}
