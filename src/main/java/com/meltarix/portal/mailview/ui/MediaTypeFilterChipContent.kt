/*
 * Exposes a media-type filter chip as Compose content, passing the stored filter type and callback
 * straight through unchanged.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composable
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.MediaTypeFilterChip
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchFilterState

class MediaTypeFilterChipContent(private val type: TimelineSearchFilterState.MediaType, private val function: (Any?) -> Unit) {
    @Composable
    fun Content() {
        MediaTypeFilterChip(type, function)
    }
}
