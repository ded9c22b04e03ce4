package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Editorial specific properties
 */

data class EditorialInfoRepresentationV1(

    

        @param:JsonProperty("contentType")
        @get:JsonProperty("contentType")
    val contentType: String,

    

        @param:JsonProperty("articleId")
        @get:JsonProperty("articleId")
    val articleId: String? = null,

    

        @param:JsonProperty("articleType")
        @get:JsonProperty("articleType")
    val articleType: String? = null,

    

        @param:JsonProperty("teaserHeadline")
        @get:JsonProperty("teaserHeadline")
    val teaserHeadline: String? = null,

    

        @param:JsonProperty("authorId")
        @get:JsonProperty("authorId")
    val authorId: String? = null,

    

        @param:JsonProperty("contentCategory")
        @get:JsonProperty("contentCategory")
    val contentCategory: String? = null,

    

        @param:JsonProperty("contentProvider")
        @get:JsonProperty("contentProvider")
    val contentProvider: String? = null,

    

        @param:JsonProperty("subContentCount")
        @get:JsonProperty("subContentCount")
    val subContentCount: Int? = null,

    

        @param:JsonProperty("subContentIndex")
        @get:JsonProperty("subContentIndex")
    val subContentIndex: Int? = null,

    

        @param:JsonProperty("commentCount")
        @get:JsonProperty("commentCount")
    val commentCount: Int? = null,

    

        @param:JsonProperty("publicationTimestamp")
        @get:JsonProperty("publicationTimestamp")
    val publicationTimestamp: java.math.BigDecimal? = null

)
