/*
 * On the repository's dispatcher, gets the ad uuids due a display pixel for this mail item at
 * currentTime, then tracks a custom URL for each one.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ShoppingListViewModel.trackInboxAdDisplayed(mailItemUuid: String, currentTime: Long) {
    val uuids = withContext(inboxAdsRepository.backgroundDispatcher) {
        inboxAdsRepository.markInboxAdDisplayedIfDue(mailItemUuid, currentTime)
    }
    for (uuid in uuids) {
        mailModuleTracker.delegateTracker.trackCustomUrl(uuid)
    }
    Timber.d("tracked DisplayPixel of IBAs")
}
