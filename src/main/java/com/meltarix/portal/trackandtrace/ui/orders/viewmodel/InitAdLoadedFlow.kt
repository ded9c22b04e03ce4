/*
 * Copies every value of the fallback handler's ad-load-finished flow into the ads-loaded live
 * data, suspending while the flow is collected.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ShoppingListViewModel.initAdLoadedFlow() {
    adLoaderWrapper
        .pibaFallbackHandler
        .adLoadFinished
        .collectLatest {
            _adsLoaded.postValue(it)
        }
}
