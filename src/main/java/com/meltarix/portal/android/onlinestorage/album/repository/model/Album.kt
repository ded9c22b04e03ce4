/*
 * Holds one album's id and name, its optional type, thumbnail URL and expiration time, and its
 * child count.
 */
package com.meltarix.portal.android.onlinestorage.album.repository.model

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.AlbumType

data class Album(
    val id: String,
    val name: String,
    val type: AlbumType?,
    val thumbnailUrl: String?,
    val childrenCount: Int,
    val expirationMillis: Long?,
)
