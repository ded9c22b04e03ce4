package com.meltarix.portal.trackandtrace.ui.orders

import kotlinx.coroutines.flow.collectLatest

class BannerObserver(private val fragment: ShoppingListFragment) {
    suspend fun observe() {
        with(fragment.viewModel) {
            // collectLatest cancels handling of an older ad when a newer one arrives.
            smadiBannerAd.collectLatest { BannerAdCollector(fragment).collect(it) }
            // Starts only after smadiBannerAd completes.
            deletedBannersUuid.collect(DeletedBannersCollector(fragment))
        }
    }
}
