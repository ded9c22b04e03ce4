/*
 * Wraps a PagerState as a no-argument function that reads targetPage anew on each call, not just
 * once.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.foundation.pager.PagerState

// <editor-fold desc="Lambdas">
private class TargetPageGetter(val state: PagerState) : () -> Int {
    override fun invoke(): Int {
        return state.targetPage
    }
}
// </editor-fold>
