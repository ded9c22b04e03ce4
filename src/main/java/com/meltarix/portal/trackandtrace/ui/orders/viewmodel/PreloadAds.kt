/*
 * Asks the ad loader to preload ads up to a list position for the Orders folder.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.types.FolderType

internal inline fun ShoppingListViewModel.preloadAds(lastAdPositionToLoad :Int) {
    adLoaderWrapper.preloadAds(accountId, lastAdPositionToLoad, FolderType.SmartFolder.Orders)
}
