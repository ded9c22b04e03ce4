/*
 * Reacts to account events: a removal is ignored, and any other event clears the cached state and
 * then reloads the shares.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent

internal class AccountChangeHandler(
    private val model: ExternalSharesViewModel
) : Function1<GenericAccountEvent, Unit> {
    override operator fun invoke(event: GenericAccountEvent) {
        when (event) {
            is AccountRemovedEvent -> {
            }

            else -> {
                // This is assigned directly, not through publishState, so nothing is emitted yet;
                // the reload's states are then copied from and compared against this blank state.
                model.sharesState = ExternalSharesState(null, null, null, null)
                model.refreshShares()
            }
        }
    }
}
