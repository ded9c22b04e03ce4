package com.meltarix.portal.trackandtrace.ui.orders

import kotlinx.coroutines.flow.filterNotNull

class BottomNavigationPaddingObserver(private val fragment: ShoppingListFragment) {
    suspend fun observe() {
        // Without a bottom navigation host this returns at once and never pads; a null height is skipped.
        fragment.bottomNavigationHost?.let { bottomNavigationHost ->
            bottomNavigationHost.getBottomNavigationHeightPx().filterNotNull().collect(PaddingCollector(fragment))
        }
    }
}
