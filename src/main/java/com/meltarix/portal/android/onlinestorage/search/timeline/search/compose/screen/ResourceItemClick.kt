/*
 * Turns each tapped photo grid resource into an OnItemClick action carrying that same resource,
 * and forwards it to onAction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem

class ResourceItemClick(
    val onAction: (TimelineSearchScreen.Action) -> Unit,
) : (PhotoGridItem.Resource) -> Unit {

    override fun invoke(resource: PhotoGridItem.Resource) {
        onAction(TimelineSearchScreen.Action.OnItemClick(resource))
    }
}
