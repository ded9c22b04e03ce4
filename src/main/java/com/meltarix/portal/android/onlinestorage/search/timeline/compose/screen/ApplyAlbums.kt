/*
 * Atomically stores the given album items in the view model state, turning tabs on only when the
 * list is non-empty.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums.AlbumItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.updateAndGet

private fun TimelineScreenViewModel.applyAlbums(list: ImmutableList<AlbumItem>) {
    _state.updateAndGet { it.copy(albums = list, shouldShowTabs = list.isNotEmpty()) }
}
