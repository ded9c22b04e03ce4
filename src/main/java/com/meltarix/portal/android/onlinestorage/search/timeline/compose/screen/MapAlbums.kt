/*
 * Builds the timeline's album items from repository albums, or returns an empty list when
 * shouldUpdate is false, whatever albums contains.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.album.repository.model.Album
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.AlbumType
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums.AlbumItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal fun mapAlbums(albums: List<Album>, shouldUpdate: Boolean): ImmutableList<AlbumItem> {
    return when {
        // Only AUTO albums with a positive childrenCount are kept, in their original order; an
        // AUTO album with zero children or any other type is dropped.
        !shouldUpdate -> persistentListOf()
        else -> albums.filter { it.type == AlbumType.AUTO && it.childrenCount > 0 }
            .map { AlbumItem(it.id, it.childrenCount, it.name, it.thumbnailUrl) }
            .toImmutableList()
    }
}
