package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// The caller's flags are not kept; the restart passes fixed flags.
class RetryBannerRestart(
    changed: Int,
    val modifier: Modifier,
    val onRetry: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Unlike the other restarts, RetryBanner takes the flags before the composer, then
        // modifier and onRetry.
        TimelineSearchScreenKt.RetryBanner(updateChangedFlags(49), composer, modifier, onRetry)
    }
}
