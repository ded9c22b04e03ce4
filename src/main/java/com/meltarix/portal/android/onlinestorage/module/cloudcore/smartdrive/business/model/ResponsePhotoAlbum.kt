package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a JSON response
 * for a photo album.
 */
data class ResponsePhotoAlbum(
    @JsonProperty("description")
    val description: String? = null,

    @JsonProperty("creationMode")
    val creationMode: AlbumType? = null,

    @JsonProperty("expirationMillis")
    val expirationMillis: Long? = null
)
