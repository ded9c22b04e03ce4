package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

public class FragmentTabContentEffect(private val tabState: TabState) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Sets up nothing on enter; its only work is resetting tabState on dispose.
     */
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult = FragmentTabContentOnDispose(tabState)
}
