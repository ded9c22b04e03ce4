/*
 * Builds TimelineSearchFilterViewModel instances bound to the timeline database of the currently
 * selected account, sharing the injected event bus and I/O dispatcher.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider

import kotlin.coroutines.CoroutineContext

class TimelineSearchFilterViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val ioDispatcher: CoroutineContext
) : ViewModelProvider.Factory {

    private companion object {
        val TAG = OnlineStorageAccountManager.ACCOUNT_MANAGER_PREFERENCES
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException when no account is selected; modelClass is not consulted,
        // so every request yields the filter view model.
        val accountId = checkNotNull(onlineStorageAccountManager.selectedAccountId)
        val database = timelineItemDatabaseProvider.provideDao(accountId)

        // Each create call wraps the per-account database in a new store.
        val roomTimelineStore = RoomTimelineStore(database)

        return TimelineSearchFilterViewModel(
            roomTimelineStore,
            timelineSearchEventBus,
            ioDispatcher
        ) as T
    }
}
