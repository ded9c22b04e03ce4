/*
 * Publishes bottom navigation height in pixels as a nullable state flow.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.bottomnavigation

import kotlinx.coroutines.flow.StateFlow

/**
 * Bottom navigation host.
 */
interface BottomNavigationHost {
    fun getBottomNavigationHeightPx(): StateFlow<Int?>
}
