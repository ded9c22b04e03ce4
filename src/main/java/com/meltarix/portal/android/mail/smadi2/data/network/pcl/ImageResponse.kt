/*
 * Jackson-mapped PCL image, with separate URLs for dark and light themes plus a landscape
 * adjustment flag.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class ImageResponse(
    @JsonProperty("darkImageURL")
    val darkImageURL: String,
    @JsonProperty("lightImageURL")
    val lightImageURL: String,
    @JsonProperty("adjustInLandscape")
    val adjustInLandscape: Boolean
)
