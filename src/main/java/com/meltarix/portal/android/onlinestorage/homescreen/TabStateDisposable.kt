package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.DisposableEffectResult

/**
 * Resets the tab state when the owning effect leaves composition or restarts.
 */
class TabStateDisposable(private val tabState: TabState) : DisposableEffectResult {
    override fun dispose() {
        tabState.reset()
    }
}
