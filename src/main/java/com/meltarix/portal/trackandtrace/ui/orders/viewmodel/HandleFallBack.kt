/*
 * Asks the banner ads repository to enable fallback for the failed uuid.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

internal suspend fun ShoppingListViewModel.handleFallBack(failedUuid: String) {
    bannerAdsRepository.enableFallback(failedUuid)
}
