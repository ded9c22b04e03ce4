package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description of teaser item
 */
data class TeaserItemRepresentationV1(
    @JsonProperty("teaserItemSource") @get:JsonProperty("teaserItemSource") val teaserItemSource: String? = null,
    @JsonProperty("articleId") @get:JsonProperty("articleId") val articleId: String? = null,
    /**
     * Teaser item'S position
     */
    @JsonProperty("teaserItemPosition") @get:JsonProperty("teaserItemPosition") val teaserItemPosition: Int? = null,
    @JsonProperty("teaserItemHeadline") @get:JsonProperty("teaserItemHeadline") val teaserItemHeadline: String? = null,
    @JsonProperty("teaserItemVariant") @get:JsonProperty("teaserItemVariant") val teaserItemVariant: String? = null,
    @JsonProperty("teaserItemtestId") @get:JsonProperty("teaserItemtestId") val teaserItemtestId: String? = null
)
