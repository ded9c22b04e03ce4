/*
 * Hands out one TimelineStoreUpdater per account, each wrapping a RoomTimelineStore over that
 * account's DAO from TimelineItemDatabaseProvider. Updaters are cached by the account id's string
 * value, so repeated requests for the same account return the same instance.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSyncStore
import java.util.HashMap

class TimelineStoreProvider(
    internal val context: Context,
    internal val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider
) {

    private val stores: HashMap<String, TimelineStoreUpdater> = HashMap()
    internal val preferenceStore = HashMap<String, TimelineSyncStore>()

    fun provideTimelineStoreUpdater(accountId: AccountId): TimelineStoreUpdater {
        // The key is the account's string value, not the AccountId object, so equal values share
        // one updater.
        return stores.getOrPut(accountId.value) {
            TimelineStoreUpdater(
                RoomTimelineStore(timelineItemDatabaseProvider.provideDao(accountId))
            )
        }
    }

    /**
     * Throws IllegalStateException when no accounts exist, and when the selected account id is
     * null, through checkNotNull.
     */
    fun provideTimelineStoreUpdaterForCurrentAccount(): TimelineStoreUpdater {
        if (onlineStorageAccountManager.accountsCount == 0) {
            throw IllegalStateException("This class requires at least 1 cloud account")
        }

        val currentAccount = onlineStorageAccountManager.selectedAccountId
        return provideTimelineStoreUpdater(checkNotNull(currentAccount))
    }
}
