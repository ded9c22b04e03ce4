package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.DisposableEffectResult

public class FragmentTabContentOnDispose(private val tabState: TabState) : DisposableEffectResult {

    /**
     * Leaving composition resets the tab state this effect held.
     */
    override fun dispose() {
        tabState.reset()
    }
}
