package com.meltarix.portal.trackandtrace.ui.orders

/**
 * Wraps hideAllSmadiBannerAds as a no-argument function for use as a callback.
 */
class ShoppingListFragmentHideBannerAds(private val receiver: ShoppingListFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.hideAllSmadiBannerAds()
    }
}
