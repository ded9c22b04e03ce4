/*
 * Collects the view model's banner ads and deleted-banner sets concurrently, suspending until both
 * collections end or the caller is cancelled.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BannerObserver(private val fragment: ShoppingListFragment) {
    suspend fun observe(): Unit = coroutineScope {
        with(fragment.viewModel) {
            // collectLatest cancels unfinished handling when a newer ad arrives.
            launch { smadiBannerAd.collectLatest { BannerAdCollector(fragment).collect(it) } }
            deletedBannersUuid.collect(DeletedBannersCollector(fragment))
        }
    }
}
