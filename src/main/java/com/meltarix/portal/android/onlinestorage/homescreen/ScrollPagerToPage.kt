package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollPagerToPage(
    pagerState: PagerState,
    index: Int,
) {
    // Suspends until the animation ends; cancelling the caller stops the scroll part-way.
    pagerState.animateScrollToPage(index)
}
