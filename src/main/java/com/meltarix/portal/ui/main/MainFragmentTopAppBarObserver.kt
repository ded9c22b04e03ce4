/*
 * Feeds the host's top app bar events to a TopAppBarEventCollector, and does nothing when the
 * fragment has no top app bar host.
 */
package com.meltarix.portal.ui.main

import kotlinx.coroutines.CoroutineScope

class MainFragmentTopAppBarObserver(private val fragment: MainFragment) {

    suspend fun observe(coroutineScope: CoroutineScope) {
        fragment.topAppBarHost?.getTopAppBarEvents()?.collect(TopAppBarEventCollector(fragment))
    }
}
