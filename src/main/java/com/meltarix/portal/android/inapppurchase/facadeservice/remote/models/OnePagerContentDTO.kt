/*
 * Carries the content block of a one-pager response: an optional title and preselected toggle, the
 * tracking data and the toggles.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ContentTrackingDTO

/**
 * Unlike the multi-landing content, the preselected index is nullable here, so a JSON null for it
 * is accepted.
 */
@Keep
internal data class OnePagerContentDTO @JsonCreator constructor(
    @JsonProperty("preselectedToggle") val preselectedToggle: Int?, // Can be nullable
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("tracking") val tracking: ContentTrackingDTO,
    @JsonProperty("toggles") val toggles: List<ToggleDTO>
)
