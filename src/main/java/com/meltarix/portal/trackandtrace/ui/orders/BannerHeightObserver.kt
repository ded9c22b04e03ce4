/*
 * Collects banner view heights, re-adjusting the fragment's insets on each emission.
 */
package com.meltarix.portal.trackandtrace.ui.orders

class BannerHeightObserver(private val fragment: ShoppingListFragment) {
    suspend fun observe() {
        fragment.bannerAdViewHeightObserver.viewHeightPx
            .collect(InsetsCollector(fragment))
    }
}
