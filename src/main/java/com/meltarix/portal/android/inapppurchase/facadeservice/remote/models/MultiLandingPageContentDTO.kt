/*
 * Holds the content block of a multi-landing-page response, which Jackson binds through the
 * annotated constructor; @Keep keeps the class for that reflective use.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.CardDTO
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ContentTrackingDTO

/**
 * Only title may be absent or null; preselectedCard, tracking and cards are declared non-null.
 */
@Keep
internal data class MultiLandingPageContentDTO @JsonCreator constructor(
    @JsonProperty("preselectedCard") val preselectedCard: Int,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("tracking") val tracking: ContentTrackingDTO,
    @JsonProperty("cards") val cards: List<CardDTO>
)
