package com.meltarix.portal.android.onlinestorage.homescreen.fab

import kotlinx.coroutines.flow.StateFlow

/**
 * A tab that shows a floating action button; the home screen collects its state while the tab is
 * current.
 */
interface FabStateProvider {
    val fabState: StateFlow<FabState>
}
