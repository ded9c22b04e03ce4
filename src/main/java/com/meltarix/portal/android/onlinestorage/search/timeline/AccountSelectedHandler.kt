/*
 * Reacts to each account selection event by posting true to the model's accountChanged; the
 * event's contents are ignored.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent

internal class AccountSelectedHandler(private val model: TimelineViewModel) : (AccountSelectedEvent) -> Unit {
    override fun invoke(selectedEvent: AccountSelectedEvent) {
        model.accountChanged.postValue(true)
    }
}
