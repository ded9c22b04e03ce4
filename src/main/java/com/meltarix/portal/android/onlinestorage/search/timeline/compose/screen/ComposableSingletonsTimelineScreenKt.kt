/*
 * Holds one shared composable lambda that draws the footer, so it is created only once.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.MadeInGermanyFooter

object ComposableSingletonsTimelineScreenKt {

    // Footer content shown below the timeline.
    val lambda526106024: @Composable () -> Unit = {
        MadeInGermanyFooter()
    }
}
