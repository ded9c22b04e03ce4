/*
 * Pairs a required campaign name with its variant, both bound to same-named JSON keys.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonProperty

internal data class ContentTrackingDTO(
    @JsonProperty("campaign")
    val campaign: String,
    @JsonProperty("variant")
    val variant: String
)
