package com.meltarix.portal.trackandtrace.ui.orders

class BottomNavigationPaddingObserver(private val fragment: ShoppingListFragment) {
    suspend fun observe() {
        // Without a bottom navigation host or height flow, this returns at once and never pads.
        fragment.bottomNavigationHost?.let { bottomNavigationHost ->
            bottomNavigationHost.bottomNavigationHeightPx?.collect(PaddingCollector(fragment))
        }
    }
}
